/*
 * Clears the unread flag on all local comments when asked with the matching request code.
 */
package com.x16.coe.fsc.cmd.lc;

public class LcFscSnsCommentPatchCmd extends ALcCmd<Boolean> {
    private String reqCode;

    public LcFscSnsCommentPatchCmd(String reqCode) {
        this.reqCode = reqCode;
    }

    @Override
    public Boolean req() {
        if ("SNS_UNREAD".equals(reqCode)) {
            // The statement has no WHERE, so it marks every comment row in the table as read.
            super.getDaoSession().getDatabase().execSQL("UPDATE FSC_SNS_COMMENT_VO SET UN_READ = 0 ");
        }
        // Returns true even when reqCode does not match and nothing ran.
        return new Boolean(true);
    }
}

/*
 * Marks every local praise as read when given the matching request code.
 */
package com.x16.coe.fsc.cmd.lc;

public class LcFscSnsPraisePatchCmd extends ALcCmd<Boolean> {
    private String reqCode;

    public LcFscSnsPraisePatchCmd(String reqCode) {
        this.reqCode = reqCode;
    }

    @Override
    public Boolean req() {
        if ("SNS_UNREAD".equals(reqCode)) {
            // With no WHERE clause, the update resets UN_READ on every praise row.
            super.getDaoSession().getDatabase().execSQL("UPDATE FSC_SNS_PRAISE_VO SET UN_READ = 0 ");
        }
        // Returns true even when nothing was updated.
        return new Boolean(true);
    }
}

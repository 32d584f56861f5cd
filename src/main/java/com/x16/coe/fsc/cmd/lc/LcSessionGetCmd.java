/*
 * Returns the app's current user, falling back to the user object stored in user.ser when none is
 * held in memory.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.FileUtils;

public class LcSessionGetCmd extends ALcCmd<FscUserVO> {
    public LcSessionGetCmd() {

    }

    @Override
    public FscUserVO req() {
        FscUserVO maUserVO = super.getFscUserVO();
        if (maUserVO == null) {
            String publicPath = FileUtils.getDataPath("public", "");
            FscUserVO maUser = (FscUserVO) FileUtils.getObject(publicPath + "user.ser");
            if (maUser != null) {
                // A restored user is set on the app and the database for its uuid is initialised
                // before returning it; with no stored file the result stays null.
                super.getApp().setMaUser(maUser);
                super.getApp().initMaDataBase(maUser.getUuid());
                maUserVO = maUser;
            } else {
                maUserVO = null;
            }
        }
        return maUserVO;
    }
}

/*
 * Syncs public accounts and their menus from the server. req sends the timestamp of the newest
 * stored public user, or an empty PUserPb when there is none. resp upserts each returned account.
 * Then, for each account, it first sets DATA_STATUS to 0 on all of that account's stored menu rows
 * and then upserts the menus carried in its message, so stored rows the reply does not include
 * stay at 0.
 */
package com.x16.coe.fsc.cmd.rs;

import android.database.sqlite.SQLiteDatabase;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatPublicProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscPublicMenuVO;
import com.x16.coe.fsc.vo.FscPublicMenuVODao;
import com.x16.coe.fsc.vo.FscPublicUserVO;
import com.x16.coe.fsc.vo.FscPublicUserVODao;

import java.util.List;

public class FscPublicUserListCmd extends ARsCmd {

    @Override
    public void req() {
        FscPublicUserVODao publicUserVODao = super.getDaoSession().getFscPublicUserVODao();
        // Orders by Timestamp descending with limit 1, so only the newest account's timestamp
        // serves as the sync point.
        FscPublicUserVO publicUserVO = publicUserVODao.queryBuilder().orderDesc(
                FscPublicUserVODao.Properties.Timestamp
        ).limit(1).unique();
        FscChatPublicProtos.PUserPb.Builder builder = FscChatPublicProtos.PUserPb.newBuilder();
        if (publicUserVO != null) {
            builder.setTimestamp(
                    publicUserVO.getTimestamp()
            );
        }
        CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(
                getCmdCode(),
                builder.build().toByteString()
        );
        super.send(sign);
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            if(sign.getSource() != null) {
                FscChatPublicProtos.PUserListPb pUserListPb = FscChatPublicProtos.PUserListPb.parseFrom(
                        sign.getSource());
                List<FscChatPublicProtos.PUserPb> userPbList = pUserListPb.getUserPbList();
                List<FscPublicUserVO> publicUserVOList = PbTransfer.listPbToVo(PbTransfer.CHAT_PUBLIC_USER_FIELDS,
                        userPbList, FscPublicUserVO.class
                );
                FscPublicUserVODao fscPublicUserVODao = super.getDaoSession().getFscPublicUserVODao();
                for (FscPublicUserVO publicUserVO: publicUserVOList) {
                    fscPublicUserVODao.insertOrReplace(publicUserVO);
                }

                FscPublicMenuVODao fscPublicMenuVODao = super.getDaoSession().getFscPublicMenuVODao();
                SQLiteDatabase db = super.getDaoSession().getDatabase();
                // Iterates the protobuf list rather than the converted VOs, because the menus are
                // nested inside each PUserPb and are converted here, one account at a time.
                for (FscChatPublicProtos.PUserPb pUserPb: userPbList) {
                    // The reset must run before the inserts for the same account; if the order
                    // were reversed, it would also zero the fresh menu rows just written.
                    db.execSQL("update FSC_PUBLIC_MENU_VO set DATA_STATUS=0 where PUBLIC_ID=" + pUserPb.getId());
                    List<FscChatPublicProtos.PMenuPb> menuPbList = pUserPb.getMenuPbList();
                    List<FscPublicMenuVO> menuList = PbTransfer.listPbToVo(PbTransfer.CHAT_PUBLIC_MENU_FIELDS,
                            menuPbList, FscPublicMenuVO.class
                    );
                    for (FscPublicMenuVO fscPublicMenuVO: menuList) {
                        fscPublicMenuVODao.insertOrReplace(fscPublicMenuVO);
                    }
                }
            }
        } catch (Exception e) {
            // Failures are only logged, and accounts and menus written before them remain.
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_PUBLIC_USER_LIST";
    }
}

/*
 * Sends one message's read marks (praiseRead and commentRead) to the server. The reply writes the
 * server's returned marks into the local message row, and later feed syncs compare praise and
 * comment ids against those marks to decide what is unread.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscSnsProtos;
import com.x16.coe.fsc.vo.FscSnsMsgVO;
import com.x16.coe.fsc.vo.FscSnsMsgVODao;

public class FscSnsMsgPatchCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {
    private FscSnsMsgVO fscSnsMsgVO;
    public FscSnsMsgPatchCmd(FscSnsMsgVO fscSnsMsgVO) {
        this.fscSnsMsgVO=fscSnsMsgVO;
    }
    @Override
    public CmdSignProtos.CmdSignPb req() {
        FscSnsProtos.FscSnsMsgPb build = FscSnsProtos.FscSnsMsgPb.newBuilder()
                .setId(fscSnsMsgVO.getId())
                .setPraiseRead(fscSnsMsgVO.getPraiseRead())
                .setCommentRead(fscSnsMsgVO.getCommentRead())
                .build();

        return super.buildCmdSignPb(build.toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        try{
            if(sign.getSource()!=null) {
                FscSnsProtos.FscSnsMsgPb fscSnsMsgPb = FscSnsProtos.FscSnsMsgPb.parseFrom(sign.getSource());

                FscSnsMsgVODao fscSnsMsgVODao=super.getDaoSession().getFscSnsMsgVODao();
                // The row is looked up by the id the server returned. If no local row has that id,
                // the setters fail and the exception is caught below without any update.
                FscSnsMsgVO snsMsgVO=fscSnsMsgVODao.queryBuilder().where(FscSnsMsgVODao.Properties.Id.eq(fscSnsMsgPb.getId())).limit(1).unique();
                // The server's values are stored, not the ones sent, so the local marks match what
                // the server kept.
                snsMsgVO.setPraiseRead(fscSnsMsgPb.getPraiseRead());
                snsMsgVO.setCommentRead(fscSnsMsgPb.getCommentRead());
                fscSnsMsgVODao.update(snsMsgVO);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_SNS_MSG_PATCH";
    }
}

/*
 * Incrementally syncs the teacher list. req sends the newest local teacher timestamp, and resp
 * upserts the returned teachers in one transaction and dispatches them.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscTeacherProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.vo.FscTeacherVO;
import com.x16.coe.fsc.vo.FscTeacherVODao;

import java.util.List;

public class FscTeacherListCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb>{
    @Override
    public CmdSignProtos.CmdSignPb req() {
        FscTeacherVODao fscTeacherVODao=super.getDaoSession().getFscTeacherVODao();
        FscTeacherVO fscTeacherVO=fscTeacherVODao.queryBuilder().orderDesc(FscTeacherVODao.Properties.Timestamp).limit(1).unique();
        // An empty table sends timestamp 0.
        Long timestamp=0L;
        if(fscTeacherVO!=null){
            timestamp=fscTeacherVO.getTimestamp();
        }

        FscTeacherProtos.FscTeacherPb teacherPb= FscTeacherProtos.FscTeacherPb.newBuilder()
                .setTimestamp(timestamp)
                .build();

        return super.buildCmdSignPb(teacherPb.toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        try{
            // Stays null when there is no source, so listeners receive null in that case as well
            // as on error.
            List<FscTeacherVO> teacherVOList=null;
            if(sign.getSource()!=null) {
                FscTeacherProtos.FscTeacherListPb teacherListPb=FscTeacherProtos.FscTeacherListPb.parseFrom(sign.getSource());
                teacherVOList=PbTransfer.listPbToVo(PbTransfer.FSC_TEACHER_FIELDS,teacherListPb.getTeacherPbList(),FscTeacherVO.class);
                FscTeacherVODao fscTeacherVODao=super.getDaoSession().getFscTeacherVODao();
                List<FscTeacherVO> list;
                // All inserts and updates share one transaction. If an exception stops the loop,
                // setTransactionSuccessful is skipped and endTransaction in finally rolls
                // everything back.
                fscTeacherVODao.getDatabase().beginTransaction();
                try {
                for(FscTeacherVO fscTeacherVO:teacherVOList){
                    // The sort letter comes from the name and is set before saving, on new and
                    // existing rows alike.
                    fscTeacherVO.setSortLetters(Utils.getLetter(fscTeacherVO.getName()));
                    list=fscTeacherVODao.queryBuilder().where(FscTeacherVODao.Properties.Id.eq(fscTeacherVO.getId())).list();
                    if (list.isEmpty()) {
                        fscTeacherVODao.insert(fscTeacherVO);
                    }else{
                        // The stored row's AiId is copied onto the incoming object before update,
                        // so that value is kept rather than replaced by whatever the conversion
                        // produced.
                        fscTeacherVO.setAiId(list.get(0).getAiId());
                        fscTeacherVODao.update(fscTeacherVO);
                    }
                }
                fscTeacherVODao.getDatabase().setTransactionSuccessful();
                } finally {
                    fscTeacherVODao.getDatabase().endTransaction();
                }
            }

            super.dispatchMsg("FSC_TEACHER_LIST",teacherVOList);
        }catch (Exception e){
            e.printStackTrace();
            // On failure listeners get null, and after the rollback no part of the batch is
            // stored.
            super.dispatchMsg("FSC_TEACHER_LIST",null);
        }
    }


    @Override
    public String getCmdCode() {
        return "FSC_TEACHER_LIST";
    }
}

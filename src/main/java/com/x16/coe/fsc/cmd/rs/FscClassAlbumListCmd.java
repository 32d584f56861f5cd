/*
 * Fetches a class's album entries from the server and merges them into the local album table. req
 * sends the class id together with the newest local modified time, when one exists, so the server
 * has a sync point. resp decodes the returned list, inserts or updates each entry by server id,
 * and dispatches the list under the same code that getCmdCode returns. FscClassAlbumPatchCmd
 * schedules this command after every patch reply, so this is also how local rows pick up the
 * server's edits.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscClassAlbumProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscClassAlbumVO;
import com.x16.coe.fsc.vo.FscClassAlbumVODao;

import java.util.ArrayList;
import java.util.List;

public class FscClassAlbumListCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    private Long classId;

    public FscClassAlbumListCmd(Long classId) {
        this.classId = classId;
    }

    @Override
    public CmdSignProtos.CmdSignPb req() {
        FscClassAlbumProtos.ClassAlbumPb.Builder builder = FscClassAlbumProtos.ClassAlbumPb.newBuilder();
        FscClassAlbumVODao classAlbumVODao = super.getDaoSession().getFscClassAlbumVODao();
        // The sync point is taken from the newest row across the whole album table, not only this
        // class's rows; descending order with limit 1 picks the latest modified date.
        FscClassAlbumVO newestFile = classAlbumVODao.queryBuilder().orderDesc(FscClassAlbumVODao.Properties.ModifiedDate).limit(1).unique();

        // On an empty table, or a row with no date, the field is left unset and the builder keeps
        // its default.
        if (newestFile != null && newestFile.getModifiedDate() != null) {
            builder.setModifiedDate(newestFile.getModifiedDate().getTime());
        }
        builder.setClassId(classId);
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            // The list starts empty, so a reply with no payload still dispatches an empty list to
            // listeners.
            List<FscClassAlbumVO> classAlbumVOList = new ArrayList<FscClassAlbumVO>();
            if (sign.getSource() != null) {
                FscClassAlbumProtos.ClassAlbumListPb classAlbumListPb = FscClassAlbumProtos.ClassAlbumListPb.parseFrom(sign.getSource());
                List<FscClassAlbumProtos.ClassAlbumPb> classAlbumPbList = classAlbumListPb.getClassAlbumList();
                classAlbumVOList.addAll(PbTransfer.listPbToVo(PbTransfer.FSC_CLASS_ALBUM_FIELD, classAlbumPbList, FscClassAlbumVO.class));
                FscClassAlbumVODao classAlbumVODao = super.getDaoSession().getFscClassAlbumVODao();
                for (FscClassAlbumVO classAlbumVO : classAlbumVOList) {
                    // Looking up the server id decides between insert and update. Copying the
                    // stored aiId onto the incoming object makes update target the existing local
                    // row.
                    FscClassAlbumVO fileVO = classAlbumVODao.queryBuilder().where(FscClassAlbumVODao.Properties.Id.eq(classAlbumVO.getId())).limit(1).unique();
                    if (fileVO == null) {
                        classAlbumVODao.insert(classAlbumVO);
                    } else {
                        classAlbumVO.setAiId(fileVO.getAiId());
                        classAlbumVODao.update(classAlbumVO);
                    }
                }
            }
            super.dispatchMsg("FSC_CLASS_ALBUM_LIST", classAlbumVOList);
        } catch (Exception e) {
            // Parse or database failures are only printed and nothing is dispatched, so listeners
            // get no message in that case.
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_CLASS_ALBUM_LIST";
    }
}

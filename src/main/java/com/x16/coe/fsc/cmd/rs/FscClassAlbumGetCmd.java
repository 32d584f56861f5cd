/*
 * Requests one album entry by file id and stores the result locally. It then dispatches the entry,
 * or null when the response has no source.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscClassAlbumProtos.ClassAlbumPb;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscClassAlbumVO;
import com.x16.coe.fsc.vo.FscClassAlbumVODao;

public class FscClassAlbumGetCmd extends ARcHttpCmd<CmdSignPb> {

    private Long fileId;

    public FscClassAlbumGetCmd (Long fileId) {
        this.fileId = fileId;
    }

    @Override
    public CmdSignPb req() {
        ClassAlbumPb.Builder builder = ClassAlbumPb.newBuilder();
        // The Long is unboxed here, so a null fileId throws before any request is built.
        builder.setFileId(this.fileId);
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign cmdSign) {
        FscClassAlbumVO classAlbumVO = null;
        try {
            if (cmdSign.getSource() != null) {
                ClassAlbumPb classAlbumPb = ClassAlbumPb.parseFrom(cmdSign.getSource());
                classAlbumVO = (FscClassAlbumVO) PbTransfer.pbToVo(
                        PbTransfer.FSC_CLASS_ALBUM_FIELD, classAlbumPb, FscClassAlbumVO.class);
                // The modified date is cleared before the entry is stored.
                classAlbumVO.setModifiedDate(null);
                // An entry stored before keeps its local AiId, so the row is replaced, not added twice.
                FscClassAlbumVODao classAlbumVODao = super.getDaoSession().getFscClassAlbumVODao();
                FscClassAlbumVO storedVO = classAlbumVODao.queryBuilder().where(FscClassAlbumVODao.Properties.Id.eq(classAlbumVO.getId())).limit(1).unique();
                if (storedVO != null) {
                    classAlbumVO.setAiId(storedVO.getAiId());
                }
                classAlbumVODao.insertOrReplace(classAlbumVO);
            }
            // Reached with null when the source is missing; an exception skips the dispatch
            // entirely.
            super.dispatchMsg("FSC_CLASS_ALBUM_GET", classAlbumVO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_CLASS_ALBUM_GET";
    }
}

/*
 * Fetches one network-disk entry by id, stores it in the local database and hands it to listeners
 * through "FSC_DISK_FILE_GET". When the reply has no payload, listeners receive null and nothing
 * is stored.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscDiskFileProtos.DiskFilePb;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscDiskFileVO;

public class FscDiskFileGetCmd extends ARcHttpCmd<CmdSignPb> {
    private Long fileId;

    public FscDiskFileGetCmd(Long id) {
        this.fileId = id;
    }

    @Override
    public CmdSignPb req() {
        DiskFilePb.Builder builder = DiskFilePb.newBuilder();
        // The id is unboxed here, so the constructor argument must not be null.
        builder.setFileId(fileId);
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign cmdSign) {
        try {
            FscDiskFileVO diskFileVO = null;
            if (cmdSign.getSource() != null) {
                DiskFilePb diskFilePb = DiskFilePb.parseFrom(cmdSign.getSource());
                diskFileVO = (FscDiskFileVO) PbTransfer.pbToVo(PbTransfer.FSC_DISK_FILE_FIELD, diskFilePb, FscDiskFileVO.class);
                // The modified date is cleared before the insert. FscDiskFileListCmd sends the
                // newest stored modified date under a parent as its starting point, and a row
                // fetched on its own cannot move that point forward.
                diskFileVO.setModifiedDate(null);
                // This is a plain insert, not an upsert, so fetching an id that is already stored
                // locally hits the catch below and sends no message.
                super.getDaoSession().getFscDiskFileVODao().insert(diskFileVO);
            }
            super.dispatchMsg("FSC_DISK_FILE_GET", diskFileVO);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_DISK_FILE_GET";
    }
}

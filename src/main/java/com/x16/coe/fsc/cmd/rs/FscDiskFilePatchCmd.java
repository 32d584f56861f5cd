/*
 * Sends changes to network-disk entries, either one entry or a batch. Each constructor sets only
 * one of the two fields, and req picks the single entry whenever it is set; otherwise the list is
 * sent. The reply payload is ignored, and only "FSC_DISK_FILE_PATCH" is sent back to listeners.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscDiskFileProtos.DiskFileListPb;
import com.x16.coe.fsc.protobuf.FscDiskFileProtos.DiskFilePb;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscDiskFileVO;

import java.util.List;

public class FscDiskFilePatchCmd extends ARcHttpCmd<CmdSignPb> {
    private FscDiskFileVO diskFileVO;
    private List<FscDiskFileVO> diskFileVOList;

    public FscDiskFilePatchCmd(FscDiskFileVO diskFileVO) {
        this.diskFileVO = diskFileVO;
    }

    public FscDiskFilePatchCmd(List<FscDiskFileVO> diskFileVOList) {
        this.diskFileVOList = diskFileVOList;
    }

    @Override
    public CmdSignPb req() throws Exception {
        CmdSignPb cmdSignPb = null;
        if (diskFileVO != null) {
            DiskFilePb filePb = (DiskFilePb) PbTransfer.voToPb(PbTransfer.FSC_DISK_FILE_FIELD, diskFileVO, DiskFilePb.class);
            cmdSignPb = super.buildCmdSignPb(filePb.toByteString());
        } else {
            DiskFileListPb.Builder builder = DiskFileListPb.newBuilder();
            for (FscDiskFileVO fscDiskFileVO : diskFileVOList) {
                DiskFilePb filePb = (DiskFilePb) PbTransfer.voToPb(PbTransfer.FSC_DISK_FILE_FIELD, fscDiskFileVO, DiskFilePb.class);
                builder.addDiskFile(filePb);
            }
            cmdSignPb = super.buildCmdSignPb(builder.build().toByteString());
        }
        return cmdSignPb;
    }

    @Override
    public void resp(CmdSign cmdSign) {
        super.dispatchMsg("FSC_DISK_FILE_PATCH");
    }

    @Override
    public String getCmdCode() {
        return "FSC_DISK_FILE_PATCH";
    }
}

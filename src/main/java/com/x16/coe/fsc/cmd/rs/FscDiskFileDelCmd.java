/*
 * Deletes a batch of network-disk entries on the server and stores the user's disk capacity from
 * the reply. The request is a list of the given entries, each converted field by field with
 * PbTransfer. resp updates the in-memory user on the app and writes it to "user.ser" under the
 * public data path, so the new capacity survives a restart. It then sends "FSC_DISK_FILE_DEL".
 */
package com.x16.coe.fsc.cmd.rs;

import com.google.protobuf.InvalidProtocolBufferException;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscDiskFileProtos.DiskFileListPb;
import com.x16.coe.fsc.protobuf.FscDiskFileProtos.DiskFilePb;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.vo.FscDiskFileVO;

import java.util.List;

public class FscDiskFileDelCmd extends ARcHttpCmd<CmdSignPb> {
    private List<FscDiskFileVO> diskFileVOList;

    public FscDiskFileDelCmd(List<FscDiskFileVO> diskFileVOList) {
        this.diskFileVOList = diskFileVOList;
    }

    @Override
    public CmdSignPb req() {
        DiskFileListPb.Builder builder = DiskFileListPb.newBuilder();
        // The catch wraps the whole loop, so a conversion failure stops adding the remaining
        // entries, and the list built so far is still sent.
        try {
            for (FscDiskFileVO diskFileVO : diskFileVOList) {
                DiskFilePb filePb = (DiskFilePb) PbTransfer.voToPb(PbTransfer.FSC_DISK_FILE_FIELD, diskFileVO, DiskFilePb.class);
                builder.addDiskFile(filePb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign cmdSign) {
        try {
            DiskFilePb diskFilePb = DiskFilePb.parseFrom(cmdSign.getSource());
            FscUserVO fscUserVO = super.getFscUserVO();
            // The reply's file size field holds the capacity figure written to the user.
            fscUserVO.setDiskCap(diskFilePb.getFileSize());
            super.getApp().setMaUser(fscUserVO);
            String publicPath = FileUtils.getDataPath("public", "");
            FileUtils.saveObject(fscUserVO, publicPath + "user.ser");
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        // Sent outside the try, so listeners hear back even when the reply cannot be parsed.
        super.dispatchMsg("FSC_DISK_FILE_DEL");
    }

    @Override
    public String getCmdCode() {
        return "FSC_DISK_FILE_DEL";
    }
}

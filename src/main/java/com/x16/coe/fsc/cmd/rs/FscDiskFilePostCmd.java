/*
 * Creates a file or a folder entry on the network disk, chosen by reqCode, which is also passed
 * into the signed request. For a file, req may first upload the local file synchronously through
 * Scheduler and stop if that upload fails. resp updates and saves the user's disk capacity after a
 * successful file upload. It also tells both the app's listeners and the ValueDisk plugin whether
 * the upload succeeded.
 */
package com.x16.coe.fsc.cmd.rs;

import com.google.protobuf.InvalidProtocolBufferException;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcQnFilePostCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.RespCode;
import com.x16.coe.fsc.model.QnResp;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscDiskFileProtos.DiskFilePb;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.vo.FscDiskFileVO;
import com.x16.cordova.plugin.ValueDisk;

public class FscDiskFilePostCmd extends ARcHttpCmd<CmdSignPb> {
    private FscDiskFileVO diskFileVO;
    private String reqCode;
    /**
     * Only the three-argument constructor sets this; the two-argument form leaves it false and
     * never uploads.
     */
    private boolean isNeedUpload;

    public FscDiskFilePostCmd(FscDiskFileVO diskFileVO, String reqCode) {
        this.diskFileVO = diskFileVO;
        this.reqCode = reqCode;
    }

    public FscDiskFilePostCmd(FscDiskFileVO diskFileVO, boolean isNeedUpload, String reqCode) {
        this.diskFileVO = diskFileVO;
        this.isNeedUpload = isNeedUpload;
        this.reqCode = reqCode;
    }

    @Override
    public CmdSignPb req() {
        DiskFilePb.Builder builder = DiskFilePb.newBuilder();
        if (reqCode.equals("DISK_FILE_FILE_UPLOAD")) {
            String filePath = diskFileVO.getFilePath();
            String fileName = diskFileVO.getFileName();

            //上传文件
            if (isNeedUpload && diskFileVO.getFileId() == 0) {
                QnResp ret = (QnResp) Scheduler.schedule(new LcQnFilePostCmd(filePath, fileName));
                if (ret == null) {
                    super.dispatchMsg("FSC_DISK_FILE_POST");
                    super.showError("文件上传失败,请重试");
                    return null;
                }
            }

            //去除前面路径
            if (filePath.contains("/")) {
                // For example, "/sdcard/docs/a.pdf" becomes "a.pdf".
                filePath = filePath.substring(filePath.lastIndexOf("/") + 1);
            }

            builder.setParentId(diskFileVO.getParentId())
                    .setFileId(diskFileVO.getFileId())
                    .setFileName(filePath)
                    .setFilePath(fileName)
                    .setFileSize(diskFileVO.getFileSize());
        } else if (reqCode.equals("DISK_FILE_FOLDER_UPLOAD")) {
            builder.setParentId(diskFileVO.getParentId()).setFileName(diskFileVO.getFileName());
        }
        // Any other reqCode sends an empty entry.
        return super.buildCmdSignPb(reqCode, builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign cmdSign) {
        // Failure takes the same path for both reqCodes: POST is sent with no payload, the
        // server's message is shown, and the plugin is told it failed.
        if (RespCode.SUCCESS.equals(cmdSign.getRespCode())) {
            if (reqCode.equals("DISK_FILE_FILE_UPLOAD")) {
                try {
                    DiskFilePb diskFilePb = DiskFilePb.parseFrom(cmdSign.getSource());
                    FscUserVO fscUserVO = super.getFscUserVO();
                    fscUserVO.setDiskCap(diskFilePb.getFileSize());
                    super.getApp().setMaUser(fscUserVO);
                    String publicPath = FileUtils.getDataPath("public", "");
                    FileUtils.saveObject(fscUserVO, publicPath + "user.ser");
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                super.dispatchMsg("FSC_DISK_FILE_POST", cmdSign.getRespCode());
                ValueDisk.success();
            } else if (reqCode.equals("DISK_FILE_FOLDER_UPLOAD")) {
                // Folder creation changes no capacity and does not notify ValueDisk.
                super.dispatchMsg("FSC_DISK_FILE_FOLDER_POST", cmdSign.getRespCode());
            }
        } else {
            super.dispatchMsg("FSC_DISK_FILE_POST");
            super.showError(cmdSign.getMsg());
            ValueDisk.fail();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_DISK_FILE_POST";
    }
}

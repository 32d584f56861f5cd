/*
 * Creates a file or a folder in a class album, with reqCode choosing which. For a file, req first
 * schedules LcQnFilePostCmd when the entry has no file id yet, and it aborts with a FAIL dispatch
 * if that returns null. It then sends the class, parent, file id, display name, size, and the
 * value held in the VO's file name. For a folder it sends only class, parent and name. resp
 * forwards the server's response code under a message code chosen by reqCode.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcQnFilePostCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.model.QnResp;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscClassAlbumProtos;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

public class FscClassAlbumPostCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    private FscClassAlbumVO classAlbumVO;
    private String reqCode;

    public FscClassAlbumPostCmd(FscClassAlbumVO classAlbumVO, String reqCode) {
        this.classAlbumVO = classAlbumVO;
        this.reqCode = reqCode;
    }

    @Override
    public CmdSignProtos.CmdSignPb req() {
        FscClassAlbumProtos.ClassAlbumPb.Builder builder = FscClassAlbumProtos.ClassAlbumPb.newBuilder();
        if (reqCode.equals("CLASS_ALBUM_FILE_UPLOAD")) {
            String filePath = classAlbumVO.getFilePath();
            String fileMd5 = classAlbumVO.getFileName();
            // A file id of zero triggers the upload first; any non-zero id skips straight to
            // building the request.
            if (classAlbumVO.getFileId() == 0) {
                QnResp ret = (QnResp) Scheduler.schedule(new LcQnFilePostCmd(filePath, fileMd5));
                if (ret == null) {// 文件上传失败
                    super.dispatchMsg("FSC_CLASS_ALBUM_POST", "FAIL");
                    // Returning null means no request is sent; listeners learn of the failure only
                    // through the FAIL message.
                    return null;
                }
            }
            String fileName;
            // Keeps the part after the last slash, so "/sdcard/a/b.jpg" becomes "b.jpg"; a path
            // without a slash is used as is.
            if (filePath.contains("/")) {
                fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            } else {
                fileName = filePath;
            }
            builder.setClassId(classAlbumVO.getClassId())
                    .setParentId(classAlbumVO.getParentId())
                    .setFileId(classAlbumVO.getFileId())
                    .setFileName(fileName)
                    .setFileSize(classAlbumVO.getFileSize())
                    .setFilePath(fileMd5);
        } else if (reqCode.equals("CLASS_ALBUM_FOLDER_UPLOAD")) {
            builder.setClassId(classAlbumVO.getClassId())
                    .setParentId(classAlbumVO.getParentId())
                    .setFileName(classAlbumVO.getFileName());
        }
        // A reqCode other than the two handled above sends an empty ClassAlbumPb. reqCode travels
        // with the payload, so one command code covers both operations.
        return super.buildCmdSignPb(reqCode, builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        if ("CLASS_ALBUM_FILE_UPLOAD".equals(reqCode)) {
            // File uploads report on FSC_CLASS_ALBUM_POST, the same code as the upload failure, so
            // listeners there see either FAIL or the server's code.
            super.dispatchMsg("FSC_CLASS_ALBUM_POST", sign.getRespCode());
        } else if ("CLASS_ALBUM_FOLDER_UPLOAD".equals(reqCode)) {
            super.dispatchMsg("FSC_CLASS_ALBUM_FOLDER_POST", sign.getRespCode());
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_CLASS_ALBUM_POST";
    }
}

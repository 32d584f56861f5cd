/*
 * Builds a batch of class album entries and posts them. Entries with no file id start a file
 * upload on a separate thread while the request is built, so the post and the upload run
 * concurrently. The response code is dispatched as FSC_CLASS_ALBUM_POST, and a failed upload
 * dispatches FAIL under the same key.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcQnFilePostCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.model.QnResp;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscClassAlbumProtos.ClassAlbumListPb;
import com.x16.coe.fsc.protobuf.FscClassAlbumProtos.ClassAlbumPb;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.util.List;

public class FscClassAlbumBatchPostCmd extends ARcHttpCmd<CmdSignPb> {

    private List<FscClassAlbumVO> classAlbumVOList;

    public FscClassAlbumBatchPostCmd(List<FscClassAlbumVO> classAlbumVOList) {
        this.classAlbumVOList = classAlbumVOList;
    }

    @Override
    public CmdSignPb req() {
        ClassAlbumListPb.Builder builder = ClassAlbumListPb.newBuilder();
        for (FscClassAlbumVO catvo : classAlbumVOList) {
            ClassAlbumPb.Builder subBuilder = ClassAlbumPb.newBuilder();
            final String filePath = catvo.getFilePath();
            // The VO's file name is the value treated as the MD5; it is passed to the upload and
            // sent in the filePath field.
            final String fileMd5 = catvo.getFileName();
            // A zero file id marks a file not yet uploaded; the upload thread is not awaited, and
            // only a null result dispatches FAIL.
            if (catvo.getFileId() == 0L) {
                new Thread(() -> {
                    QnResp qr = (QnResp) Scheduler.schedule(new LcQnFilePostCmd(filePath, fileMd5));
                    if (qr == null) {
                        FscClassAlbumBatchPostCmd.super.dispatchMsg("FSC_CLASS_ALBUM_POST", "FAIL");
                    }
                }).start();
            }

            // Keeps only the part after the last slash, so /a/b/photo.jpg becomes photo.jpg; a
            // path without a slash is sent as is.
            String fileName = filePath;
            if (fileName.contains("/")) {
                fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            }
            subBuilder.setClassId(catvo.getClassId())
                    .setParentId(catvo.getParentId())
                    .setFileId(catvo.getFileId())
                    .setFileName(fileName)
                    .setFileSize(catvo.getFileSize())
                    .setFilePath(fileMd5);

            builder.addClassAlbum(subBuilder.build());
        }
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign cmdSign) {
        // Dispatches the response code whatever its value, leaving success checks to the receiver.
        super.dispatchMsg("FSC_CLASS_ALBUM_POST", cmdSign.getRespCode());
    }

    @Override
    public String getCmdCode() {
        return "FSC_CLASS_ALBUM_BATCH_POST";
    }
}

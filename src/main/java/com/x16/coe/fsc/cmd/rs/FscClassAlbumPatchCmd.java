/*
 * Sends edits to one or several class album entries to the server and then refreshes the local
 * album. Each constructor fills only one of classAlbumVO or classAlbumVOList. req checks the
 * single object first and encodes it as one ClassAlbumPb; otherwise it wraps every list item in a
 * ClassAlbumListPb. On any reply, resp schedules FscClassAlbumListCmd for the stored class id, so
 * local rows are reloaded rather than edited in place.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscClassAlbumProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.util.List;

public class FscClassAlbumPatchCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    private Long classId;
    private FscClassAlbumVO classAlbumVO;
    private List<FscClassAlbumVO> classAlbumVOList;

    public FscClassAlbumPatchCmd(FscClassAlbumVO classAlbumVO) {
        this.classAlbumVO = classAlbumVO;
        this.classId = classAlbumVO.getClassId();
    }

    public FscClassAlbumPatchCmd(List<FscClassAlbumVO> classAlbumVOList) {
        this.classAlbumVOList = classAlbumVOList;
        // The class id comes from the first element, so the list is treated as belonging to one
        // class and must not be empty; an empty list throws at get(0).
        this.classId = classAlbumVOList.get(0).getClassId();
    }

    @Override
    public CmdSignProtos.CmdSignPb req() throws Exception {
        CmdSignProtos.CmdSignPb sign;
        if (classAlbumVO != null) {
            FscClassAlbumProtos.ClassAlbumPb build = (FscClassAlbumProtos.ClassAlbumPb) PbTransfer.voToPb(PbTransfer.FSC_CLASS_ALBUM_FIELD, this.classAlbumVO, FscClassAlbumProtos.ClassAlbumPb.class);
            sign = super.buildCmdSignPb(build.toByteString());
        } else {
            FscClassAlbumProtos.ClassAlbumListPb.Builder builder = FscClassAlbumProtos.ClassAlbumListPb.newBuilder();
            for (FscClassAlbumVO fscClassAlbumVO : this.classAlbumVOList) {
                FscClassAlbumProtos.ClassAlbumPb classAlbumPb = (FscClassAlbumProtos.ClassAlbumPb) PbTransfer.voToPb(PbTransfer.FSC_CLASS_ALBUM_FIELD, fscClassAlbumVO, FscClassAlbumProtos.ClassAlbumPb.class);
                builder.addClassAlbum(classAlbumPb);
            }
            sign = super.buildCmdSignPb(builder.build().toByteString());
        }
        return sign;
    }

    @Override
    public void resp(CmdSign sign) {
        // Neither the response code nor the payload is inspected, so the follow-up list command
        // runs even when the patch was rejected.
        Scheduler.schedule(new FscClassAlbumListCmd(classId));
    }

    @Override
    public String getCmdCode() {
        return "FSC_CLASS_ALBUM_PATCH";
    }
}

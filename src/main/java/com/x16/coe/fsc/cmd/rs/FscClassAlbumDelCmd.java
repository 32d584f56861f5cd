/*
 * Converts the given album entries to protobuf and sends them under FSC_CLASS_ALBUM_DEL. It
 * dispatches FSC_CLASS_ALBUM_DEL on any response, without checking the response code.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscClassAlbumProtos.ClassAlbumListPb;
import com.x16.coe.fsc.protobuf.FscClassAlbumProtos.ClassAlbumPb;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.util.List;

public class FscClassAlbumDelCmd extends ARcHttpCmd<CmdSignPb> {

    private List<FscClassAlbumVO> classAlbumVOList;

    public FscClassAlbumDelCmd(List<FscClassAlbumVO> classAlbumVOList) {
        this.classAlbumVOList = classAlbumVOList;
    }

    @Override
    public CmdSignPb req() {
        ClassAlbumListPb.Builder builder = ClassAlbumListPb.newBuilder();
        // A conversion failure stops the loop, and the request is still sent with only the entries
        // converted before it.
        try {
            for (FscClassAlbumVO classAlbumVO : classAlbumVOList) {

                ClassAlbumPb classAlbumPb = (ClassAlbumPb) PbTransfer.voToPb(
                        PbTransfer.FSC_CLASS_ALBUM_FIELD, classAlbumVO, ClassAlbumPb.class);
                builder.addClassAlbum(classAlbumPb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign cmdSign) {
        super.dispatchMsg("FSC_CLASS_ALBUM_DEL");
    }

    @Override
    public String getCmdCode() {
        return "FSC_CLASS_ALBUM_DEL";
    }
}

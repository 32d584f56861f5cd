/*
 * Posts a new feed message with optional images. Each image path is compressed into an upload key
 * and an upload is scheduled for it. The keys are joined with commas into resPath of the message
 * sent to the server.
 */
package com.x16.coe.fsc.cmd.rs;

import android.graphics.Bitmap;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcQnFilePostCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscSnsProtos;
import com.x16.coe.fsc.utils.ImageUtils;
import com.x16.coe.fsc.vo.FscSnsMsgVO;

import java.util.List;

public class FscSnsMsgPostCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {
    private FscSnsMsgVO fscSnsMsgVO;
    private Bitmap firstBitmap=null;
    private Integer msgType;
    private String msg;
    private List<String> imagePathList;
    public FscSnsMsgPostCmd(Integer msgType, String msg){
        this.msgType=msgType;
        this.msg=msg;
    }
    public FscSnsMsgPostCmd(Integer msgType, String msg, List<String> imagePathList) {
        this.msgType=msgType;
        this.msg=msg;
        this.imagePathList=imagePathList;
    }
    @Override
    public CmdSignProtos.CmdSignPb req() {
        StringBuffer sb=null;

        if(imagePathList!=null){
            sb=new StringBuffer();

            // One try wraps the whole loop, so a failure on one image stops the rest. Keys
            // appended before the failure are still sent.
            try{
                String key;
                for(String imgPath:imagePathList){
                    key = ImageUtils.compressForQnKey(imgPath);
                    Scheduler.schedule(new LcQnFilePostCmd(key,1));
                    sb.append(",").append(key);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // substring(1) drops the leading comma: keys a and b build ",a,b", which becomes "a,b". No
        // images, or a failure before the first key, gives an empty resPath.
        FscSnsProtos.FscSnsMsgPb build = FscSnsProtos.FscSnsMsgPb.newBuilder()
                .setMsgType(msgType)
                .setMsg(msg)
                .setResPath(sb==null||sb.length()==0?"":sb.substring(1))
                .build();

        CmdSignProtos.CmdSignPb sign=super.buildCmdSignPb(build.toByteString());

        // Dispatched from req as soon as the request is built, not after a reply; resp does
        // nothing.
        super.dispatchMsg("FSC_SNS_POST_FINISH");

        return sign;
    }

    @Override
    public void resp(CmdSign sign) {
    }

    @Override
    public String getCmdCode() {
        return "FSC_SNS_MSG_POST";
    }
}

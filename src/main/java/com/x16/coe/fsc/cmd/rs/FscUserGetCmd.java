/*
 * Fetches one user, either by user id or by a QQ or WeChat uid. req starts a 10-second timer that
 * reports NETWORK_DISABLE and an error unless a reply has arrived by then. resp cancels the timer
 * and dispatches the parsed user, or null, to FSC_USER_GET_MAIN for id lookups or
 * FSC_USER_GET_LOGIN for uid lookups.
 */
package com.x16.coe.fsc.cmd.rs;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscUserProtos;
import com.x16.coe.fsc.util.PbTransfer;

import java.util.Timer;
import java.util.TimerTask;

public class FscUserGetCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {
    private Long userId;
    private String uid;
    private boolean hasResp;
    private SHARE_MEDIA platform;
    private Timer respTimer;
    public FscUserGetCmd(Long userId){
        this.userId=userId;
    }
    /**
     * Looks up the user bound to a third-party account (QQ or WeChat uid); the result goes to
     * the login listener.
     */
    public FscUserGetCmd(SHARE_MEDIA platform, String uid){
        this.platform=platform;
        this.uid=uid;
    }
    @Override
    public CmdSignProtos.CmdSignPb req() {
        FscUserProtos.FscUserPb.Builder builder=FscUserProtos.FscUserPb.newBuilder();
        // The id constructor leaves platform null, so no uid is set. A platform other than QQ or
        // WEIXIN also sets no uid.
        if(userId!=null){
            builder.setId(userId);
        }
        if(platform==SHARE_MEDIA.QQ){
            builder.setQqUid(uid);
        }else if(platform==SHARE_MEDIA.WEIXIN){
            builder.setWxUid(uid);
        }
        CmdSignProtos.CmdSignPb sign=super.buildCmdSignPb(builder.build().toByteString());
        // Reset on every req, so a reused command times out afresh. The timer thread reads this
        // flag, which resp sets.
        hasResp=false;
        final Timer timer=new Timer();
        respTimer=timer;
        // The task runs once after 1000*10 ms (10 seconds) and then cancels its own timer, whether
        // or not a reply came.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(!hasResp){
                    FscUserGetCmd.this.dispatchMsg("NETWORK_DISABLE");
                    FscUserGetCmd.this.showError("服务器连接失败,请稍候再试");
                }
                timer.cancel();
            }
        },1000*10);
        return sign;
    }

    @Override
    public void resp(CmdSign sign) {
        hasResp=true;
        // Cancelling stops a pending timeout, so no error is shown once a reply has arrived.
        if(respTimer!=null){
            respTimer.cancel();
        }
        // Stays null when there is no source or parsing fails; the listener is still notified.
        FscUserVO userVO=null;
        if(sign.getSource()!=null){
            try{
                FscUserProtos.FscUserPb fscUserPb=FscUserProtos.FscUserPb.parseFrom(sign.getSource());
                userVO=(FscUserVO) PbTransfer.pbToVo(PbTransfer.FSC_USER_FIELDS,fscUserPb,FscUserVO.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The constructor used decides the target: a set userId routes to the main listener,
        // otherwise the login listener.
        if(userId!=null){
            super.dispatchMsg("FSC_USER_GET_MAIN",userVO);
        }else{
            super.dispatchMsg("FSC_USER_GET_LOGIN",userVO);
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_USER_GET";
    }
}

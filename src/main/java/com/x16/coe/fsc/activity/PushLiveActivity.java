/*
 * Streams camera and microphone live for one class, whose id must arrive as the "classId" extra.
 * On create it configures the streamer, shows a progress dialog, registers livePutHandler for
 * FSC_CLASS_LIVE_PUT and schedules a CLASS_LIVE_POST command. A reply carrying a live record sets
 * liveId and the stream URL, and after the user confirms, streaming starts along with a heartbeat
 * repeated every 5 seconds. A null reply means another teacher is already live, and the screen
 * closes. Lifecycle methods pause and resume the preview, and onDestroy releases the streamer and
 * stops the heartbeat.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ksyun.media.streamer.kit.KSYStreamer;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.FscClassLivePutCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.protobuf.FscClassLiveProtos;
import com.x16.coe.fsc.utils.Util;

public class PushLiveActivity extends BaseCloseActivity {

    private Context activityContext;
    /**
     * Set only by the info listener once the stream has started. It decides whether back needs
     * confirmation and whether livePutHandler acts on a reply.
     */
    private boolean isLive = false;

    private KSYStreamer streamer;
    /**
     * Set in onDestroy so that a pending restart posted after an error does not touch a released
     * streamer.
     */
    private boolean isRelease = false;
    private Long classId;
    /**
     * Taken from the live record in the server reply and sent by the heartbeat and by the close
     * action.
     */
    private Long liveId;
    private ProgressDialog progressDialog;
    private GLSurfaceView surfaceView;
    private ImageView backBtn;
    private Handler handler = new Handler();
    /**
     * Kept separate from handler so onDestroy can remove the heartbeat runnable without touching
     * the error-restart callback.
     */
    private Handler heartHandler = new Handler();
    /**
     * Reposts itself every 5000 ms after each send. It stops only when onDestroy removes the
     * callbacks.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Scheduler.schedule(new FscClassLivePutCmd(liveId, "CLASS_LIVE_HEARTBEAT"));
            heartHandler.postDelayed(this, 5*1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_live);
        View decorView = getWindow().getDecorView();
        // Hides the navigation and status bars, and the window flag below keeps the screen on
        // while streaming.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                |View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideActionBar();
        initData();
        initView();
    }

    private void initData(){
        this.activityContext = this;
        Intent intent = super.getIntent();
        // If the extra is missing, classId stays null; if it is 0, the value is 0L. In both cases
        // a toast is shown and finish is requested.
        if (intent.hasExtra("classId")) {
            this.classId = intent.getLongExtra("classId", 0L);
        }
        if (this.classId == null || this.classId == 0L){
            Util.toast(this.activityContext, "数据错误", true);
            this.finish();
        }
    }

    private void initView(){
        this.surfaceView = (GLSurfaceView) super.findViewById(R.id.camera_preview);
        this.backBtn = (ImageView) super.findViewById(R.id.push_back);
        this.backBtn.setOnClickListener(v->onBackPressed());
        ImageView switchBtn = (ImageView) super.findViewById(R.id.push_switch);
        switchBtn.setOnClickListener(v->streamer.switchCamera());
        initStreamer();
        this.progressDialog = new ProgressDialog(this.activityContext);
        this.progressDialog.setMessage("正在获取班级直播间状态，请稍后。。。");
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
        // The handler is registered before the command is scheduled, so the reply has a listener
        // when it arrives.
        super.addHandler("FSC_CLASS_LIVE_PUT", livePutHandler);
        Scheduler.schedule(new FscClassLivePutCmd(this.classId, "CLASS_LIVE_POST"));
    }

    private void initStreamer(){
        this.streamer = new KSYStreamer(this.activityContext);
        this.streamer.setDisplayPreview(this.surfaceView);
        this.streamer.setPreviewResolution(480, 0);
        this.streamer.setTargetResolution(480, 0);
        this.streamer.setPreviewFps(15);
        this.streamer.setTargetFps(15);
        this.streamer.setVideoKBitrate(600, 800, 400);
        this.streamer.setAudioSampleRate(44100);
        this.streamer.setAudioKBitrate(48);
        this.streamer.setEncodeMethod(3);
        this.streamer.setRotateDegrees(0);
        this.streamer.setCameraFacing(0);
        this.streamer.setOnInfoListener(new KSYStreamer.OnInfoListener() {
            @Override
            public void onInfo(int what, int msg1, int msg2) {
                switch (what) {
                    // Event 0 is treated as the stream starting: it shows a toast, sends one
                    // heartbeat and sets isLive. Event 3001 only warns about a poor network.
                    case 0:
                        Util.toast(activityContext, "直播开始", true);
                        Scheduler.schedule(new FscClassLivePutCmd(classId, "CLASS_LIVE_HEARTBEAT"));
                        isLive = true;
                        break;
                    case 3001:
                        Util.toast(activityContext, "网络状态不佳，数据发送可能有延迟", true);
                        break;
                    default:
                        break;
                }
            }
        });
        this.streamer.setOnErrorListener(new KSYStreamer.OnErrorListener() {
            @Override
            public void onError(int what, int msg1, int msg2) {
                // Camera and microphone failures, server info failure and network failures only
                // show a toast. Any other code stops the stream and tries to restart it after 3000
                // ms, unless the streamer has been released by then.
                switch (what) {
                    case -2001:
                    case -2002:
                        Util.toast(activityContext, "开启摄像头失败，请检查相机权限后再试", true);
                        break;
                    case -2003:
                    case -2005:
                        Util.toast(activityContext, "开启录音失败，请检查录音权限后再试", true);
                        break;
                    case -3113:
                        Util.toast(activityContext, "获取服务器信息失败", true);
                        break;
                    case -1006:
                        Util.toast(activityContext, "网络连接失败，无法建立连接", true);
                        break;
                    case -1007:
                        Util.toast(activityContext, "网络连接断开", true);
                        break;
                    default:
                        Util.toast(activityContext, "未知错误:" + what + " 请联系管理员", true);
                        streamer.stopStream();
                        handler.postDelayed(()->{
                            if (streamer != null && !isRelease){
                                streamer.startStream();
                            }
                        }, 3000);
                        break;
                }
            }
        });
    }

    private BaseHandler livePutHandler = new BaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            // A non-null payload is the class live record. A null payload means the class is
            // already live, so the user is told and the screen closes.
            if (msg.obj != null) {
                // Once streaming, a later reply only dismisses the dialog.
                if (!isLive){
                    FscClassLiveProtos.FscClassLivePb classLivePb = (FscClassLiveProtos.FscClassLivePb)msg.obj;
                    liveId = classLivePb.getId();
                    streamer.setUrl(classLivePb.getStreamerUrl());
                    new AlertDialog.Builder(PushLiveActivity.this)
                        .setMessage("是否确定现在开始直播？")
                            .setPositiveButton("是", (dialog, which) -> {
                            streamer.startStream();
                            // The first heartbeat from this loop runs 5 seconds after
                            // confirmation; choosing "否" closes the screen instead.
                            heartHandler.postDelayed(runnable, 5*1000);
                        })
                            .setNegativeButton("否", (dialog, which) -> PushLiveActivity.this.finish())
                            .show();
                }


            }else {
                Util.toast(activityContext, "该班级已有老师开播，请稍后再试", false);
                PushLiveActivity.this.finish();
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the camera preview and switches back to real audio capture.
        if (this.streamer != null) {
            this.streamer.startCameraPreview();
            this.streamer.onResume();
            this.streamer.setUseDummyAudioCapture(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, the preview stops and dummy audio capture is turned on.
        if (this.streamer != null) {
            this.streamer.onPause();
            this.streamer.stopCameraPreview();
            this.streamer.setUseDummyAudioCapture(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.streamer != null) {
            // isRelease is set right after release so the delayed restart in the error listener is
            // skipped; the heartbeat loop is then removed.
            this.streamer.release();
            this.isRelease = true;
        }
        this.heartHandler.removeCallbacks(this.runnable);
    }

    @Override
    public void onBackPressed() {
        // While live, closing needs confirmation: the positive button schedules a command with
        // liveId, then runs the normal back action. When not live, back acts at once.
        if (isLive) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否确定关闭直播?")
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Scheduler.schedule(new FscClassLivePutCmd(liveId, "CLASS_LIVE_HEARTBEAT"));
                                    PushLiveActivity.super.onBackPressed();
                                }
                            }).show();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Plays a class's live video stream full screen. onCreate hides the system bars, keeps the screen
 * on and reads the class id, then initView shows a progress dialog, sets up the player listeners,
 * registers liveGetHandler under the key "FSC_CLASS_LIVE_GET" and schedules a FscClassLiveGetCmd
 * for that class. When the handler gets its message, it dismisses the dialog. If the message
 * carries a status of 1, it gives the stream URL to the video view and prepares it asynchronously,
 * and the prepared listener starts playback. Any other reply closes the activity; the player is
 * released in onDestroy and leaving by back button needs confirmation.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYVideoView;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.FscClassLiveGetCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.protobuf.FscClassLiveProtos;
import com.x16.coe.fsc.utils.Util;

import java.io.IOException;

public class LiveActivity extends BaseCloseActivity {

    private Context activityContext;

    private ProgressDialog progressDialog;

    private KSYVideoView liveVideoView;

    /**
     * Starts at 0, which initData treats as "no class given" and answers with a toast and
     * finish().
     */
    private Long classId = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        View decorView = getWindow().getDecorView();
        // Bitwise OR of both flags hides the navigation bar and the status bar together.
        int option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.hideActionBar();
        // initData must run first: initView builds its dialog from activityContext and sends
        // classId in the command.
        initData();
        initView();
    }

    private void initData() {
        activityContext = this;
        Intent intent = getIntent();
        if (intent.hasExtra("classId")) {
            // When the extra is present but not a long, the 0 default lands here and is caught by
            // the check below.
            classId = intent.getLongExtra("classId", 0l);
        }
        if (classId == 0) {
            Util.toast(activityContext, "\u6570\u636e\u9519\u8bef", true);
            finish();
        }
    }

    /**
     * The player listeners and the handler are set up before the command is scheduled, so the
     * reply never arrives before there is something to receive it.
     */
    private void initView() {
        // 初始化播放器视图
        liveVideoView = findViewById(R.id.ksy_videoview);
        progressDialog = new ProgressDialog(activityContext);
        progressDialog.setMessage("\u6b63\u5728\u83b7\u53d6\u73ed\u7ea7\u76f4\u64ad\u95f4\u72b6\u6001\uff0c\u8bf7\u7a0d\u540e\u3002\u3002\u3002");
        // Touches outside the dialog cannot dismiss it; it stays until liveGetHandler dismisses
        // it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // 初始化播放器
        initPlayer();
        // 添加handler
        super.addHandler("FSC_CLASS_LIVE_GET", liveGetHandler);
        // 派送命令
        Scheduler.schedule(new FscClassLiveGetCmd(classId));
    }

    private void initPlayer() {
        liveVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {

            }
        });
        // Playback is started here instead of right after prepareAsync(), because the stream is
        // only ready once preparation completes.
        liveVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (liveVideoView != null) {
                    liveVideoView.setVideoScalingMode(2);
                    liveVideoView.start();
                }
            }
        });
        liveVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // Each known error code gets its own toast; any other code falls to default, which
                // appends the raw code to the message.
                switch (what) {
                    case -10004:
                        Util.toast(activityContext, "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25", true);
                        break;
                    case -110:
                        Util.toast(activityContext, "\u8bf7\u6c42\u8d85\u65f6", true);
                        break;
                    case 100:
                        Util.toast(activityContext, "\u591a\u5a92\u4f53\u670d\u52a1\u5668\u51fa\u9519", true);
                        break;
                    default:
                        Util.toast(activityContext, ("\u672a\u77e5\u9519\u8bef:" + what), true);
                        break;
                }
                return false;
            }
        });
        liveVideoView.setBufferTimeMax(2);
        liveVideoView.setTimeout(5, 30);
    }

    // 获取直播间状态回调
    private BaseHandler liveGetHandler = new BaseHandler() {
        // Receives the live status for classId and decides between playing and closing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed first, so the dialog is gone on every path below, including the ones that
            // finish().
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            if(msg.obj != null){
                // The cast expects msg.obj to be a FscClassLivePb; any other type would throw
                // ClassCastException here.
                FscClassLiveProtos.FscClassLivePb classLivePb = (FscClassLiveProtos.FscClassLivePb) msg.obj;
                if(classLivePb.getStatus() == 1) {
                    // 正在直播
                    String url = classLivePb.getStreamerUrl();
                    try {
                        // setDataSource can throw IOException; the catch then shows a toast and
                        // closes the activity instead of leaving a blank player.
                        liveVideoView.setDataSource(url);
                        liveVideoView.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Util.toast(activityContext, "\u6570\u636e\u9519\u8bef", true);
                        finish();
                    }
                }else{
                    // 未处于直播状态
                    Util.toast(activityContext, "\u8be5\u73ed\u7ea7\u6ca1\u6709\u8001\u5e08\u5f00\u64ad\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", false);
                    finish();
                }
            }else{
                // A message with no payload is handled the same way as a class that is not live.
                Util.toast(activityContext, "\u8be5\u73ed\u7ea7\u6ca1\u6709\u8001\u5e08\u5f00\u64ad\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", false);
                finish();
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player in onDestroy frees it whether the activity closed through finish()
        // or through the back dialog.
        if (liveVideoView != null) {
            liveVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Cancel only dismisses the dialog and playback goes on; confirm runs the inherited back
        // handling.
        new AlertDialog.Builder(this)
                .setTitle("\u63d0\u793a")
                .setMessage("\u662f\u5426\u786e\u5b9a\u9000\u51fa\u76f4\u64ad?")
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Qualified super is needed, because calling onBackPressed() on this would
                        // just open the dialog again.
                        LiveActivity.super.onBackPressed();
                    }
                }).show();
    }
}

/*
 * Hosts a Cordova web page from the app's local www directory and links it to native image upload
 * and order payment. onCreate loads the page named by the "url" extra and pushes the activity onto
 * ValueClose.activityStack, and onDestroy takes it back off. onActivityResult turns a picture
 * selection into a comma-joined MD5 list and schedules a lookup. The handler registered for
 * "FSC_QN_FILE_GET" receives the matching ids, uploads files whose id is 0 on a worker thread and
 * passes the resulting file names to ValueImg. Both handlers are registered in onResume and
 * removed in onPause, so replies reach this activity only while it is resumed.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcQnFilePostCmd;
import com.x16.coe.fsc.cmd.rs.FscQnFileGetCmd;
import com.x16.coe.fsc.core.MsgRegister;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.model.QnResp;
import com.x16.coe.fsc.persist.FscOrderVO;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.utils.Utils;
import com.x16.cordova.plugin.ValueClose;
import com.x16.cordova.plugin.ValueImg;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CordovaActivity;
import org.json.JSONArray;

public class FscCordovaActivity extends CordovaActivity {
    private BaseHandler orderGetHandler;
    private BaseHandler qnFileGetHandler;
    private String url;
    private String wwwPath;
    /**
     * Paths of the current selection, in the same order as the MD5 list sent in the lookup; the
     * upload handler pairs them by index with the returned ids.
     */
    private List<String> pathList;
    /**
     * Shown when a selection arrives and dismissed by the upload handler on success or on a failed
     * upload.
     */
    private ProgressDialog progressDialog;
    private BaseHandler videoCompressHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        ValueClose.activityStack.push(this);
        wwwPath = FileUtils.getAppPath("www");
        super.loadUrl("file://" + wwwPath + "/" + url);
        pathList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PictureConfig.CHOOSE_REQUEST == requestCode) {
            if (data != null) {
                progressDialog.setMessage("图片后台上传中...");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                StringBuffer sb = new StringBuffer();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    pathList.clear();
                    for (LocalMedia media : selectList) {
                        String path = media.getPath();
                        // A cut path replaces the original and a compressed path replaces both, so
                        // the most processed file is the one hashed and uploaded.
                        if (media.isCut()) {
                            path = media.getCutPath();
                        }
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        }
                        pathList.add(path);
                        sb.append("," + FileUtils.getFileMd5(path));
                    }
                    // Each MD5 was prefixed with a comma, so substring(1) drops only the leading
                    // one, e.g. ",a1,b2" becomes "a1,b2".
                    FscQnFileGetCmd qnFileGetCmd = new FscQnFileGetCmd(sb.substring(1));
                    Scheduler.schedule(qnFileGetCmd);
                }
            }
        } else {
            // Any other result goes to Utils.doResult with the key that orderGetHandler listens
            // for.
            Utils.doResult(resultCode, data, this, "FSC_ORDER_GET_CORDOVA");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The && guard calls viewWillAppear only when the page defines it, so pages without it
        // raise no script error.
        loadUrl("javascript:viewWillAppear&&viewWillAppear()");


        ValueClose.currentActivity = this;
        // Any earlier handler is removed first, so each key has at most one handler from this
        // activity.
        if (orderGetHandler != null) {
            MsgRegister.getRegister().removeMsg("FSC_ORDER_GET_CORDOVA", orderGetHandler);
        }
        orderGetHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                Utils.doPay((FscOrderVO) msg.obj, FscCordovaActivity.this);
            }
        };
        MsgRegister.getRegister().registerMsg("FSC_ORDER_GET_CORDOVA", orderGetHandler);

        if (qnFileGetHandler != null) {
            MsgRegister.getRegister().removeMsg("FSC_QN_FILE_GET", qnFileGetHandler);
        }
        qnFileGetHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj != null) {
                    // comma-separated file ids, one per selected path; 0 means not uploaded yet
                    String[] idArr = ((String) msg.obj).split(",");
                    List<String> pathList4 = new ArrayList<>();
                    // The worker uses its own copy, so clearing or refilling pathList on the main
                    // thread cannot change the list it indexes.
                    pathList4.addAll(pathList);
                    pathList.clear();
                    List<String> strList = new ArrayList<>();
                    int size = pathList4.size();
                    new Thread(() -> {
                        // Path i is paired with idArr[i], so the reply must carry at least as many
                        // ids as there are paths.
                        for (int i = 0; i < size; i++) {
                            Long id = Long.parseLong(idArr[i]);
                            String path = pathList4.get(i);
                            String md5 = FileUtils.getFileMd5(path);
                            String ext = path.substring(path.lastIndexOf(".") + 1);
                            // Upload names are the content MD5 plus the lowercased extension, e.g.
                            // "/a/IMG.JPG" with MD5 abc becomes "abc.jpg", so identical files
                            // share one name.
                            String fName = md5 + "." + ext.toLowerCase();
                            if (id == 0L) {
                                LcQnFilePostCmd qnFilePostCmd = new LcQnFilePostCmd(path, fName);
                                QnResp ret = (QnResp) Scheduler.schedule(qnFilePostCmd);
                                // A null response ends the whole batch: the page gets
                                // ValueImg.fail, and no names from earlier files are reported.
                                if (ret == null) {
                                    runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                        ValueImg.fail();
                                    });
                                    return;
                                }
                            }
                            // Files with a non-zero id are listed without being uploaded again.
                            strList.add(fName);
                        }
                        if (strList.size() > 0) {
                            // The dialog and Cordova callbacks are moved back to the main thread
                            // through runOnUiThread.
                            runOnUiThread(() -> {
                                progressDialog.dismiss();
                                JSONArray imgObj = new JSONArray(strList);
                                Log.e("ssss", imgObj.toString());
                                ValueImg.success(imgObj);
                            });
                        }
                    }).start();
                }
            }
        };
        MsgRegister.getRegister().registerMsg("FSC_QN_FILE_GET", qnFileGetHandler);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Handlers are unregistered and nulled while paused, and onResume builds fresh ones.
        if (orderGetHandler != null) {
            MsgRegister.getRegister().removeMsg("FSC_ORDER_GET_CORDOVA", orderGetHandler);
            orderGetHandler = null;
        }
        if (qnFileGetHandler != null) {
            MsgRegister.getRegister().removeMsg("FSC_QN_FILE_GET", qnFileGetHandler);
            qnFileGetHandler = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes the entry for this instance. If that entry is not in the stack, the top
        // entry is popped instead.
        int sSize = ValueClose.activityStack.size();
        int index = ValueClose.activityStack.indexOf(this);
        if (index != -1 && index < sSize) {
            ValueClose.activityStack.remove(index);
        } else {
            ValueClose.activityStack.pop();
        }

    }
}

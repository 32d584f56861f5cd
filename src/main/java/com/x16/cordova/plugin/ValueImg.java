/*
 * Cordova plugin for images: "show" opens a full-screen viewer on one image path, and "upload"
 * opens a gallery picker with request code 188. The callback context is kept in a static field for
 * later success(urls) or fail() calls, each of which replies once and clears it.
 */
package com.x16.cordova.plugin;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.ImgShowActivity;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.PictureImageEngine;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValueImg extends CordovaPlugin {
    private static CallbackContext callback;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Saved for every action, including "show" and unknown ones, so it replaces any callback
        // still pending from an earlier upload.
        callback = callbackContext;
        if ("show".equals(action)) {
            Activity context = cordova.getActivity();
            String curSelectedImgPath = args.getString(0);
            Intent intent = new Intent(context, ImgShowActivity.class);
            // The viewer takes a list plus a start index; a one-item list with index 0 shows just
            // the given path.
            List<String> imgList = new ArrayList<>();
            imgList.add(curSelectedImgPath);
            intent.putExtra("selectIndex", 0);
            intent.putStringArrayListExtra("imgPathList", (ArrayList) imgList);
            intent.putExtra("showMenu", false);
            intent.putExtra("showPopWindow", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("upload".equals(action)) {
            Activity context = cordova.getActivity();
            // The cast requires argument 0 to be held as an Integer; its sign picks the picker
            // mode below.
            int maxSelect = (Integer) args.get(0);
            // A negative value opens single-image mode: one image, cropping on with a 1:1 aspect
            // ratio and free-style crop, rotation off, and compression into BbiUtils.getImgPath().
            if (maxSelect < 0) {
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.getInstance())
                        .theme(R.style.picture_custom_style).maxSelectNum(1)
                        .previewImage(true).enablePreviewAudio(false)
                        .isCamera(true).enableCrop(true).compress(true)
                        .synOrAsy(false)
                        .compressSavePath(BbiUtils.getImgPath())
                        .withAspectRatio(1, 1).minimumCompressSize(100)
                        .freeStyleCropEnabled(true).rotateEnabled(false)
                        .forResult(188);
            } else {
                // Zero is raised to one, so 0 and 1 both allow one image; e.g. 5 allows one to
                // five images, without cropping.
                if(maxSelect==0) {
                    maxSelect=1;
                }
                PictureSelector.create(context).openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.getInstance())
                        .theme(R.style.picture_custom_style).maxSelectNum(maxSelect)
                        .minSelectNum(1).previewImage(true).isCamera(true).compress(true)
                        .synOrAsy(false).compressSavePath(BbiUtils.getImgPath())
                        .minimumCompressSize(100).forResult(188);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Wraps the array under "msg", e.g. {"msg":[...]}, then clears the callback so a repeated call
     * does nothing.
     */
    public static void success(JSONArray urlJson) {
        if (callback != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("msg", urlJson);
                callback.success(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        callback = null;
    }

    /**
     * Replies with an error object carrying a fixed failure message, then clears the callback.
     */
    public static void fail() {
        if (callback != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("msg", "图片上传失败");
                callback.error(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        callback = null;
    }

}

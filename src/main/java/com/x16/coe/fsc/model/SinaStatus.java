package com.x16.coe.fsc.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 微博: the fields of a Weibo status that the app reads.
 */
public class SinaStatus {

    /** 创建时间, e.g. "Tue May 31 17:46:55 +0800 2011" */
    public String created_at;
    /** 微博ID */
    public String id;
    /** 微博内容 */
    public String text;
    /** 配图地址 (thumbnail_pic of each picture); null without pictures */
    public ArrayList<String> pic_urls;

    /**
     * Null when the text is not a JSON object.
     */
    public static SinaStatus parse(String jsonString) {
        try {
            return parse(new JSONObject(jsonString));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static SinaStatus parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        SinaStatus status = new SinaStatus();
        status.created_at = jsonObject.optString("created_at");
        status.id = jsonObject.optString("id");
        status.text = jsonObject.optString("text");
        JSONArray picUrlsArray = jsonObject.optJSONArray("pic_urls");
        if (picUrlsArray != null && picUrlsArray.length() > 0) {
            status.pic_urls = new ArrayList<String>(picUrlsArray.length());
            for (int i = 0; i < picUrlsArray.length(); i++) {
                JSONObject picObject = picUrlsArray.optJSONObject(i);
                if (picObject != null) {
                    status.pic_urls.add(picObject.optString("thumbnail_pic"));
                }
            }
        }
        return status;
    }
}

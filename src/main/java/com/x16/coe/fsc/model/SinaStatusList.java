package com.x16.coe.fsc.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 微博列表: the "statuses" array of a Weibo timeline answer.
 */
public class SinaStatusList {

    public ArrayList<SinaStatus> statusList;

    /**
     * Null when the text is not a JSON object; statusList stays null without a "statuses" array.
     */
    public static SinaStatusList parse(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            SinaStatusList statuses = new SinaStatusList();
            JSONArray jsonArray = jsonObject.optJSONArray("statuses");
            if (jsonArray != null) {
                statuses.statusList = new ArrayList<SinaStatus>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    SinaStatus status = SinaStatus.parse(jsonArray.optJSONObject(i));
                    if (status != null) {
                        statuses.statusList.add(status);
                    }
                }
            }
            return statuses;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Cordova plugin whose "play" action opens the video player activity on the URL given as argument
 * 0, without calling the callback; other actions return false.
 */
package com.x16.cordova.plugin;

import android.app.Activity;
import android.content.Intent;

import com.x16.coe.fsc.activity.FVideoPlayerActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class ValuePlayer extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
	if ("play".equals(action)) {
		Activity context = cordova.getActivity();
		// A missing argument 0 makes getString throw JSONException out of execute.
		String url = args.getString(0);
		Intent intent = new Intent(context,FVideoPlayerActivity.class);
		intent.putExtra("url", url);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
        return true;
      }
		return false;
	}

}

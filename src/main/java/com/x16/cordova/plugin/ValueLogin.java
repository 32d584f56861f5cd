/*
 * Cordova plugin whose "doLogin" action opens the login screen; any other action returns false, so
 * Cordova treats it as invalid.
 */
package com.x16.cordova.plugin;

import android.content.Context;
import android.content.Intent;

import com.x16.coe.fsc.activity.LoginActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class ValueLogin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		  if ("doLogin".equals(action)) {
			  // The application context is not an Activity, so Android requires
			  // FLAG_ACTIVITY_NEW_TASK to start a screen from it.
			  Context context = cordova.getActivity().getApplicationContext();
			  Intent intent = new Intent(context,LoginActivity.class);
			  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			  context.startActivity(intent);
			  return true;
	        }
		return false;
	}

}

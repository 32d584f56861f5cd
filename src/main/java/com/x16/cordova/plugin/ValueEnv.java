/*
 * Cordova plugin whose "getEnvData" action returns the static env value, the session token and the
 * default HTTP server URL in one JSON object.
 */
package com.x16.cordova.plugin;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.mina.code.Constants;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValueEnv extends CordovaPlugin {
	/**
	 * Assigned outside this class; if it is still null when queried, the "env" key is left out of
	 * the reply, because JSONObject.put with a null value removes the mapping.
	 */
	public static String env;

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		if ("getEnvData".equals(action)) {
			JSONObject r = new JSONObject();

			r.put("env", env);
			r.put("sessionToken", Constants.SESSION_TOKEN);
			r.put("webServer", Constants.DEFAULT_HTTP_SERVER_URL);
			callbackContext.success(r);
			// After replying, it dispatches a request for the unread count, but only when a user
			// is logged in.
			if(null!= FscApp.instance.getMaUser()){
				MsgDispater.dispatchMsg("FSC_FIND_UNREAD_COUNT");
			}
			return true;
		}
		return false;
	}

}

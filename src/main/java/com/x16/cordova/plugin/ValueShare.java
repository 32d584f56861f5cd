/*
 * Cordova plugin that accepts the "do" action by returning true, with no other work or reply, and
 * rejects every other action.
 */
package com.x16.cordova.plugin;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class ValueShare extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		if ("do".equals(action)) {
			return true;
		}
		return false;
	}

}

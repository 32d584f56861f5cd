/*
 * Cordova plugin that, for any action name, finishes the activity held in the shared static
 * currentActivity whenever the static activity stack is non-empty.
 */
package com.x16.cordova.plugin;

import java.util.Stack;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class ValueClose extends CordovaPlugin {
	/**
	 * Both fields are static and set outside this class; execute only reads them and never pushes
	 * or pops the stack.
	 */
	public static CordovaActivity currentActivity;
	public  static Stack<CordovaActivity> activityStack = new Stack<>();

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		if(!activityStack.isEmpty()){
			currentActivity.finish();
		}
		// The callback context is never invoked, and true is returned for every action.
		return true;
	}
}

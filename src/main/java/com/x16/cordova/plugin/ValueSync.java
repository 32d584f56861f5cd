/*
 * Cordova plugin with two actions: "syncUser" schedules a session post command and returns without
 * replying, and "syncFunc" replies with the logged-in user's function codes that are enabled for
 * Android.
 */
package com.x16.cordova.plugin;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.SessionPostCmd;
import com.x16.coe.fsc.persist.FscFuncCtrlVO;
import com.x16.coe.fsc.persist.FscUserVO;

import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValueSync extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		if ("syncUser".equals(action)) {
			Scheduler.schedule(new SessionPostCmd());
		 	return true;
	    }
		else if ("syncFunc".equals(action)) {
			FscUserVO user = FscApp.instance.getMaUser();
			// Dereferences the user and its function list directly, so "syncFunc" requires a
			// logged-in user whose list is set.
			List<FscFuncCtrlVO> funcCtrlVOList = user.getFuncCtrlVOList();
			JSONObject jsonObject=new JSONObject();
			// Each entry with androidStatus 1 becomes a key mapped to itself; e.g. codes A (status
			// 1) and B (status 0) give {"A":"A"}, and a repeated code only overwrites the same
			// key.
			for (FscFuncCtrlVO funcCtrlVO : funcCtrlVOList){
				if(funcCtrlVO.getAndroidStatus()==1){
					jsonObject.put(funcCtrlVO.getFuncCode(),funcCtrlVO.getFuncCode());
				}
			}
			callbackContext.success(jsonObject);
			return true;
		}
		return false;
	}
}

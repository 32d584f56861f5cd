/*
 * Cordova plugin that turns a "share" call into a disk-file upload command and parks its callback
 * in a static field until success() or fail() is called from elsewhere. Either static method
 * replies with {"env":"aa"} and then clears the field, so only the most recent pending call is
 * answered and a second reply does nothing.
 */
package com.x16.cordova.plugin;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.FscDiskFilePostCmd;
import com.x16.coe.fsc.vo.FscDiskFileVO;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValueDisk extends CordovaPlugin {

	private static CallbackContext callback;

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		// Stored before the action check, so even an unknown action replaces the pending callback.
		callback=callbackContext;
		if("share".equals(action)){
			// Argument 0 must be a JSON string with filePath, fileName and fileSize keys; a
			// missing key throws JSONException out of execute.
			String jsonStr = args.getString(0);
			JSONObject jsonObject=new JSONObject(jsonStr);
			FscDiskFileVO diskFileVO=new FscDiskFileVO();
			// New entries use 0 for both parent id and file id.
			diskFileVO.setParentId(0L);
			diskFileVO.setFileId(0L);
			diskFileVO.setFilePath(jsonObject.getString("filePath"));
			diskFileVO.setFileName(jsonObject.getString("fileName"));
			diskFileVO.setFileSize(jsonObject.getLong("fileSize"));
			Scheduler.schedule(new FscDiskFilePostCmd(diskFileVO, false,
					"DISK_FILE_FILE_UPLOAD"));
			return true;

		}
		return false;
	}
	public  static void success(){
		if(callback!=null){
			JSONObject r = new JSONObject();
			try {
				r.put("env", "aa");
				callback.success(r);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		callback=null;
	}
	public  static void fail(){
		if(callback!=null){
			JSONObject r = new JSONObject();
			try {
				r.put("env", "aa");
				callback.error(r);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		callback=null;
	}
}

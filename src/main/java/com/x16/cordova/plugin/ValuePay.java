/*
 * Cordova plugin that checks a "pay" request against the logged-in user and, when it matches,
 * hands the raw payload to Utils.doResult with RESULT_OK and "FSC_ORDER_GET_CORDOVA"; otherwise it
 * shows a toast. The callback is kept statically for later success() or fail(), each replying
 * {"env":"aa"} once and then clearing it.
 */
package com.x16.cordova.plugin;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.value.utils.Md5Encoder;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Utils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValuePay extends CordovaPlugin {
	private static CallbackContext callback;
	/**
	 * Read once, when the plugin instance is created, so checks use the user who was logged in at
	 * that moment.
	 */
	private FscUserVO userVO = FscApp.instance.getMaUser();

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		callback=callbackContext;
		 if("pay".equals(action)){
			 String payStr = args.getString(0);
			 JSONObject jsonObject=new JSONObject(payStr);
			 boolean pass=false;
			 // "MEMBER" requests pass when their userId equals the current user's id. Any other
			 // type must carry a token equal to the code generated from "userId-resId-orderId";
			 // e.g. user 7, resId "r1" and order 42 give the input "7-r1-42".
			 if(jsonObject.get("type").toString().equals("MEMBER")){
			 	long userId = jsonObject.getLong("userId");
			 		if(userId==userVO.getId()){
						pass=true;
					}
			 }else{
				 String token = jsonObject.get("token").toString();
				 String resId = jsonObject.get("resId").toString();
				 Long orderId = jsonObject.getLong("orderId");
				 String enCode=Md5Encoder.generateCode(userVO.getId() + "-" + resId + "-" + orderId);
				 if(token.equals(enCode)){
					 pass=true;
				 }

			 }
			 if(pass) {
				 Intent intent = new Intent();
				 intent.putExtra("result", payStr);
				 Utils.doResult(Activity.RESULT_OK, intent, cordova.getActivity(), "FSC_ORDER_GET_CORDOVA");
			 }else{
				 Toast.makeText(cordova.getActivity(),"用户信息不一致,无法支付",Toast.LENGTH_SHORT).show();
			 }

			 // True is returned whether or not the check passed; a rejection is shown only as a
			 // toast.
			 return  true;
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

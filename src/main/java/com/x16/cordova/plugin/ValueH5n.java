/*
 * Cordova plugin that navigates from the web layer to native screens or further web pages.
 * Argument 0 is first parsed as a JSON object with url and title and opened through
 * Utils.openWebPaper. Only when that throws is the argument treated as a route code such as
 * "F_SNS" or "F_LIVE"; anything unmatched is opened as a page URL in the activity class held in
 * cordovaClass. Screens are started from the application context, which is why each intent carries
 * FLAG_ACTIVITY_NEW_TASK; the callback is never invoked and the action name is ignored.
 */
package com.x16.cordova.plugin;

import android.content.Context;
import android.content.Intent;

import com.x16.coe.fsc.activity.FClassAlbumActivity;
import com.x16.coe.fsc.activity.FClassListActivity;
import com.x16.coe.fsc.activity.FDiskFileActivity;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.activity.FVideoPlayerActivity;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.persist.FscClassVO;
import com.x16.coe.fsc.persist.FscStudentVO;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.utils.Utils;

import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValueH5n extends CordovaPlugin {
	/**
	 * Static and assigned outside this class; it is the target of the fallback branch, so it must
	 * be set before an unmatched url arrives.
	 */
	public static Class cordovaClass;

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		String url = args.getString(0);
		Context context = cordova.getActivity().getApplicationContext();
		// Read once up front; the F_LIVE and F_GROWTH_RECORD routes dereference it without a null
		// check, so they require a logged-in user.
		FscUserVO userVO = FscApp.instance.getMaUser();
		try {
			JSONObject obj = new JSONObject(url);
			// url is reassigned before title is read, so a JSON object that has a url but no title
			// reaches the route matching with the inner url; e.g. {"url":"F_SNS"} opens
			// FSnsActivity.
			url = obj.getString("url");
			String title = obj.getString("title");
			Utils.openWebPaper(context,title,url,null);
		}catch (Exception e){
			e.printStackTrace();
		// Reached only when parsing or openWebPaper threw; a plain string such as "F_DISK_FILE"
		// fails JSON parsing and lands here.
		if(url.equals("F_SNS")){
			Intent intent = new Intent(context,FSnsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}else if(url.equals("F_DISK_FILE")) {
			Intent intent = new Intent(context,FDiskFileActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}else if(url.equals("F_CLASS_ALBUM")) {
			// With no classes a toast is shown; with several, the class list opens with opType 1
			// so the user can pick one; with exactly one, that class's album opens directly.
			List<FscClassVO> classList = BbiUtils.getUserClassList();
			if (classList.isEmpty()) {
				Util.toast(FscApp.instance.getCurrentActivity(),
						"您还没跟任何班级关联", false);
			}else if(classList.size()>1){
				Intent intent = new Intent(context,FClassListActivity.class);
				intent.putExtra("opType", 1);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}else{
				Intent intent = new Intent(context,FClassAlbumActivity.class);
				intent.putExtra("classId", classList.get(0).getId());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}else if(url.equals("F_NOTICE")) {
			Intent intent = new Intent(context,FscCordovaActivity.class);
			intent.putExtra("url", "notice.html");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}else if(url.equals("F_ACTIVITY")) {
			Intent intent = new Intent(context,FscCordovaActivity.class);
			intent.putExtra("url", "activity.html");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}else if(url.equals("F_LIVE")) {
			// Tourists (isTourist equal to 1) get a fixed demo video under the user's bucket
			// domain; other users need at least one class and are sent to the class list with
			// opType 2.
			if(userVO.getIsTourist()!=null && userVO.getIsTourist().equals(1)){
				String demoUrl = userVO.getBucketDomain() + "/d349ec872d1252e5e45ac911e1e94d11.mp4";
				Intent intent = new Intent(context,FVideoPlayerActivity.class);
				intent.putExtra("url", demoUrl);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}else{
				List<FscClassVO> classList = BbiUtils.getUserClassList();
				if (classList.isEmpty()) {
					Util.toast(FscApp.instance.getCurrentActivity(),
							"您还没跟任何班级关联", false);
				}else{
					Intent intent = new Intent(context,FClassListActivity.class);
					intent.putExtra("opType", 2);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
		}else if(url.equals("F_GROWTH_RECORD")) {
			Intent intent = new Intent(context,FscCordovaActivity.class);
			// Defaults to 1 unless the user is a parent with at least one student, in which case
			// the first student's id is used, e.g. "gu_growth.html#/gu_growth?studentId=1".
			Long studentId = 1L;
			if(userVO.isParents()&&userVO.getParentsVO().getStudentList().size()>0){
				studentId = ((FscStudentVO) userVO.getParentsVO().getStudentList().get(0)).getId();
			}
			intent.putExtra("url", "gu_growth.html#/gu_growth?studentId="+studentId);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}else if(url.equals("F_VOTE")) {
			Intent intent = new Intent(context,FscCordovaActivity.class);
			intent.putExtra("url", "vote.html");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}else if(url.equals("F_COOKBOOK")) {
			// The cookbook page opens only when the user has at least one class.
			List<FscClassVO> classList = BbiUtils.getUserClassList();
			if (classList.isEmpty()) {
				Util.toast(FscApp.instance.getCurrentActivity(),
						"您还没跟任何班级关联", false);
			}else{
				Intent intent = new Intent(context,FscCordovaActivity.class);
				intent.putExtra("url", "cookbook.html");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}else if(url.equals("F_CLASS_MODULE")) {
			Intent intent = new Intent(context,MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}else {
			// For "/demo.html", a user with a positive school id is switched to tab 1 by message
			// instead of getting a new page, and the return skips the intent below; other users,
			// including a null one, fall through and open the page.
			if("/demo.html".equals(url)){
				FscUserVO fscUser = FscApp.instance.getMaUser();
				if(fscUser != null && (fscUser.getSchoolId()!=null && fscUser.getSchoolId()>0)){
					MsgDispater.dispatchMsg("FSC_TAB_SELECT",1);
					return true;}}
            // Any other string becomes the url extra of a cordovaClass screen, e.g. "/demo.html"
            // for a user without a school.
            Intent intent = new Intent(context, cordovaClass);
            intent.putExtra("url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
		}}
		return true;
	}

}

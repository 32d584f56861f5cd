/*
 * Static helpers for stream copying, input checks, contact index letters, process state and screen
 * navigation, plus a payment flow that spans several calls and shares static fields. For an order
 * type, doResult stores the type in trainType, shows the shared progress dialog and schedules an
 * order command. doPay then turns the returned order into the JSON request for PayActivity, stores
 * its id in orderId and closes the dialog. A later doResult with code 101 patches that stored
 * order, so the calls depend on running in this order.
 */
package com.x16.coe.fsc.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pingplusplus.libone.PayActivity;
import com.x16.coe.fsc.activity.DetailFriendActivity;
import com.x16.coe.fsc.activity.DetailNonFriendActivity;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.activity.WebPaperActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanListCmd;
import com.x16.coe.fsc.cmd.rs.FscOrderGetCmd;
import com.x16.coe.fsc.cmd.rs.FscOrderPatchCmd;
import com.x16.coe.fsc.cmd.rs.FscOrderPostCmd;
import com.x16.coe.fsc.cmd.rs.FscUserGetCmd;
import com.x16.coe.fsc.handle.CharacterParser;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.model.NoFriendModel;
import com.x16.coe.fsc.persist.FscOrderItemVO;
import com.x16.coe.fsc.persist.FscOrderVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.cordova.plugin.ValuePay;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 */
public class Utils {

    /**
     * Holds the order type last accepted by doResult, and doPay maps it to the payment subject. It
     * stays empty, giving an empty subject, until such a result arrives.
     */
    private static String trainType = "";

    /**
     * Copies in 1024-byte chunks until read returns -1. Any exception ends the copy and is
     * rethrown as a RuntimeException, and neither stream is closed here.
     */
    public static void CopyStream(InputStream is, OutputStream os)
    {
        try
        {
            byte[] bytes = new byte[1024];
            while(true)
            {
                int count = is.read(bytes, 0, 1024);
                if(count == -1)
                {
                    return;
                }
                // Writes count bytes rather than the whole buffer, because a read may return fewer
                // than 1024.
                os.write(bytes,0,count);
            }
        }
        catch(Exception ex){ throw new RuntimeException(ex); }
    }

    /**
     * 验证手机格式
     */
    public static boolean matchMobile(String moblie){
        // Only the length is tested: any 11-character string passes, and a null argument throws.
        if(moblie.length() == 11){
            return true;
        }
        return false;
    }

    /**
     * 验证密码是否合法
     */
    public static boolean matchPassword(String password){
        // matches() requires the whole input to fit, meaning one or more ASCII letters followed by
        // exactly one digit. For example, "abc1" passes while "abc12" and "1abc" fail.
        String regex = "[A-Za-z]+[0-9]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(password);
        return m.matches();
    }

    /**
     * Returns the upper-case first character of the string CharacterParser.getSelling gives for
     * memo. It returns "#" when memo is null or empty, or when that character is not A-Z. For
     * example, a reading starting with "z" gives "Z", and one starting with a digit gives "#".
     */
    public static String getLetter(String memo){
        String letter = "#";
        if(memo!=null && !"".equals(memo)) {
            CharacterParser characterParser = CharacterParser.getInstance();
            String pinyin = characterParser.getSelling(memo);
            letter = pinyin.substring(0, 1).toUpperCase();
            if (letter.matches("[A-Z]"))
                letter = letter.toUpperCase();
            else
                letter = "#";
        }
        return letter;
    }

    public static boolean isBackground(Context context) {
        if(context!=null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // Looks only at the entry whose process name equals the package name, and answers true
            // just for IMPORTANCE_BACKGROUND. The result is false when context is null or no entry
            // matches.
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName())) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /** ProgressDialog显示 */
    private static ProgressDialog progress;
    /** 订单Id */
    private static Long orderId;

    /**
     * Scans the scheduled contact list for the id in noFriendModel. A match opens the friend
     * detail screen with just the id; otherwise the non-friend screen opens with the whole model.
     */
    public static void navDetailInformation(Context context, NoFriendModel noFriendModel){
        boolean isFriend = false;
        Long userId = noFriendModel.getId();
        List<FscLinkmanVO> list = (List<FscLinkmanVO>) Scheduler.schedule(new LcLinkmanListCmd(Integer.valueOf(1)));
        for(FscLinkmanVO linkmanVO : list)
        {
            Long linkmanUserId = linkmanVO.getId();
            if(userId.equals(linkmanUserId))
            {
                isFriend = true;
                break;
            }
        }
        Intent intent;
        // For a non-contact, nonType is set to the send type if either the current user or the
        // target is a teacher, and to the apply type otherwise.
        if(!isFriend)
        {
            //判断角色
            if(FscApp.instance.getMaUser().isTeacher() || Constants.USER_TYPE_TEACHER.equals(noFriendModel.getUserType())) {
                //添加好友
                noFriendModel.setNonType("NON_FRIEND_SEND");
            } else {
                //申请好友
                noFriendModel.setNonType("NON_FRIEND_APPLY");
            }
            intent = new Intent(context, DetailNonFriendActivity.class);
            noFriendModel.setId(userId);
            intent.putExtra("model", noFriendModel);
        }
        else
        {
            intent = new Intent(context, DetailFriendActivity.class);
            intent.putExtra("id", userId);
        }
        context.startActivity(intent);
    }

    public static void openWebPaper(Context context,String title,String url, String shareCover){
        Intent intent=new Intent(context, WebPaperActivity.class);
        // NEW_TASK lets this start an activity from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("shareCover", shareCover);
        context.startActivity(intent);
    }

    public static void openCordorva(Context context,String url){
        Intent intent = new Intent(context,FscCordovaActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    /**
     * resultCode -1 is Activity.RESULT_OK and carries a JSON string under "result", while -2 only
     * shows a toast. Code 101 reads the "code" extra, where 1 patches the stored order; any other
     * code is ignored. A JSONException is printed and dropped, so a missing key ends handling
     * silently.
     */
    public static void doResult(int resultCode, Intent data, Context context, String cmdName){
        if(resultCode == -1) {
            try {
                JSONObject json = new JSONObject(data.getStringExtra("result"));
                String type = json.get("type").toString();
                if(type.equals("user")){
                    Object valueObj = json.get("value");
                    if(null!=valueObj) {
                        Long linkmanUserId = Long.valueOf(valueObj.toString());
                        // A contact found locally opens the friend detail screen; otherwise
                        // FscUserGetCmd is scheduled for that id and nothing is opened here.
                        FscLinkmanVO fscLinkmanVO = (FscLinkmanVO) Scheduler.schedule(new LcLinkmanGetCmd(linkmanUserId, Integer.valueOf(1)));
                        if(fscLinkmanVO!=null) {
                            Intent intent = new Intent(context.getApplicationContext(), DetailFriendActivity.class);
                            intent.putExtra("id", linkmanUserId);
                            context.startActivity(intent);
                        }else {
                            Scheduler.schedule(new FscUserGetCmd(linkmanUserId));
                        }
                    }
                } else if(type.equals("TEACHER_TRAIN") || type.equals("CHILDREN_TRAIN") || type.equals("ITEM") || type.equals("MEMBER") || type.equals("TEACH_VIDEO")){
                    // Saved so that doPay can pick the payment subject from it.
                    trainType = type;
                    progress = new ProgressDialog(context);
                    progress.setMessage("加载中...");
                    progress.setCanceledOnTouchOutside(false);
                    progress.show();
                    // MEMBER creates a new order from "itemType", and the other types fetch an
                    // existing order by "orderId". cmdName is passed to the command unchanged.
                    if(type.equals("MEMBER")) {
                        Scheduler.schedule(new FscOrderPostCmd(json.get("itemType").toString(),cmdName));
                    } else {
                        Scheduler.schedule(new FscOrderGetCmd(json.getLong("orderId"),cmdName));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(resultCode == -2) {
            Toast.makeText(context, "用户信息不一致,无法支付",Toast.LENGTH_SHORT).show();
        }  else if(resultCode == 101) {
            if(data.getIntExtra("code",0)==1){
                // Patches the orderId stored by the last doPay. The ValuePay callbacks fire only
                // for the FSC_ORDER_GET_CORDOVA command name.
                Scheduler.nowSchedule(new FscOrderPatchCmd(orderId));
                if(cmdName.equals("FSC_ORDER_GET_CORDOVA")){
                    ValuePay.success();
                }
            } else {
                if(cmdName.equals("FSC_ORDER_GET_CORDOVA")){
                    ValuePay.fail();
                }
            }
        }
    }

    /**
     * A null order only closes the dialog. Otherwise the request gets order_no and amount, plus
     * one display entry listing each item as title, "x", count. It also gets extras with a subject
     * chosen by trainType and a body of the titles joined by commas.
     */
    public static void doPay(FscOrderVO orderVO,Activity activity){
        if(orderVO==null){
            progress.dismiss();
        } else {
            try {
                orderId=orderVO.getId();
                List<FscOrderItemVO> itemList = orderVO.getOrderItemVOList();
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("order_no",orderVO.getOrderNo());
                jsonObj.put("amount",orderVO.getTotalPrice());
                JSONArray jsonArray = new JSONArray();
                JSONObject displayObj = new JSONObject();
                displayObj.put("name","商品");
                JSONArray displayArray = new JSONArray();
                StringBuffer sb = new StringBuffer();
                // Each title is prefixed with a comma, so titles A and B build ",A,B" and dropping
                // the first character gives "A,B". An empty item list leaves the body empty.
                for (FscOrderItemVO orderItemVO : itemList) {
                    displayArray.put(orderItemVO.getTitle() + "x" + orderItemVO.getNum());
                    sb.append(",").append(orderItemVO.getTitle());
                }
                displayObj.put("contents",displayArray);
                jsonArray.put(displayObj);
                jsonObj.put("display", jsonArray);
                JSONObject extrasObj = new JSONObject();
                String subject = "";
                if(trainType.equals("TEACHER_TRAIN")) {
                    subject = "教师培训";
                } else if(trainType.equals("CHILDREN_TRAIN")) {
                    subject = "幼儿培训";
                } else if(trainType.equals("ITEM")) {
                    subject = "玩具城商品";
                } else if(trainType.equals("MEMBER")) {
                    subject = "充值会员";
                } else if(trainType.equals("TEACH_VIDEO")) {
                    subject = "教学视频";
                }
                extrasObj.put("subject", subject);
                if(sb.length()>1)
                    extrasObj.put("body", sb.substring(1));
                else
                    extrasObj.put("body", "");
                jsonObj.put("extras",extrasObj);
                // The charge endpoint is built from Constants.WEB_SERVER.
                PayActivity.CallPayActivity(activity, jsonObj.toString(),
                        Constants.WEB_SERVER+"/open/prod/charge.json");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Also runs after a JSONException, so the dialog closes either way.
            progress.dismiss();
        }
    }
}

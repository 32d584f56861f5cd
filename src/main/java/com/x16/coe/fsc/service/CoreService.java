/*
 * A started, unbindable background service that on creation subscribes four handlers on the app's
 * message register and reacts to what they receive. A "LOGIN_CODE" message with what 1 may connect
 * to the Rong IM server and (re)starts a timer task that periodically schedules heartbeat,
 * list-sync, unread-count and error-post commands. "SERVER_CONNECT" sets a volatile flag that the
 * timer thread reads to decide on heartbeats. "OS_NOTIFY" turns a NotificationWrapper into a
 * posted system notification, and "FSC_FIND_UNREAD_COUNT" schedules an unread-count command.
 */
package com.x16.coe.fsc.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.BaseActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatClassSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.cmd.rs.FscAddLinkmanListCmd;
import com.x16.coe.fsc.cmd.rs.FscClassSessionListCmd;
import com.x16.coe.fsc.cmd.rs.FscClassUserListCmd;
import com.x16.coe.fsc.cmd.rs.FscErrorPostCmd;
import com.x16.coe.fsc.cmd.rs.FscFindMsgCountCmd;
import com.x16.coe.fsc.cmd.rs.FscGroupSessionListCmd;
import com.x16.coe.fsc.cmd.rs.FscLinkmanListCmd;
import com.x16.coe.fsc.cmd.rs.FscTeacherListCmd;
import com.x16.coe.fsc.cmd.rs.HeartbeatCmd;
import com.x16.coe.fsc.cmd.rs.SessionPostCmd;
import com.x16.coe.fsc.core.MsgRegister;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.NotificationWrapper;
import com.x16.coe.fsc.vo.FscChatClassSessionVO;
import com.x16.coe.fsc.vo.FscChatGroupSessionVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CoreService extends Service {

	/**
	 * Register from MsgRegister.getRegister(); the OS_NOTIFY and unread-count handlers register
	 * through this field, the other two call getRegister() directly.
	 */
	private  MsgRegister msgRegister=MsgRegister.getRegister();
    /**
     * One Timer per service instance; its background thread runs whichever sync task is current.
     */
    private Timer syncTimer=new Timer();
    /**
     * Only one sync task is kept here; each login message cancels it and installs a fresh one.
     */
    private TimerTask syncTask;
    /**
     * Written on the handler side and read on the timer thread, so volatile makes each change
     * visible to the next timer run.
     */
    private volatile boolean socketConnect=false;
    private NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service is used only in started form.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Handlers are registered once per service creation, so onCreate is where all message
        // wiring happens.
        initHandler();
    }

    @SuppressLint("HandlerLeak")
    private void initHandler(){
        final BaseHandler reconnectHandler=new BaseHandler(){
            public void handleMessage(final Message msg) {
                // Only what == 1 acts; any other value leaves the IM connection and the sync task
                // untouched.
                if(msg.what==1){
                    FscUserVO userVO=FscApp.instance.getMaUser();
                    // 连接融云服务器
                    if ((userVO.getIsTourist() == null) || !userVO.getIsTourist().equals(1)) {
                        // Connects only when the user is not a tourist (tourist flag null or not
                        // 1) and the charge flag is exactly 0; a null charge flag skips the
                        // connect.
                        if(userVO.getIsUserCharge()!=null && userVO.getIsUserCharge().equals(0)){
                            connectToRongIm();
                        }
                    }

                    // 重新启动定时同步任务
                    if(syncTask!=null){
                        // A cancelled TimerTask cannot be scheduled again, which is why a new
                        // instance is built below; cancelling first keeps repeated logins from
                        // leaving two tasks firing.
                        syncTask.cancel();
                    }
                    syncTask=new TimerTask(){
                        @Override
                        public void run() {
                            // Heartbeats go out only while the last SERVER_CONNECT message carried
                            // what == 1.
                            if(socketConnect){
                                Scheduler.schedule(new HeartbeatCmd());
                            }
                            FscUserVO userVO=FscApp.instance.getMaUser();
                            // This tourist test differs from the connect test above: with a
                            // tourist flag of 2 the IM connect runs (not 1) but these list syncs
                            // are skipped (not 0).
                            if((userVO!=null) && ((userVO.getIsTourist()==null) || (userVO.getIsTourist().intValue()==0))){
                                Scheduler.schedule(new FscLinkmanListCmd());
                                Scheduler.schedule(new FscClassUserListCmd());
                                Scheduler.schedule(new FscClassSessionListCmd());
                                Scheduler.schedule(new FscTeacherListCmd());
                                Scheduler.schedule(new FscAddLinkmanListCmd());
                                Scheduler.schedule(new FscGroupSessionListCmd());
                            }
                            // These two commands run on every tick, even for tourists or when no
                            // user is loaded.
                            Scheduler.schedule(new FscFindMsgCountCmd());
                            Scheduler.schedule(new FscErrorPostCmd());
                        }
                    };
                    // First run after 1000 ms, then every 3 × 60 × 1000 = 180000 ms;
                    // Timer.schedule is fixed-delay, so each period counts from the actual start
                    // of the previous run.
                    syncTimer.schedule(syncTask, 1000L, 3L * 60L * 1000L);
                }
            }
        };
        MsgRegister.getRegister().registerMsg("LOGIN_CODE",reconnectHandler);

        final BaseHandler serviceConnectHandler=new BaseHandler(){
            @Override
            public void handleMessage(final Message msg) {
                // Any what other than 1 marks the socket as down and stops heartbeats on the next
                // tick.
                if(msg.what==1){
                    socketConnect=true;
                }else{
                    socketConnect=false;
                }
            }
        };
        MsgRegister.getRegister().registerMsg("SERVER_CONNECT", serviceConnectHandler);

        final BaseHandler notifyHandler=new BaseHandler(){
            @Override
            public void handleMessage(final Message msg) {
                // msg.obj must be a NotificationWrapper; any other payload fails the cast.
                NotificationWrapper wrapper=(NotificationWrapper) msg.obj;
                BaseActivity currentActivity=FscApp.instance.getCurrentActivity();

                Intent notificationIntent;
                NotificationCompat.Builder builder = new NotificationCompat.Builder(CoreService.this);
                // With no current activity reported by the app, a tap opens HomeActivity instead
                // of the wrapper's target class.
                if (currentActivity == null) {
                    notificationIntent = new Intent(CoreService.this, HomeActivity.class);
                } else {
                    notificationIntent = new Intent(CoreService.this, wrapper.getActClass());
                }
                // Only Long values become intent extras; values of every other type are not passed
                // to the opened activity.
                Map<String ,Object> params = wrapper.getParams();
                if(!params.isEmpty()) {
                    for (Map.Entry<String, Object> param : params.entrySet()) {
                        String key = param.getKey();
                        Class paraClass = param.getValue().getClass();
                        if (Long.class.isAssignableFrom(paraClass)) {
                            notificationIntent.putExtra(key, (Long) param.getValue());
                        }
                    }
                }
                // 设置PendingIntent
                PendingIntent contentIntent = PendingIntent.getActivity(
                        CoreService.this, wrapper.getNid(), notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                // The request code is the notification's nid, so notifications shown under
                // different ids keep their own PendingIntent and extras.
                builder.setContentIntent(contentIntent)
                        .setSmallIcon(R.drawable.xdy) // 设置状态栏内的小图标
                        .setWhen(System.currentTimeMillis()) // 设置时间发生时间
                        .setAutoCancel(true)// 设置通知被点击一次是自动消失
                        .setDefaults(Notification.DEFAULT_ALL) // 向通知添加声音、闪灯和振动效果的最简单、最一致的方式是使用当前的用户默认设置，使用defaults属性，可以组合
                        .setContentTitle(wrapper.getTitle())// 设置标题
                        .setFullScreenIntent(contentIntent, true)
                        .setTicker(wrapper.getText())
                        .setContentText(wrapper.getText()); // 弹出的提示信息
                // Because the PendingIntent uses FLAG_UPDATE_CURRENT, a later notification with
                // the same nid reuses it but carries the newest extras.
                Notification notification = builder.build();
                // Posting under the wrapper's nid replaces any notification already shown with
                // that id instead of adding another.
                notificationManager.notify(wrapper.getNid(), notification);
            }
        };
        msgRegister.registerMsg("OS_NOTIFY", notifyHandler);

        // 网页（ValueEnv）要发现页的未读数
        final BaseHandler findUnreadHandler=new BaseHandler(){
            @Override
            public void handleMessage(Message msg) {
                // The message contents are ignored; every such message schedules one count query.
                Scheduler.schedule(new FscFindMsgCountCmd());
            }
        };
        msgRegister.registerMsg("FSC_FIND_UNREAD_COUNT", findUnreadHandler);

    }

    /**
     * Static so other code can reconnect; it reads "rcToken" from shared preferences with an empty
     * default and connects only when the token is non-empty and the current process name equals
     * the package name, i.e. in the app's main process.
     */
    public static void connectToRongIm(){
        SharedPreferences sp=FscApp.instance.getSharedPreferences();
        String token=sp.getString("rcToken","");
        if(!TextUtils.isEmpty(token)
                && FscApp.instance.getApplicationInfo().packageName.equals(FscApp.getCurProcessName(FscApp.instance.getApplicationContext()))){
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A rejected token is only logged; no retry or token refresh happens here.
                    Log.d("RongIm", "token不正确或失效");
                }

                @Override
                public void onSuccess(String s) {
                    Log.d("RongIm", "融云服务器连接成功");
                    // The user is read at success time and captured by both providers, so later
                    // lookups use this snapshot.
                    final FscUserVO userVO = FscApp.instance.getMaUser();
                    if (userVO != null) {
                        // The provider answers the IM library's requests for display names and
                        // avatars; true asks the library to cache what it returns.
                        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                            @Override
                            public UserInfo getUserInfo(String s) {
                                UserInfo userInfo = null;
                                // Ids must be numeric strings or Long.valueOf throws; the own id
                                // uses stored fields, other ids go through a local linkman lookup
                                // and yield null when none is found. Avatar URLs join domain and
                                // file, e.g. "host" and "a.png" give "host/a.png".
                                if (userVO.getId().equals(Long.valueOf(s))) {
                                    userInfo = new UserInfo(s, userVO.getName(), Uri.parse(userVO.getBucketDomain() + "/" + userVO.getPortrait()));
                                }else{
                                    LcLinkmanGetCmd cmd=new LcLinkmanGetCmd(Long.valueOf(s));
                                    FscLinkmanVO linkmanVO=(FscLinkmanVO)Scheduler.schedule(cmd);
                                    if(linkmanVO!=null){
                                        userInfo=new UserInfo(s,linkmanVO.getName(),Uri.parse(userVO.getBucketDomain() + "/" + linkmanVO.getPortrait()));
                                    }
                                }
                                return userInfo;
                            }
                        }, true);

                        // 设置融云群组头像和名称的获取事件
                        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                            @Override
                            public Group getGroupInfo(String s) {
                                // Group ids have the form TYPE-id, e.g. "GROUP-42" gives type
                                // GROUP and id 42; an id without "-" fails at the next index.
                                String[] targetIds=s.split("-");
                                String type=targetIds[0];
                                String targetId=targetIds[1];
                                Group group=null;
                                if("GROUP".equals(type)){
                                    LcFscChatGroupSessionGetCmd cmd = new LcFscChatGroupSessionGetCmd(Long.valueOf(targetId));
                                    FscChatGroupSessionVO groupSessionVO = (FscChatGroupSessionVO)Scheduler.schedule(cmd);
                                    if(groupSessionVO!=null){
                                        group = new Group(s,groupSessionVO.getName(),Uri.parse(userVO.getBucketDomain() + "/" +groupSessionVO.getPortrait()));
                                    }
                                }else if("CLASS".equals(type)){
                                    LcFscChatClassSessionGetCmd cmd = new LcFscChatClassSessionGetCmd(Long.valueOf(targetId),2);
                                    FscChatClassSessionVO sessionVO = (FscChatClassSessionVO) Scheduler.schedule(cmd);
                                    if(sessionVO!=null){
                                        // Class sessions get their name but an empty avatar Uri;
                                        // types other than GROUP and CLASS return null.
                                        group = new Group(s,sessionVO.getName(), Uri.parse(""));
                                    }
                                }
                                return group;
                            }
                        },true);
                    } else {
                        // With no user loaded at connect time, no providers are installed and a
                        // session post command is scheduled instead.
                        Scheduler.schedule(new SessionPostCmd());
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Every error code is logged with the same timeout message.
                    Log.e("RongIM", "连接通讯服务器超时");
                }
            });
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Adds nothing to start handling and returns the base Service's restart mode unchanged.
        return super.onStartCommand(intent, flags, startId);
    }

}

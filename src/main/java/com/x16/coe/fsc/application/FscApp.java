/*
 * Sets up process-wide state when the app starts and holds the data that screens and commands
 * share. onCreate makes this object the default crash handler, publishes it as `instance`, loads
 * preferences and device info, sets up analytics, web content, payment flags and RongIM, then
 * starts CoreService and SchedulerService. The per-user database opens lazily: getMaDaoSession
 * calls initMaDataBase with the user's uuid once setMaUser has run, so the user must be set before
 * the first database access. On a crash the handler schedules an error record if a DAO session
 * exists, relaunches LeadInActivity and ends the process.
 */
package com.x16.coe.fsc.application;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.view.View;

import com.pingplusplus.libone.PayActivity;
import com.umeng.analytics.MobclickAgent;
import com.x16.coe.fsc.activity.BaseActivity;
import com.x16.coe.fsc.activity.DetailFriendActivity;
import com.x16.coe.fsc.activity.DetailNonFriendActivity;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.activity.LeadInActivity;
import com.x16.coe.fsc.activity.PersonalInformationActivity;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.SchedulerService;
import com.x16.coe.fsc.cmd.lc.LcFscErrorRecorderPostCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.cmd.lc.LcWwwZipCmd;
import com.x16.coe.fsc.cmd.rs.FscClassSessionListCmd;
import com.x16.coe.fsc.cmd.rs.FscGroupSessionListCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.model.NoFriendModel;
import com.x16.coe.fsc.model.PhoneInfoVO;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.service.CoreService;
import com.x16.coe.fsc.utils.ConfigUtil;
import com.x16.coe.fsc.utils.GlobalUtils;
import com.x16.coe.fsc.vo.DaoMaster;
import com.x16.coe.fsc.vo.DaoSession;
import com.x16.coe.fsc.vo.FscErrorRecorderVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.ProdOpenHelper;
import com.x16.cordova.plugin.ValueH5n;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.cookie.Cookie;

public class FscApp extends MultiDexApplication implements Thread.UncaughtExceptionHandler {

    /**
     * Built once when the class loads, under the external storage directory.
     */
    public static String lazyList = Environment.getExternalStorageDirectory() + "/fsc/LazyList";
    /**
     * Replaced by a new ProdOpenHelper on each initMaDataBase call with a non-null name.
     */
    public SQLiteOpenHelper sqLiteOpenHelper;
    private SQLiteDatabase db;
    public SharedPreferences sharedPreferences;
    /**
     * Set in onCreate, so static callers such as the RongIM portrait listener rely on onCreate
     * having already run.
     */
    public static FscApp instance = null;
    public BaseActivity currentActivity;
    private Cookie appCookie;
    private DaoMaster maDaoMaster;
    private DaoSession maDaoSession;
    public PhoneInfoVO phoneInfo;

    /**
     * Activities registered through addAct and removeAct; duplicates are allowed, and remove drops
     * only the first match.
     */
    private List<BaseActivity> actList = new ArrayList<>();

    private FscUserVO maUser;

    private boolean sdDone = false;

    private boolean connDoing = false;

    /**
     * Becomes true after the first initMaDataBase call with a non-null name and is never cleared
     * in this class.
     */
    private boolean dbInit = false;

    @Override
    public void onCreate() {
        super.onCreate();

        // Installed before any other setup, so exceptions thrown by the initializers below also
        // reach uncaughtException; at that point maDaoSession is still null, so the handler only
        // relaunches.
        Thread.setDefaultUncaughtExceptionHandler(this);
        instance = this;

        // Runs first so the sharedPreferences and phoneInfo fields are filled before the other
        // initializers receive this instance.
        initData();
        ConfigUtil.initConfig(this);
        initUMeng();
        initWWW();
        initPingPP();
        initRongIM();

        // Both services start only after configuration, analytics and RongIM setup have finished.
        Intent intent = new Intent(this, CoreService.class);
        Intent intent2 = new Intent(this, SchedulerService.class);

        startService(intent);
        startService(intent2);
    }

    private void initUMeng() {

        com.umeng.commonsdk.UMConfigure.init(this,  com.umeng.commonsdk.UMConfigure.DEVICE_TYPE_PHONE,null);
       //如果开启此日志开关，在控制台会看到以M
        com.umeng.commonsdk.UMConfigure.setLogEnabled(true);

        //禁用activity的自动统计功能。
        MobclickAgent.openActivityDurationTrack(false);

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    private void initRongIM() {
        RongIM.init(this);
        // Read receipts are turned on for private, group and public-service conversations.
        RongIM.getInstance().setReadReceiptConversationTypeList(Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,Conversation.ConversationType.APP_PUBLIC_SERVICE);
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {

                // Returning true tells RongIM the click was handled here; false leaves the click
                // to RongIM's default handling.
                boolean result = true;

                // The RongIM user id is parsed as a number; a non-numeric id throws
                // NumberFormatException, which reaches the default handler.
                Long userId = Long.valueOf(userInfo.getUserId());

                // Compared with the logged-in user, so setMaUser must have been called before a
                // portrait can be clicked.
                if (userId.equals(FscApp.instance.getMaUser().getId())) {
                    Intent intent = new Intent(currentActivity, PersonalInformationActivity.class);
                    // NEW_TASK is needed because startActivity is called on the Application
                    // context, not on an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    // Scheduler.schedule returns the command's result, which is cast to the
                    // linkman record for this user id.
                    FscLinkmanVO fscLinkmanVO = (FscLinkmanVO) Scheduler.schedule(new LcLinkmanGetCmd(userId));

                    if (fscLinkmanVO != null) {
                        Intent intent;

                        // Status 1 opens the friend detail screen by id, status 2 opens the
                        // non-friend screen with the "NON_FRIEND_ACCEPT" model, and any other
                        // status uses "NON_FRIEND_APPLY".
                        if (fscLinkmanVO.getStatus().intValue() == 1) {
                            intent = new Intent(currentActivity, DetailFriendActivity.class);
                            intent.putExtra("id", fscLinkmanVO.getId());
                        } else if (fscLinkmanVO.getStatus().intValue() == 2) {
                            intent = new Intent(currentActivity, DetailNonFriendActivity.class);
                            NoFriendModel noFriendModel = NoFriendModel.getModel("NON_FRIEND_ACCEPT", fscLinkmanVO);
                            intent.putExtra("model", noFriendModel);
                        } else {
                            intent = new Intent(currentActivity, DetailNonFriendActivity.class);
                            NoFriendModel noFriendModel = NoFriendModel.getModel("NON_FRIEND_APPLY", fscLinkmanVO);
                            intent.putExtra("model", noFriendModel);
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        // With no linkman record found, the click is reported as unhandled.
                        result = false;
                    }
                }

                return result;
            }

            // The remaining callbacks return false, so RongIM handles these events itself.
            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
        // Each group message triggers a refresh of both the group and the class session lists;
        // returning false leaves the message to RongIM.
        RongIM.setOnReceiveMessageListener((message, i) -> {
            if (message.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                Scheduler.schedule(new FscGroupSessionListCmd());
                Scheduler.schedule(new FscClassSessionListCmd());
            }
            return false;
        });
    }

    private void initData() {
        // Private preferences file that the getter and setter below expose.
        sharedPreferences = getSharedPreferences("com.x16.coe.fsc",
                Context.MODE_PRIVATE);

        phoneInfo = GlobalUtils.getPhoneInfo(getApplicationContext());
    }

    private void initWWW() {
        // Schedules LcWwwZipCmd and stores FscCordovaActivity in ValueH5n.cordovaClass.
        Scheduler.schedule(new LcWwwZipCmd());
        ValueH5n.cordovaClass = FscCordovaActivity.class;
    }

    private void initPingPP() {
        // Turns on the WeChat and Alipay channels in the payment activity.
        PayActivity.SHOW_CHANNEL_WECHAT = true;
        PayActivity.SHOW_CHANNEL_ALIPAY = true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The full stack trace text is logged at verbose level.
        String errorInfo = getErrorInfo(ex);
        Log.v("uncaughtException", errorInfo);
        // A record is built only when a user database is open; before that, a crash only
        // relaunches the app.
        if (maDaoSession != null) {
            FscErrorRecorderVO fscErrorRecorderVO = new FscErrorRecorderVO();
            // Device info is read again so the record reflects the state at crash time.
            phoneInfo = GlobalUtils.getPhoneInfo(getApplicationContext());

            // The user id stays unset when no user is logged in.
            if (maUser != null) {
                fscErrorRecorderVO.setUserId(maUser.getId());
            }

            fscErrorRecorderVO.setDeviceId(phoneInfo.getDeviceId());
            fscErrorRecorderVO.setSubscriberId(phoneInfo.getSubscriberId());
            fscErrorRecorderVO.setModel(phoneInfo.getModel());
            fscErrorRecorderVO.setBrand(phoneInfo.getBrand());
            fscErrorRecorderVO.setNumber(phoneInfo.getNumber());
            fscErrorRecorderVO.setAppVersion(phoneInfo.getAppVersion());
            // The OS version is turned into a string by concatenating it with "".
            fscErrorRecorderVO.setOsVersion("" + phoneInfo.getOsVersion());
            fscErrorRecorderVO.setErrorMsg(errorInfo);
            fscErrorRecorderVO.setCreatedDate(new Date());
            Scheduler.schedule(new LcFscErrorRecorderPostCmd(fscErrorRecorderVO));
        }
        // Relaunches the entry screen with CLEAR_TOP and NEW_TASK, then System.exit(0) ends the
        // process.
        Intent intent = new Intent(this, LeadInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        System.exit(0);
    }


    /**
     * Prints the stack trace into a StringWriter; closing the PrintWriter flushes it before the
     * text is read.
     */
    private String getErrorInfo(Throwable ex) {
        Writer info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        ex.printStackTrace(printWriter);
        printWriter.close();
        String result = info.toString();

        return result;
    }

    /**
     * A null name is ignored and keeps any earlier session; each non-null call opens a new helper,
     * database, DaoMaster and session, replacing the old fields.
     */
    public void initMaDataBase(String dbName) {
        if (dbName != null) {
            sqLiteOpenHelper = new ProdOpenHelper(this, dbName, null);
            db = sqLiteOpenHelper.getWritableDatabase();
            maDaoMaster = new DaoMaster(db);
            maDaoSession = maDaoMaster.newSession();

            if (!dbInit) {
                dbInit = true;
            }
        }
    }

    /**
     * Returns the name of the running process entry whose pid matches this process, or null when
     * no entry matches.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }

        return null;
    }

    /**
     * Drops all DAO tables (ignoring any that are missing) and creates them again, which erases
     * all stored rows; db must already be open.
     */
    private void reCreateTables() {
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
    }

    /**
     * Sends the "APP_EXIT" message, starts the launcher activity with CLEAR_TOP, then kills this
     * process.
     */
    public void exit() {
        MsgDispater.dispatchMsg("APP_EXIT");

        Intent i = getPackageManager()
                .getLaunchIntentForPackage(getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Opens the database named by the user's uuid on first use; it returns null while no user is
     * set.
     */
    public DaoSession getMaDaoSession() {
        if (maDaoSession == null && maUser != null) {
            initMaDataBase(maUser.getUuid());
        }

        return maDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public void setDb(SQLiteDatabase db) {
        this.db = db;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public FscUserVO getMaUser() {
        return maUser;
    }

    public void setMaUser(FscUserVO maUser) {
        this.maUser = maUser;
    }

    public void setMaDaoSession(DaoSession maDaoSession) {
        this.maDaoSession = maDaoSession;
    }

    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(BaseActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public boolean isSdDone() {
        return sdDone;
    }

    public void setSdDone(boolean sdDone) {
        this.sdDone = sdDone;
    }

    public boolean isConnDoing() {
        return connDoing;
    }

    public void setConnDoing(boolean connDoing) {
        this.connDoing = connDoing;
    }

    public Cookie getAppCookie() {
        return appCookie;
    }

    public void setAppCookie(Cookie appCookie) {
        this.appCookie = appCookie;
    }

    /**
     * Running totals kept for the life of the process; each add call adds the increment and logs
     * the new total in binary units.
     */
    private Long curSendByte = 0L;
    private Long curReceiveByte = 0L;

    public void addSendByte(int byte1) {
        this.curSendByte = this.curSendByte + byte1;
        String name = humanReadableByteCount(this.curSendByte, false);

        Log.v("byte", "send " + name);
    }

    public void addReceiveByte(int byte1) {
        this.curReceiveByte = this.curReceiveByte + byte1;
        String name = humanReadableByteCount(this.curReceiveByte, false);

        Log.v("byte", "receive " + name);
    }

    /**
     * For example, 1536 with si false gives unit 1024 and exp = (int)(ln 1536 / ln 1024) = 1, so
     * the prefix is "Ki" and 1536/1024 formats as "1.5 KiB". With si true it gives "1.5 kB", and
     * any value below the unit, such as 512, gives "512 B".
     */
    public String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    public void addAct(BaseActivity baseActivity) {
        this.actList.add(baseActivity);
    }

    public void removeAct(BaseActivity baseActivity) {
        this.actList.remove(baseActivity);
    }

    /**
     * True when no activity is registered through addAct.
     */
    public boolean isEmptyAct() {
        return this.actList.isEmpty();
    }
    
    /**
     * Only stored and exposed here; other code reads and updates it through the getter and setter.
     */
    private int tryConnectCount = 0;

    public int getTryConnectCount() {
        return tryConnectCount;
    }

    public void setTryConnectCount(int tryConnectCount) {
        this.tryConnectCount = tryConnectCount;
    }
}

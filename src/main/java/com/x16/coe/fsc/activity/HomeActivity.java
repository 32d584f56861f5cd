/*
 * Hosts the app's main pages in a ViewPager and drives start-up for the logged-in user. onCreate
 * schedules the session login and, when a user is already stored, runs startUp, which schedules
 * the version, web resource, ad and home activity requests once per user uuid. The handlers
 * registered in initHandler react to results by key. A successful login rebuilds the pages and
 * reruns startUp for the new user. A kick-out aimed at the current user id clears the session and
 * restarts. A newer version offers a download, and a web resource update shows progress and then
 * reloads the pages.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.HomeSectionsPagerAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcSessionDelCmd;
import com.x16.coe.fsc.cmd.rs.FscADListCmd;
import com.x16.coe.fsc.cmd.rs.FscCordovaGetCmd;
import com.x16.coe.fsc.cmd.rs.FscHomeActivityListCmd;
import com.x16.coe.fsc.cmd.rs.FscVersionGetCmd;
import com.x16.coe.fsc.cmd.rs.SessionPostCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.FscVersionProtos.VersionPb;
import com.x16.coe.fsc.view.QuitDialog;

/**
 * 主界面：首页、成长、我的三页
 */
public class HomeActivity extends BaseActivity {

    private ViewPager viewPager;
    private HomeSectionsPagerAdapter sectionsPagerAdapter;
    private ProgressDialog progress;
    // 启动时的请求每个用户只发一次（登录换了用户，广告等按新用户的库再取）
    private String startedUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        super.hideLeftTxt();

        sectionsPagerAdapter = new HomeSectionsPagerAdapter(getSupportFragmentManager(), this);
        viewPager = (ViewPager) findViewById(R.id.home_pager);
        // Keeps up to two pages on either side of the current one alive, so switching between the
        // pages does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(sectionsPagerAdapter);

        // 用保存的会话登录（恢复的用户也由服务器刷新，同步随登录启动），服务器无有效会话时给试用账号
        Scheduler.schedule(new SessionPostCmd());
        // The session request is asynchronous, so this only sees a user that was already stored;
        // if there is none, startUp waits for the login handler below.
        FscUserVO maUser = getFscUserVO();
        if (maUser != null) {
            startUp();
            // 注册后尚未设置登录密码
            if (getIntent().getBooleanExtra("register", false)
                    && (maUser.getHasInitPwd() == null || maUser.getHasInitPwd() != 1)) {
                startAnimActivity(InitInformationActivity.class);
            }
        }
    }

    /**
     * 版本、网页资源、广告、首页活动：需要会话，用户载入后请求
     */
    private void startUp() {
        String uuid = getFscUserVO().getUuid();
        // startedUuid is null until the first run, so the first call always proceeds. A later
        // login with the same uuid returns here and sends nothing again, while a different uuid
        // schedules all four requests anew.
        if (uuid.equals(startedUuid)) {
            return;
        }
        startedUuid = uuid;
        Scheduler.schedule(new FscVersionGetCmd());
        Scheduler.schedule(new FscCordovaGetCmd());
        Scheduler.schedule(new FscADListCmd());
        Scheduler.schedule(new FscHomeActivityListCmd());
    }

    @Override
    protected void initHandler() {
        // 切换页面
        BaseHandler tabSelectHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                viewPager.setCurrentItem((Integer) msg.obj);
            }
        };
        super.addHandler("FSC_TAB_SELECT", tabSelectHandler);

        // 登录：按新用户重建页面
        BaseHandler loginHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // what 1 means success. The null check keeps startUp, which reads the user's uuid,
                // from running without a user, and notifyDataSetChanged makes the adapter rebuild
                // its pages for the new user.
                if (msg.what == 1 && getFscUserVO() != null) {
                    sectionsPagerAdapter.notifyDataSetChanged();
                    startUp();
                } else if (msg.what != 1 && fscApp.getCurrentActivity() == HomeActivity.this) {
                    // 登录界面自己提示它的失败
                    super.failed(msg);
                }
            }
        };
        super.addHandler("LOGIN_CODE", loginHandler);

        // 被踢下线：清除会话重新启动
        BaseHandler kickOutHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                FscUserVO maUser = getFscUserVO();
                // The pushed message carries a user id as a string; comparing it with the current
                // id as text ignores kick-outs aimed at another account.
                if (maUser != null && String.valueOf(maUser.getId()).equals(msg.obj)) {
                    new AlertDialog.Builder(HomeActivity.this)
                            .setTitle(getString(R.string.tip))
                            .setMessage(getString(R.string.home_kick_out))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                                // Deletes the session before anything else, then opens
                                // LeadInActivity and exits the app, so the restart begins without
                                // the old session.
                                Scheduler.schedule(new LcSessionDelCmd());
                                startActivity(new Intent(HomeActivity.this, LeadInActivity.class));
                                fscApp.exit();
                            })
                            .show();
                }
            }
        };
        super.addHandler("NOTIFY_KICK_OUT", kickOutHandler);

        // 新版本：从升级地址下载安装包
        BaseHandler updateApkHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                VersionPb versionPb = (VersionPb) msg.obj;
                // Stays 0 when the app's own package cannot be looked up, so any server version
                // code above 0 then prompts an update.
                int versionCode = 0;
                try {
                    versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Only a strictly greater code prompts: installed 12 and server 13 shows the
                // dialog, while server 12 shows nothing. Confirm views the download address joined
                // with the version's key.
                if (versionPb.getVersionCode() > versionCode) {
                    new AlertDialog.Builder(HomeActivity.this)
                            .setTitle(getString(R.string.tip))
                            .setMessage(getString(R.string.home_update_apk, versionPb.getVersionName()))
                            .setNegativeButton(getString(R.string.cancel), null)
                            .setPositiveButton(getString(R.string.confirm), (dialog, which) -> startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.DOWNLOAD_URL + "/" + versionPb.getKey()))))
                            .show();
                }
            }
        };
        super.addHandler("UPDATE_APK", updateApkHandler);

        // 网页资源更新：1开始，2结束（重新加载网页）
        BaseHandler updateWwwHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // Any value other than 1 is taken as the end of the update.
                if ((int) msg.obj == 1) {
                    progress = new ProgressDialog(HomeActivity.this);
                    progress.setMessage(getString(R.string.home_update_www));
                    progress.setCanceledOnTouchOutside(false);
                    progress.show();
                } else {
                    // The end can arrive without a start having created a dialog, hence the null
                    // check. Reloading the pages afterwards picks up the new web resources.
                    if (progress != null) {
                        progress.dismiss();
                    }
                    sectionsPagerAdapter.notifyDataSetChanged();
                }
            }
        };
        super.addHandler("UPDATE_WWW", updateWwwHandler);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves this screen directly; the choice is left to QuitDialog.
        new QuitDialog(this, R.style.NoTitleDialog).show();
    }
}

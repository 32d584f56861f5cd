/*
 * Login screen with two modes, account plus password or mobile plus SMS code; both modes also ask
 * for a class id. switchLoginType shows the input rows and marker triangle for the chosen mode and
 * records it in cutLoginType. The login button reads and checks the fields of that mode, builds a
 * SessionPostCmd, shows a progress dialog and schedules the command. The get-code button checks
 * the mobile number, schedules a CodeGetCmd and locks itself during a 60-second TimeCount
 * countdown. initHandler registers the handlers for the login, code and user-post replies, and
 * they dismiss the dialog, open HomeActivity or report failure.
 */
package com.x16.coe.fsc.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.CodeGetCmd;
import com.x16.coe.fsc.cmd.rs.SessionPostCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Utils;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    private RelativeLayout accountLoginLayout;
    private ImageView accountLoginTriangle;
    private RelativeLayout smsLoginLayout;
    private ImageView smsLoginTriangle;
    private TextView classIdHint;
    private ImageView returnImage;
    private Button loginBtn;
    private EditText password;
    private EditText classId;
    private TextView login;
    private TextView register;
    private TextView forgetPwd;
    private boolean isRegister;
    private Button registerBtn;
    private String lastUsername;
    private ProgressDialog progress;
    private Map<String, String> userInfo;

    private EditText code;
    private TextView getCode;
    private EditText mobile;
    /**
     * Holds the trimmed mobile number from the last get-code tap, or "" when that tap found the
     * field empty.
     */
    private String lastMobile = "";
    /**
     * Countdown that keeps the get-code button locked after a code is requested; created once in
     * onCreate and restarted on each accepted request.
     */
    private TimeCount time;
    private Button loginByQQ;
    private Button loginByWX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.new_login);
        super.hideActionBar();
        isRegister = false;
        // The views must be looked up before the listener methods and switchLoginType touch them;
        // otherwise those fields are still null.
        initLoginView();
        bindListener();
        bindLoginListener();
        // 60000 ms total with a 1000 ms interval, so onTick runs about once per second for one
        // minute.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        // cutLoginType is still 0 here, so this first call passes the same-mode check and sets the
        // account layout.
        switchLoginType(LOGIN_TYPE_ACCOUNT);
    }

    // 初始化登录视图
    private LinearLayout mobileLayout;
    private LinearLayout userNameLayout;
    private LinearLayout passwordLayout;
    private LinearLayout codeLayout;
    private LinearLayout classIdLayout;
    private EditText username;

    /**
     * 0 matches neither mode constant, which makes sure the first switchLoginType call always
     * applies its layout.
     */
    private int cutLoginType = 0;
    private final int LOGIN_TYPE_ACCOUNT = 1;
    private final int LOGIN_TYPE_SMS = 2;

    private void initLoginView() {
        classIdHint = findViewById(R.id.class_id_hint);
        smsLoginLayout = (RelativeLayout) findViewById(R.id.sms_login_layout);
        accountLoginLayout = (RelativeLayout) findViewById(R.id.account_login_layout);
        accountLoginTriangle = (ImageView) findViewById(R.id.account_login_triangle);
        smsLoginTriangle = (ImageView) findViewById(R.id.sms_login_triangle);
        mobileLayout = (LinearLayout) findViewById(R.id.mobile_layout);
        userNameLayout = (LinearLayout) findViewById(R.id.user_name_layout);
        passwordLayout = (LinearLayout) findViewById(R.id.password_layout);
        codeLayout = (LinearLayout) findViewById(R.id.code_layout);
        classIdLayout = (LinearLayout) findViewById(R.id.class_id_layout);
        password = (EditText) findViewById(R.id.login_password);
        username = (EditText) findViewById(R.id.user_name);
        returnImage = (ImageView) findViewById(R.id.return_image);
        loginBtn = (Button) findViewById(R.id.login_button);
        code = (EditText) findViewById(R.id.code);
        getCode = (TextView) findViewById(R.id.get_code);
        mobile = (EditText) findViewById(R.id.mobile);
        classId = (EditText) findViewById(R.id.class_id);
    }

    private void bindListener() {
        returnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });

        // One listener serves both tabs and picks the mode from the id of the view that was
        // clicked.
        View.OnClickListener loginTypeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                switch (id) {
                    case R.id.account_login_layout:
                        switchLoginType(LOGIN_TYPE_ACCOUNT);
                        break;
                    case R.id.sms_login_layout:
                        switchLoginType(LOGIN_TYPE_SMS);
                        break;
                    default:
                        break;
                }
            }
        };
        smsLoginLayout.setOnClickListener(loginTypeListener);
        accountLoginLayout.setOnClickListener(loginTypeListener);
    }

    // 切换登录方式
    private void switchLoginType(int type) {
        // Tapping the tab that is already active changes nothing.
        if(type == cutLoginType) return;
        // Any type other than LOGIN_TYPE_ACCOUNT takes the SMS branch.
        if (type == LOGIN_TYPE_ACCOUNT) {
            // 账号登录
            accountLoginTriangle.setVisibility(View.VISIBLE);
            smsLoginTriangle.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
            // The class id row shows in both modes, because both login paths require it.
            classIdLayout.setVisibility(View.VISIBLE);
            userNameLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
        } else {
            // 验证码登录
            accountLoginTriangle.setVisibility(View.GONE);
            smsLoginTriangle.setVisibility(View.VISIBLE);
            userNameLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.VISIBLE);
            classIdLayout.setVisibility(View.VISIBLE);
        }
        // Recorded only after the views change, so the login button reads the mode that is really
        // on screen.
        cutLoginType = type;
    }

    private void bindLoginListener() {
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which fields get checked depends on cutLoginType. The checks stop at the first
                // empty field, show its message and send nothing.
                try {
                    SessionPostCmd sessionPostCmd;
                    if(cutLoginType == LOGIN_TYPE_SMS) {
                        // 验证码登录
                        String moblieStr = mobile.getText().toString().trim();
                        String codeStr = code.getText().toString().trim();
                        String classIdStr = classId.getText().toString().trim();
                        if (TextUtils.isEmpty(moblieStr)) {
                            Toast.makeText(LoginActivity.this, getString(R.string.login_input_moblie_empty), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (TextUtils.isEmpty(codeStr)) {
                            Toast.makeText(LoginActivity.this, getString(R.string.login_input_code_empty), Toast.LENGTH_SHORT).show();
                            return;
                        }else if (TextUtils.isEmpty(classIdStr)) {
                            Toast.makeText(LoginActivity.this, getString(R.string.login_input_class_id_empty), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The SMS constructor takes the class id directly, while the account path
                        // below passes it through setClassId.
                        sessionPostCmd = new SessionPostCmd(moblieStr, codeStr, classIdStr);
                    } else {
                        // 账号密码登录
                        String userNameStr = username.getText().toString().trim();
                        String passwordStr = password.getText().toString().trim();
                        String classIdStr = classId.getText().toString().trim();
                        if (TextUtils.isEmpty(userNameStr)) {
                            Toast.makeText(LoginActivity.this, getString(R.string.login_input_user_name_empty), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (TextUtils.isEmpty(passwordStr)) {
                            Toast.makeText(LoginActivity.this, getString(R.string.login_input_password_empty), Toast.LENGTH_SHORT).show();
                            return;
                        }else if (TextUtils.isEmpty(classIdStr)) {
                            Toast.makeText(LoginActivity.this, getString(R.string.login_input_class_id_empty), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        sessionPostCmd = new SessionPostCmd(userNameStr, passwordStr);
                        sessionPostCmd.setClassId(classIdStr);
                    }
                    // 弹出登录进度
                    progress = new ProgressDialog(LoginActivity.this);
                    progress.setMessage("\u6b63\u5728\u767b\u5f55...");
                    progress.setCanceledOnTouchOutside(false);
                    progress.show();
                    // 发送登录命令
                    Scheduler.schedule(sessionPostCmd);
                } catch (Exception e) {
                    // Exceptions are only printed, so the user gets no message for them.
                    e.printStackTrace();
                }
            }
        });

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed like the login fields, so spaces alone are treated as no number.
                String mobileStr = mobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobileStr)) {
                    lastMobile = "";
                    showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                    return;
                }
                lastMobile = mobileStr;
                // Only a number that passes Utils.matchMobile sends the request and starts the
                // countdown; a bad number shows a toast and leaves the button usable.
                if (Utils.matchMobile(mobileStr)) {
                    Scheduler.schedule(new CodeGetCmd(mobileStr));
                    // Made unclickable so the countdown cannot be restarted and codes cannot be
                    // requested again until onFinish enables it.
                    getCode.setClickable(false);
                    time.start();
                } else {
                    showToast("\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
                }
            }
        });
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * Drives the countdown label on getCode and unlocks the button at the end.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables the button that the get-code click disabled, and changes its label.
            getCode.setClickable(true);
            getCode.setText("\u91cd\u65b0\u83b7\u53d6");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division of the remaining time, e.g. 59400 ms left shows "59s" and 999 ms
            // shows "0s".
            getCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void initHandler() {
        // 登陆handler
        BaseHandler loginHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // A null check is needed because progress only exists once the login button has
                // been tapped.
                if (progress != null) {
                    progress.dismiss();
                }
                // what == 1 is success. finish() takes the login screen off the back stack, so
                // back from HomeActivity does not return here.
                if (msg.what == 1) {
                    Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                    startActivity(intent);
                    LoginActivity.this.finish();
                } else {
                    super.failed(msg);
                }
            }
        };
        super.addHandler("LOGIN_CODE", loginHandler);

        // 获取验证码handler
        BaseHandler codeGetHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // Shows the success toast whatever the message holds; the countdown was already
                // started on the click.
                Toast.makeText(LoginActivity.this, "\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f", Toast.LENGTH_SHORT).show();
            }
        };
        super.addHandler("CODE_GET", codeGetHandler);

        BaseHandler userPostHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // On success the open dialog is relabelled, and a new SessionPostCmd is sent with
                // the username and password from the returned FscUserVO; no class id is set on
                // that command.
                if (msg.what == 1) {
                    progress.setMessage("\u6ce8\u518c\u6210\u529f,\u767b\u5f55\u4e2d...");
                    FscUserVO userVO = (FscUserVO) msg.obj;
                    Scheduler.schedule(new SessionPostCmd(userVO.getUsername(), userVO.getPassword()));
                } else {
                    // On failure the dialog is dismissed before the base class reports the error.
                    progress.dismiss();
                    super.failed(msg);
                }
            }
        };
        super.addHandler("FSC_USER_POST", userPostHandler);
    }
}

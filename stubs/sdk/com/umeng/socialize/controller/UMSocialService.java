// Stand-in for UMeng social v4's UMSocialService: sign-in with no platform client on this device, so no account is ever authorised; listeners run on the main looper, onStart first.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMSocialService {

    /** getPlatformInfo's status when the platform has no authorised account. */
    public static final int STATUS_NOT_AUTHORIZED = 401;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** onError without a handler added for the platform, else onCancel: no client can authorise. */
    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
        handler.post(() -> listener.onStart(platform));
        UMSsoHandler ssoHandler = UMSsoHandler.get(platform);
        if (ssoHandler == null || TextUtils.isEmpty(ssoHandler.getAppId())) {
            handler.post(() -> listener.onError(new SocializeException("no handler for " + platform), platform));
        } else {
            handler.post(() -> listener.onCancel(platform));
        }
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
        handler.post(listener::onStart);
        handler.post(() -> listener.onComplete(STATUS_NOT_AUTHORIZED, null));
    }
}

// Stand-in for UMeng social v4's UMSsoHandler: a platform's app id, registered with addToSocialSDK.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public abstract class UMSsoHandler {

    private static final Map<SHARE_MEDIA, UMSsoHandler> HANDLERS = new EnumMap<>(SHARE_MEDIA.class);

    private final SHARE_MEDIA platform;

    private final String appId;

    protected UMSsoHandler(SHARE_MEDIA platform, String appId) {
        this.platform = platform;
        this.appId = appId;
    }

    public void addToSocialSDK() {
        synchronized (HANDLERS) {
            HANDLERS.put(platform, this);
        }
    }

    /** The handler added for the platform, or null. */
    public static UMSsoHandler get(SHARE_MEDIA platform) {
        synchronized (HANDLERS) {
            return HANDLERS.get(platform);
        }
    }

    public String getAppId() {
        return appId;
    }
}

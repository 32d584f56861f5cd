package com.x16.coe.fsc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.x16.coe.fsc.application.FscApp;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's activity manager for the tests and the start: launches each activity the app
 * starts (Robolectric only records them), hands results back, brings a singleTask screen forward,
 * destroys finished screens, and runs the main looper while the app's threads work.
 */
public final class Droid {
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    private Droid() {
    }

    /** Launches the launcher screen, as the home screen does. */
    public static Activity start(Class<? extends Activity> launcher) {
        return launch(new Intent(FscApp.instance, launcher), null, -1);
    }

    /** The screen in front. */
    public static Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /** Runs the looper and the screens until the condition holds; fails after the timeout. */
    public static void until(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; in front: " + describe(top()));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until a screen of that class is in front and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T until(Class<T> screen, long timeoutMs) {
        until(screen.getSimpleName(), timeoutMs, () -> screen.isInstance(top()));
        return (T) top();
    }

    /** Runs what is due on the main looper (delayed messages too), then follows started screens. */
    public static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Robolectric records each start twice, in a plain and a for-result list that every screen
        // shares: launch each once, from the for-result list, the screen in front being the caller.
        Activity front = top();
        if (front == null) {
            Intent next;
            while ((next = shadowOf(FscApp.instance).getNextStartedActivity()) != null) {
                launch(next, null, -1);
            }
        } else {
            ShadowActivity.IntentForResult forResult;
            while ((forResult = shadowOf(front).getNextStartedActivityForResult()) != null) {
                launch(forResult.intent, forResult.requestCode >= 0 ? front : null, forResult.requestCode);
            }
            while (shadowOf(FscApp.instance).getNextStartedActivity() != null) {
                // the plain records of the same starts
            }
        }
        finishDone();
    }

    /** Destroys finished screens, giving their results to the screens that asked, and resumes the top. */
    private static void finishDone() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            Activity a = c.get();
            if (a.isFinishing()) {
                stack.remove(i);
                Caller caller = callers.remove(a);
                c.pause().stop().destroy();
                if (caller != null) {
                    shadowOf(caller.activity).receiveResult(caller.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                Activity top = top();
                if (top != null && i == stack.size()) {
                    controllerOf(top).resume();
                }
            }
        }
    }

    private static final java.util.Map<Activity, Caller> callers = new java.util.HashMap<>();

    private static final class Caller {
        final Activity activity;
        final Intent intent;

        Caller(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == a) {
                return (ActivityController<Activity>) c;
            }
        }
        return null;
    }

    /** Starts the activity an intent names, when it is one of the app's; others stay recorded. */
    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent, Activity caller, int requestCode) {
        ComponentName cn = intent.getComponent();
        ActivityInfo info;
        if (cn == null) {
            ResolveInfo ri = FscApp.instance.getPackageManager().resolveActivity(intent, 0);
            if (ri == null) {
                return null;
            }
            info = ri.activityInfo;
            intent.setComponent(new ComponentName(info.packageName, info.name));
        } else {
            try {
                info = FscApp.instance.getPackageManager().getActivityInfo(cn, 0);
            } catch (Exception e) {
                return null;
            }
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(info.name);
        } catch (ClassNotFoundException e) {
            return null;
        }
        Activity top = top();
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = 0; i < stack.size(); i++) {
                ActivityController<Activity> c = (ActivityController<Activity>) stack.get(i);
                if (cls.isInstance(c.get()) && !c.get().isFinishing()) {
                    for (int j = stack.size() - 1; j > i; j--) {
                        stack.get(j).get().finish();
                    }
                    finishDone();
                    c.newIntent(intent);
                    return c.get();
                }
            }
        }
        if (top != null) {
            controllerOf(top).pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        if (caller != null && requestCode >= 0) {
            callers.put(c.get(), new Caller(caller, new Intent(intent)));
        }
        c.setup();
        if (top != null) {
            controllerOf(top).stop();
        }
        return c.get();
    }

    /** Starts the app as the launcher does and waits for the home screen with its session. */
    public static com.x16.coe.fsc.activity.HomeActivity home() {
        start(com.x16.coe.fsc.activity.LeadInActivity.class);
        com.x16.coe.fsc.activity.HomeActivity home = until(com.x16.coe.fsc.activity.HomeActivity.class, 20000);
        until("a session", 20000, () -> FscApp.instance.getMaUser() != null);
        return home;
    }

    /** Logs in through the "mine" page and the login screen with a seed user, back on the home screen. */
    public static com.x16.coe.fsc.activity.HomeActivity login(String username, String password, String classNo) {
        com.x16.coe.fsc.activity.HomeActivity home = home();
        until("the tourist", 20000, () -> Integer.valueOf(1).equals(FscApp.instance.getMaUser().getIsTourist()));
        home.findViewById(R.id.main_more_account).performClick();
        Activity login = until(com.x16.coe.fsc.activity.LoginActivity.class, 10000);
        ((TextView) login.findViewById(R.id.user_name)).setText(username);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        ((TextView) login.findViewById(R.id.class_id)).setText(classNo);
        login.findViewById(R.id.login_button).performClick();
        until("login as " + username, 20000, () -> top() == home && username.equals(FscApp.instance.getMaUser().getUsername()));
        return home;
    }

    /** Plays the screen's web page: calls a Cordova plugin action the way the page's script does. */
    public static void web(Activity a, String service, String action, String rawArgs) {
        org.apache.cordova.CordovaWebView web = webOf(a.getWindow().getDecorView());
        if (web == null) {
            throw new AssertionError("no web page on " + describe(a));
        }
        web.getPluginManager().exec(service, action, "droid", rawArgs);
    }

    private static org.apache.cordova.CordovaWebView webOf(View v) {
        if (v instanceof org.apache.cordova.CordovaWebViewEngine.EngineView) {
            return ((org.apache.cordova.CordovaWebViewEngine.EngineView) v).getCordovaWebView();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                org.apache.cordova.CordovaWebView w = webOf(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The screen's class and its visible texts. */
    public static String describe(Activity a) {
        if (a == null) {
            return "(no screen)";
        }
        StringBuilder sb = new StringBuilder(a.getClass().getSimpleName()).append(":");
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" [").append(((TextView) v).getText()).append("]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}

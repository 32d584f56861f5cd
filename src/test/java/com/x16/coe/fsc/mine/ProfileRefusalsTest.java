/*
 * Checks two refusals on the profile: renaming to a username another account already holds, and
 * confirming a new mobile number with a wrong SMS code. Each case waits for the server's error
 * toast, then asserts that the editing screen is still on top and that neither the server's user
 * record nor the app's cached user changed. The rename case also counts the non-main threads
 * sitting in a Looper loop before and after the refusal. A thread left looping after the error
 * would make the two counts differ.
 */
package com.x16.coe.fsc.mine;

import android.os.Looper;
import android.widget.EditText;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.MineInfoMobilePatchActivity;
import com.x16.coe.fsc.activity.ModifySampleFieldActivity;
import com.x16.coe.fsc.activity.PersonalInformationActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProfileRefusalsTest {
    @Test
    public void aTakenUsernameAndAWrongSmsCodeAreRefused() {
        PersonalInformationActivity info = Mine.profile(Mine.login());

        Mine.tap(Mine.profileList(info), 2, R.id.double_text_relative);
        ModifySampleFieldActivity username = Droid.until(ModifySampleFieldActivity.class, 10000);
        ((EditText) username.findViewById(R.id.field)).setText("teacher2");
        // Taken just before the save, so only threads started by this request can change the
        // figure.
        long looping = loopingThreads();
        Mine.clickRight(username);
        Droid.until("the server's refusal", 20000, () -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        long shown = System.currentTimeMillis();
        // Lets at least half a second pass after the toast, giving any leftover thread time to
        // show up in the second count.
        Droid.until("a moment after the toast", 5000, () -> System.currentTimeMillis() > shown + 500);
        assertEquals("no thread left waiting after the error toast", looping, loopingThreads());
        assertEquals(username, Droid.top());
        assertEquals("teacher1", FscApp.instance.getMaUser().getUsername());
        // The account that already holds the name keeps its id, 103.
        assertEquals(103L, Mine.user("teacher2").id);
        username.finish();

        Droid.until("back on the profile", 5000, () -> Droid.top() == info);
        Mine.tap(Mine.profileList(info), 12, R.id.double_text_relative);
        MineInfoMobilePatchActivity patch = Droid.until(MineInfoMobilePatchActivity.class, 10000);
        ((EditText) patch.findViewById(R.id.mobile)).setText("13811113333");
        patch.findViewById(R.id.get_code).performClick();
        Droid.until("the SMS code", 20000, () -> TestFscApp.server.lastCode("13811113333") != null);
        // Picks a code sure to differ from the one the server issued: 000000, unless that is the
        // issued code, in which case 111111.
        String wrong = TestFscApp.server.lastCode("13811113333").equals("000000") ? "111111" : "000000";
        ((EditText) patch.findViewById(R.id.code)).setText(wrong);
        patch.findViewById(R.id.confirm_button).performClick();
        Droid.until("the server's refusal", 20000, () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(patch, Droid.top());
        // The server record and the cached user must both still hold the original number.
        assertEquals("13800000001", Mine.user("teacher1").mobile);
        assertEquals("13800000001", FscApp.instance.getMaUser().getMobile());
    }

    /** Threads other than the main one that sit in a message loop. */
    private static long loopingThreads() {
        // Counts threads by their current stacks: each thread other than the main looper's thread
        // that has a frame of android.os.Looper.loop. This finds such threads without holding any
        // reference to them.
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(e -> e.getKey() != Looper.getMainLooper().getThread())
                .filter(e -> Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().equals("android.os.Looper")
                        && f.getMethodName().equals("loop")))
                .count();
    }
}

/*
 * Checks the mine page's card for teacher1 after the server user is given membership, a portrait
 * and a deadline 30 days ahead. The card must show the name, the crown, the deadline as yyyy/MM/dd
 * after its prefix, and the renew label on the pay button. The portrait must load as a bitmap 64
 * pixels wide. The school and classes are checked on the profile screen, which the card opens.
 */
package com.x16.coe.fsc.mine;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineCardTest {
    @Test
    public void theMinePageShowsMyNamePortraitAndMembership() {
        // 30 days in milliseconds is 30 × 24 × 3600 × 1000 = 2592000000, which is above the int
        // range, hence the long literal.
        long deadline = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        // The user is changed under the server's lock before logging in.
        synchronized (TestFscApp.server.data()) {
            Data.User u = TestFscApp.server.data().userByLogin("teacher1");
            u.portrait = "ad-spring.png";
            u.isMember = 1;
            u.deadline = deadline;
        }
        HomeActivity home = Mine.login();
        assertEquals("王老师", ((TextView) home.findViewById(R.id.main_more_name)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_more_member_crown).getVisibility());
        // The expected date is formatted from the same deadline value with the pattern yyyy/MM/dd.
        assertEquals("截止:" + new SimpleDateFormat("yyyy/MM/dd").format(deadline),
                ((TextView) home.findViewById(R.id.main_more_member_deadline)).getText().toString());
        assertEquals("续费", ((TextView) home.findViewById(R.id.main_more_member_pay)).getText().toString());
        ImageView portrait = home.findViewById(R.id.main_more_portrait);
        // The wait needs a bitmap drawable of width 64, the width expected of the portrait image
        // stored in the bucket.
        Droid.until("the portrait from the bucket", 10000, () -> portrait.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) portrait.getDrawable()).getBitmap().getWidth() == 64);
        // the card has no school line; the card opens the profile, which shows it
        String profile = Droid.describe(Mine.profile(home));
        assertTrue(profile, profile.contains("[学校] [示例小学]") && profile.contains("[班级] [三年级三年级一班,三年级三年级二班]"));
    }
}

/*
 * Checks that a page's ValuePlayer.play call opens FVideoPlayerActivity, that its VideoView is
 * given the same URL, and that the view has been told to start.
 */
package com.x16.coe.fsc.web;

import android.widget.VideoView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FVideoPlayerActivity;
import com.x16.coe.fsc.activity.FscCordovaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Test
    public void pagePlaysAVideo() throws Exception {
        FscCordovaActivity page = Web.page("parent1", "301");
        String url = TestFscApp.server.bucketDomain() + "/d349ec872d1252e5e45ac911e1e94d11.mp4";
        Web.call(page, "ValuePlayer", "play", "[\"" + url + "\"]");
        FVideoPlayerActivity player = Droid.until(FVideoPlayerActivity.class, 10000);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.f_video_player_view));
        assertEquals(url, video.getVideoPath());
        // Under Robolectric, START only records that start was called; nothing is decoded.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}

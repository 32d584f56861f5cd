/*
 * Starts the app without logging in and waits until the current user is flagged as a tourist. It
 * then opens the live entry and expects the app's own video player instead of the live screen. The
 * player must start on the bucket URL of one stored file, and fetching that URL must return the
 * server's bytes for that key.
 */
package com.x16.coe.fsc.album;

import android.widget.VideoView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FVideoPlayerActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TouristDemoTest {
    @Test
    public void touristLiveTilePlaysTheStoredDemoVideo() throws Exception {
        Droid.home();
        // Integer.valueOf(1).equals keeps the poll from throwing while the flag is still null.
        Droid.until("the tourist", 20000, () -> Integer.valueOf(1).equals(FscApp.instance.getMaUser().getIsTourist()));
        Album.web("F_LIVE");
        FVideoPlayerActivity player = Droid.until(FVideoPlayerActivity.class, 10000);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.f_video_player_view));
        String key = "d349ec872d1252e5e45ac911e1e94d11.mp4";
        assertEquals(TestFscApp.server.bucketDomain() + "/" + key, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertArrayEquals(TestFscApp.server.file(key), Album.get(video.getVideoPath()));
    }
}

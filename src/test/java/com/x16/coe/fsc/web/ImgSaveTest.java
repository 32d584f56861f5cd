/*
 * Checks that an image shown by a page can be saved to the user's own disk. A file is first stored
 * on the fake server under a key. Teacher1 opens the notice page and shows the file's bucket URL
 * through ValueImg.show. On the image screen, the share icon and then the popup's favorite item
 * are clicked. The test then polls the server data for a matching entry. Finally, it closes both
 * screens and opens the first item of the mine grid, whose disk list must show exactly that one
 * file.
 */
package com.x16.coe.fsc.web;

import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FDiskFileActivity;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.ImgShowActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.vo.FscDiskFileVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import fscserver.Data;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImgSaveTest {
    @Test
    public void anImageShownByAPageIsSavedToMyDisk() throws Exception {
        String key = "5d6f1c0e2a7b4c3d9e8f7a6b5c4d3e2f.png";
        // Flag 0 is Base64.DEFAULT; the server must hold the file before the page asks to show it.
        TestFscApp.server.putFile(key, Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0));
        HomeActivity home = Droid.login("teacher1", "123456", "301");
        Droid.web(home, "ValueH5n", "open", "[\"F_NOTICE\"]");
        FscCordovaActivity page = Droid.until(FscCordovaActivity.class, 10000);
        Web.call(page, "ValueImg", "show", "[\"" + TestFscApp.server.bucketDomain() + "/" + key + "\"]");
        ImgShowActivity show = Droid.until(ImgShowActivity.class, 10000);
        // rightImg is private and read by reflection, so this name must follow the field in
        // ImgShowActivity.
        View share = ReflectionHelpers.getField(show, "rightImg");
        // Waited for because clicking before a listener is set would do nothing.
        Droid.until("the share icon", 10000, () -> shadowOf(share).getOnClickListener() != null);
        share.performClick();
        // The share icon opens a popup window; its favorite item is the action that saves the
        // image.
        shadowOf(FscApp.instance).getLatestPopupWindow().getContentView().findViewById(R.id.favorite).performClick();

        Data d = TestFscApp.server.data();
        // Polled under the data lock; the test expects an entry for user 101 with classId 0 and
        // both fileName and filePath equal to the key.
        Droid.until("the saved entry", 10000, () -> {
            synchronized (d) {
                return d.entries.values().stream().anyMatch(e -> e.userId == 101 && e.classId == 0 && key.equals(e.fileName) && key.equals(e.filePath));
            }
        });
        show.finish();
        page.finish();
        GridView mine = home.findViewById(R.id.ui_mine_function_grid);
        Droid.until("the mine page", 10000, () -> mine.getAdapter() != null && mine.getAdapter().getCount() > 0);
        // Position 0 of the mine grid is expected to open FDiskFileActivity.
        mine.performItemClick(null, 0, 0);
        ListView list = Droid.until(FDiskFileActivity.class, 10000).findViewById(R.id.disk_file_list);
        // Given 15000 ms; the list must hold exactly one item, and its file name must be the key.
        Droid.until("the saved file in my disk", 15000, () -> list.getAdapter() != null && list.getAdapter().getCount() == 1
                && key.equals(((FscDiskFileVO) list.getAdapter().getItem(0)).getFileName()));
    }
}

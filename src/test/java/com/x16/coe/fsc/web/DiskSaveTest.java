/*
 * Checks that a web page can save a file to the user's disk. With a page open for user 101, the
 * file's bytes are stored on the server under an MD5 key, and ValueDisk share is called with the
 * file's JSON. Once the answer is ok, the server must hold a top entry for user 101, named after
 * the path's last segment and backed by a blob with that key, and the app's disk capacity must
 * equal the server's used total for 101.
 */
package com.x16.coe.fsc.web;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.application.FscApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiskSaveTest {
    @Test
    public void aWebFileIsSavedToMyDisk() throws Exception {
        FscCordovaActivity page = Web.page("teacher1", "301");
        byte[] doc = "家长会通知附件".getBytes("UTF-8");
        // %032x pads the digest to 32 hex digits, so a hash with leading zeros still gives a
        // full-length key.
        String key = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(doc))) + ".txt";
        TestFscApp.server.putFile(key, doc);
        // 代码把 filePath 的最后一段作为网盘里的名字，fileName 作为存储的 key
        JSONObject file = new JSONObject().put("filePath", "notice/家长会通知.txt").put("fileName", key).put("fileSize", doc.length);
        // The bridge takes a JSON array whose one element is the file object as a string.
        Web.Answer answer = Web.call(page, "ValueDisk", "share", new JSONArray().put(file.toString()).toString());
        Droid.until("the saved answer", 20000, () -> answer.result != null);
        assertTrue(answer.ok());
        Data d = TestFscApp.server.data();
        synchronized (d) {
            Data.FileEntry saved = null;
            for (Data.FileEntry e : d.entries.values()) {
                if (e.userId == 101 && e.classId == 0 && e.parentId == 0 && "家长会通知.txt".equals(e.fileName)) {
                    saved = e;
                }
            }
            assertEquals(key, d.blobs.get(saved.fileId).key);
            // The user's diskCap in the app must have been brought up to the server's used total
            // for 101 after the save.
            assertEquals(d.diskUsed(101), (long) FscApp.instance.getMaUser().getDiskCap());
        }
    }
}

/*
 * Builds a disk-file post for the moments. onCreate copies the file fields from the intent into
 * json and shows a preview. Tapping "发表" adds the typed words under "msg", schedules a type 3 post
 * with the JSON text, and shows a progress dialog. The "FSC_SNS_POST_FINISH" handler closes the
 * dialog and the screen.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.FscSnsMsgPostCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.utils.ImageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares a disk file to the moments: a type 3 post whose text is JSON with the words and the
 * file's fields, as FSnsListAdapter reads it.
 */
public class FSnsDiskFilePostActivity extends BaseCloseActivity {

    private ProgressDialog progress;
    private EditText editText;
    /**
     * Filled in onCreate and completed at send time, so a second tap overwrites "msg" and posts
     * the same file again.
     */
    private JSONObject json = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_sns_disk_file_post);

        Intent intent = getIntent();
        String fileName = intent.getStringExtra("fileName");
        String fileType = intent.getStringExtra("fileType");
        String filePath = intent.getStringExtra("filePath");
        try {
            // A missing id or size extra is stored as 0.
            json.put("fileId", intent.getLongExtra("fileId", 0L));
            // A null extra such as a missing fileName removes its key instead of failing.
            json.put("fileName", fileName);
            json.put("fileType", fileType);
            json.put("fileSize", intent.getLongExtra("fileSize", 0L));
            json.put("filePath", filePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        editText = (EditText) findViewById(R.id.sns_disk_file_post_text);
        ((TextView) findViewById(R.id.sns_disk_file_post_title)).setText(fileName);
        ImageView image = (ImageView) findViewById(R.id.sns_disk_file_post_image);
        // The fileType extra is required, since toLowerCase runs on it directly.
        String type = fileType.toLowerCase();
        // These four extensions preview the file itself from filePath; any other type gets its
        // type icon.
        if (type.equals("jpg") || type.equals("png") || type.equals("jpe") || type.equals("jpeg")) {
            new ImgHandler(this, R.drawable.img_default).displayImage(filePath, image);
        } else {
            ImageUtils.displayFileImage(type, image);
        }
    }

    @Override
    public void initHandler() {
        BaseHandler snsPostFinishHandler = new BaseHandler() {
            @Override
            public void handleMessage(Message msg) {
                // progress is set only after a tap, so it is still null if a finish message comes
                // first.
                if (progress != null) {
                    progress.dismiss();
                }
                FSnsDiskFilePostActivity.this.finish();
            }
        };
        super.addHandler("FSC_SNS_POST_FINISH", snsPostFinishHandler);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setRightTxt("发表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    json.put("msg", editText.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Type 3 marks a disk-file post; the text is the whole JSON object.
                Scheduler.schedule(new FscSnsMsgPostCmd(3, json.toString()));
                progress = new ProgressDialog(FSnsDiskFilePostActivity.this);
                progress.setMessage("发送中...");
                // A touch outside will not close the dialog, so it stays up until the finish
                // message.
                progress.setCanceledOnTouchOutside(false);
                progress.show();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

}

/*
 * Shows a text box with the keyboard forced open and a right-side "保存" action that posts the text.
 * Posting runs FscSnsMsgPostCmd through Scheduler and opens a progress dialog. When a message
 * reaches the "FSC_SNS_POST_FINISH" handler, the dialog is dismissed and the activity closes. The
 * handler therefore depends on the click having created the dialog first.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.FscSnsMsgPostCmd;
import com.x16.coe.fsc.handle.BaseHandler;

public class FSnsMsgPostActivity extends BaseCloseActivity {

    private ProgressDialog progress;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_sns_msg_post);

        editText = (EditText) findViewById(R.id.sns_msg_text);
        // The keyboard is forced visible only if the edit box actually took focus.
        if (editText.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void initHandler(){
        BaseHandler snsPostFinishHandler= new BaseHandler() {
            @Override
            public void handleMessage(Message msg) {
                // progress is assigned only in the save click, so this dismisses the dialog opened
                // for that post.
                FSnsMsgPostActivity.this.progress.dismiss();
                FSnsMsgPostActivity.this.finish();
            }
        };

        super.addHandler("FSC_SNS_POST_FINISH", snsPostFinishHandler);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The save action is set while the options menu is created, not in onCreate.
        setRightTxt("保存", new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                String msg = editText.getText().toString();
                // Only zero-length text is rejected with a toast; any other text, including
                // spaces, is posted.
                if ("".equals(msg)){
                    Toast.makeText(getApplicationContext(), "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is shown after scheduling and stays up, untouchable outside,
                    // until the finish handler closes it.
                    Scheduler.schedule(new FscSnsMsgPostCmd(1, msg));
                    progress = new ProgressDialog(FSnsMsgPostActivity.this);
                    progress.setMessage("创建中...");
                    progress.setCanceledOnTouchOutside(false);
                    progress.show();
                }
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

}

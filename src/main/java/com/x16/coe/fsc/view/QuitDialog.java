/*
 * Dialog with two exits: shut down, which dismisses the dialog and broadcasts "APP_EXIT" through
 * MsgDispater, and log out, which queues a session-delete command, opens LeadInActivity and then
 * calls FscApp's exit.
 */
package com.x16.coe.fsc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.LeadInActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcSessionDelCmd;
import com.x16.coe.fsc.core.MsgDispater;

public class QuitDialog extends Dialog {

    private Context context;

    public QuitDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The context must be an AppCompatActivity; any other context makes this cast throw.
        setOwnerActivity((AppCompatActivity)context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quit_dialog);

        RelativeLayout shutDownRelativeLayout = (RelativeLayout) findViewById(R.id.shut_down_relativeLayout);
        RelativeLayout quitRelativeLayout = (RelativeLayout) findViewById(R.id.quit_relativeLayout);

        shutDownRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuitDialog.this.dismiss();

                MsgDispater.dispatchMsg("APP_EXIT");
            }
        });

        quitRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session deletion is handed to Scheduler instead of being run here, and the
                // lead-in screen is started before FscApp.exit is called.
                Scheduler.schedule(new LcSessionDelCmd());
                Intent intent = new Intent(context, LeadInActivity.class);
                context.startActivity(intent);

                FscApp.instance.exit();
            }
        });
    }

}

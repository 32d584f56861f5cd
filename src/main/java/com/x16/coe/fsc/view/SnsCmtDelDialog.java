/*
 * One-option dialog that deletes a given comment: a click queues FscSnsCmtDelCmd with the
 * comment's id, its message id and its target user, then dismisses the dialog.
 */
package com.x16.coe.fsc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.FscSnsCmtDelCmd;
import com.x16.coe.fsc.vo.FscSnsCommentVO;

public class SnsCmtDelDialog extends Dialog {

    private Context context;

    /**
     * Set in the constructor and read only on click, so it must not be null when the option is
     * chosen.
     */
    private FscSnsCommentVO snsCommentVO;

    public SnsCmtDelDialog(Context context, int themeResId, FscSnsCommentVO snsCommentVO) {
        super(context, themeResId);
        this.context = context;
        this.snsCommentVO = snsCommentVO;
        // The context must be an AppCompatActivity; any other context makes this cast throw.
        setOwnerActivity((AppCompatActivity)context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_sns_cmt_del_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        RelativeLayout msgLayout = (RelativeLayout) findViewById(R.id.sns_cmt_del);
        msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deletion is queued through Scheduler and the dialog closes at once, without
                // waiting for the command to finish.
                Scheduler.schedule(new FscSnsCmtDelCmd(snsCommentVO.getId(), snsCommentVO.getMsgId(), snsCommentVO.getToUser()));
                dismiss();
            }
        });

    }

}

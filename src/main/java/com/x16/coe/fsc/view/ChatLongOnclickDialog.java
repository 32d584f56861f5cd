/*
 * Builds a menu in code in onCreate: a delete row always, plus a recall row when the message's
 * creator id equals the logged-in user's id. Both actions choose a command class from
 * sessionVO.getType(). Delete runs the local delete command through syncSchedule and then
 * dispatches CHAT_RECORDER_DELETE with the record. Recall only schedules a patch command. Each row
 * dismisses the dialog after its action runs.
 */
package com.x16.coe.fsc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatClassRecorderDeleteCmd;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupRecorderDeleteCmd;
import com.x16.coe.fsc.cmd.lc.LcFscChatUserRecorderDeleteCmd;
import com.x16.coe.fsc.cmd.lc.LcFscPublicRecorderDeleteCmd;
import com.x16.coe.fsc.cmd.rs.FscChatClassRecorderPatchCmd;
import com.x16.coe.fsc.cmd.rs.FscChatGroupRecorderPatchCmd;
import com.x16.coe.fsc.cmd.rs.FscChatPublicRecorderPatchCmd;
import com.x16.coe.fsc.cmd.rs.FscChatUserRecorderPatchCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscSessionVO;

/**
 * Long-press menu of a chat message: delete it from this device, or recall one's own message.
 * Session types: 1 single, 2 group, 3 public account, 4 class.
 */
public class ChatLongOnclickDialog extends Dialog {

    /**
     * The long-pressed record and its session, fixed at construction and read by both actions.
     */
    private FscChatRecorderVO recorderVO;
    private FscSessionVO sessionVO;

    public ChatLongOnclickDialog(Context context, int theme, FscChatRecorderVO recorderVO, FscSessionVO sessionVO) {
        super(context, theme);
        this.recorderVO = recorderVO;
        this.sessionVO = sessionVO;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        // 删除
        addItem(layout, "删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
                dismiss();
            }
        });
        // 撤回, only for one's own messages
        if (recorderVO.getCreatedBy() != null
                && recorderVO.getCreatedBy().equals(FscApp.instance.getMaUser().getId())) {
            addItem(layout, "撤回", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recall();
                    dismiss();
                }
            });
        }
        setContentView(layout);
        // Tapping outside closes the menu without running any action.
        setCanceledOnTouchOutside(true);
    }

    private void addItem(LinearLayout layout, String text, View.OnClickListener listener) {
        // 15 dp in pixels; the horizontal padding is doubled, for example 30 px vertical and 60 px
        // horizontal at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getContext().getResources().getDisplayMetrics());
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(Color.BLACK);
        item.setPadding(padding * 2, padding, padding * 2, padding);
        item.setOnClickListener(listener);
        layout.addView(item, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 删除本地记录, then the chat screen drops the row.
     */
    private void delete() {
        Long id = recorderVO.getId();
        switch (sessionVO.getType()) {
            case 1:
                // Every type passes true as the second argument, along with the record id.
                Scheduler.syncSchedule(new LcFscChatUserRecorderDeleteCmd(id, true));
                break;
            case 2:
                Scheduler.syncSchedule(new LcFscChatGroupRecorderDeleteCmd(id, true));
                break;
            case 3:
                Scheduler.syncSchedule(new LcFscPublicRecorderDeleteCmd(id, true));
                break;
            case 4:
                Scheduler.syncSchedule(new LcFscChatClassRecorderDeleteCmd(id, true));
                break;
            default:
                // An unknown session type returns before the dispatch, so the chat screen keeps
                // the row.
                return;
        }
        MsgDispater.dispatchMsg("CHAT_RECORDER_DELETE", recorderVO);
    }

    /**
     * 撤回: the command's reply updates the record and dispatches CHAT_RECORDER_RECALL.
     */
    private void recall() {
        // Unboxes the record id into a primitive long before it is passed to the patch command.
        long id = recorderVO.getId();
        switch (sessionVO.getType()) {
            case 1:
                // Uses schedule, not syncSchedule, and dispatches nothing here, so the chat row
                // stays unchanged until the command completes.
                Scheduler.schedule(new FscChatUserRecorderPatchCmd(id, sessionVO));
                break;
            case 2:
                Scheduler.schedule(new FscChatGroupRecorderPatchCmd(id, sessionVO));
                break;
            case 3:
                Scheduler.schedule(new FscChatPublicRecorderPatchCmd(id, sessionVO));
                break;
            case 4:
                Scheduler.schedule(new FscChatClassRecorderPatchCmd(id, sessionVO));
                break;
            default:
                // An unknown type schedules nothing, but the click handler still dismisses the
                // dialog.
                break;
        }
    }
}

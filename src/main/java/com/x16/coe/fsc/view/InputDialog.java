/*
 * Wraps a caller-supplied content view, which must contain an InputEditText (msg_input_text) and a
 * send button, in a focusable popup for writing a comment on an FscSnsMsgVO. On send, non-empty
 * text is posted through the Scheduler as a comment on the model's id addressed to toUser, the
 * soft keyboard is hidden and the popup closes; empty text only shows a toast and keeps the popup
 * open.
 */
package com.x16.coe.fsc.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.FscSnsCmtPostCmd;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.vo.FscSnsMsgVO;

public class InputDialog  extends PopupWindow{

    public InputDialog(View contentView, final Context context,final FscSnsMsgVO model,final Long toUser){
        // The final true makes the popup focusable, which the edit text needs to receive keyboard
        // input.
        super(contentView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);

        final InputEditText editText=(InputEditText)contentView.findViewById(R.id.msg_input_text);
        Button sendBtn=(Button)contentView.findViewById(R.id.dialog_input_send);
        sendBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String contString=editText.getText().toString();
                // Only the length is tested, so text made of spaces is still sent.
                if(contString.length()>0){
                    Scheduler.schedule(new FscSnsCmtPostCmd(model.getId(),contString,toUser));
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden through the button's window token before dismiss
                    // removes that window.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    dismiss();
                }else {
                    Util.toast(context,"评论不能为空",false);
                }
            }
        });
    }
}

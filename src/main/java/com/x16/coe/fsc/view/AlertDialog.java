package com.x16.coe.fsc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.x16.coe.fsc.R;

/**
 * A dialog that shows one string resource with, depending on type, either a single dismiss button
 * or a cancel and confirm pair. contentResId is read in onCreate, so it must hold a valid string
 * resource before the dialog is first shown. The confirm listener is read only when the button is
 * clicked.
 */
public class AlertDialog extends Dialog {

    public static int TYPE_ALERT = 1;
    public static int TYPE_CONFIRM = 2;

    private Context context;
    private int type;
    private View.OnClickListener confirmClick;

    public int getContentResId() {
        return contentResId;
    }

    public void setContentResId(int contentResId) {
        this.contentResId = contentResId;
    }

    private int contentResId;

    /**
     * The context is cast to become the owner activity, so a context that is not an
     * AppCompatActivity throws ClassCastException. This form always uses TYPE_ALERT.
     */
    public AlertDialog(Context context, int theme) {
        super(context, theme);
        this.type=TYPE_ALERT;
        this.context=context;
        this.setOwnerActivity((AppCompatActivity) context);
    }

    public AlertDialog(Context context, int theme, int type) {
        super(context, theme);
        this.type=type;
        this.context=context;
        this.setOwnerActivity((AppCompatActivity) context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        Window window = this.getWindow();
        // Clears the window background so the default dialog frame does not show behind the
        // layout.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        String contentStr=context.getResources().getString(contentResId);
        TextView content=(TextView)findViewById(R.id.alert_content);
        content.setText(contentStr);
        View alertBtnLayout=findViewById(R.id.alert_btn_layout);
        // This code makes visible only the button layout matching type; a type other than the two
        // constants shows neither.
        if(type==TYPE_ALERT){
            alertBtnLayout.setVisibility(View.VISIBLE);
            alertBtnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        View confirmBtnLayout=findViewById(R.id.confirm_btn_layout);
        if(type==TYPE_CONFIRM){
            confirmBtnLayout.setVisibility(View.VISIBLE);
            View cancelBtn=findViewById(R.id.confirm_btn_cancel);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            View confirmBtn=findViewById(R.id.confirm_btn_confirm);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs, and the listener receives the
                    // confirm button view. With no listener set, the button only closes the
                    // dialog.
                    dismiss();
                    if(confirmClick!=null)
                        confirmClick.onClick(v);
                }
            });
        }
    }

    public void setConfirmClick(View.OnClickListener confirmClick) {
        this.confirmClick = confirmClick;
    }
}

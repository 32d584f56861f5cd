/*
 * Dialog for choosing the kind of new post. The text option opens FSnsMsgPostActivity with the
 * extra "field" set to "name". The image option opens the PictureSelector gallery with camera,
 * preview and compression into BbiUtils.getImgPath(), with request code 188. Each option dismisses
 * the dialog after starting its screen.
 */
package com.x16.coe.fsc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FSnsMsgPostActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.PictureImageEngine;

public class SnsAddDialog extends Dialog {

    private Context context;

    public SnsAddDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The context must be an AppCompatActivity; any other context makes this cast throw.
        setOwnerActivity((AppCompatActivity)context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_sns_add_dialog);
        // A transparent window background lets the layout's own shape show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        RelativeLayout msgLayout = (RelativeLayout) findViewById(R.id.sns_type_msg);
        msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FSnsMsgPostActivity.class);
                intent.putExtra("field", "name");
                context.startActivity(intent);
                dismiss();
            }
        });

        RelativeLayout imgLayout = (RelativeLayout) findViewById(R.id.sns_type_img);
        imgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened from FscApp's current activity, not from this dialog, so
                // that activity is the one whose onActivityResult receives request code 188 with
                // the chosen images.
                PictureSelector.create(FscApp.instance.getCurrentActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.getInstance())
                        .theme(R.style.picture_custom_style)
                        .previewImage(true)
                        .isCamera(true)
                        .compress(true)
                        .compressSavePath(BbiUtils.getImgPath())
                        .minimumCompressSize(100)
                        .forResult(188);
                dismiss();
            }
        });
    }

}

/*
 * Dialog showing the signed-in user's portrait, name and mobile number, plus the QR code image
 * when the user has one, all read from FscApp when the dialog is created.
 */
package com.x16.coe.fsc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.persist.FscUserVO;

public class QrDialog extends Dialog {

    private Context context;

    public QrDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The context must be an AppCompatActivity; any other context makes this cast throw.
        setOwnerActivity((AppCompatActivity)context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_dialog);
        // A transparent window background lets the layout's own shape show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView portrait = (ImageView)findViewById(R.id.qr_portrait);
        FscUserVO maUser = FscApp.instance.getMaUser();

        ImgHandler imageLoader = new ImgHandler(context);
        imageLoader.displayMyPortrait(portrait);

        TextView name = (TextView)findViewById(R.id.qr_name);
        name.setText(maUser.getName());

        TextView mobile = (TextView)findViewById(R.id.qr_mobile);
        mobile.setText("手机 : " + maUser.getMobile());

        ImageView qrImg = (ImageView)findViewById(R.id.qr_img);
        // With no QR code stored, the image view keeps whatever the layout gives it.
        if(maUser.getQrCode() != null){
            imageLoader.displayImage(maUser.getQrCode(), qrImg);
        }
    }

}

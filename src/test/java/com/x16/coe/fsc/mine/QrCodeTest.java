/*
 * Opens the QR code dialog from the home screen after login and checks both the name it shows and
 * what the user's stored QR image encodes. The stored bytes are read as an image with ImageIO,
 * turned into ARGB pixels, and decoded with ZXing. The decoded text must be the JSON with type
 * user and value 101.
 */
package com.x16.coe.fsc.mine;

import android.app.Dialog;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    @Test
    public void myQrCodeCarriesMyUserId() throws Exception {
        HomeActivity home = Mine.login();
        home.findViewById(R.id.main_more_qrcode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("王老师", ((TextView) dialog.findViewById(R.id.qr_name)).getText().toString());
        byte[] jpeg = FscApp.instance.getMaUser().getQrCode();
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(jpeg));
        // getRGB fills a row-major int array whose stride equals the width, which is the layout
        // RGBLuminanceSource reads.
        int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(img.getWidth(), img.getHeight(), px)))).getText();
        assertEquals("{\"type\":\"user\",\"value\":101}", content);
    }
}

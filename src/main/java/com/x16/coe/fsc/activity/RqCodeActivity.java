/*
 * Reads QR codes from the camera's preview frames. onResume asks for the camera permission and
 * opens the camera, and onPause releases it. startPreview runs only once both the camera and the
 * surface exist, so it is called from openCamera and from surfaceCreated, and whichever comes
 * second starts the preview. Frames arrive one at a time through a one-shot callback that
 * onPreviewFrame re-arms until onCode accepts a code. onResult then sets the result and closes the
 * screen; subclasses can override it to act on the code instead.
 */
package com.x16.coe.fsc.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.value.utils.Md5Encoder;
import com.x16.coe.fsc.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * 扫一扫: reads QR codes from the camera preview. A code of this app (JSON with a "type") goes
 * back as the "result" extra with RESULT_OK, or with -2 when it is an order of another user;
 * other codes are ignored and scanning goes on.
 */
public class RqCodeActivity extends BaseCloseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    private SurfaceHolder holder;
    /**
     * Set and cleared by the surface callbacks; startPreview checks it because the preview display
     * needs a created surface.
     */
    private boolean hasSurface = false;
    private QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rq_code);
        holder = ((SurfaceView) findViewById(R.id.rq_code_preview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            // The answer arrives in onRequestPermissionsResult, where a refusal closes the screen.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            Toast.makeText(this, "无法使用相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The camera is released on every pause and opened again in onResume, so it is never
            // held while the screen is hidden.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void openCamera() {
        if (camera == null) {
            // Camera.open returns null when the device has no back-facing camera, which the next
            // check handles.
            camera = Camera.open();
        }
        if (camera == null) {
            Toast.makeText(this, "无法使用相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startPreview();
    }

    /**
     * 相机和预览画面都就绪后开始预览，取下一帧识别
     */
    private void startPreview() {
        if (camera == null || !hasSurface) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Rotates only what is shown, for portrait use; the bytes passed to onPreviewFrame stay in
        // the sensor's orientation.
        camera.setDisplayOrientation(90);
        camera.startPreview();
        // A one-shot callback delivers a single frame, so decoding never overlaps; onPreviewFrame
        // re-arms it.
        camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * 预览帧(YUV)的亮度平面交给 zxing；没读出本应用的码就取下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // In the default NV21 preview format, the first width×height bytes are the luminance
        // plane, which this source reads over the full frame without mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        String text = null;
        try {
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // 这一帧没有二维码
        } finally {
            // reset clears the state the reader keeps between decodes, whether or not this frame
            // held a code.
            reader.reset();
        }
        // Re-arms for the next frame only when nothing was accepted; an accepted code has already
        // led onResult to finish the screen.
        if (text == null || !onCode(text)) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * 本应用的码返回 true 并交给 onResult；订单码要是当前用户的（同 ValuePay 的校验），否则 -2
     */
    private boolean onCode(String text) {
        int resultCode = RESULT_OK;
        try {
            JSONObject json = new JSONObject(text);
            // Text that is not JSON or lacks "type" throws JSONException and is ignored, so
            // scanning goes on.
            String type = json.getString("type");
            Long userId = getFscUserVO().getId();
            // MEMBER codes must carry the current user's id, and "user" codes are accepted as they
            // are. Any other type is treated as an order whose token must equal the code generated
            // from userId-resId-orderId; for example, user 7, resource 3 and order 100 give the
            // input "7-3-100".
            if (type.equals("MEMBER")) {
                if (json.getLong("userId") != userId) {
                    // -2 still returns the text, so the caller can tell that the code was read but
                    // belongs to someone else.
                    resultCode = -2;
                }
            } else if (!type.equals("user")) {
                String enCode = Md5Encoder.generateCode(userId + "-" + json.get("resId") + "-" + json.getLong("orderId"));
                if (!json.get("token").toString().equals(enCode)) {
                    resultCode = -2;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        Intent intent = new Intent();
        intent.putExtra("result", text);
        onResult(resultCode, intent);
        return true;
    }

    /**
     * Overridden by ScanCodeActivity, which acts on the code itself instead of finishing with a
     * result.
     */
    protected void onResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}

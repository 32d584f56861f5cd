// Stand-in for Kingsoft KSY streamer's KSYStreamer: a camera/encoder device that keeps its settings and state but sends nothing; events are posted to the main looper.
package com.ksyun.media.streamer.kit;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class KSYStreamer {

    /** onInfo: the stream is open. */
    public static final int INFO_STREAM_OPENED = 0;

    /** onError: no server to stream to (no url set). */
    public static final int ERROR_NO_SERVER = -3113;

    public interface OnInfoListener {
        void onInfo(int what, int msg1, int msg2);
    }

    public interface OnErrorListener {
        void onError(int what, int msg1, int msg2);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private GLSurfaceView displayPreview;

    private int previewWidth;

    private int previewHeight;

    private int targetWidth;

    private int targetHeight;

    private float previewFps;

    private float targetFps;

    private int initVideoKBitrate;

    private int maxVideoKBitrate;

    private int minVideoKBitrate;

    private int audioSampleRate;

    private int audioKBitrate;

    private int encodeMethod;

    private int rotateDegrees;

    /** 0 back, 1 front. */
    private int cameraFacing;

    private String url;

    private boolean previewing;

    private boolean paused;

    private boolean streaming;

    private boolean dummyAudioCapture;

    private boolean released;

    private OnInfoListener onInfoListener;

    private OnErrorListener onErrorListener;

    /**
     * The context is ignored and no camera is opened; the preview, encoder and audio setters only
     * store values nothing here reads, unlike the real streamer, which captures and encodes with
     * them.
     */
    public KSYStreamer(Context context) {
    }

    public void setDisplayPreview(GLSurfaceView view) {
        displayPreview = view;
    }

    public void setPreviewResolution(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void setTargetResolution(int width, int height) {
        targetWidth = width;
        targetHeight = height;
    }

    public void setPreviewFps(float fps) {
        previewFps = fps;
    }

    public void setTargetFps(float fps) {
        targetFps = fps;
    }

    public void setVideoKBitrate(int initKBitrate, int maxKBitrate, int minKBitrate) {
        initVideoKBitrate = initKBitrate;
        maxVideoKBitrate = maxKBitrate;
        minVideoKBitrate = minKBitrate;
    }

    public void setAudioSampleRate(int sampleRate) {
        audioSampleRate = sampleRate;
    }

    public void setAudioKBitrate(int kBitrate) {
        audioKBitrate = kBitrate;
    }

    public void setEncodeMethod(int method) {
        encodeMethod = method;
    }

    public void setRotateDegrees(int degrees) {
        rotateDegrees = degrees;
    }

    public void setCameraFacing(int facing) {
        cameraFacing = facing;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void switchCamera() {
        cameraFacing = cameraFacing == 0 ? 1 : 0;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Opens the stream to the url: onInfo(0) on success, onError(-3113) without a url. */
    public void startStream() {
        if (released || streaming) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            post(() -> {
                if (onErrorListener != null) {
                    onErrorListener.onError(ERROR_NO_SERVER, 0, 0);
                }
            });
            return;
        }
        streaming = true;
        // Any non-empty url counts as opened with no connection made, and nothing is ever sent.
        post(() -> {
            if (onInfoListener != null) {
                onInfoListener.onInfo(INFO_STREAM_OPENED, 0, 0);
            }
        });
    }

    public void stopStream() {
        streaming = false;
    }

    public void startCameraPreview() {
        if (!released) {
            previewing = true;
        }
    }

    public void stopCameraPreview() {
        previewing = false;
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    /** Silence instead of the microphone, e.g. while paused. */
    public void setUseDummyAudioCapture(boolean dummy) {
        dummyAudioCapture = dummy;
    }

    public void release() {
        released = true;
        streaming = false;
        previewing = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void post(Runnable runnable) {
        handler.post(() -> {
            if (!released) {
                runnable.run();
            }
        });
    }
}

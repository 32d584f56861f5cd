// Stand-in for Kingsoft KSY player's KSYVideoView: a video surface whose player keeps its state (source, prepared, playing) but decodes nothing.
package com.ksyun.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.io.IOException;

public class KSYVideoView extends SurfaceView implements IMediaPlayer {

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, END }

    private State state = State.IDLE;

    private String dataSource;

    private int videoScalingMode;

    private float bufferTimeMax;

    private int prepareTimeout;

    private int readTimeout;

    private OnCompletionListener onCompletionListener;

    private OnPreparedListener onPreparedListener;

    private OnErrorListener onErrorListener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public KSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setVideoScalingMode(int mode) {
        videoScalingMode = mode;
    }

    /** Seconds of stream kept in the buffer. */
    public void setBufferTimeMax(float seconds) {
        bufferTimeMax = seconds;
    }

    /** Seconds to wait for preparing and for reading. */
    public void setTimeout(int prepareTimeout, int readTimeout) {
        this.prepareTimeout = prepareTimeout;
        this.readTimeout = readTimeout;
    }

    public void setDataSource(String path) throws IOException {
        if (state != State.IDLE) {
            throw new IllegalStateException("data source set in state " + state);
        }
        if (TextUtils.isEmpty(path)) {
            throw new IOException("empty data source");
        }
        dataSource = path;
        state = State.INITIALIZED;
    }

    /** onPrepared follows on the main looper, unless the player is released first. */
    public void prepareAsync() {
        if (state != State.INITIALIZED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = State.PREPARING;
        handler.post(() -> {
            if (state == State.PREPARING) {
                state = State.PREPARED;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(this);
                }
            }
        });
    }

    /**
     * Only the state changes; unlike the real player, nothing is decoded or shown, so the
     * completion and error listeners are stored but never called.
     */
    public void start() {
        if (state == State.PREPARED) {
            state = State.STARTED;
        }
    }

    public void release() {
        state = State.END;
        dataSource = null;
        handler.removeCallbacksAndMessages(null);
    }
}

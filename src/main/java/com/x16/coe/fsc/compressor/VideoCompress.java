package com.x16.coe.fsc.compressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for a device video re-encoder: no re-encoding, the source is copied unchanged to the destination.
 * Like the encoder it works one file at a time off the main thread: onStart comes at once, the
 * other callbacks on the main looper.
 */
public class VideoCompress {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        listener.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final boolean done = copy(srcPath, destPath);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (done) {
                            listener.onProgress(100f);
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        });
    }

    private static boolean copy(String srcPath, String destPath) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (src.getAbsolutePath().equals(dest.getAbsolutePath())) {
            return src.exists();
        }
        try {
            InputStream in = new FileInputStream(src);
            try {
                OutputStream out = new FileOutputStream(dest);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

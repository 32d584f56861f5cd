/*
 * Loads pictures for the image picker's views on the calling thread. Content addresses are decoded
 * at full size through the content resolver, and anything else is decoded as a downsampled file
 * path. The folder, grid and callback variants all route to the same single-image loader, and one
 * shared instance serves every caller.
 */
package com.x16.coe.fsc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.InputStream;

/**
 * 图片选择器的图片加载：本地文件或content地址，缩小后显示
 */
public class PictureImageEngine implements ImageEngine {

    private static final PictureImageEngine INSTANCE = new PictureImageEngine();

    public static PictureImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Bitmap bitmap;
        // A content address cannot be opened as a file path, so it is read as a stream; any
        // failure leaves the view empty.
        if (url != null && url.startsWith("content://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(url))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        } else {
            bitmap = ImageUtils.decodeFile(url);
        }
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The picture is loaded before this returns, so the loading indicator is shown and hidden
        // around that call; the long-image view is left unused.
        if (callback != null) {
            callback.onShowLoading();
        }
        loadImage(context, url, imageView);
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}

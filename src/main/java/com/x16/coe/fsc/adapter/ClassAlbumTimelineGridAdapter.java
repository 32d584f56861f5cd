/*
 * Fills a grid of class album timeline items, showing each one either as an image or as a video
 * thumbnail, chosen by the file path's extension. Images and .mov/.mp4 files are loaded through
 * ImgHandler. Any other extension is treated as video and gets a thumbnail decoded synchronously
 * inside getView from a file under BbiUtils.getImgPath(), falling back to the default timeline
 * image. Each cell keeps its views in an ItemViewCache stored in the view's tag.
 */
package com.x16.coe.fsc.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.util.HashMap;
import java.util.List;

public class ClassAlbumTimelineGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<FscClassAlbumVO> list;

    private ImgHandler imageLoader;

    public ClassAlbumTimelineGridAdapter(Context context, List<FscClassAlbumVO> list) {
        this.mContext = context;
        this.list = list;
        imageLoader = new ImgHandler(context, R.drawable.timeline_image_default);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public View getView(int position, View convertView, ViewGroup parent) {

        FscClassAlbumVO model = list.get(position);

        ItemViewCache cache = null;

        if (null == convertView) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.find_class_album_timeline_image_item, null);
            cache = new ItemViewCache();
            cache.imageRelative = (RelativeLayout) convertView.findViewById(R.id.timeline_image_relative);
            cache.image = (ImageView) convertView.findViewById(R.id.timeline_image);
            cache.videoRelative = (RelativeLayout) convertView.findViewById(R.id.timeline_video_relative);
            cache.video = (ImageView) convertView.findViewById(R.id.timeline_video);
            convertView.setTag(cache);
        } else {
            cache = (ItemViewCache) convertView.getTag();
        }

        String imgPath = BbiUtils.getImgPath();
        String filePath = model.getFilePath();
        // The extension is the text after the last dot, lower-cased, so "a/b/clip.MP4" gives
        // "mp4". With no dot, lastIndexOf returns -1 and the whole path becomes the extension.
        String prefix = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
        if (prefix.equals("jpg") || prefix.equals("png") || prefix.equals("jpeg")) {
            // Both containers are toggled on every bind so a recycled cell never keeps showing the
            // other kind.
            cache.imageRelative.setVisibility(View.VISIBLE);
            cache.videoRelative.setVisibility(View.GONE);
            imageLoader.displayImage(filePath, cache.image);
        } else if (prefix.equals("mov") || prefix.equals("mp4")) {
            cache.imageRelative.setVisibility(View.GONE);
            cache.videoRelative.setVisibility(View.VISIBLE);

            imageLoader.displayVideoThumbnail(filePath, cache.video);
        } else {  //主要是考虑视频格式
            cache.imageRelative.setVisibility(View.GONE);
            cache.videoRelative.setVisibility(View.VISIBLE);
            // This branch reads a file path joined under the local image directory, not the plain
            // filePath used by ImgHandler above.
            Bitmap bitmap = createVideoThumbnail(imgPath + "/" + filePath, 80, 80);
            if (null != bitmap) {
                BitmapDrawable ob = new BitmapDrawable(mContext.getResources(), bitmap);
                // setBackground needs API 16, which is why getView carries the JELLY_BEAN target
                // annotation.
                cache.video.setBackground(ob);
            } else {
                cache.video.setBackgroundResource(R.drawable.timeline_image_default);
            }
        }
        return convertView;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int kind = MediaStore.Video.Thumbnails.MICRO_KIND;
        try {
            // On API 14 and later, the overload taking a headers map is used with an empty map.
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            try {
                // release runs in finally so the retriever is freed even after a failed read, and
                // errors from release itself are ignored.
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                // Ignore failures while cleaning up.
            }
        }
        // Both MICRO_KIND constants equal 3, so this passes whenever a frame was found. The frame
        // is then center-cropped to width by height, and the full-size input is recycled.
        if (kind == MediaStore.Images.Thumbnails.MICRO_KIND && bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    private class ItemViewCache {
        public RelativeLayout imageRelative;
        public ImageView image;
        public RelativeLayout videoRelative;
        public ImageView video;
    }
}

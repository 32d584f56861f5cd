package com.x16.coe.fsc.handle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.ImageView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImgHandler {

    /**
     * This is null when the no-argument constructor is used, as are handler and context. Only the
     * Context constructors leave the display methods usable.
     */
    private MemoryCache bitmapCache;
    /**
     * Maps each view to the local path it most recently requested. Keys are weak so views can
     * still be garbage collected, and the map is synchronized because pool threads read it.
     */
    private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    // All instances share one pool of five download threads.
    private static final ExecutorService executorService = Executors.newFixedThreadPool(5);
    private Handler handler;
    private String domain;
    /**
     * Read once when the instance is created, so a later change of user does not affect this
     * instance's domain.
     */
    private FscUserVO userVO = FscApp.instance.getMaUser();
    /**
     * Shown when the name is empty or a queued load produces no bitmap.
     */
    int defaultImg = R.drawable.stub;
    private Context context;

    public ImgHandler() {
    }

    public ImgHandler(Context context) {
        this.context = context;
        bitmapCache = MemoryCache.getInstance();
        // Bound to the main looper so that BitmapDisplayRunner touches views only on the UI
        // thread.
        handler = new Handler(context.getMainLooper());
        if (userVO != null) {
            domain = userVO.getBucketDomain();
        } else {
            domain = "";
        }
    }

    public ImgHandler(Context context, int defaultImg) {
        this.defaultImg = defaultImg;
        this.context = context;
        bitmapCache = MemoryCache.getInstance();
        handler = new Handler(context.getMainLooper());
        if (userVO != null) {
            domain = userVO.getBucketDomain();
        } else {
            domain = "";
        }
    }


    public void displayImage(byte[] file, ImageView imageView) {
        if (file != null) {
            // Decoded at full size on the calling thread, with no downsampling or caching, unlike
            // the file-based paths.
            Bitmap bm = BitmapFactory.decodeByteArray(file, 0, file.length);
            imageView.setImageBitmap(bm);
        } else {
            imageView.setImageResource(defaultImg);
        }
    }

    public void displayImage(String imageName, ImageView imageView) {
        displayImage(BbiUtils.getImgPath(), imageName, imageView);
    }


    public void displayImage(String filePath, String imageName, ImageView imageView) {
        if (imageName != null && !"".equals(imageName)) {
            String remoteDomain = domain;
            if (imageName.contains("http://")) {
                int lastIndexOf = imageName.lastIndexOf("/");
                remoteDomain = imageName.substring(0, lastIndexOf);
                imageName = imageName.substring(lastIndexOf + 1);
            }
            String localUrl = filePath + "/" + imageName;
            // The view is registered before the cache lookup, so any task still pending for this
            // view's earlier path is discarded when it checks.
            imageViews.put(imageView, localUrl);
            Bitmap bitmap = bitmapCache.get(localUrl);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                String remoteUrl = remoteDomain + "/" + imageName;
                // On a cache miss the task tries the local file first and downloads only if that
                // file is absent.
                queuePhoto(localUrl, remoteUrl, imageView);
            }
        } else {
            imageView.setImageResource(defaultImg);
        }
    }

    public void displayLocalImage(String localPath, ImageView imageView) {
        // Decoded synchronously on the calling thread, and the result is not put in bitmapCache. A
        // missing file yields a null bitmap.
        imageViews.put(imageView, localPath);
        Bitmap bitmap = bitmapCache.get(localPath);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            File file = new File(localPath);
            imageView.setImageBitmap(decodeFile(file));
        }
    }

    public void displayImgThumbnail(String imgName, ImageView imageView) {
        // The param string is appended only to the remote URL. The thumbnail is saved locally
        // under the plain image name in the thumbnail folder.
        displayThumbnail(imgName, imageView, "?imageView2/0/w/120/h/120");
    }

    public void displayVideoThumbnail(String imgName, ImageView imageView) {
        displayThumbnail(imgName, imageView, "?vframe/jpg/offset/0/w/120/h/120/rotate/auto");
    }

    /**
     * Drawn as the view background. Lookup order: full image in memory, full image on disk,
     * thumbnail in memory, then download into the thumbnail folder. The view is registered in
     * imageViews under the path it last looked up.
     */
    private void displayThumbnail(String imgName, ImageView imageView, String param) {
        if (imgName != null && !"".equals(imgName)) {
            String remoteDomain = domain;
            if (imgName.contains("http://")) {
                int lastIndexOf = imgName.lastIndexOf("/");
                remoteDomain = imgName.substring(0, lastIndexOf);
                imgName = imgName.substring(lastIndexOf + 1);
            }
            String localUrl = BbiUtils.getImgPath() + "/" + imgName;
            imageViews.put(imageView, localUrl);
            Bitmap bitmap = bitmapCache.get(localUrl);
            if (bitmap != null) {
                BitmapDrawable ob = new BitmapDrawable(context.getResources(), bitmap);
                imageView.setBackground(ob);
            } else {
                bitmap = getBitmap(localUrl);
                if (bitmap != null) {
                    // The full image read from disk is cached under its full-image path, so the
                    // next call is served from memory.
                    bitmapCache.put(localUrl, bitmap);
                    BitmapDrawable ob = new BitmapDrawable(context.getResources(), bitmap);
                    imageView.setBackground(ob);
                } else {
                    localUrl = BbiUtils.getThumbnailPath() + "/" + imgName;
                    // The view is re-registered under the thumbnail path because the download
                    // task's isViewReused check compares against this path.
                    imageViews.put(imageView, localUrl);
                    bitmap = bitmapCache.get(localUrl);
                    if (bitmap != null) {
                        BitmapDrawable ob = new BitmapDrawable(context.getResources(), bitmap);
                        imageView.setBackground(ob);
                    } else {
                        String remoteUrl = remoteDomain + "/" + imgName + param;
                        queuePhoto(localUrl, remoteUrl, imageView, true);
                    }
                }
            }
        } else {
            // Unlike the other branches, the default image is set as the image rather than the
            // background.
            imageView.setImageResource(defaultImg);
        }
    }

    public void displayMyPortrait(ImageView imageView) {
        FscUserVO maUser = FscApp.instance.getMaUser();
        // A user must be signed in, or getMaUser() returns null here and the call throws.
        displayImage(maUser.getPortrait(), imageView);
    }

    public void displayImageNoCached(String url, ImageView imageView) {
        // No remote URL is set, so the task can only load a file that already exists at this path.
        imageViews.put(imageView, url);
        queuePhoto(url, imageView);
    }

    //网络线程
    private void queuePhoto(String url, ImageView imageView) {
        ImgWrapper p = new ImgWrapper(url, imageView);
        // Every instance submits to the same static pool, so at most five loads run at once across
        // the whole app.
        executorService.submit(new BitmapLoadRunner(p));
    }

    private void queuePhoto(String localUrl, String remoteUrl, ImageView imageView) {
        ImgWrapper p = new ImgWrapper(localUrl, remoteUrl, imageView);
        executorService.submit(new BitmapLoadRunner(p));
    }

    private void queuePhoto(String localUrl, String remoteUrl, ImageView imageView, boolean isBackground) {
        ImgWrapper p = new ImgWrapper(localUrl, remoteUrl, imageView, isBackground);
        executorService.submit(new BitmapLoadRunner(p));
    }

    boolean isViewReused(ImgWrapper wrapper) {
        // The wrapper counts as stale if the view was unregistered or has since been asked for a
        // different path.
        String tag = imageViews.get(wrapper.imageView);
        if (tag == null || !tag.equals(wrapper.localUrl))
            return true;
        return false;
    }

    /**
     * @描述 获取bitmap图像：先查缓存和本地文件，再从远程下载
     **/
    public Bitmap getImage(String filePath, String imgName) {
        if (imgName != null && !"".equals(imgName)) {
            String remoteDomain = domain;
            if (imgName.contains("http://")) {
                int lastIndexOf = imgName.lastIndexOf("/");
                remoteDomain = imgName.substring(0, lastIndexOf);
                imgName = imgName.substring(lastIndexOf + 1);
            }
            String localUrl = filePath + "/" + imgName;
            // Runs entirely on the calling thread and may download over the network, so it must be
            // called off the main thread. Bitmaps from disk or download are not added to the
            // cache.
            Bitmap bitmap = bitmapCache.get(localUrl);
            if (bitmap == null) {
                bitmap = getBitmap(localUrl);
                if (bitmap == null) {
                    String remoteUrl = remoteDomain + "/" + imgName;
                    bitmap = getBitmapByHttp(remoteUrl, localUrl);
                }
            }
            return bitmap;
        } else {
            return null;
        }
    }

    // 从本地文件读取图像，文件不存在时返回null
    private Bitmap getBitmap(String url) {
        File f = new File(url);
        // Returning null here lets callers fall back to downloading.
        if (!f.exists()) {
            return null;
        }
        Bitmap b = decodeFile(f);
        return b;
    }

    // 通过远程连接下载图像
    private Bitmap getBitmapByHttp(String remoteUrl, String localUrl) {
        File f = new File(localUrl);
        Bitmap bitmap = null;
        File parentFile = f.getParentFile();
        if (parentFile != null) {
            // The folders are created first so that FileOutputStream can create the file.
            parentFile.mkdirs();
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            URL imageUrl = new URL(remoteUrl);
            conn = (HttpURLConnection) imageUrl.openConnection();
            // The connect and read timeouts are 30 seconds each.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            is = conn.getInputStream();
            os = new FileOutputStream(f);
            Utils.CopyStream(is, os);
            // The stream is closed before decoding so the whole download is on disk when it is
            // read back.
            os.close();
            bitmap = decodeFile(f);
        } catch (Throwable ex) {
            ex.printStackTrace();
        } finally {
            FileUtils.close(is);
            FileUtils.close(os);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    // 解码图像以显示并防止OOM
    private Bitmap decodeFile(File f) {
        try {
            int IMAGE_MAX_SIZE = 300;
            // 分解图像尺寸
            BitmapFactory.Options o = new BitmapFactory.Options();
            // This first pass reads only the image dimensions, without allocating pixel memory.
            o.inJustDecodeBounds = true;
            FileInputStream stream1 = new FileInputStream(f);
            BitmapFactory.decodeStream(stream1, null, o);
            stream1.close();

            // 寻找正确的刻度值，比如2的幂。
            int scale = 1;
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            // The scale doubles while both halved sides stay at or above 300. For a 2000x1500
            // image: 1000x750 gives scale 2, 500x375 gives scale 4, and then 250 is below 300, so
            // the decode is about 500x375.
            while (true) {
                if (width_tmp / 2 < IMAGE_MAX_SIZE || height_tmp / 2 < IMAGE_MAX_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            // 解码成正确的大小
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // inSampleSize is always a power of two here, matching how the decoder subsamples.
            o2.inSampleSize = scale;
            FileInputStream stream2 = new FileInputStream(f);
            Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
            stream2.close();
            return bitmap;
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 任务定义
    private class ImgWrapper {
        /**
         * Serves as the cache key, the download destination, and the value compared by
         * isViewReused.
         */
        public String localUrl;
        public String remoteUrl;
        public ImageView imageView;
        /**
         * When true, the loaded bitmap becomes the view's background drawable instead of its
         * image.
         */
        public boolean isBackground = false;

        public ImgWrapper(String localUrl, ImageView i) {
            this.localUrl = localUrl;
            imageView = i;
        }

        public ImgWrapper(String localUrl, String remoteUrl, ImageView i) {
            this.localUrl = localUrl;
            this.remoteUrl = remoteUrl;
            imageView = i;
        }

        public ImgWrapper(String localUrl, String remoteUrl, ImageView i, boolean isBackground) {
            this.localUrl = localUrl;
            this.remoteUrl = remoteUrl;
            this.isBackground = isBackground;
            imageView = i;
        }
    }

    class BitmapLoadRunner implements Runnable {
        public ImgWrapper wrapper;

        BitmapLoadRunner(ImgWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void run() {
            try {
                // The check runs before any I/O so a view that was rebound while the task waited
                // in the queue costs nothing.
                if (isViewReused(wrapper))
                    return;
                Bitmap bmp = getBitmap(wrapper.localUrl);
                if (bmp == null) { // 本地没有则从远程下载
                    bmp = getBitmapByHttp(wrapper.remoteUrl, wrapper.localUrl);
                }
                // The bitmap is cached under the local path so later display calls for the same
                // path hit memory.
                bitmapCache.put(wrapper.localUrl, bmp);

                BitmapDisplayRunner bd = new BitmapDisplayRunner(bmp, wrapper);
                // Posted to the main looper because views may only be changed on the UI thread.
                handler.post(bd);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    // 主线程
    class BitmapDisplayRunner implements Runnable {
        Bitmap bitmap;
        ImgWrapper wrapper;

        public BitmapDisplayRunner(Bitmap b, ImgWrapper p) {
            bitmap = b;
            wrapper = p;
        }

        @Override
        public void run() {
            // Checked again because the view may have been rebound while the file was loading or
            // downloading.
            if (isViewReused(wrapper)) {
                return;
            }
            if (bitmap != null) {
                if (wrapper.isBackground) {
                    BitmapDrawable ob = new BitmapDrawable(context.getResources(), bitmap);
                    wrapper.imageView.setBackground(ob);
                } else {
                    wrapper.imageView.setImageBitmap(bitmap);
                }
            } else {
                // A failed load shows the default as the image even for background requests.
                wrapper.imageView.setImageResource(defaultImg);
            }
        }
    }

}

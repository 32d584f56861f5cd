/*
 * Scans the path list for mp4, flv, avi or mov files of at least 10 MB, replaces each such entry
 * with a same-named path under the video directory, and starts a low-quality compression from the
 * old path to the new one. Progress goes out as FSC_VIDEO_COMPRESS messages carrying one shared
 * map with "count" (files being compressed) and "index", where an index of pathList.size()+1 marks
 * completion. Only success callbacks advance the index, so it reports how many compressions have
 * finished rather than which file a callback belongs to.
 */
package com.x16.coe.fsc.compressor;

import android.content.Context;
import android.util.Log;

import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.utils.BbiUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCompressor {

	/**
	 * The same list object passed to the constructor; compressFile rewrites its entries in place,
	 * so the caller sees the new paths.
	 */
	private List<String> pathList;
	private Context context;
	/**
	 * One-based counter of the compression being reported; only onSuccess advances it.
	 */
	private int index = 1;
	private int count;

	public VideoCompressor(Context context, List<String> pathList) {
		this.context = context;
		this.pathList = pathList;
	}

	/**
	 * Shared by every callback and dispatch, so receivers all get the same map object whose values
	 * change over time.
	 */
	final Map<String, Object> map = new HashMap<>();

	public void compressFile() {
		final List<String> oldFilePathList = new ArrayList<>();
		final List<String> newFilePathList = new ArrayList<>();
		int i = 0, size = pathList.size(), value = 0;
		for (; i < size;i++) {
		    String oldFilePath = pathList.get(i), fileType = "";
		    // The extension is the text after the last dot, lowercased, so "clip.MP4" gives "mp4";
		    // paths without a dot never match a video type.
		    if(oldFilePath.contains(".")) {
                fileType = oldFilePath.substring(oldFilePath.lastIndexOf(".") + 1).toLowerCase();
            }
		    if(("mp4".equals(fileType) || "flv".equals(fileType) || "avi".equals(fileType) || "mov".equals(fileType))){
                File oldFile = new File(oldFilePath);
                // 10*1024*1024 = 10485760 bytes; smaller files, and missing files whose length
                // reads as 0, keep their original path.
                if(oldFile.length() >= 10*1024*1024) { //大于10MB
                    // The substring starts at the last slash, so it already carries the separator:
                    // /a/b.mp4 becomes the video directory plus /b.mp4.
                    String newFilePath = BbiUtils.getVideoPath() + oldFilePath.substring(oldFilePath.lastIndexOf("/"));
                    File newfile = new File(newFilePath);
                    if(!newfile.exists()) {
                        try {
                            newfile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    pathList.set(i, newFilePath);
                    oldFilePathList.add(oldFilePath);
                    newFilePathList.add(newFilePath);
                    value ++;
                }
            }
        }
		count = value;
		map.put("count", count);
        // With nothing to compress, completion is reported at once with index pathList.size()+1.
        if(value==0) {
            map.put("index", pathList.size()+1);
            MsgDispater.dispatchMsg("FSC_VIDEO_COMPRESS", map);
        }else{
            for (i = 0; i < count;i++) {
                VideoCompress.compressVideoLow(oldFilePathList.get(i), newFilePathList.get(i), new VideoCompress.CompressListener() {
                    @Override
                        public void onStart() {
                            map.put("index", index);
                            MsgDispater.dispatchMsg("FSC_VIDEO_COMPRESS", map);
                        }

                    @Override
                        public void onSuccess() {
                            Log.i("compressSuccess", "完成压缩："+index);

                            // With count 2, the first success posts index 2 and the second posts
                            // pathList.size()+1 as completion.
                            if (index == count) {
                                map.put("index", pathList.size()+1);
                                MsgDispater.dispatchMsg("FSC_VIDEO_COMPRESS", map);
                            } else {
                                ++index;
                                map.put("index", index);
                                MsgDispater.dispatchMsg("FSC_VIDEO_COMPRESS", map);
                            }
                        }

                    @Override
                        public void onFail() {
                            Log.i("compressFail", "压缩失败");
                            MsgDispater.dispatchMsg("FSC_VIDEO_COMPRESS", (byte) 0, "压缩失败");
                        }

                    @Override
                        public void onProgress(float percent) {
                            Log.i("compressProgress", "progress:" + percent);
                        }
                    });
            }
        }
	}

}

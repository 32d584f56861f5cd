/*
 * Shows the entries of a local folder as rows of icon and name: folders in bold with a folder
 * icon, images as their own thumbnails, videos with a play mark, and other files with an icon
 * chosen by extension.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.utils.ImageUtils;

import java.io.File;
import java.util.List;

/**
 * Local folders and files. A File with an empty path stands for the parent folder and is shown
 * as "..".
 */
public class FLocalFileListAdapter extends BaseAdapter {

    private List<File> list;
    private LayoutInflater inflater;
    private ImgHandler imageLoader;

    static final class ViewHolder {
        ImageView tvHead;
        TextView tvTitle;
        ImageView ivVideoPlay;
    }

    public FLocalFileListAdapter(Context context, List<File> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = new ImgHandler(context, R.drawable.img_default);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        File file = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.fsc_disk_file_item, null);
            holder.tvHead = (ImageView) convertView.findViewById(R.id.head_img);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.title);
            holder.ivVideoPlay = (ImageView) convertView.findViewById(R.id.iv_video_play);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both resets are needed because rows are recycled: without them a folder row could keep
        // an earlier image's thumbnail, or a file row an earlier video's play mark.
        holder.tvHead.setImageResource(0);
        holder.ivVideoPlay.setVisibility(View.GONE);
        // 上级目录
        if (file.getPath().isEmpty()) {
            holder.tvHead.setImageResource(R.drawable.disk_folder);
            holder.tvTitle.setTypeface(null, Typeface.BOLD);
            holder.tvTitle.setText("..");
            // Returning here skips the name lookup, which would show an empty name for an empty
            // path.
            return convertView;
        }
        if (file.isDirectory()) {
            holder.tvHead.setImageResource(R.drawable.disk_folder);
            holder.tvTitle.setTypeface(null, Typeface.BOLD);
        } else {
            String name = file.getName();
            // The extension is the text after the last dot, lower-cased: "Trip.Photo.JPG" gives
            // "jpg", and a name without a dot gives an empty string, which matches no case and
            // goes to displayFileImage.
            String fileType = name.contains(".") ? name.substring(name.lastIndexOf(".") + 1).toLowerCase() : "";
            if (fileType.equals("jpg") || fileType.equals("png") || fileType.equals("jpe") || fileType.equals("jpeg")) {
                // Image files are loaded from their absolute path and shown as the row icon.
                imageLoader.displayLocalImage(file.getAbsolutePath(), holder.tvHead);
            } else {
                if (fileType.equals("mov") || fileType.equals("avi") || fileType.equals("mp4")) {
                    holder.ivVideoPlay.setVisibility(View.VISIBLE);
                }
                ImageUtils.displayFileImage(fileType, holder.tvHead);
            }
            // The typeface is set in both branches because a recycled row may have been bold.
            holder.tvTitle.setTypeface(null, Typeface.NORMAL);
        }
        holder.tvTitle.setText(file.getName());
        return convertView;
    }
}

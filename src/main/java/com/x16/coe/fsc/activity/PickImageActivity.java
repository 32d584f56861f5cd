/*
 * Groups every image in external storage by the folder that holds it, and lists those folders with
 * each one's newest image as cover, its name and its image count. Picking a folder passes that
 * folder's paths, with the caller's maxSelect and requestCode, to ShowImageActivity. When that
 * returns result 3, the chosen paths are handed back as RESULT_OK and this screen closes.
 */
package com.x16.coe.fsc.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.handle.ImgHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择图片: the device's images by folder; a folder opens ShowImageActivity to tick images, and
 * the ticked paths go back to the caller in the "path" extra.
 */
public class PickImageActivity extends BaseCloseActivity {

    /**
     * folderList keeps the order in which folders were first met and maps row position to folder;
     * folderImages maps each folder to its paths. Both are filled only in onCreate.
     */
    private List<String> folderList = new ArrayList<>();
    private Map<String, ArrayList<String>> folderImages = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_image);

        // 按文件夹分组，新的在前
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " desc");
        if (cursor != null) {
            // Rows come newest first, so the first path added to a folder is its newest image and
            // folders are ordered by their newest image. For example, if a.jpg in Camera is newer
            // than b.png in Download, Camera is row 0 and a.jpg is its cover.
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String folder = new File(path).getParent();
                ArrayList<String> images = folderImages.get(folder);
                // A folder's list is created only when its first image is seen, so no list is ever
                // empty.
                if (images == null) {
                    images = new ArrayList<>();
                    folderImages.put(folder, images);
                    folderList.add(folder);
                }
                images.add(path);
            }
            cursor.close();
        }

        ListView listView = (ListView) findViewById(R.id.pick_image_list);
        listView.setAdapter(new FolderAdapter(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PickImageActivity.this, ShowImageActivity.class);
                intent.putStringArrayListExtra("data", folderImages.get(folderList.get(position)));
                // Defaults of 9 selectable images and request code 1 apply when the caller set no
                // extras.
                intent.putExtra("maxSelect", getIntent().getIntExtra("maxSelect", 9));
                intent.putExtra("prevRequestCode", getIntent().getIntExtra("requestCode", 1));
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * ShowImageActivity 确定后返回 3，带 "path"
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of ShowImageActivity, keeps this screen open so
        // another folder can be picked.
        if (resultCode == 3 && data != null) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("path", data.getStringArrayListExtra("path"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private class FolderAdapter extends BaseAdapter {
        private Context mContext;
        private ImgHandler imgHandler;

        FolderAdapter(Context context) {
            this.mContext = context;
            this.imgHandler = new ImgHandler(context, R.drawable.img_default);
        }

        @Override
        public int getCount() {
            return folderList.size();
        }

        @Override
        public Object getItem(int position) {
            return folderList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as it is, since every field is set again below.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.pick_image_item, null);
            }
            String folder = folderList.get(position);
            List<String> images = folderImages.get(folder);
            // images.get(0) is the folder's newest image; the way onCreate fills the lists
            // guarantees one exists.
            imgHandler.displayLocalImage(images.get(0), (ImageView) convertView.findViewById(R.id.pick_image_item_img));
            ((TextView) convertView.findViewById(R.id.pick_image_item_name)).setText(new File(folder).getName());
            ((TextView) convertView.findViewById(R.id.pick_image_item_count)).setText(images.size() + "张");
            return convertView;
        }
    }
}

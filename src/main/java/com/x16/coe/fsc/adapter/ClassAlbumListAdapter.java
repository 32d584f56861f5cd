/*
 * Shows class album entries as list rows, choosing a folder icon, an image preview, a video
 * thumbnail with a play overlay, or a file-type icon for each row. When a checkbox view id has
 * been set, every row except those of type "back" gets a checkbox. Its state is tracked in
 * selectMap by album id and mirrored into the caller's selectList. initSelectMap resets both,
 * emptying selectList and marking every id in list as 0.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.utils.ImageUtils;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassAlbumListAdapter extends BaseAdapter {
  private List<FscClassAlbumVO> list = null;
  private List<FscClassAlbumVO> selectList = null;
  private int resource;
  private int checkBoxResource;
  private LayoutInflater inflater;

  private ImgHandler imageLoader;

  /**
   * Selection state by album id: 0 means never touched, 1 selected, and 2 deselected after having
   * been selected. Only 1 counts as checked.
   */
  private Map<Long, Integer> selectMap = new HashMap<>();

  private Context mContext;

  public ClassAlbumListAdapter(Context mContext, List<FscClassAlbumVO> list, List<FscClassAlbumVO> selectList, int resource) {
    this.mContext = mContext;
    this.list = list;
    this.selectList = selectList;
    this.resource = resource;
    inflater = LayoutInflater.from(mContext);
    imageLoader = new ImgHandler(mContext, R.drawable.img_default);

    initSelectMap();
  }

  /**
   * selectList belongs to the caller, so calling this also drops any selection the caller was
   * holding.
   */
  public void initSelectMap() {
    selectMap.clear();
    if (null != selectList) {
      selectList.clear();
    }
    for (FscClassAlbumVO classAlbumVO : list) {
      selectMap.put(classAlbumVO.getId(), 0);
    }
  }

  @Override
  public int getCount() {
    return this.list.size();
  }

  @Override
  public Object getItem(int position) {
    return this.list.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    FscClassAlbumVO classAlbumVO = this.list.get(position);
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = inflater.inflate(resource, null);
      holder.tvHead = (ImageView) convertView.findViewById(R.id.head_img);
      holder.tvTitle = (TextView) convertView.findViewById(R.id.title);
      holder.ivVideoPlay = (ImageView) convertView.findViewById(R.id.iv_video_play);
      // The checkbox is looked up only when a row is inflated, so setCheckBoxResource must be
      // called before rows are first built.
      if (0 != checkBoxResource)
        holder.tvChecked = (CheckBox) convertView.findViewById(checkBoxResource);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // The icon is reset and the play overlay hidden first, so a recycled row never keeps the
    // previous item's image or overlay.
    holder.tvHead.setImageResource(0);
    holder.ivVideoPlay.setVisibility(View.GONE);

    // getFileType must be non-null here.
    String fileType = classAlbumVO.getFileType().toLowerCase();

    // A fileId of 0 marks a folder, drawn with the folder icon and a bold title. Files reset the
    // title to normal weight so a recycled folder row does not leave them bold.
    if (classAlbumVO.getFileId() == 0) {
      holder.tvHead.setImageResource(R.drawable.disk_folder);
      holder.tvTitle.setTypeface(null, Typeface.BOLD);
    } else {
      if (fileType.equals("jpg") || fileType.equals("png") || fileType.equals("jpe")
              || fileType.equals("jpeg") || fileType.equals("webp")) {
        imageLoader.displayImage(classAlbumVO.getFilePath(), holder.tvHead);
      } else if (fileType.equals("mov") || fileType.equals("mp4")) {
        holder.ivVideoPlay.setVisibility(View.VISIBLE);
        imageLoader.displayVideoThumbnail(classAlbumVO.getFilePath(), holder.tvHead);
      } else {
        ImageUtils.displayFileImage(fileType, holder.tvHead);
      }
      holder.tvTitle.setTypeface(null, Typeface.NORMAL);
    }
    holder.tvTitle.setText(classAlbumVO.getFileName());

    if (0 != checkBoxResource && !"back".equals(fileType)) {
      holder.tvChecked.setVisibility(View.VISIBLE);
      // The listener is replaced on every bind so it refers to this position. It is set before the
      // setChecked calls below, so those calls also fire it, but it changes nothing because
      // selectMap already matches the state being applied.
      holder.tvChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          FscClassAlbumVO fscClassAlbumVO = list.get(position);
          Integer selectSign = selectMap.get(fscClassAlbumVO.getId());
          if (isChecked) {
            //由false变成true时将选中项加入集合
            if (selectSign != 1) {
              selectMap.put(fscClassAlbumVO.getId(), 1);
              selectList.add(fscClassAlbumVO);
            }
          } else {
            //由true变成false时将选中项移除集合
            if (selectSign == 1) {
              // Marked 2 rather than 0, so a row deselected after selection can be told apart from
              // one never touched; both show as unchecked.
              selectMap.put(fscClassAlbumVO.getId(), 2);
              selectList.remove(fscClassAlbumVO);
            }
          }
        }
      });

      //根据selectMap将选中项选中
      Integer selectSign = selectMap.get(classAlbumVO.getId());
      if (null != selectSign && 1 == selectSign) {
        holder.tvChecked.setChecked(true);
      } else {
        holder.tvChecked.setChecked(false);
      }
    } else if (0 != checkBoxResource) {
      // The listener is cleared before the checkbox is hidden, so this recycled checkbox stops
      // changing the selection.
      holder.tvChecked.setOnCheckedChangeListener(null);
      holder.tvChecked.setVisibility(View.GONE);
    }

    return convertView;
  }

  static final class ViewHolder {
    CheckBox tvChecked;
    ImageView tvHead;
    TextView tvTitle;
    ImageView ivVideoPlay;
  }

  public void setCheckBoxResource(int checkBoxResource) {
    this.checkBoxResource = checkBoxResource;
  }
}

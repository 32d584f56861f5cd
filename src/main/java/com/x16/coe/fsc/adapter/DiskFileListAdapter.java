/*
 * Lists disk files and folders with an icon and name, and optionally a checkbox per row for
 * multi-selection. Selection lives in selectMap keyed by file id and is mirrored into the caller's
 * selectList, which initSelectMap empties. The checkbox appears only when checkBoxResource is
 * nonzero, and it is looked up only when a row is inflated. So setCheckBoxResource has to be set
 * before the first rows are created.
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
import com.x16.coe.fsc.vo.FscDiskFileVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiskFileListAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<FscDiskFileVO> list = null;
	private List<FscDiskFileVO> selectList = null;
	/**
	 * Values are 0 for never selected, 1 for selected and 2 for deselected after being selected;
	 * only 1 counts as checked.
	 */
	private Map<Long,Integer> selectMap = new HashMap<>(); 
	private int resource;
	private int checkBoxResource;
	private LayoutInflater inflater;
	private ImgHandler imageLoader;
	
	static final class ViewHolder {  
        ImageView tvHead;  
        TextView tvTitle; 
        CheckBox tvChecked;
    }  
	
	public DiskFileListAdapter(Context context,List<FscDiskFileVO> data,List<FscDiskFileVO> selectList,int resource) {
		this.mContext = context;
		this.list = data;
		this.selectList=selectList;
		this.resource=resource;
		inflater = LayoutInflater.from(context);
		imageLoader = new ImgHandler(context, R.drawable.img_default);
		initSelectMap();
	}


	/**
	 * Sets every listed id to 0 and empties selectList; getView reads an entry for each id it
	 * shows, so call this again after list changes.
	 */
	public void initSelectMap(){
		selectMap.clear();
		if(selectList!=null){
			selectList.clear();
		}
		for(FscDiskFileVO diskFileVO:list){
			selectMap.put(diskFileVO.getId(), 0);
		}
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
	public View getView(int position, View convertView, ViewGroup arg2) {  
	    ViewHolder viewHolder;
	    FscDiskFileVO diskFileVO=list.get(position);
	    if (convertView == null) {  
	        viewHolder = new ViewHolder(); 
	        convertView = inflater.inflate(resource, null);
	        viewHolder.tvHead = (ImageView) convertView.findViewById(R.id.head_img);
	        viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.title);
	        // Only rows inflated while checkBoxResource is nonzero get their checkbox view looked
	        // up.
	        if(checkBoxResource!=0){
	        	viewHolder.tvChecked = (CheckBox) convertView.findViewById(R.id.checkbox_disk_file);
	        }
	        convertView.setTag(viewHolder);  
	    } else {  
	        viewHolder = (ViewHolder) convertView.getTag();  
	    }

		String fileType=diskFileVO.getFileType().toLowerCase();

		// A fileId of 0 marks a folder, which gets the folder icon and a bold title; files reset
		// to normal type because recycled rows may have been bold.
		if(diskFileVO.getFileId() == 0 ){
			viewHolder.tvHead.setImageResource(R.drawable.disk_folder);
			viewHolder.tvTitle.setTypeface(null, Typeface.BOLD);
		}else{

			if(fileType.equals("jpg")||fileType.equals("png")||fileType.equals("jpe")||fileType.equals("jpeg")){
				imageLoader.displayImage(diskFileVO.getFilePath(), viewHolder.tvHead);
			}else if(fileType.equals("mov")||fileType.equals("avi")||fileType.equals("mp4")){
				imageLoader.displayVideoThumbnail(diskFileVO.getFilePath(), viewHolder.tvHead);
			}else{
				ImageUtils.displayFileImage(fileType,viewHolder.tvHead);
			}
			viewHolder.tvTitle.setTypeface(null, Typeface.NORMAL);
		}

	    viewHolder.tvTitle.setText(diskFileVO.getFileName()); 
	    if(checkBoxResource!=0){
	    	// Entries whose type is "back" get no checkbox.
	    	if(!"back".equals(fileType))
		    {
		    	
		        viewHolder.tvChecked.setVisibility(View.VISIBLE); 
		        // The listener is set before setChecked below, so a recycled checkbox reports to
		        // this row; the selectSign guards make those setChecked calls change nothing,
		        // since true only happens when the sign is already 1 and false only when it is not
		        // 1.
		        viewHolder.tvChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						FscDiskFileVO fscDiskFileVO=list.get(position);
						Integer selectSign=selectMap.get(fscDiskFileVO.getId());	
						if(isChecked){			
							// The check against 1 stops a second add of the same item to
							// selectList.
							if(selectSign!=1){
								selectMap.put(fscDiskFileVO.getId(), 1);
								selectList.add(fscDiskFileVO);
							}
						}else{
							if(selectSign==1){
								selectMap.put(fscDiskFileVO.getId(), 2);
								selectList.remove(fscDiskFileVO);
							}
						}
					}
		        });	
		        
		        Integer selectSign=selectMap.get(diskFileVO.getId());
		        if(selectSign==1){
		        	viewHolder.tvChecked.setChecked(true);
		        }else{
		        	viewHolder.tvChecked.setChecked(false);
		        }
		    }
		    else
		    {
		        viewHolder.tvChecked.setVisibility(View.GONE); 
		    }
	    }		    
	    return convertView;  
	}


	public int getCheckBoxResource() {
		return checkBoxResource;
	}


	public void setCheckBoxResource(int checkBoxResource) {
		this.checkBoxResource = checkBoxResource;
	}
}

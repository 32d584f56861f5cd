/*
 * Shows album items grouped by date as a vertical timeline, one row per date key of the map, with
 * a nested grid of that date's items under a label. The label shows day, month or year according
 * to formatType. addItems copies the map's keys into a list in the map's iteration order, and
 * getView looks each row's items up in the same map. Tapping a grid cell does one of three things:
 * it opens an image viewer over the date's images, opens a copy already in the public Download
 * directory, or opens a file detail screen. A formatType changed through setFormatType applies to
 * rows bound after the change.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.DetailDiskFileActivity;
import com.x16.coe.fsc.activity.ImgShowActivity;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ClassAlbumTimelineListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Row positions index this list of date keys, in the order the map yielded them.
	 */
	private List<Date> list=new ArrayList<Date>();
	private Map<Date,List<FscClassAlbumVO>> dataListMap;
	private LayoutInflater inflater;
	/**
	 * One Calendar is reused for every row; getView sets its time before reading any fields.
	 */
	private Calendar cal = Calendar.getInstance();
	/**
	 * Holds only the grid adapter of the most recently bound row, because each getView replaces
	 * it.
	 */
	private ClassAlbumTimelineGridAdapter adapter;

	// 1：日期显示类型 2：月份显示类型3：年份显示类型
	private int formatType;

	public ClassAlbumTimelineListAdapter(Context context,Map<Date,List<FscClassAlbumVO>> dataListMap, int formatType) {
		this.context = context;
		this.dataListMap=dataListMap;
		this.formatType = formatType;
		this.inflater = LayoutInflater.from(context);
		addItems(dataListMap);
	}

	/**
	 * Replaces the contents rather than appending, and swaps the map too, so every key in list can
	 * be found in dataListMap.
	 */
	public void addItems(Map<Date,List<FscClassAlbumVO>> dataListMap) {
		this.list.clear();
		this.list.addAll(dataListMap.keySet());
		this.dataListMap=dataListMap;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Date date=list.get(position);
		final List<FscClassAlbumVO> classAlbumVOList=dataListMap.get(date);

		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.find_class_album_timeline_item, null);
			viewHolder = new ViewHolder();

			viewHolder.timeAbove = (TextView) convertView.findViewById(R.id.time_above);
			viewHolder.timeUnit = (TextView) convertView.findViewById(R.id.time_unit);
			viewHolder.timeBelow = (TextView) convertView.findViewById(R.id.time_below);
			viewHolder.timelineBelow = convertView.findViewById(R.id.timeline_below);
			viewHolder.imageGrid = (GridView) convertView.findViewById(R.id.timeline_image_gridview);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Calendar.MONTH counts from 0, hence the +1; for 5 March 2020 type 1 shows "5", "日" and
		// "2020.3".
		cal.setTime(date);
		if(formatType==1){
			int year=cal.get(Calendar.YEAR);
			int month=cal.get(Calendar.MONTH)+1;
			int day=cal.get(Calendar.DAY_OF_MONTH);
			viewHolder.timeAbove.setText(""+day);
			viewHolder.timeUnit.setText("日");
			viewHolder.timeBelow.setText(year+"."+month);
			viewHolder.timeUnit.setVisibility(View.VISIBLE);
			viewHolder.timeBelow.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.time_view).setVisibility(View.VISIBLE);
		}else if(formatType ==2){
			int year=cal.get(Calendar.YEAR);
			int month=cal.get(Calendar.MONTH)+1;
			viewHolder.timeAbove.setText(""+month);
			viewHolder.timeUnit.setText("月");
			viewHolder.timeBelow.setText(""+year);
			viewHolder.timeUnit.setVisibility(View.VISIBLE);
			viewHolder.timeBelow.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.time_view).setVisibility(View.VISIBLE);
		}else if(formatType==3){

			int year=cal.get(Calendar.YEAR);
			viewHolder.timeAbove.setText(""+year);
			viewHolder.timeUnit.setVisibility(View.GONE);
			viewHolder.timeBelow.setVisibility(View.GONE);
			convertView.findViewById(R.id.time_view).setVisibility(View.GONE);
		}
		// The line beside the grid is sized to the grid's rows of three: 63dp for one row plus
		// 90dp for each further row; 7 items give 7/3-1 = 1 extra plus 1 for the remainder, so
		// 63+180dp.
		ViewGroup.LayoutParams layoutParams = viewHolder.timelineBelow.getLayoutParams();
		// The height is reset on every bind because a recycled row still carries the previous
		// row's height.
		layoutParams.height=Util.DensityUtil.dip2px(context,63);
		int size=classAlbumVOList.size();
		if(size>3){

			layoutParams.height+=Util.DensityUtil.dip2px(context,90)*(size/3-1);
			if(size%3!=0) {
				layoutParams.height+=Util.DensityUtil.dip2px(context,90);
			}
		}
		viewHolder.timelineBelow.setLayoutParams(layoutParams);

		// A new grid adapter per bind makes a recycled row show this date's items instead of the
		// old ones.
		adapter = new ClassAlbumTimelineGridAdapter(context,classAlbumVOList);
		viewHolder.imageGrid.setAdapter(adapter);
		viewHolder.imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// This position is the grid cell's, shadowing the row position, and indexes this
				// date's list.
				FscClassAlbumVO classAlbumVO=classAlbumVOList.get(position);

				String imgPath=BbiUtils.getImgPath();
				String filePath = classAlbumVO.getFilePath();
				// The extension is the text after the last dot, compared lowercase; with no dot,
				// lastIndexOf gives -1 and the whole path is compared.
				String s=filePath.substring(filePath.lastIndexOf(".")+1);
				s=s.toLowerCase();
				if(s.equals("jpg") || s.equals("png") || s.equals("jpeg")){
					Intent intent = new Intent(context, ImgShowActivity.class);

					// imgList keeps only this date's images in order, and i counts only those, so
					// selectIndex indexes imgList; for [doc, a.jpg, b.png], tapping b.png gives 1.
					List<String> imgList=new ArrayList<>();
					int i=0;
					for(FscClassAlbumVO albumVO:classAlbumVOList){

						String tempFilePath=albumVO.getFilePath();
						s=tempFilePath.substring(tempFilePath.lastIndexOf(".")+1);
						s=s.toLowerCase();
						if(s.equals("jpg") || s.equals("png") || s.equals("jpeg")){
							String imgUrl=imgPath+"/"+tempFilePath;
							imgList.add(imgUrl);
							if(imgUrl.equals(imgPath+"/"+filePath)){
								intent.putExtra("selectIndex",i);
							}
							i++;

						}
					}
					intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) imgList);
					intent.putExtra("showMenu", false);
					intent.putExtra("showPopWindow", false);
					context.startActivity(intent);
				}else{

					// A non-image is looked up by file name in the public Download directory
					// before falling back to the detail screen.
					File file=Environment.getExternalStoragePublicDirectory("Download/"+classAlbumVO.getFileName());
					if(file.exists())
					{
						FileUtils.openFile(file,context);
					}else{
						// Sizes above 1MB show as MB to two decimals rounded up; otherwise KB,
						// e.g. exactly 1048576 bytes gives 1.00, not above 1, so "1024.0KB", and
						// 512000 gives "500.0KB".
						BigDecimal filesize =new BigDecimal(classAlbumVO.getFileSize().longValue());
						BigDecimal megabyte = new BigDecimal(1024 * 1024);
						float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP).floatValue();
						String fileSizeStr = "";
						if (returnValue > 1){
							fileSizeStr =(returnValue + "MB");
						}else{
							BigDecimal kilobyte = new BigDecimal(1024);
							returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP).floatValue();
							fileSizeStr =(returnValue + "KB");
						}
						Intent intent = new Intent(context, DetailDiskFileActivity.class);
						intent.putExtra("fileId", classAlbumVO.getFileId());
						intent.putExtra("fileName", classAlbumVO.getFileName());
						intent.putExtra("fileType", classAlbumVO.getFileType());
						intent.putExtra("fileSize", classAlbumVO.getFileSize());
						intent.putExtra("fileSizeStr", fileSizeStr);
						intent.putExtra("filePath", classAlbumVO.getFilePath());
						context.startActivity(intent);
					}
				}
			}
		});

		return convertView;
	}

	/**
	 * Caches the row's child views found once at inflation and stored as the view's tag.
	 */
	static class ViewHolder {
		public TextView timeAbove;
		public TextView timeUnit;
		public TextView timeBelow;
		public View timelineBelow;
		public GridView imageGrid;

	}

	public void setFormatType(int formatType) {
		this.formatType = formatType;
	}
}

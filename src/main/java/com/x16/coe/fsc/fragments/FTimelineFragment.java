/*
 * Shows a class's albums as a timeline grouped by day, month or year. On creation the fragment
 * inflates its layout once, loads the class's albums through the Scheduler, groups them with
 * refreshDateAlbum and gives the grouped map to the list adapter. The day, month and year tabs set
 * formatType and regroup the same list. The handler registered under FSC_CLASS_ALBUM_LIST merges
 * incoming album changes into that list and regroups it. Both paths share classAlbumVOList,
 * dataListMap, tempDataListMap and formatType.
 */
package com.x16.coe.fsc.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.BaseActivity;
import com.x16.coe.fsc.adapter.ClassAlbumTimelineListAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscClassAlbumListCmd;
import com.x16.coe.fsc.handle.AlbumIdComparator;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// 时间轴
public class FTimelineFragment extends BaseFragment {

	private List<FscClassAlbumVO> classAlbumVOList;
	private View view;
	private ListView imageListView;
	private Long classId;
	private LinearLayout timelineButton;
	private TextView day;
	private TextView month;
	private TextView year;
	/**
	 * Maps each truncated group date to its albums. The tabs refill it in place with clear and
	 * putAll, which keeps the instance the adapter was built with.
	 */
	private Map<Date, List<FscClassAlbumVO>> dataListMap ;
	private ClassAlbumTimelineListAdapter adapter;
	/**
	 * Maps album id to album for every album placed in a group by the last refreshDateAlbum run.
	 * The update handler uses it to tell known albums from new ones.
	 */
	private Map<Long,Object> tempDataListMap = new HashMap<>();
	/**
	 * Sets the grouping unit: 1 is day, 2 is month, and 3 (or any other value) is year.
	 */
	private int formatType = 1;

	public static FTimelineFragment getInstance() {
		FTimelineFragment fragment = new FTimelineFragment();
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflated once with no parent, so the same view is reused by every onCreateView call.
		view = LayoutInflater.from(getActivity()).inflate(R.layout.find_class_album_timeline_list, null);

		// Needs an arguments bundle set before onCreate; a missing key gives 0.
		classId = this.getArguments().getLong("classId");
		
		initViews();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// A View can have only one parent, so the reused view is detached from its old container
		// before it is returned again.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}

		return view;
	}

	private void initViews() {
		timelineButton = (LinearLayout) view.findViewById(R.id.timeline_button_linear);
		day = (TextView) view.findViewById(R.id.timeline_day);
		month = (TextView) view.findViewById(R.id.timeline_month);
		year = (TextView) view.findViewById(R.id.timeline_year);
		day.setOnClickListener(v -> {
			day.setTextColor(getResources().getColor(R.color.blue));
			day.setBackgroundResource(R.drawable.timeline_day_gray_shape);
			month.setTextColor(getResources().getColor(R.color.gray));
			month.setBackgroundResource(R.drawable.timeline_month_shape);
			year.setTextColor(getResources().getColor(R.color.gray));
			year.setBackgroundResource(R.drawable.timeline_year_shape);
			// With no albums the tab only changes its styling, and formatType keeps its old value.
			if (classAlbumVOList.size() != 0) {
				formatType = 1;
				adapter.setFormatType(formatType);
				dataListMap.clear();
				dataListMap.putAll(refreshDateAlbum(classAlbumVOList));
				adapter.addItems(dataListMap);
				// 刷新适配器
				adapter.notifyDataSetChanged();
			}
			
		});
		month.setOnClickListener(v -> {
			day.setTextColor(getResources().getColor(R.color.gray));
			day.setBackgroundResource(R.drawable.timeline_day_shape);
			month.setTextColor(getResources().getColor(R.color.blue));
			month.setBackgroundResource(R.drawable.timeline_month_gray_shape);
			year.setTextColor(getResources().getColor(R.color.gray));
			year.setBackgroundResource(R.drawable.timeline_year_shape);
			if (classAlbumVOList.size() != 0) {
				formatType = 2;
				adapter.setFormatType(formatType);
				dataListMap.clear();
				dataListMap.putAll(refreshDateAlbum(classAlbumVOList));
				adapter.addItems(dataListMap);
				// 刷新适配器
				adapter.notifyDataSetChanged();
			}
		});
		year.setOnClickListener(v -> {
			day.setTextColor(getResources().getColor(R.color.gray));
			day.setBackgroundResource(R.drawable.timeline_day_shape);
			month.setTextColor(getResources().getColor(R.color.gray));
			month.setBackgroundResource(R.drawable.timeline_month_shape);
			year.setTextColor(getResources().getColor(R.color.blue));
			year.setBackgroundResource(R.drawable.timeline_year_gray_shape);
			if (classAlbumVOList.size() != 0) {
				formatType = 3;
				adapter.setFormatType(formatType);
				dataListMap.clear();
				dataListMap.putAll(refreshDateAlbum(classAlbumVOList));
				adapter.addItems(dataListMap);

				// 刷新适配器
				adapter.notifyDataSetChanged();
			}
		});

		LcFscClassAlbumListCmd classAlbumListCmd = new LcFscClassAlbumListCmd(classId);
		// A copy: greenDAO answers an empty query with an unmodifiable list, and the handler adds to this one.
		classAlbumVOList = new ArrayList<>((List<FscClassAlbumVO>) Scheduler.schedule(classAlbumListCmd));
		// An empty result leaves an empty map, so the adapter starts with no groups.
		if (classAlbumVOList != null && classAlbumVOList.size()>0) {
			dataListMap = refreshDateAlbum(classAlbumVOList);
		}else{
			dataListMap = new HashMap<>();
		}
		
		adapter = new ClassAlbumTimelineListAdapter(getActivity(), dataListMap ,formatType);
		imageListView = (ListView) view.findViewById(R.id.f_class_album_timeline_list);
		imageListView.setAdapter(adapter);
		// 向下滚动时隐藏时间轴按钮，向上滚动或回到顶部时显示
		imageListView.setOnScrollListener(new OnScrollListener() {
			// Holds the first visible row when a touch drag starts, to compare with the row where
			// scrolling stops.
			int lvIndext = 0;

			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					lvIndext = view.getFirstVisiblePosition();
					break;
				case OnScrollListener.SCROLL_STATE_IDLE:
					// Example: a drag from row 5 to row 9 hides the buttons, and a drag back to
					// row 2 shows them. Row 0 always shows them, and stopping on row 5 changes
					// nothing.
					int scrolled = view.getFirstVisiblePosition();
					if (scrolled == 0) {
						timelineButton.setVisibility(View.VISIBLE);
					} else if (scrolled > lvIndext) {
						timelineButton.setVisibility(View.GONE);
					} else if (scrolled < lvIndext) {
						timelineButton.setVisibility(View.VISIBLE);
					}
					break;
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

	}
	
	/**
	 * Splits the list into consecutive runs that share a truncated creation date, returns them in
	 * list order and rebuilds tempDataListMap. A new group starts only when the previous group's
	 * date is after the current album's, so the input is read newest first.
	 */
	private Map<Date, List<FscClassAlbumVO>> refreshDateAlbum(List<FscClassAlbumVO> classAlbumVOList) {
		
		Calendar lastCal = null;
		Calendar curCal = Calendar.getInstance();
		DateFormat dateFormat;
		if (formatType == 1) {
			dateFormat = DateFormat.getDateInstance();
		} else if (formatType == 2) {
			dateFormat = new SimpleDateFormat("yyyy-MM");
		} else {
			dateFormat = new SimpleDateFormat("yyyy");
		}
		Map<Date, List<FscClassAlbumVO>> dataListMap = new LinkedHashMap<>();
		List<FscClassAlbumVO> albumVOList = new ArrayList<FscClassAlbumVO>();
		
		try {
			tempDataListMap.clear();
			for (FscClassAlbumVO classAlbumVO : classAlbumVOList) {
				if (!classAlbumVO.getFileId().equals(0L)) {
					// Formatting and then parsing drops the finer fields. With yyyy-MM, two albums
					// from one month both become midnight on the first of that month.
					String format = dateFormat.format(classAlbumVO.getCreatedDate());
					Date createdDate;
					if (formatType == 1) {
						createdDate = dateFormat.parse(format);
					} else if (formatType == 2) {
						createdDate = dateFormat.parse(format);
					} else {
						createdDate = dateFormat.parse(format);
					}
					if (lastCal == null) {
						lastCal = Calendar.getInstance();
						lastCal.setTime(createdDate);
					} else {
						curCal.setTime(createdDate);
						if (lastCal.after(curCal)) {
							// Example: two albums from one month followed by one from the month
							// before give two entries, keyed by each month's first day, with the
							// later month first.
							dataListMap.put(lastCal.getTime(), albumVOList);

							lastCal.setTime(createdDate);
							albumVOList = new ArrayList<>();
						}
					}

					albumVOList.add(classAlbumVO);
					tempDataListMap.put(classAlbumVO.getId(), classAlbumVO);
				}
			}
		} catch (ParseException e) {
			// A parse failure ends the loop, but the groups built so far are still returned.
			e.printStackTrace();
		}
		// Closes the last open group. With no album that has a nonzero fileId, the map stays
		// empty.
		if(lastCal != null){
			dataListMap.put(lastCal.getTime(), albumVOList);
		}
		return dataListMap;
	}

	@Override
	protected void initHandler() {
		BaseActivity activity = (BaseActivity) getActivity();
		BaseHandler classAlbumListHandler = new BaseHandler(activity){
			@Override
			public void handleMessage(Message msg) {
				List<FscClassAlbumVO> updataList = (List<FscClassAlbumVO>) msg.obj;
				
				for (FscClassAlbumVO classAlbumVO : updataList) {
					// A known album with dataStatus 0 is removed and an unknown one is added. A
					// known album with any other status is left unchanged.
					if(tempDataListMap.containsKey(classAlbumVO.getId()) && classAlbumVO.getDataStatus() == 0){
						FscClassAlbumVO fscClassAlbumVO = (FscClassAlbumVO) tempDataListMap.get(classAlbumVO.getId());
						classAlbumVOList.remove(fscClassAlbumVO);
					}else if(!tempDataListMap.containsKey(classAlbumVO.getId())){
						classAlbumVOList.add(classAlbumVO);
					}
				}
				
				if(!updataList.isEmpty()){
					dataListMap.clear();
					if(!classAlbumVOList.isEmpty()){
						AlbumIdComparator comparator = new AlbumIdComparator();
						// Sorted before grouping because refreshDateAlbum joins only neighbouring
						// albums.
						Collections.sort(classAlbumVOList,comparator);
					
						// Replaces the field with a new map. If the list is now empty, the cleared
						// old map goes to the adapter instead.
						dataListMap = refreshDateAlbum(classAlbumVOList);
					}
					adapter.addItems(dataListMap);
					adapter.notifyDataSetChanged();
				}
			}
		};
		
		activity.addHandler("FSC_CLASS_ALBUM_LIST", classAlbumListHandler);
	}

}

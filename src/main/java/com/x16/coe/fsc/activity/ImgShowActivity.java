/*
 * Shows a swipeable pager of images whose paths arrive in the launching intent, and for a
 * logged-in user may append one weighted-random ad image as the last page. Every path is turned
 * into an ImageView up front, and MyPaperAdapter serves pages straight from mImageViews, so
 * mImageViews and imgPathList must stay index-aligned. selectIndex tracks the visible page and is
 * shared by the page listener, the delete action and the share popup. When an ad is present, the
 * title counter leaves the last page out, and on the ad page the title is blank and the right view
 * is hidden.
 */
package com.x16.coe.fsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscADListCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.view.AlertDialog;
import com.x16.coe.fsc.view.ImgPopWindow;
import com.x16.coe.fsc.vo.FscADVO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片显示FSC
 * 
 */
public class ImgShowActivity extends BaseCloseActivity {

	// 切换图片
	private ViewPager viewPager;
	// 图片列表
	private List<ImageView> mImageViews = new ArrayList<ImageView>();
	// 图片路径
	private List<String> imgPathList;
	// 当前点击第几个图片
	private int selectIndex;
	// 是否显示删除菜单
	private boolean showMenu;
	// 是否显示便捷菜单
	private boolean showPopWindow;
	// 适配器
	private MyPaperAdapter myPaperAdapter;
	// 是否登陆
	private boolean isLogin;
	// 是否有广告
	private boolean hasAD = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.img_show);
		viewPager = (ViewPager) findViewById(R.id.img_show_pager);
		Intent intent = getIntent();
		imgPathList = intent.getStringArrayListExtra("imgPathList");
		selectIndex = intent.getIntExtra("selectIndex", 0);
		showMenu = intent.getBooleanExtra("showMenu", true);
		showPopWindow = intent.getBooleanExtra("showPopWindow", false);
		if(super.getFscUserVO() != null){
			isLogin = true;
			// 获取广告
			@SuppressWarnings("unchecked")
			List<FscADVO> fscADVOList =  (List<FscADVO>) Scheduler.schedule(new LcFscADListCmd(Integer.valueOf(3)));
			// 是否有广告
			if (!fscADVOList.isEmpty()) {
				// 按权重随机选取一条广告
				Map<Integer, FscADVO> adMap = new HashMap<Integer, FscADVO>();
				// Each ad takes a run of consecutive keys as long as its weight, so with weights 2
				// and 3 keys 1–2 map to the first ad, keys 3–5 to the second, and weight ends at
				// 5.
				int weight = 0;
				int index = 1;
				for(FscADVO fscADVO : fscADVOList){
					weight += fscADVO.getWeight();
					for(; index <= weight; index++){
						adMap.put(index, fscADVO);
					}
				}
				// Math.random()*weight lies in [0, weight), so the cast plus one gives a key from
				// 1 to weight; with weight 5, a draw of 0.7 gives 3 and picks the second ad.
				FscADVO fscADVO = adMap.get((int) (Math.random() * weight) + 1);
				imgPathList.add(fscADVO.getAdImgPath());
				hasAD = true;
			}
		}else{
			isLogin = false;
		}
		ImgHandler imageLoader = new ImgHandler(this, R.drawable.img_loading);
		String imgPath;
		for (int i = 0; i < imgPathList.size(); i++) {
			// 图片控件
			ImageView imageView = new ImageView(this);
			// 图片路径
			imgPath = imgPathList.get(i);
			// Paths starting with "group" or "http" are loaded over the network; users without a
			// session have them cached under the tmp data directory instead.
			if ("group".equals(imgPath.substring(0, 5)) || "http".equals(imgPath.substring(0, 4))) {
				if (isLogin) {
					// 网络图片
					imageLoader.displayImage(imgPath, imageView);
				} else {
					// 未登录用户临时图片存放地址
					String tmpPath = FileUtils.getDataPath("tmp", "");
					// 网络图片
					imageLoader.displayImage(tmpPath, imgPath, imageView);
				}
			} else if ("thumbnail".equals(imgPath.substring(0, 9))) {
				// Drops the first ten characters, the nine of the "thumbnail" prefix plus the one
				// after it, and loads the rest as a network image.
				imgPath = imgPath.substring(10);
				// 网络图片
				imageLoader.displayImage(imgPath, imageView);
			} else {
				imageLoader.displayLocalImage(imgPath, imageView);
			}
			mImageViews.add(imageView);
		}
		myPaperAdapter = new MyPaperAdapter();
		viewPager.setAdapter(myPaperAdapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				selectIndex = position;
				// With an ad, the last page is the ad; for 3 images plus the ad (size 4), position
				// 2 shows "3/3", and position 3 fails 4 <= 3 and blanks the title.
				if (!hasAD) {
					setTitleTxt((position + 1) + "/" + mImageViews.size());
				} else if (position + 1 <= mImageViews.size() - 1) {
					setTitleTxt((position + 1) + "/" + (mImageViews.size() - 1));
					showRightView();
				} else {
					setTitleTxt("");
					hideRightView();
				}

			}
		});
		// The title is set here for the starting page rather than left to the page listener.
		viewPager.setCurrentItem(selectIndex);
		if (!hasAD) {
			setTitleTxt((selectIndex + 1) + "/" + mImageViews.size());
		} else {
			setTitleTxt((selectIndex + 1) + "/" + (mImageViews.size() - 1));
		}

	}

	@Override
	protected void initHandler() {
		// 收藏附件
		BaseHandler diskFilePostHandler = new BaseHandler(this) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.obj != null && msg.obj.toString().equals("SUCCESS")) {
					Toast.makeText(ImgShowActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
				}
			}
		};
		// Shows a toast only when the posted result's text is "SUCCESS".
		super.addHandler("FSC_DISK_FILE_POST", diskFilePostHandler);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Users without a session get no right-hand button at all.
		if (!isLogin) {
			return super.onCreateOptionsMenu(menu);
		}
		// The delete button wins over the share popup when both flags are set.
		if (showMenu) {
			setRightTxt("删除", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					final AlertDialog dialog = new AlertDialog(ImgShowActivity.this, R.style.NoTitleDialog, AlertDialog.TYPE_CONFIRM);
					dialog.setContentResId(R.string.confirm_del);
					dialog.setConfirmClick(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The view and the path at the same index are removed together to keep
							// both lists aligned; the path is read just before its removal so it
							// can be broadcast.
							mImageViews.remove(selectIndex);
							// 删除路径
							String delImg = imgPathList.get(selectIndex);
							imgPathList.remove(selectIndex);

							MsgDispater.dispatchMsg("FSC_IMG_DEL", delImg);
							// Closes when nothing is left or only the ad page remains; finish()
							// does not return, so the refresh steps below still run.
							if (mImageViews.isEmpty() || (hasAD && mImageViews.size() == 1)) {
								finish();
							}
							myPaperAdapter.notifyDataSetChanged();
							// Deleting the last page steps back one: with 3 pages and selectIndex
							// 2, the list drops to 2 and selectIndex becomes 1.
							if (selectIndex == mImageViews.size()) {
								selectIndex = selectIndex - 1;
							}
							viewPager.setCurrentItem(selectIndex);
							if (!hasAD) {
								setTitleTxt((selectIndex + 1) + "/" + mImageViews.size());
							} else if (selectIndex + 1 <= mImageViews.size() - 1) {
								setTitleTxt((selectIndex + 1) + "/" + (mImageViews.size() - 1));
								showRightView();
							} else {
								setTitleTxt("");
								hideRightView();
							}

						}
					});
					dialog.show();
				}
			});
		} else if (showPopWindow) {
			setRightImg(R.drawable.share_chat_info, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String, Object> params = new HashMap<String, Object>();
					String imgPath = imgPathList.get(selectIndex);
					// Thumbnail entries are mapped to a file under BbiUtils.getImgPath(), again
					// skipping the first ten characters.
					if (imgPath.length() > 10 && "thumbnail".equals(imgPath.substring(0, 9))) {
						imgPath = BbiUtils.getImgPath() + "/" + imgPath.substring(10);
					}
					File file = new File(imgPath);
					// 设置 msg
					params.put("msg", imgPath);
					// 设置 fileSize
					params.put("fileSize", file != null ? file.length() : 0L);
					ImgPopWindow imgPopWindow = new ImgPopWindow(ImgShowActivity.this, params);
					imgPopWindow.showPopupWindow(v);
				}
			});
		}
		return super.onCreateOptionsMenu(menu);

	}

	// 图片适配器
	public class MyPaperAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mImageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The pre-built ImageView is itself the page key returned by instantiateItem.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = mImageViews.get(position);
			container.addView(imageView);
			return imageView;
		}

	}
}

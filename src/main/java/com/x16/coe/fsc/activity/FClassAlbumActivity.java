/*
 * Shows a class album as three swipeable tabs and, for teachers, uploads picked media in stages.
 * Tab clicks and page swipes keep each other in sync through tabArray and currFragmentItem. An
 * upload starts from the gallery picker (request 188), which supplies each chosen file's final
 * path into pathList; that list then goes to a VideoCompressor on a new thread. The
 * FSC_VIDEO_COMPRESS handler checks file sizes and requests ids by MD5, and the FSC_QN_FILE_GET
 * handler pairs the returned ids with pathList by position and posts the batch, so pathList must
 * keep its order across all these steps.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.FscClassAlbumBatchPostCmd;
import com.x16.coe.fsc.cmd.rs.FscQnFileGetCmd;
import com.x16.coe.fsc.compressor.VideoCompressor;
import com.x16.coe.fsc.comps.MyRadioGroup;
import com.x16.coe.fsc.fragments.BaseFragment;
import com.x16.coe.fsc.fragments.FFolderFragment;
import com.x16.coe.fsc.fragments.FLastUploadFragment;
import com.x16.coe.fsc.fragments.FTimelineFragment;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.utils.PictureImageEngine;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FClassAlbumActivity extends BaseCloseActivity {
	
	private MyRadioGroup classAlbumTab;
	
	/**
	 * Ordered like the pager pages, so page position n checks tabArray[n]; the order filled in
	 * onCreate must match the positions in MyPagerAdapter.getItem.
	 */
	private RadioButton[] tabArray = new RadioButton[3];
	
	private RadioButton folderButton;
	
	private RadioButton timelineButton;

	private RadioButton uploadButton;
	
	private MyPagerAdapter mPagerAdapter;
	
	private ViewPager mViewPager;
	
	private Long classId;
	
	private int currFragmentItem = 0;	//初始指向第一个Fragment
	
	private ProgressDialog progress;
	
	/**
	 * Final local paths of the last picked batch, in pick order; filled in onActivityResult and
	 * read by both handlers, whose MD5 and id lists line up with it by index.
	 */
	private List<String> pathList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_class_album);
        
        // Defaults to 0 when the extra is missing; it has to be read before MyPagerAdapter is
        // built because the adapter copies it into the fragments' arguments.
        classId = super.getIntent().getLongExtra("classId", 0L);
  
        classAlbumTab = (MyRadioGroup) findViewById(R.id.f_class_album_tab);
        folderButton = (RadioButton) findViewById(R.id.f_class_album_tab_folder);
        timelineButton = (RadioButton) findViewById(R.id.f_class_album_tab_timeline);
        uploadButton = (RadioButton) findViewById(R.id.f_class_album_tab_upload);
        
        tabArray[0] = folderButton;
		tabArray[1] = timelineButton;
		tabArray[2] = uploadButton;
		
		pathList = new ArrayList<String>();
		
        // Each radio button sits inside its own RelativeLayout in the group, so the wrapper's
        // child index gives the page number: checking the button in the second wrapper selects
        // page 1.
        classAlbumTab.setOnCheckedChangeListener((group, checkedId) -> {
        		View radioButton = findViewById(checkedId);
        		RelativeLayout parent = (RelativeLayout) radioButton.getParent();
        		currFragmentItem = group.indexOfChild(parent);
        		mViewPager.setCurrentItem(currFragmentItem);
		});
        
        mPagerAdapter = new MyPagerAdapter(this.getSupportFragmentManager());
		mViewPager = (ViewPager) findViewById(R.id.f_class_album_pager);
		mViewPager.setAdapter(mPagerAdapter);
        
		// Swipes update the checked tab, the reverse of the group listener above, so both controls
		// show the same page.
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// 设置单选按钮被选中
				tabArray[position].setChecked(true);
			}
		});
	}
	
	
	/**
	 * Builds the three fragments once and returns those same instances from getItem, so
	 * mPagerAdapter.getItem(0) later reaches the folder fragment created here; all three share one
	 * Bundle carrying classId.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {
		
		private FFolderFragment fFolderFragment = null;
		private FTimelineFragment fTimelineFragment = null;
		private FLastUploadFragment fLastUploadFragment = null;
		
		private Bundle data = new Bundle();
		
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
			
			data.putLong("classId", classId);
			fFolderFragment = FFolderFragment.getInstance();
			fTimelineFragment = FTimelineFragment.getInstance();
			fLastUploadFragment = FLastUploadFragment.getInstance();
			
			fFolderFragment.setArguments(data);
			fTimelineFragment.setArguments(data);
			fLastUploadFragment.setArguments(data);
		}

		@Override
		public Fragment getItem(int position) {
			BaseFragment fFragment = null;
			if (position == 0 ){
				fFragment = fFolderFragment;
			} else if (position == 1 ){
				fFragment = fTimelineFragment;
			} else {
				fFragment = fLastUploadFragment;
			}
			return fFragment;
		}

		@Override
		public int getCount() {
			return 3;
		}

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only teachers get the upload button; the picker reports back through onActivityResult
		// with request code 188.
		if (userVO.isTeacher()){
			super.setRightTxt("\u4e0a\u4f20", v -> {
				PictureSelector.create(this)
				.openGallery(PictureMimeType.ofAll())
				.imageEngine(PictureImageEngine.getInstance())
				.theme(R.style.picture_custom_style)
				.maxSelectNum(20)
				.previewImage(true)
				.previewVideo(true)
				.enablePreviewAudio(false)
				.isCamera(true)
				.imageFormat(".JPEG")
				.compress(true)
				.isGif(true)
				.compressSavePath(BbiUtils.getImgPath())
				.openClickSound(true)
				.previewEggs(true)
				.minimumCompressSize(100)
				.synOrAsy(false)
				.forResult(188);
				
			});
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result goes straight to super without touching pathList.
		if (resultCode == RESULT_OK && requestCode == 188){
			progress = new ProgressDialog(this);
			progress.setMessage("\u6587\u4ef6\u68c0\u6d4b\u4e2d,\u8bf7\u7a0d\u5019...");
			progress.setCanceledOnTouchOutside(false);
			progress.show();
			
			// 图片选择结果回调
			List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
			pathList.clear();
			if (selectList.size() > 0){
				for (LocalMedia localMedia : selectList) {
					String path = localMedia.getPath();
	
					// The compressed path is checked last, so it wins over a cropped path, which
					// wins over the original path.
					if (localMedia.isCut()) {
						path = localMedia.getCutPath();
					}
					if (localMedia.isCompressed()) {
						path = localMedia.getCompressPath();
					}
					pathList.add(path);
				}
				
				// Compression runs on a new thread rather than the main thread; the progress
				// dialog stays open until one of the handlers below dismisses it.
				new Thread(() -> {
					VideoCompressor videoCompressor = new VideoCompressor(FClassAlbumActivity.this, 
							pathList);
					videoCompressor.compressFile();
				}).start();
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void initHandler() {
		BaseHandler qnFileGetHandler = new BaseHandler(this) {	
			@Override
			public void handleMessage(Message msg) {
				// msg.obj is a comma-separated id list whose i-th entry belongs to
				// pathList.get(i); the loop is bounded by the path count, not by the id count.
				String[] fsIdsArray = ((String)msg.obj).split(",");
				List<FscClassAlbumVO> resList = new ArrayList<FscClassAlbumVO>();
				
				int size = pathList.size();
				for (int i=0; i<size; i++){
					Long fsId = Long.parseLong(fsIdsArray[i]);
					String filePath = pathList.get(i);
					// The stored name is the file's MD5 plus the text from the path's last dot,
					// e.g. /sd/v.mp4 gives the MD5 followed by .mp4; a path with no dot keeps the
					// bare MD5.
					String filename = FileUtils.getFileMd5(filePath);
					Long fileSize = FileUtils.getFileSize(filePath);
					
					if (filePath.contains(".")){
						String suffix = filePath.substring(filePath.lastIndexOf("."));
						filename += suffix;
					}
					
					FscClassAlbumVO classAlbumVO = new FscClassAlbumVO();
					classAlbumVO.setClassId(classId);
					classAlbumVO.setFileId(fsId);
					classAlbumVO.setFileSize(fileSize);
					classAlbumVO.setFilePath(filePath);
					classAlbumVO.setFileName(filename);
					
					// The parent folder comes from the folder tab only if that tab is current when
					// this reply is handled; otherwise the files go under parent 0.
					if (currFragmentItem == 0){
						FFolderFragment fFolderFragment = (FFolderFragment) mPagerAdapter.getItem(0);
						classAlbumVO.setParentId(fFolderFragment.getParentId());
					} else {
						classAlbumVO.setParentId(0L);
					}
					resList.add(classAlbumVO);
				}
				Scheduler.nowSchedule(new FscClassAlbumBatchPostCmd(resList));
			}
		};
		super.addHandler("FSC_QN_FILE_GET", qnFileGetHandler);
		
		BaseHandler videoCompressHandler = new BaseHandler(this) {
			@SuppressWarnings({ "unchecked" })
			@Override
			public void handleMessage(Message msg) {
				// what == 1 carries progress or completion; any other value is treated as a failed
				// compression.
				if( msg.what == 1 ) {
					Map<String, Object> map = (Map<String, Object>) msg.obj;
					int count = (Integer)map.get("count");
					int index = (Integer)map.get("index");
					// An index past the path count marks the end: with 3 paths, index 4 leads
					// here, while 1 to 3 only update the dialog text.
					if (index > pathList.size()){
						StringBuffer md5s = new StringBuffer();
						// The limit is read as megabytes with a floor of 10: a setting of 5
						// becomes 10, so any file over 10 * 1024 * 1024 = 10485760 bytes stops the
						// whole batch before any id is requested.
						double uploadLimit = Double.parseDouble(userVO.getSystemConfigVO().getUploadLimit());
						if (uploadLimit < 10) uploadLimit = 10;
						for (String filePath : pathList){
							File file = new File(filePath);
							if (file.exists() && file.length() > uploadLimit * 1024 * 1024){
								progress.dismiss();
								Toast.makeText(FClassAlbumActivity.this, 
										"\u8d85\u8fc7\u5355\u4e2a\u6587\u4ef6\u4e0a\u4f20\u6700\u5927\u9650\u5236"+uploadLimit+"M", Toast.LENGTH_SHORT).show();
								return;
							}
							// Each MD5 is prefixed by a comma and substring(1) below drops the
							// first one, giving "a,b,c" in pathList order.
							md5s.append(",").append(FileUtils.getFileMd5(filePath));
						}

						progress.dismiss();
						Scheduler.schedule(new FscQnFileGetCmd(md5s.substring(1)));
						Toast.makeText(FClassAlbumActivity.this, 
								"\u6587\u4ef6\u540e\u53f0\u4e0a\u4f20\u4e2d", Toast.LENGTH_SHORT).show();
					} else {
						progress.setMessage("\u6b63\u5728\u538b\u7f29\u7b2c"+index+"\u4e2a\u89c6\u9891,\n\u5171"+count+"\u4e2a\u89c6\u9891\u9700\u538b\u7f29...");
					}
				} else {
					progress.dismiss();
					msg.obj = "\u89c6\u9891\u538b\u7f29\u5931\u8d25,\u8bf7\u91cd\u65b0\u4e0a\u4f20";
					// The failure text replaces msg.obj before the message is passed to
					// BaseHandler.failed.
					super.failed(msg);	
				}
			}
		};
		super.addHandler("FSC_VIDEO_COMPRESS", videoCompressHandler);
	}
	
}

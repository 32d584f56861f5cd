/*
 * Runs one chat screen. init() loads the session named by the intent and picks a chat handler by
 * session type (1 single, 2 group, 4 class, 3 public service account); initView() and initData()
 * then depend on the session, handler and input bar that init() set. History is loaded page by
 * page through getData(), which adds time-marker rows, into chatRecorderList, the list the adapter
 * displays. Outgoing messages are built by buildChatRecorder(), appended locally first and then
 * posted through the handler. Updates from elsewhere arrive through BaseHandlers that
 * initHandler() registers under string codes, and they change chatRecorderList in place before
 * notifying the adapter.
 */
package com.x16.coe.fsc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.value.exception.BusinessException;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.chat.AChatHandler;
import com.x16.coe.fsc.activity.chat.ChatInputBar;
import com.x16.coe.fsc.activity.chat.ClassChatHandler;
import com.x16.coe.fsc.activity.chat.GroupChatHandler;
import com.x16.coe.fsc.activity.chat.PublicChatHandler;
import com.x16.coe.fsc.activity.chat.UserChatHandler;
import com.x16.coe.fsc.adapter.ChatViewAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscPublicMenuGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSessionGetCmd;
import com.x16.coe.fsc.cmd.rs.FscSessionPatchCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.mina.code.ReqCode;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.DateUtils;
import com.x16.coe.fsc.utils.EmojiUnicode2CnHelper;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.utils.ImageUtils;
import com.x16.coe.fsc.utils.ListViewUtils;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.view.ChatInputLayout;
import com.x16.coe.fsc.vo.FscChatGroupSessionVO;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscDiskFileVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscMapVO;
import com.x16.coe.fsc.vo.FscPublicMenuVO;
import com.x16.coe.fsc.vo.FscPublicRecorderVO;
import com.x16.coe.fsc.vo.FscPublicUserVO;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the send and plus buttons and as the proximity-sensor listener
 * that switches voice playback between speaker and earpiece.
 */
public class ChatActivity extends BaseCloseActivity implements OnClickListener, SensorEventListener {

	/************************************** 变量 ***********************************************/
    private List<FscChatRecorderVO> chatRecorderList = new ArrayList<FscChatRecorderVO>();// 聊天记录集合
    /**
     * Holds the uuids of messages added by the new-message handler, so a message delivered twice
     * is listed once; rows loaded through getData are not recorded here.
     */
    private Set<String> hasLoadRecorder = new HashSet<String>();// 已加载的消息
    /**
     * Sensor manager and proximity sensor are obtained in initVoiceRecord; the listener is
     * registered in onResume and removed in onPause.
     */
    private SensorManager _sensorManager = null;// 传感器管理
    private Sensor mProximiny = null;// 传感器类型,靠近距离,远离距离
    private FscSessionVO sessionVO = null;// 聊天会话对象
    private FscPublicUserVO publicUserVO;// 公众服务号对象
    private FscChatGroupSessionVO groupSessionVO;// 群对象
    private LinearLayout chatLoading;//聊天读取Loading
    /**
     * Runs the delayed CHAT_PUBLIC_MSG_GET dispatch for public-menu messages; it is cancelled in
     * onDestroy so nothing fires after the screen is gone.
     */
    private Timer hideLoading = new Timer();// 刷消息定时器
    /**
     * Task pending on hideLoading, set by menuClick and cancelled by sendPublicMenuMsg or the
     * loading handler.
     */
    private TimerTask hideTask;
    /**
     * Set in init() according to the session type; most reads, builds and posts of messages go
     * through it.
     */
    private AChatHandler chatHandler;// 聊天处理对象
    private ChatViewAdapter mAdapter;// 聊天数据适配器
	private ImageButton switchButton,// 声音和文本输入切换
    	plusButton;// 加号按钮和按钮切换
    private ListView mListView;// 聊天记录列表
    private TextView mTextView;//最外层新消息提示
    private RelativeLayout faceView;// 动态表情布局
    private GridView toolView;// 工具布局
    private Button sendButton, voiceButton;// 发送和录音按钮
    private EditText mEditText;// 输入框
    private RelativeLayout rootLayout;
    private ChatInputLayout chatInputLayout;
    private ChatInputBar chatInputBar;// 输入栏
    
    /**
     * Last distance read by onSensorChanged.
     */
    private float f_proximiny;//靠近距离
    /**
     * Last measured gap between the root view height and the visible window frame; it grows when
     * the soft keyboard opens.
     */
    private int keyboardHeight = 0;
    /**
     * First measured gap, kept as the baseline for a window with no keyboard.
     */
    private int defaultInputHeight = 0;//默认键盘输入框高度
    /**
     * Count of messages from others that arrived while the list was not at its last row; shown in
     * mTextView.
     */
    private int newMsgNum = 0;// 新消息数量
    /**
     * Target user for outgoing messages; only a value above 0 is copied onto a message, so 0 means
     * none.
     */
    private Long toUserId = 0L;

	/************************************** 生命周期 ***********************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up its views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // 初始化View、录音模块、初始化适配器
        initView();
        // Must follow initView because it uses chatInputLayout; initData also follows initView
        // because it sets the adapter on mListView.
        initVoiceRecord();
        initData();
    }

	@Override
	protected void init() {
		// 获取sessionId
		Long sessionId = getIntent().getLongExtra("sessionId", Long.valueOf(0));
		// 根据sessionId获取聊天session对象
		sessionVO = (FscSessionVO) Scheduler.syncSchedule(new LcFscSessionGetCmd(sessionId));
		// 如果是公众服务号
		if (sessionVO.getType().equals(3)) {
			// 获取公众服务对象
			publicUserVO = BbiUtils.getFscPublicUser(sessionVO.getMsId());
		}
		// Opening the chat marks the session read; the patch is scheduled and not awaited.
		Scheduler.schedule(new FscSessionPatchCmd(sessionVO.getId(), ReqCode.SESSION_PATCH_READ));
		// 初始化相关处理对象(1:单聊 2:群聊 4:班级 3:公众服务号)
		int type = sessionVO.getType();
		if (type == 1) {
			chatHandler = new UserChatHandler();
		} else if (type == 2) {
			chatHandler = new GroupChatHandler();
		} else if (type == 4){
			chatHandler = new ClassChatHandler();
		} else if (type == 3) {
			chatHandler = new PublicChatHandler();
		}
		// The handler receives the current user, the session and this activity, which it needs
		// before any build or post call.
		chatHandler.setFscUserVO(super.getFscUserVO());
		chatHandler.setFscSessionVO(sessionVO);
		chatHandler.setChatActivity(this);
		chatInputBar = new ChatInputBar(this, sessionVO.getMsId());
	}
	
	public void initView() {
		rootLayout = (RelativeLayout) findViewById(R.id.chat_main);
		mListView = (ListView) findViewById(R.id.message_list);
		mTextView = (TextView) findViewById(R.id.message_new_tip);
		chatLoading = (LinearLayout) findViewById(R.id.chat_loading);
		chatInputLayout = (ChatInputLayout) findViewById(R.id.chat_input);
		switchButton = (ImageButton) findViewById(R.id.switch_btn);
		mEditText = (EditText) findViewById(R.id.et_sendmessage);
		voiceButton = (Button) findViewById(R.id.voice_button);
		sendButton = (Button) findViewById(R.id.send_button);
		plusButton = (ImageButton) findViewById(R.id.plus_button);
		faceView = (RelativeLayout) findViewById(R.id.ll_facechoose);
		toolView = (GridView) findViewById(R.id.ll_toolchoose);

		// On each layout pass, measures the screen height minus the visible frame height. Example:
		// root 1920 and the first pass gives 75, which becomes the baseline. When the keyboard
		// opens and the frame spans 75..1100, 1920 - 1025 = 895 > 75, so the list jumps to its
		// last row. Work is done only when the value changes.
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
            public void onGlobalLayout() {
				Rect r = new Rect();
				rootLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootLayout.getRootView().getHeight();
                int tmpKeyboardHeight = screenHeight - (r.bottom - r.top);
                if(keyboardHeight != tmpKeyboardHeight) {
                	keyboardHeight = tmpKeyboardHeight;
                	if(defaultInputHeight == 0) {
                		defaultInputHeight = keyboardHeight;
                	} else if(keyboardHeight > defaultInputHeight) {
                		mListView.setSelection(chatRecorderList.size() - 1);
                	}
                }
            }
        });

		int type = sessionVO.getType();
		// Public accounts: a dean on the account coded OS_OFFICIAL gets plain text input only.
		// Otherwise the account's menu and text flags decide, and the menu flag counts only if
		// published menus exist; if neither flag is 1, this code shows nothing.
		if (3 == type) {
			// 是系部管理员并且是官方公众服务号
			if (userVO.isDean() && publicUserVO != null && publicUserVO.getCode().equals("OS_OFFICIAL")) {
				chatInputBar.showInputMsg2();// 只显示输入框
			} else {
				int inputMenu = 0;// 是否有自定义菜单
				int inputMsg = 0;// 是否有输入框菜单
				if (publicUserVO != null) {
					inputMenu = publicUserVO.getInputMenu();
					inputMsg = publicUserVO.getInputMsg();
				}
				//如果该公共服务号没有发布菜单，就不会显示自定义菜单
				List<FscPublicMenuVO> menuList = publicUserVO == null ? new ArrayList<FscPublicMenuVO>()
						: (List<FscPublicMenuVO>) Scheduler
						.syncSchedule(new LcFscPublicMenuGetCmd(publicUserVO.getId(), 0L));
				if (menuList.isEmpty()) {
					inputMenu = 0;
				}
				// Order of choice: both bars, then the menu alone, then text alone.
				if (inputMenu == 1 && inputMsg == 1) {
					chatInputBar.showBoth();
				} else if (inputMenu == 1) {
					chatInputBar.showInputMenu();
				} else if (inputMsg == 1) {
					chatInputBar.showInputMsg();
				}

			}
		} else if (2 == type) {
			// A school member whose group status is 0 loses input for all groups and
			// groupSessionVO stays null, so later GROUP_STATUS_PATCH updates are ignored for this
			// screen.
			if (userVO.getSchoolId() != 0 && userVO.getGroupStatus() != null && userVO.getGroupStatus() == 0) {
				chatInputBar.hideBoth();
				showToast("学校关闭了群聊功能");
			} else {
				groupSessionVO = (FscChatGroupSessionVO) Scheduler
						.syncSchedule(new LcFscChatGroupSessionGetCmd(sessionVO.getMsId()));
				// 群主关闭了聊天功能且当前用户不是群主时隐藏输入栏
				if (groupSessionVO != null && !groupSessionVO.getLeaderId().equals(userVO.getId())
						&& groupSessionVO.getGroupStatus() == 0) {
					chatInputBar.hideBoth();
				} else {
					chatInputBar.showInputMsg();
				}
			}
		} else {
			// Single and class chats, and any other type, get plain text input.
			chatInputBar.showInputMsg();
		}
		mListView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touching the list hides the keyboard; returning false lets the list still handle
				// the touch and scroll.
				shutdownInputMethod(mEditText);
				return false;
			}
		});
		mListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Acts only when scrolling stops.
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// 如果是滚到最上面，就继续刷数据
					if (mListView.getFirstVisiblePosition() == 0) {
						
						// Row 0 is always a time marker, so row 1 is the oldest real message and
						// the paging cursor; fewer than 2 rows means nothing to page from.
						if (chatRecorderList.size() >= 2) {
							//找到顶部第一条聊天记录，然后获取数据
							FscChatRecorderVO firstRecorderVO = chatRecorderList.get(1);
							List<FscChatRecorderVO> recorderList = getData(firstRecorderVO);
							if (recorderList.size() > 0) {
								//加载后，滚动到上次阅读位置
								int position = recorderList.size();
								chatRecorderList.addAll(0, recorderList);
								mAdapter.notifyDataSetChanged();
								mListView.setSelection(position);
							}
						}
						// 滚到最底部时
					} else if (mListView.getLastVisiblePosition() == chatRecorderList.size() - 1) {
						// 如果有新消息提示，则隐藏新消息提示
						if (mTextView.getVisibility() == View.VISIBLE) {
							mTextView.setVisibility(View.GONE);
						}
						// 如果有新消息，则清除消息数量
						if (newMsgNum != 0) {
							newMsgNum = 0;
						}
					}
					break;

				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		sendButton.setOnClickListener(this);

		// 文件发送按钮点击监听
		plusButton.setOnClickListener(this);
		// Final so the item click listener can read titles by grid position.
		final List<ToolModel> toolModel = getToolModel();
		ChatInputToolListAdapter chatInputToolListAdapter = new ChatInputToolListAdapter(this, toolModel);
		toolView.setAdapter(chatInputToolListAdapter);
		ListViewUtils.setGridViewBasedOnChildren(toolView, 10);
		toolView.setFocusable(false);
		toolView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Actions are picked by title, so titles must match getToolModel; any title other
				// than photo or file opens the map. Request codes 1, 2 and 3 match the cases in
				// onActivityResult.
				String title = toolModel.get(position).title;
				if (title.equals("照片")) {
					Intent intent = new Intent(ChatActivity.this, PickImageActivity.class);
					// The picker may return up to 15 images.
					intent.putExtra("maxSelect", 15);
					intent.putExtra("requestCode", 1);
					startActivityForResult(intent, 1);
					// 发送网盘文件
				} else if (title.equals("文件")) {
					Intent intent = new Intent(ChatActivity.this, SendDiskFileActivity.class);
					intent.putExtra("isSendDiskFile", true);
					startActivityForResult(intent, 2);
					// 获取具体位置
				} else {
					Intent intent = new Intent(ChatActivity.this, BaiduMapActivity.class);
					startActivityForResult(intent, 3);
				}
			}
		});
		// 输入框键盘监听
		mEditText.setOnKeyListener(onKeyListener);
		// 监听文字框
		mEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 输入框有内容隐藏工具条按钮
				if (s.length() > 0) {
					sendButton.setVisibility(View.VISIBLE);
					plusButton.setVisibility(View.GONE);
					// 输入框无内容显示工具条按钮
				} else {
					sendButton.setVisibility(View.GONE);
					plusButton.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) { // 设置显示最后一条消息
				// Jumps to the newest row and resets the counter.
				mListView.setSelection(chatRecorderList.size() - 1);
				mTextView.setVisibility(View.GONE);
				newMsgNum = 0;
			}
		});
		
		setRightImg(R.drawable.setting, new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The handler supplies the intent for the top-right settings button, so each chat
				// type opens its own screen.
				Intent intent = chatHandler.doMenuBtn();
				startAnimActivity(intent);
			}
		});
	}
	
	/**
	 * Builds photo, location and file entries in that order; grid position equals list index, and
	 * the adapter picks icons by these titles.
	 */
	private List<ToolModel> getToolModel() {
		List<ChatActivity.ToolModel> list = new ArrayList<ChatActivity.ToolModel>();
		ToolModel toolModel = null;
		
		// photo tool
		toolModel = new ToolModel();
		toolModel.title = "照片";
		list.add(toolModel);
		
		// location tool
		toolModel = new ToolModel();
		toolModel.title = "位置";
		list.add(toolModel);
		
		// file tool
		toolModel = new ToolModel();
		toolModel.title = "文件";
		list.add(toolModel);
		
		return list;
	}
	
	/**
	 * Menu item types: 1 opens a web page, 2 sends a menu message, 3 opens a local page.
	 */
	private void menuClick(FscPublicMenuVO selectMenuVO) {
		// 如果点击类型为链接、直接打开Html页面
		if (selectMenuVO.getItemType() == 1) {
			Utils.openWebPaper(ChatActivity.this, selectMenuVO.getItemName(), selectMenuVO.getItemMsg(), null);
			// 如果点击类型为消息，显示Loading并发送菜单消息
		} else if (selectMenuVO.getItemType() == 2) {
			// Shows the loading view and schedules a CHAT_PUBLIC_MSG_GET dispatch 10 s later; with
			// no object, the loading handler only hides the view. As written, sendPublicMenuMsg
			// then hides the view and cancels that task at once.
			chatLoading.setVisibility(View.VISIBLE);
			hideTask = new TimerTask() {
				@Override
				public void run() {
					MsgDispater.dispatchMsg("CHAT_PUBLIC_MSG_GET");
				}
			};
			hideLoading.schedule(hideTask, 10 * 1000);
			sendPublicMenuMsg(selectMenuVO.getItemMsg());
		// 如果点击类型为本地页面
		} else if (selectMenuVO.getItemType() == 3) {
			String itemMsg = selectMenuVO.getItemMsg();
			// Only item messages containing "html:" open; replace removes every occurrence of that
			// prefix, not only the first.
			if (itemMsg.contains("html:")) {
				Utils.openCordorva(ChatActivity.this, itemMsg.replace("html:", ""));
			}
		}
	}
	
	/**
	 * 实例化语音输入、传感器
	 */
	private void initVoiceRecord(){
		// Registering the sensor listener is left to onResume.
		_sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);// 传感器管理
		mProximiny = _sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);// 传感器类型,靠近距离,远离距离
		//声音输入框布局
		chatInputLayout.injectVoiceTipView(
				(LinearLayout)findViewById(R.id.voice_rcd_hint_content));
	}
	
	/**
	 * Loads the first page with no cursor, hands chatRecorderList to the adapter and scrolls to
	 * the end; afterwards the list is changed directly and notifyDataSetChanged is called.
	 */
	private void initData() {
		// 设置title
		setTitleTxt(sessionVO.getMsName());
		// 初始化聊天内容
		chatRecorderList.addAll(getData(null));
		// 设置聊天内容适配器
		mAdapter = new ChatViewAdapter(this, sessionVO,
				publicUserVO != null ? publicUserVO.getCode() : "", chatRecorderList, chatHandler);
		mListView.setAdapter(mAdapter);
		// 设置焦点显示最后一条聊天内容
		if (!chatRecorderList.isEmpty()) {
			mListView.setSelection(chatRecorderList.size() - 1);
		}
		
		// 群聊和班级会话
		if(sessionVO.getType().intValue() == 2 || 
				sessionVO.getType().intValue() == 4) {
			chatInputLayout.setSessionId(sessionVO.getId());
		} else {
			chatInputLayout.setSessionId(0L);
		}
	}
	
	/**
	 * @param firstRecorderVO 聊天消息
	 * @return 聊天消息数据
	 */
	private List<FscChatRecorderVO> getData(FscChatRecorderVO firstRecorderVO) {
		// 消息索引
		Long lastId = null;
		// Cursor for older pages: null for the first page, the oldest message's timestamp for
		// public accounts, otherwise its aiId minus 1 (oldest aiId 500 gives 499).
		if (firstRecorderVO != null) {
			// 如果session类型为公众服务号，消息索引为时间戳
			if (sessionVO.getType().intValue() == 3) {
				lastId = firstRecorderVO.getTimestamp();
				// 如果session类型为其他类型，消息索引为ai_Id
			} else {
				lastId = firstRecorderVO.getAiId() - 1;
			}
		}
		// 拉取消息
		List<FscChatRecorderVO> result = new ArrayList<FscChatRecorderVO>();
		List<FscChatRecorderVO> recorderList = null;
		// Public accounts are read by msId, the other types by sessionId.
		if (sessionVO.getType().intValue() == 3) {
			recorderList = chatHandler.doRecorderList(sessionVO.getMsId(), lastId);
		} else {
			recorderList = chatHandler.doRecorderList(sessionVO.getSessionId(), lastId);
		}

		// 消息数据填充
		for (FscChatRecorderVO recorderVO : recorderList) {
			
			// Each raw record passes through the handler's buildChatRecorder before display.
			FscChatRecorderVO chatRecorderVO = chatHandler.buildChatRecorder(recorderVO);
			result.add(chatRecorderVO);
		}
		// 消息显示时间规则
		List<FscChatRecorderVO> targetList = new ArrayList<FscChatRecorderVO>();
		// Adds a marker before the first record and before any record more than 5 whole minutes
		// after the last marker's time, not after the previous message. With a marker at 10:00,
		// 10:05:59 gives 5 and no marker, while 10:06:00 gives 6 and adds one, moving the start to
		// 10:06.
		long startTime = 0;
		int length = result.size();
		for(int i = 0; i < length; i++) {
			FscChatRecorderVO recorderVO = result.get(i);
			//第一次时,插入聊天时间消息
			if(i == 0) {
				targetList.add(createTimeMsg(recorderVO));
				startTime = recorderVO.getCreatedDate().getTime();
			} else {
				long thisTime = recorderVO.getCreatedDate().getTime();
				if ((thisTime - startTime) / (1000 * 60) > 5) {// 时间间隔5分钟以上显示一次
					startTime = recorderVO.getCreatedDate().getTime();
					targetList.add(createTimeMsg(recorderVO));
				}
			}
			targetList.add(recorderVO);
		}
		return targetList;
	}
	
	/**
	 * Marker rows are type 4, carry the formatted time and the record's creator, and get no id;
	 * the delete handler treats a row with a null id as a marker.
	 */
	private FscChatRecorderVO createTimeMsg(FscChatRecorderVO recorderVO) {
		FscChatRecorderVO timeRecorder = new FscChatRecorderVO();
		timeRecorder.setType(4);
		timeRecorder.setMessage(DateUtils.getTimeRecorderMsg(recorderVO.getCreatedDate()));
		timeRecorder.setCreatedBy(recorderVO.getCreatedBy());
		return timeRecorder;
	}

	/**
	 * Each BaseHandler is registered under a string code; other code dispatches messages by that
	 * code to update this screen.
	 */
	@Override
	protected void initHandler() {
		// 消息列表Item常规监听处理器
		// 当Item更新时，直接更新对应消息内容
		BaseHandler recorderPatchHandler = new BaseHandler() {
			@Override
			public void handleMessage(Message msg) {
				// Accepts one record or a list, rebuilds each through the handler and replaces
				// every row with the same uuid; records matching no row are dropped.
				List<FscChatRecorderVO> chatRecorderVOList = new ArrayList<FscChatRecorderVO>();
				//如果发送过来的不是集合列表
				if (!(msg.obj instanceof List)) {
					FscChatRecorderVO recorderVO = (FscChatRecorderVO) msg.obj;
					chatRecorderVOList.add(chatHandler.buildChatRecorder(recorderVO));
					// 如果发送过来的的消息集合列表
				} else {
					List<FscChatRecorderVO> recorderVOList = (List<FscChatRecorderVO>) msg.obj;
					for (FscChatRecorderVO recorderVO : recorderVOList) {
						chatRecorderVOList.add(chatHandler.buildChatRecorder(recorderVO));
					}
				}
				//更新到列表中
				for (FscChatRecorderVO recorderVO : chatRecorderVOList) {
					for (int i = 0; i < chatRecorderList.size(); i++) {
						FscChatRecorderVO fscChatRecorderVO = (FscChatRecorderVO) chatRecorderList.get(i);
						if (recorderVO.getUuid().equals(fscChatRecorderVO.getUuid())) {
							chatRecorderList.set(i, recorderVO);
						}
					}
				}
				mAdapter.notifyDataSetChanged();
			}
		};
		super.addHandler("CHAT_RECORDER_PATCH_CODE", recorderPatchHandler);

		// 消息列表Item常规监听处理器
		// 当有新消息时，添加新消息至列表
		BaseHandler recorderPostHandler = new BaseHandler() {
			@Override
			public void handleMessage(Message msg) {
				@SuppressWarnings("unchecked")
				List<FscChatRecorderVO> recorderVOList = (List<FscChatRecorderVO>) msg.obj;
				// A null or empty list is ignored.
				if (recorderVOList == null || recorderVOList.isEmpty()) {
					return;
				}
				for (FscChatRecorderVO recorderVO : recorderVOList) {
					// 消息列表
					if (sessionVO.getType().intValue() == 3
							? recorderVO.getPublicId().equals(sessionVO.getMsId())
							: recorderVO.getSessionId().equals(sessionVO.getSessionId())) {
						//没有的消息加入列表
						if (!hasLoadRecorder.contains(recorderVO.getUuid())) {
							ChatActivity.this.addChatRecorder(recorderVO);
							hasLoadRecorder.add(recorderVO.getUuid());
						}
					} else {
						return;
					}
				}
				//然后发送修改已读消息
				Scheduler.schedule(new FscSessionPatchCmd(sessionVO.getId(), ReqCode.SESSION_PATCH_READ));
			}
		};
		// The code comes from the handler, so each chat type listens for its own new-message
		// event.
		super.addHandler(chatHandler.getRecorderPostCode(), recorderPostHandler);

		// 公众服务号下拉菜单Item点击操作
		if (sessionVO.getType().intValue() == 3) {
			// Only public-account chats register the submenu and loading handlers.
			BaseHandler subMenuClickHandler = new BaseHandler() {
				@Override
				public void handleMessage(Message msg) {
					FscPublicMenuVO menuVO = (FscPublicMenuVO) msg.obj;
					ChatActivity.this.menuClick(menuVO);
				}
			};
			super.addHandler("CHAT_PUBLIC_SUB_MENU_CLICK", subMenuClickHandler);

			// 聊天公众服务号异步加载
			BaseHandler loadingHandler = new BaseHandler() {
				@Override
				public void handleMessage(Message msg) {
					// A null object still hides the loading view and cancels the task, which is
					// what the timer-driven dispatch produces.
					FscPublicRecorderVO recorderVO = (FscPublicRecorderVO) msg.obj;
					if (recorderVO != null) {
						ChatActivity.this.addChatRecorder(recorderVO);
					}
					chatLoading.setVisibility(android.view.View.GONE);
					hideTask.cancel();// 取消任务
				}
			};
			super.addHandler("CHAT_PUBLIC_MSG_GET", loadingHandler);
		}

		BaseHandler chatRecirderClear = new BaseHandler() {
			@Override
			public void handleMessage(Message msg) {
				// Removes every row, markers included.
				chatRecorderList.clear();
				mAdapter.notifyDataSetChanged();
			}
		};
		super.addHandler("CHAT_RECORDER_CLEAR", chatRecirderClear);

		// 消息列表Item删除操作
		BaseHandler chatRecorderDelete = new BaseHandler() {
			@Override
			public void handleMessage(Message msg) {
				// Finds the row by id starting at index 1, since index 0 is a marker, and removes
				// its preceding marker if that marker would be left with no messages: the next row
				// is also a marker, or the deleted row is last. Example: in [T,A,T,B], deleting B
				// removes the second T and B, giving [T,A]; deleting A removes the first T and A,
				// giving [T,B]. The break stops at the first match, before the shifted indexes are
				// used again.
				FscChatRecorderVO chatRecorderVO = (FscChatRecorderVO) msg.obj;
				// 删除聊天界面里面对应记录(删除这条聊天记录,需要考虑是否需要删除消息时间)
				int size = chatRecorderList.size();
				for (int i = 1; i < size; i++) {
					FscChatRecorderVO fscChatRecorderVO = chatRecorderList.get(i);
					if (fscChatRecorderVO.getId() != null && fscChatRecorderVO.getId().equals(chatRecorderVO.getId())) {
						// 删除该记录以后，如果该记录的下一条记录或上一条记录是聊天时间记录，则连带删除该聊天时间记录
						if (chatRecorderList.get(i - 1).getId() == null) {
							// 上一条：判断是否是最后一条记录，下一条是否是聊天时间记录
							if (i < size - 1 && chatRecorderList.get(i + 1).getId() == null) {
								chatRecorderList.remove(chatRecorderList.get(i - 1));
								// 上一条：判断是否是最后一条记录，如果是，则删除时间记录
							} else if (i == size - 1) {
								chatRecorderList.remove(chatRecorderList.get(i - 1));
							}
						}
						chatRecorderList.remove(fscChatRecorderVO);
						break;
					}
				}
				mAdapter.notifyDataSetChanged();
			}
		};
		super.addHandler("CHAT_RECORDER_DELETE", chatRecorderDelete);

		// 消息列表Item撤销操作
		BaseHandler chatRecorderRecall = new BaseHandler() {
			@Override
			public void handleMessage(Message msg) {
				// Finds the first row with this id, fetches its recalled form through
				// doRecorderPatch and copies that message text and type into the existing row.
				Long id = (Long) msg.obj;
				// 获取撤销之后的消息内容
				// 遍历消息列表，替换相应值
				int size = chatRecorderList.size();
				for (int i = 0; i < size; i++) {
					FscChatRecorderVO fscChatRecorderVO = chatRecorderList.get(i);
					if (fscChatRecorderVO.getId() != null && fscChatRecorderVO.getId().equals(id)) {
						FscChatRecorderVO patchRecorderVO = chatHandler.doRecorderPatch(id);
						FscChatRecorderVO recorderVO = chatRecorderList.get(i);
						recorderVO.setMessage(patchRecorderVO.getMessage());
						recorderVO.setType(patchRecorderVO.getType());
						chatRecorderList.set(i, recorderVO);
						break;
					}
				}
				mAdapter.notifyDataSetChanged();
			}
		};
		super.addHandler("CHAT_RECORDER_RECALL", chatRecorderRecall);
		
		BaseHandler groupStatusPatchHandler = new BaseHandler() {
			@Override
			public void handleMessage(Message msg) {
				// Acts only once a group session was loaded in initView. On a matching id whose
				// status changed, non-leaders get the input bar hidden with the keyboard closed
				// (status 0) or text input shown again, each with a toast. The stored copy is
				// replaced and the loop stops at the first match.
				List<FscChatGroupSessionVO> groupSessionVOList = (List<FscChatGroupSessionVO>) msg.obj;
				for (FscChatGroupSessionVO chatGroupSessionVO : groupSessionVOList) {
					if (groupSessionVO == null || chatGroupSessionVO == null) {

					} else if (groupSessionVO != null && chatGroupSessionVO.getId().equals(groupSessionVO.getId())) {
						if (!chatGroupSessionVO.getGroupStatus().equals(groupSessionVO.getGroupStatus())) {
							if (!chatGroupSessionVO.getLeaderId().equals(userVO.getId())) {
								if (chatGroupSessionVO.getGroupStatus() == 0) {
									chatInputBar.hideBoth();
									shutdownInputMethod(mEditText);
									Toast.makeText(ChatActivity.this, "群主关闭了聊天功能", Toast.LENGTH_SHORT).show();
								} else {
									chatInputBar.showInputMsg();
									Toast.makeText(ChatActivity.this, "群主打开了聊天功能", Toast.LENGTH_SHORT).show();
								}
							}
						}
						groupSessionVO = chatGroupSessionVO;
						return;
					}
				}
			}
		};
		super.addHandler("GROUP_STATUS_PATCH", groupStatusPatchHandler);
		
		BaseHandler longClickHeadHandler = new BaseHandler() {
			@Override
			public void handleMessage(Message msg) {
				// Long-pressing an avatar shows that contact's portrait on the choose-user button
				// and makes them the target through setToUser, which reloads history.
				FscLinkmanVO fscLinkmanVO = (FscLinkmanVO) msg.obj;
				if(fscLinkmanVO != null) {
					String portrait = fscLinkmanVO.getPortrait();
					ImgHandler imgHandler = new ImgHandler(ChatActivity.this);
					ImageView chooseUserImage = (ImageView) findViewById(R.id.choose_user_btn);
					imgHandler.displayImage(portrait, chooseUserImage);
					ChatActivity.this.setToUser(fscLinkmanVO.getId());
				}
			}
		};
		super.addHandler("FSC_CHAT_LONG_CLICK_HEAD", longClickHeadHandler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sensor registration here pairs with unregistering in onPause; the dispatch passes the
		// session's aiId as an int to the notification-cancel handler.
		_sensorManager.registerListener(this, mProximiny, SensorManager.SENSOR_DELAY_NORMAL);// 注册距离传感器
		MsgDispater.dispatchMsg("OS_NOTIFY_CANCEL", Integer.valueOf(sessionVO.getAiId().intValue()));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Playback stops when the screen leaves the foreground.
		mAdapter.stopAudio();
		_sensorManager.unregisterListener(this);// 关闭手机距离传感器
	}

	@Override
	protected void onDestroy() {
		// Cancels the timer before teardown so no delayed dispatch runs later.
		hideLoading.cancel();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 发送按钮
		case R.id.send_button:
			sendTextMessage();
			break;
		// Plus toggles the tool grid. It always hides the emoji panel; an open grid is closed and
		// the keyboard reopens. Otherwise the keyboard closes, the grid opens, and voice mode
		// switches back to the text field.
		case R.id.plus_button:// 显示工具条
			if (faceView.getVisibility() == android.view.View.VISIBLE) {// 是否显示动态表情布局
				faceView.setVisibility(android.view.View.GONE);
			}
			if (toolView.getVisibility() == android.view.View.VISIBLE) { // 是否显示工具布局
				toolView.setVisibility(android.view.View.GONE);
				turnOnInputMethod(v);
			} else {
				shutdownInputMethod(v);
				toolView.setVisibility(View.VISIBLE);
				// 是否语音文件布局切换到文字布局
				if (voiceButton.getVisibility() == View.VISIBLE) {
					switchButton.setImageDrawable(getResources().getDrawable(R.drawable.chat_input_voice_xml));
					mEditText.setVisibility(android.view.View.VISIBLE);
					voiceButton.setVisibility(android.view.View.GONE);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 1 images, 2 disk file, 3 location, 4 @-mention, 5 target user.
		switch (requestCode) {
		case 1:// 选择的图片
			if (data != null) {
				// 获得图片的路径
				@SuppressWarnings("unchecked")
				List<String> pathList = data.getStringArrayListExtra("path");
				// A path list wins over a single Uri; with neither, nothing is sent.
				Uri uri=(Uri) data.getParcelableExtra("Uri");
				if (pathList != null && pathList.size() > 0) {
					sendImage(pathList);
				}else if(uri!=null) {
					String path=uri.getPath();
					List<String> picList=new ArrayList<String>();
					picList.add(path);
					sendImage(picList);
				}
			}
			break;
		case 2:// 选择发送的fscDisk
			if (data != null) {
				FscDiskFileVO diskFileVO = new FscDiskFileVO();
				// Missing numeric extras become 0 and missing strings null.
				diskFileVO.setId(data.getLongExtra("diskId", 0L));
				diskFileVO.setParentId(data.getLongExtra("parentId", 0L));
				diskFileVO.setFileId(data.getLongExtra("fileId", 0L));
				diskFileVO.setFileName(data.getStringExtra("fileName"));
				diskFileVO.setFilePath(data.getStringExtra("filePath"));
				diskFileVO.setFileSize(data.getLongExtra("fileSize", 0L));
				diskFileVO.setFileType(data.getStringExtra("fileType"));
				sendDiskFile(diskFileVO);
			}
			break;
		case 3: // 获取地图位置信息
			if (data != null) {
				String locationAddress = data.getStringExtra("address");
				// A missing or empty address shows a toast and sends nothing.
				if (locationAddress == null || locationAddress.equals("")) {
					String st = "位置获取失败";
					Toast.makeText(this, st, Toast.LENGTH_SHORT).show();
				} else {
					FscMapVO mapVO = new FscMapVO();
					mapVO.setLatitude(data.getDoubleExtra("latitude", 0.0));
					mapVO.setLongitude(data.getDoubleExtra("longitude", 0.0));
					mapVO.setLocationAddress(data.getStringExtra("address"));
					sendMap(mapVO);
				}
			}
			break;
		// 获取@的对象
		case 4:
			if (data != null) {
				// 当前消息内容
				String name = data.getStringExtra("name");
				// 向编辑框插入@消息对象名称
				mEditText.getText().insert(mEditText.getSelectionStart(), name + " ");
				chatInputLayout.addReplyLocation();
			}
			turnOnInputMethod(mEditText);
			break;
		case 5:
			// A result sets the target and its portrait; no data resets the target to 0 and
			// restores the default icon.
			ImageView chooseUserImage = (ImageView) findViewById(R.id.choose_user_btn);
			if (data != null) {
				setToUser(data.getLongExtra("toUserId", 0L));
				String portrait = data.getStringExtra("portrait");
				ImgHandler imgHandler = new ImgHandler(this);
				imgHandler.displayImage(portrait, chooseUserImage);
			} else {
				setToUser(0L);
				chooseUserImage.setImageResource(R.drawable.chat_input_choose_user);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 发送图片
	private void sendImage(List<String> pathList) {
		// Each image is compressed to a key and sent as type 3; a failure shows a toast and moves
		// on to the next path.
		if (pathList == null || pathList.size() == 0) {
			return;
		}
		for (String path : pathList) {
			try {
				String key = ImageUtils.compressForQnKey(path);
				FscChatRecorderVO messageVO = buildChatRecorder(key, 3);
				chatHandler.doRecorderPost(messageVO, true);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "图片发送失败", Toast.LENGTH_SHORT).show();
			}
		}

	}

	// 发送网盘文件
	private void sendDiskFile(FscDiskFileVO diskFileVO) {
		// Sent as type 9 with the file fields in JSON; a JSONException is only printed and the
		// JSON built so far is still sent.
		JSONObject data = new JSONObject();
		try {
			data.put("fileId", diskFileVO.getFileId());
			data.put("fileName", diskFileVO.getFileName());
			data.put("fileType", diskFileVO.getFileType());
			data.put("fileSize", diskFileVO.getFileSize());
			data.put("filePath", diskFileVO.getFilePath());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		FscChatRecorderVO messageVO = buildChatRecorder(data.toString(), 9);
		chatHandler.doRecorderPost(messageVO, true);
	}

	// 发送地图位置信息
	private void sendMap(FscMapVO mapVO) {
		// Sent as type 10 with coordinates and address in JSON.
		JSONObject data = new JSONObject();
		try {
			data.put("latitude", mapVO.getLatitude());
			data.put("longitude", mapVO.getLongitude());
			data.put("locationAddress", mapVO.getLocationAddress());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		FscChatRecorderVO messageVO = buildChatRecorder(data.toString(), 10);
		chatHandler.doRecorderPost(messageVO, true);
	}
	
	// 发送聊天内容
	private void sendTextMessage(){
		// 聊天内容，获取输入框编辑内容
		String contString = mEditText.getText().toString();
		// Emoji are converted before sending, but emptiness is checked on the raw text; text goes
		// out as type 1.
		String cnString = EmojiUnicode2CnHelper.getInstace().replace2cn(contString);
		
		if (contString.length() > 0) {
			// 聊天内容对象生成
			FscChatRecorderVO messageVO = buildChatRecorder(cnString, 1);
			// 发送消息
			chatHandler.doRecorderPost(messageVO, true);
		}
	}
	
	/**
	 * 发送语音
	 * 
	 * @param voiceName
	 */
	public void sendVoice(String voiceName) {
		// Renames the recorded file in the voice folder to its MD5 plus the original extension
		// (e.g. "a.amr" with digest d becomes "d.amr") and sends that name as type 2.
		String filePath = BbiUtils.getVoicePath() + "/" + voiceName;
		if(filePath == null || filePath.length() <= 0){
			return;
		}
		String fileMd5 = FileUtils.getFileMd5(filePath);
		if (filePath.contains(".")) {
			String prefix = filePath.substring(filePath.lastIndexOf("."));
			fileMd5 = fileMd5 + prefix;
		}
		File oldFile = new File(filePath);
		File newFile = new File(BbiUtils.getVoicePath() + "/" + fileMd5);
		// An existing target name, or a failed rename after a toast, throws BusinessException and
		// nothing is sent.
		if(newFile.exists()){
			throw new BusinessException("语音文件已存在");
		}
		boolean success = oldFile.renameTo(newFile);
		if (!success) {
			Toast.makeText(this, "语音文件转换失败", Toast.LENGTH_SHORT).show();
			throw new BusinessException("语音文件转换失败");
		}
		oldFile.delete();
		
		FscChatRecorderVO messageVO = buildChatRecorder(fileMd5, 2);

		chatHandler.doRecorderPost(messageVO, true);
	}
	
	public void sendPublicMenuMsg(String msg) {
		// Relies on menuClick having set hideTask just before calling this.
		chatLoading.setVisibility(android.view.View.GONE);
		hideTask.cancel();
	}
	
	/**
	 * Voice messages carry whole seconds from the input layout's start and end times, capped at 59
	 * (72400 ms gives 72, stored as 59). Every message gets fromType 1 and toType 6 for deans, 7
	 * otherwise. The field is cleared and the row appended locally before the caller posts it.
	 */
	public FscChatRecorderVO buildChatRecorder(String msg, Integer type){
		FscChatRecorderVO recorderVO = null;
		
		// 语音消息需要带上时长
		if(type.intValue() == 2) {
			int time = (int)((chatInputLayout.getEndVoiceT() - chatInputLayout.getStartVoiceT()) / 1000);
			// 最多59秒
			if (time > 59)
				time = 59;
			recorderVO = chatHandler.buildChatRecorder(msg, time, type);
		} else {
			recorderVO = chatHandler.buildChatRecorder(msg, type);
			
		}
		recorderVO.setFromType(1);
		if (userVO.isDean()) {
			recorderVO.setToType(6);
		} else {
			recorderVO.setToType(7);
		}
		if (toUserId != null && toUserId > 0) {
			recorderVO.setToUserId(toUserId);
		}
		mEditText.setText("");
		addChatRecorder(recorderVO);//添加聊天记录
		return recorderVO;
	}
	
	
	public void addChatRecorder(FscChatRecorderVO obj) {
		// After appending, size minus addCount is the index of the row that was last before the
		// call. If that row was not the last visible and someone else sent the message, the badge
		// grows; otherwise the list scrolls down. Example: 10 rows with row 9 visible, one new row
		// gives 11 - 2 = 9, so it scrolls. A marker adds a row, hence addCount++.
		int addCount = 2;// 用于【mListView.getLastVisiblePosition() !=
							// chatRecorderList.size() - addCount】的判断
		FscChatRecorderVO recorderVO = chatHandler.buildChatRecorder(obj);
		// 如果是第一条Message，默认需要有时间显示
		if (chatRecorderList.isEmpty()) {
			chatRecorderList.add(createTimeMsg(recorderVO));
		} else {
			FscChatRecorderVO maChatRecorderVO = chatRecorderList.get(chatRecorderList.size() - 1);
			long startTime = maChatRecorderVO.getCreatedDate().getTime();
			long thisTime = recorderVO.getCreatedDate().getTime();
			// Same 5-minute rule as getData, but measured from the current last row's time.
			if ((thisTime - startTime) / (1000 * 60) > 5) {// 时间间隔5分钟以上显示一次
				chatRecorderList.add(createTimeMsg(recorderVO));
				addCount++;
			}
		}
		chatRecorderList.add(recorderVO);
		mAdapter.notifyDataSetChanged();
		if (mListView.getLastVisiblePosition() != chatRecorderList.size() - addCount
				&& !recorderVO.getCreatedBy().equals(userVO.getId())) {
			newMsgNum++;
			// The badge shows counts up to 99 and "new" from 100 on.
			if (newMsgNum < 100) {
				mTextView.setText(newMsgNum + "");
			} else {
				mTextView.setText("new");
			}
			if (mTextView.getVisibility() == View.GONE) {
				mTextView.setVisibility(View.VISIBLE);
			}
		} else {
			mListView.setSelection(chatRecorderList.size() - 1);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// At or beyond the sensor's maximum range the speaker is used; closer readings switch to
		// the earpiece.
		f_proximiny = event.values[0];// 获取距离信息
		if (f_proximiny >= mProximiny.getMaximumRange()) {// 如果手机和接听者分离
			mAdapter.audioModeChanged(AudioManager.MODE_NORMAL);// 扬声器
		} else {// 否则为通话模式
			mAdapter.audioModeChanged(AudioManager.MODE_IN_CALL);// 听筒
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	private OnKeyListener onKeyListener = new OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// 如果点击键盘回车，添加消息
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				sendTextMessage();
				return true;
			} else {
				return false;
			}
		}
	};
	
	/**
	 * Hides the keyboard using the given view's window token, but only when the input method
	 * manager reports it is active.
	 */
	public void shutdownInputMethod(View v) {
		// 获取当前界面显示的键盘
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// 是否为活动状态
		if (inputMethodManager.isActive()) {
			// 获取窗口令牌
			IBinder token = v.getApplicationWindowToken();
			inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void turnOnInputMethod(View v) {
		final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager.isActive()) {
			// The keyboard is shown after a 100 ms delay and only if the input method manager
			// reports it is active.
			mEditText.postDelayed(new Runnable() {
				@Override
				public void run() {
					mEditText.requestFocus();
					inputMethodManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
				}
			}, 100);
		}
	}
	
	/**
	 * Returns the session record's id, not the sessionId used for loading messages.
	 */
	public Long getSessionId() {
		return sessionVO.getId();
	}
	
	/**
	 * Requires chatHandler to be a PublicChatHandler. It reloads the first page for the new target
	 * and replaces the rows only when the result is non-empty.
	 */
	public void setToUser(Long userId) {
		this.toUserId = userId;
		((PublicChatHandler)chatHandler).setToUser(toUserId);
		List<FscChatRecorderVO> recorderList = getData(null);
		if(recorderList.size() > 0){
			chatRecorderList.clear();
			chatRecorderList.addAll(recorderList);
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * The title is the only key for both the tool's icon and its action.
	 */
	private class ToolModel {
		private String title;
	}

	private class ChatInputToolListAdapter extends BaseAdapter {
		private Context mContext;
		private List<ChatActivity.ToolModel> list;
		private RelativeLayout.LayoutParams layoutParams;

		public ChatInputToolListAdapter(Context context, List<ChatActivity.ToolModel> list) {
			this.mContext = context;
			this.list = list;
			// One 60 dp square layout is computed here and shared by every cell's image.
			int wh = Util.DensityUtil.dip2px(context, 60);
			layoutParams = new RelativeLayout.LayoutParams(wh, wh);
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ToolModel model = list.get(position);
			ItemViewCache cache = null;
			// Inflates a cell once and keeps its views in the tag; recycled cells reuse them.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_input_tool_item, null);
				cache = new ItemViewCache();
				cache.image = (ImageView) convertView.findViewById(R.id.chat_input_tool_image);
				cache.title = (TextView) convertView.findViewById(R.id.chat_input_tool_title);
				cache.image.setLayoutParams(layoutParams);
				convertView.setTag(cache);
			} else {
				cache = (ItemViewCache) convertView.getTag();
			}
			cache.title.setText(model.title);
			// Icons are chosen by title; an unknown title keeps whatever icon the recycled view
			// already had.
			if(model.title.equals("照片")){
				cache.image.setImageResource(R.drawable.send_image);
			}else if (model.title.equals("位置")){
				cache.image.setImageResource(R.drawable.send_site);
			}else if (model.title.equals("文件")){
				cache.image.setImageResource(R.drawable.send_file);
			}
			return convertView;
		}

		private class ItemViewCache {
			public ImageView image;
			public TextView title;
		}
	}

}

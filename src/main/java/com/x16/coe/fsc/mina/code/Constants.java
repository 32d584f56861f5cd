/*
 * Gathers the program's shared codes. String keys name feed modules, personal-page entries,
 * public-account messages and settings, and small int codes name list positions, orders, message
 * kinds and session kinds, each group mostly numbered from 1. The int groups overlap, so 4 is at
 * once F_NOTICE_INDEX, ORDER_MEMBER, CLASS_ALBUM_UPLOAD and SESSION_TYPE_CLASS_CHAT; a number only
 * means something together with its group. Fields without final, such as server hosts and ports,
 * app IDs, environment names and the session token, are shared state that any code can reassign.
 * SCOPE is one comma-separated string of eight permission names built by concatenation.
 */
package com.x16.coe.fsc.mina.code;

/**
 * 程序相关静态常量设置
 */
public class Constants {

    /** WEB SERVER **/
    public static String WEB_SERVER = "";
    /** 动态模块 **/
    public static final String F_SNS = "F_SNS";
    /**
     * Each module code's string equals its field name, so a comparison against the string is
     * unaffected by which constant is used to spell it.
     */
    public static final String F_CLASS_MODULE = "F_CLASS_MODULE";
    public static final String F_NOTICE = "F_NOTICE";
    public static final String F_DISK_FILE = "F_DISK_FILE";
    public static final String F_CLASS_ALBUM = "F_CLASS_ALBUM";
    public static final String F_ACTIVITY = "F_ACTIVITY";
    public static final String F_VOTE = "F_VOTE";
    public static final String F_COOKBOOK = "F_COOKBOOK";
    /**
     * F_CLASS_MODULE, F_LIVE and F_GROWTH_RECORD have no matching *_INDEX value below; only the
     * other seven modules do.
     */
    public static final String F_LIVE = "F_LIVE";

    /**
     * Zero lies below the feed indexes, which start at 1, so it never equals any of them.
     */
    public static final int NO_RESULT = 0;

    /* 动态列表页面显示选项 */
    public static final int F_SNS_INDEX = 1;
    /**
     * Indexes run 1 to 7 in the order SNS, disk file, album, notice, activity, vote, cookbook,
     * which is not the declaration order of the module strings above; pairing goes by name, not by
     * position.
     */
    public static final int F_DISK_FILE_INDEX = 2;
    public static final int F_CLASS_ALBUM_INDEX = 3;
    public static final int F_NOTICE_INDEX = 4;
    public static final int F_ACTIVITY_INDEX = 5;
    public static final int F_VOTE_INDEX = 6;
    public static final int F_COOKBOOK_INDEX = 7;

    public static final String F_GROWTH_RECORD = "F_GROWTH_RECORD";

    /**用户类型**/
    public static final Integer USER_TYPE_TEACHER = 1;
    /**
     * These are boxed Integer rather than int; the values 1 to 5 fall in the range Java caches,
     * but equals() is the comparison that holds for any boxed value.
     */
    public static final Integer USER_TYPE_STUDENT = 2;
    public static final Integer USER_TYPE_PARENT = 3;
    public static final Integer USER_TYPE_DEAN = 4;
    public static final Integer USER_TYPE_VISITOR = 5;

    /** 首页图片轮播广告 **/
    public static final int POSITION_INDEX_AD = 1;
    /**
     * Ad positions 1 to 3 are numbered apart from the feed indexes, so POSITION_INFO_AD and
     * F_DISK_FILE_INDEX are both 2.
     */
    public static final int POSITION_INFO_AD = 2;
    public static final int POSITION_IMAGE_AD = 3;

    /** 我的模块 **/
    public static final String MINE_DISK = "MINE_DISK";
    public static final String MINE_FAVORITE = "MINE_FAVORITE";
    public static final String MINE_QUESTION = "MINE_QUESTION";
    public static final String MINE_ANSWER = "MINE_ANSWER";
    public static final String MINE_TEACHER_TRAIN = "MINE_TEACHER_TRAIN";
    public static final String MINE_VOTE = "MINE_VOTE";
    public static final String MINE_ADDRESS = "MINE_ADDRESS";
    public static final String MINE_ORDER = "MINE_ORDER";
    public static final String MINE_FOOTMARK = "MINE_FOOTMARK";
    public static final String MINE_CART = "MINE_CART";
    /**
     * MINE_DISK is the only personal-page string without a MINE_*_INDEX value below.
     */
    public static final String MINE_ACTIVITY = "MINE_ACTIVITY";

    /**
     * Ten indexes, 1 to 10, each used once; activity is first here although MINE_ACTIVITY is
     * declared last among the strings.
     */
    public static final int MINE_ACTIVITY_INDEX = 1;
    public static final int MINE_VOTE_INDEX = 2;
    public static final int MINE_QUESTION_INDEX = 3;
    public static final int MINE_ANSWER_INDEX = 4;
    public static final int MINE_FAVORITE_INDEX = 5;
    public static final int MINE_TEACHER_TRAIN_INDEX = 6;
    public static final int MINE_ADDRESS_INDEX = 7;
    public static final int MINE_ORDER_INDEX = 8;
    public static final int MINE_FOOTMARK_INDEX = 9;
    public static final int MINE_CART_INDEX = 10;

    /** 订单相关**/
    public static final int ORDER_ITEM = 1;
    /**
     * Order kinds run 1 to 5; ORDER_TEACHER_TRAIN (2) and MINE_TEACHER_TRAIN_INDEX (6) are
     * separate numberings for the same subject.
     */
    public static final int ORDER_TEACHER_TRAIN = 2;
    public static final int ORDER_CHILDREN_TRAIN = 3;
    public static final int ORDER_MEMBER = 4;
    public static final int ORDER_TEACH_VIDEO = 5;

    /**选择状态**/
    public static final int TYPE_CHECKED = 1;//全选
    public static final int TYPE_UN_CHECKED = 2;//不全选

    /** 班级计划类型 **/
    public static final int PLAN_NODE_TYPE_CW = 1;//上课安排
    /**
     * Plan node types take 1 to 4 with no gaps.
     */
    public static final int PLAN_NODE_TYPE_QUES_WORK = 2;//提问提纲
    public static final int PLAN_NODE_TYPE_EXAM = 3;//考试
    public static final int PLAN_NODE_TYPE_VERBAL_WORK = 4;//口头作业

    /**引导选班级列表操作**/
    public static final int CLASS_LIST_OP_CLASS_ALBUM = 1;//班级相册
    public static final int CLASS_LIST_OP_CLASS_LIVE = 2;//同步课堂
    /**
     * CLASS_ALBUM_UPLOAD below takes 4, one past this group's last value, so all four values stay
     * distinct.
     */
    public static final int CLASS_LIST_OP_CLASS_CHAT = 3;//班级讨论

    /** 班级相册上传**/
    public static final int CLASS_ALBUM_UPLOAD = 4;

    /** 操作类型 **/
    public static final int SEND_PICTURE = 0x01;
    /**
     * Written in hex but equal to 1, 2 and 3; with REPLY_USER, CHOOSE_USER and SEND_VIDEO below
     * they form one run from 1 to 6 with no repeats, leaving 0x07 as the next free value.
     */
    public static final int SEND_DISK_FILE = 0x02;
    public static final int SEND_MAP = 0x03;

    public static final int REPLY_USER = 0x04;
    public static final int CHOOSE_USER = 0x05;
    public static final int SEND_VIDEO = 0x06;

    /** 聊天界面底部菜单类型  url;msg **/
    public static final int CHAT_MENU_TYPE_URL = 1;
    public static final int CHAT_MENU_TYPE_MSG = 2;
    public static final int CHAT_MENU_TYPE_INLINE = 3;

    /** 聊天界面底部输入框默认状态 msg_keyboard; menu_grid **/
    public static final int CHAT_INPUT_TYPE_MSG = 1;
    public static final int CHAT_INPUT_TYPE_MENU = 2;
    /**
     * CHAT_INPUT_TYPE_BOTH and CHAT_MENU_TYPE_INLINE are both 3 but belong to different groups, so
     * they are not interchangeable.
     */
    public static final int CHAT_INPUT_TYPE_BOTH = 3;

    /**
     * Both paths start with a slash and share the /CIRCLE parent.
     */
    public static final String IMAGE_PATH = "/CIRCLE/IMAGE";
    public static final String VOICE_PATH = "/CIRCLE/VOICE";

    /** 界面传值注册 **/
    public static final String REQUEST_CODE = "requestCode";
    /**
     * REQUEST_CODE and PREVIOUS_REQUEST_CODE are distinct keys, so both can be set at once; these
     * keys are short camel-case strings, unlike the upper-case codes elsewhere.
     */
    public static final String PREVIOUS_REQUEST_CODE = "prevRequestCode";
    public static final String USER_ID = "userId";
    public static final String IMAGE = "image";
    public static final String PATH = "path";

    /** SDCard File caches **/
    public static final String FOLDER_PUBLIC = "public";
    /**
     * Folder names are single words without slashes, unlike IMAGE_PATH and VOICE_PATH above.
     */
    public static final String FOLDER_IMG = "img";
    public static final String FOLDER_THUMBNAIL = "thumbnail";
    public static final String FOLDER_VOICE = "voice";
    public static final String FOLDER_VIDEO = "video";
    public static final String FOLDER_DATA = "data";
    public static final String FOLDER_TMP = "tmp";

    /** 班级图片跳转相关界面 **/
    public static final String WEB_IMG_VOTE = "WEB_IMG_VOTE";
    /**
     * Each string equals its field name.
     */
    public static final String WEB_IMG_ACT = "WEB_IMG_ACT";
    public static final String WEB_IMG_NOTICE = "WEB_IMG_NOTICE";
    public static final String WEB_IMG_TEACH = "WEB_IMG_TEACH";
    public static final String WEB_IMG_RECIPE = "WEB_IMG_RECIPE";
    public static final String WEB_IMG_TIMETABLE = "WEB_IMG_TIMETABLE";

    /** APP ACCOUNT **/
    public static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * These two ID and secret fields are not final, unlike APP_KEY, so their values can change at
     * runtime.
     */
    public static String QQ_APPID = "";
    public static String QQ_APPSECRET = "";
    //填写完整的回调地址
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    // 应用的PingPlusPlus id
    public static String pingPPAppId = "";

    // 与sina 申请的权限
    public static final String SCOPE = "email,"
            //私信读取
            + "direct_messages_read,"//获取当前登录用户与指定用户之间的私信消息列表。
            //交互的权限
            + "direct_messages_write,"//赞、私信发送文本、图片
            //管理分组：查看（读）、创建（写）
            + "friendships_groups_read,friendships_groups_write,"

            + "statuses_to_me_read,"//查看该用户的微博
            + "follow_app_official_microblog,"
            + "invitation_write";//发送邀请

    /** 非好友状态 **/
    public static final String NON_FRIEND_ACCEPT = "NON_FRIEND_ACCEPT";
    /**
     * Three states for a user who is not yet a friend, each string equal to its field name.
     */
    public static final String NON_FRIEND_APPLY = "NON_FRIEND_APPLY";
    public static final String NON_FRIEND_SEND = "NON_FRIEND_SEND";

    /** 头像类型 **/
    public static final int GROUP_HEAD_PICTURE = 3;
    /**
     * HEAD_PICTURE is 2 and GROUP_HEAD_PICTURE is 3; no constant in this group takes 1.
     */
    public static final int HEAD_PICTURE = 2;

    /** 空图像 ***/
    public static final String EMPTY_HEAD_ICON = "http://images.headicon.example/empty_headIcon.png";

    /** 资源图片服务器 **/
    public static String SD_URL = "";
    /** 资源上传地址 **/
    public static String RES_URL = "";

    /** 日志，升级地址 **/
    public static String DOWNLOAD_URL = "";

    /** 应用 **/
    public static final String APP_NAME = "fsc";

    /**
     * Environment names are mutable, and nothing in this class assigns them beyond their initial
     * empty value.
     */
    public static String APP_ENV = "";
    public static String SERVER_ENV = "";

    /** WE CHAT OPEN PLATFORM **/
    public static String WX_APPID = "";
    /**
     * Like the other app ID and secret fields, not final.
     */
    public static String WX_APPSECRET = "";

    /** 会话类型 **/
    public static final int SESSION_TYPE_USER_CHAT = 1;
    /**
     * Session types take 1 to 4 without gaps.
     */
    public static final int SESSION_TYPE_GROUP_CHAT = 2;
    public static final int SESSION_TYPE_PUBLIC = 3;
    public static final int SESSION_TYPE_CLASS_CHAT = 4;

    /** MESSAGE TYPE **/
    public static final int MESSAGE_TYPE_VOICE = 2;
    /**
     * These carry the same numbers, 2 and 3, as RECORDER_TYPE_VOICE and RECORDER_TYPE_IMG below.
     */
    public static final int MESSAGE_TYPE_IMG = 3;

    /** APP CONFIG **/
    public static String REDIS_KEY_SESSION = "app-session";
    /**
     * These key strings are not final; four share the app- prefix and the config key uses coe-.
     */
    public static String REDIS_KEY_USER_SERVER = "app-user-server";
    public static String REDIS_KEY_KICK_OUT = "app-kick-out";
    public static String REDIS_KEY_PWD_SMS = "app-pwd-sms";
    public static String REDIS_KEY_SBI_CONFIG = "coe-sbi-config";

    /**发送者类型**/
    public static final int RECORDER_FROM_TYPE_USER = 1;
    /**
     * Sender types 1 and 2 match the PUBLIC_FROM_TYPE_* values below in number and order.
     */
    public static final int RECORDER_FROM_TYPE_PUBLIC = 2;

    /** 消息类型 **/
    public static final int RECORDER_TYPE_MSG = 1;
    /**
     * Record types run without gaps from 1 to 12, so the next free value is 13.
     */
    public static final int RECORDER_TYPE_VOICE = 2;
    public static final int RECORDER_TYPE_IMG = 3;
    public static final int RECORDER_TYPE_TIME = 4;
    public static final int RECORDER_TYPE_TIP = 5;
    public static final int RECORDER_TYPE_TEACH = 6;
    public static final int RECORDER_TYPE_IMG_TXT = 7;
    public static final int RECORDER_TYPE_P_MSG = 8;
    public static final int RECORDER_TYPE_DISK_FILE = 9;
    public static final int RECORDER_TYPE_MAP = 10;

    public static final int RECORDER_TYPE_WEB_VIEW = 11;
    public static final int RECORDER_TYPE_VIDEO = 12;


    /** 设置分组与设置代码 GENERAL通用代码**/
    public static final int SET_GROUP_GENERAL = 1;
    /**
     * SET_GROUP_GENERAL is the int group 1, while its two setting codes are strings equal to the
     * field name after SET_CODE_GENERAL_.
     */
    public static final String SET_CODE_GENERAL_ENTERSEND = "ENTERSEND";
    public static final String SET_CODE_GENERAL_EARPIECE = "EARPIECE";

    /** 公告/活动/投票系统发送的消息类型 **/
    public static final String PUBLIC_SYS_ACT_VOTE = "SYS_ACT_VOTE";
    /**
     * Unlike most string codes here, these values drop the PUBLIC_ prefix, and the question-answer
     * pair also reorders words: PUBLIC_QUES_ANSWER_ALL is ALL_QUES.
     */
    public static final String PUBLIC_SYS_RRT_HELPER = "SYS_RRT_HELPER";
    public static final String PUBLIC_SYS_XDY = "SYS_XDY";
    public static final String PUBLIC_SYS_FSC = "SYS_FSC";
    public static final String PUBLIC_SYS_NOTICE = "SYS_NOTICE";
    public static final String PUBLIC_OS_OFFICIAL = "OS_OFFICIAL";
    public static final String PUBLIC_QUES_ANSWER_ALL = "ALL_QUES";
    public static final String PUBLIC_QUES_ANSWER_MY = "MY_QUES";
    /** --------------更多--------------**/
    public static final String PUBLIC_SYS_MSG_NOTICE = "PUBLIC_SYS_MSG_NOTICE";
    /**
     * The four PUBLIC_SYS_MSG_* values keep their full field names, while the more-list codes
     * below are shortened to MORE_*.
     */
    public static final String PUBLIC_SYS_MSG_ACT = "PUBLIC_SYS_MSG_ACT";
    public static final String PUBLIC_SYS_MSG_VOTE = "PUBLIC_SYS_MSG_VOTE";
    public static final String PUBLIC_SYS_MSG_XDY = "PUBLIC_SYS_MSG_XDY";
    public static final String PUBLIC_NOTICE_MORE_MSG = "MORE_MSG";
    public static final String PUBLIC_NOTICE_MORE_NOTICE = "MORE_NOTICE";
    public static final String PUBLIC_NOTICE_MORE_INFO = "MORE_INFO";
    public static final String PUBLIC_ACT_VOTE_MORE_ACT = "MORE_ACT";
    public static final String PUBLIC_ACT_VOTE_MORE_VOTE = "MORE_VOTE";

    /** 作业状态**/
    public static final int WORK_STATUS_FINISH = 1;
    /**
     * Work status uses 1 and 3; no constant in this group takes 2.
     */
    public static final int WORK_STATUS_SUBMIT = 3;

    /** 动态来源**/
    public static final String SNS_SOURCE_RRT = "RRT";
    /**
     * Source strings are short tags, not the field names.
     */
    public static final String SNS_SOURCE_SINA = "SINA";


    /** 发布类型**/
    public static final int PUBLIC_FROM_TYPE_USER = 1;
    public static final int PUBLIC_FROM_TYPE_PUBLIC = 2;

    /** 活动状态**/
    //报名时间
    public static final int FSC_ACT_STATUS_APPLY = 1;
    //报名结束时间
    public static final int FSC_ACT_STATUS_APPLY_END = 2;
    //活动开始时间
    public static final int FSC_ACT_STATUS_START = 3;
    //活动结束时间
    public static final int FSC_ACT_STATUS_END = 4;

    /** 投票状态**/
    //报名时间
    public static final int FSC_VOTE_STATUS_APPLY = 1;
    //报名结束时间
    public static final int FSC_VOTE_STATUS_APPLY_END = 2;

    /** 动态内容类型 **/
    public static final int SNS_TYPE_MSG = 1;
    /**
     * Content types run 1 to 4; the same numbers mean other things in the record-type group above.
     */
    public static final int SNS_TYPE_IMG = 2;
    public static final int SNS_TYPE_DISK_FILE = 3;
    public static final int SNS_TYPE_WEB_VIEW = 4;

    /**
     * The ports have no initializer and so start at 0 by Java's rule, while the two server names
     * start at null.
     */
    public static int SERVER_FIRST_PORT;
    public static int SERVER_SECOND_PORT;
    public static String SERVER_FIRST = null;
    public static String SERVER_SECOND = null;
    /**
     * Default host and port are not final, so other code can replace them as a pair.
     */
    public static String SERVER_DEFAULT = "chat.server.example";
    public static String DEFAULT_HTTP_SERVER_URL = "";
    public static int SERVER_DEFAULT_PORT = 41422;
    /**
     * The session token starts empty and, being non-final, can be reassigned at runtime.
     */
    public static String SESSION_TOKEN = "";
}

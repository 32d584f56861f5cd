/*
 * Holds the request command codes as strings, plus two int groups for contact actions and upload
 * kinds. Most string values equal their field names, but SESSION_PATCH_TIMESTAMP holds
 * SESSION_PATCH_TEMESTAMP and CHAT_USER_RECORDER_POST_SEND holds CHAT_USER_RECORDER_SEND, so a
 * match must use the value as written. Fields from GROUP_NAME_PATCH onward are final; the earlier
 * string codes are not and can be reassigned.
 */
package com.x16.coe.fsc.mina.code;

public class ReqCode {
    //会话关闭
    public static String SESSION_CLOSE = "SESSION_CLOSE";

    //会话读状态
    public static String SESSION_PATCH_READ = "SESSION_PATCH_READ";

    //会话时间戳
    public static String SESSION_PATCH_TIMESTAMP = "SESSION_PATCH_TEMESTAMP";

    //推送FSC通信好友,申请，接受，删除
    public static String NOTIFY_PULL_FSC_SESSION = "NOTIFY_PULL_FSC_SESSION";
    /**
     * The three contact notifications share the NOTIFY_PULL_FSC_LINKMAN_ prefix and differ only in
     * the action word.
     */
    public static String NOTIFY_PULL_FSC_LINKMAN_APPLY = "NOTIFY_PULL_FSC_LINKMAN_APPLY";
    public static String NOTIFY_PULL_FSC_LINKMAN_ACCEPT = "NOTIFY_PULL_FSC_LINKMAN_ACCEPT";
    public static String NOTIFY_PULL_FSC_LINKMAN_DELETE = "NOTIFY_PULL_FSC_LINKMAN_DELETE";

    //通知群聊会话
    public static String NOTIFY_GROUP_CHAT_SESSION_POST = "NOTIFY_GROUP_CHAT_SESSION_POST";
    /**
     * Group chat session notices come as a POST and DEL pair.
     */
    public static String NOTIFY_GROUP_CHAT_SESSION_DEL = "NOTIFY_GROUP_CHAT_SESSION_DEL";

    //推送FSC通知
    public static String NOTIFY_PULL_FSC_SNS = "NOTIFY_PULL_FSC_SNS";

    //下线通知
    public static String NOTIFY_KICK_OUT = "NOTIFY_KICK_OUT";
    //同步用户通知
    public static String NOTIFY_SYNC_USER = "NOTIFY_SYNC_USER";

    /**
     * 发布
     */
    //注册
    public static String USER_POST_REGISTER = "USER_POST_REGISTER";
    //第三方登录
    public static String USER_POST_THIRD_PARTY = "USER_POST_THIRD_PARTY";

    /**
     * 聊天内容
     */
    //单聊发送
    public static String CHAT_USER_RECORDER_POST_SEND = "CHAT_USER_RECORDER_SEND";
    //单聊接受
    public static String CHAT_USER_RECORDER_POST_RECEIVE = "CHAT_USER_RECORDER_POST_RECEIVE";

    //群聊发送
    public static String CHAT_GROUP_RECORDER_POST_SEND = "CHAT_GROUP_RECORDER_POST_SEND";
    //群聊接受
    public static String CHAT_GROUP_RECORDER_POST_RECEIVE = "CHAT_GROUP_RECORDER_POST_RECEIVE";

    /**群聊服务**/
    //群聊昵称更新
    public static final String GROUP_NAME_PATCH = "GROUP_NAME_PATCH";
    //群聊头像更新
    public static final String GROUP_PORTRAIT_PATCH = "GROUP_PORTRAIT_PATCH";
    //群聊用户更新 邀请/删除
    public static final String GROUP_USER_PATCH = "GROUP_USER_PATCH";
    //群聊状态更新 禁言/免打扰/退群/解散
    public static final String GROUP_STATUS_PATCH = "GROUP_STATUS_PATCH";

    //通信好友操作类型：申请，接受，拒绝，直接添加
    public static final int LINKMAN_POST_APPLY = 1;
    /**
     * Contact actions are ints 1 to 4, separate from the string command codes around them.
     */
    public static final int LINKMAN_POST_ACCEPT = 2;
    public static final int LINKMAN_POST_REJECT = 3;
    /**
     * The direct-add action takes 4, one past reject.
     */
    public static final int LINKMAN_POST_DIRECT = 4;

    /**个人服务**/
    //修改昵称
    public static final String PERSONAL_USERNAME_UPDATE = "PERSONAL_USERNAME_UPDATE";
    //更改电话
    public static final String PERSONAL_MOBILE_UPDATE = "PERSONAL_MOBILE_UPDATE";
    //更改头像
    public static final String PERSONAL_PORTRAIT_UPDATE = "PERSONAL_PORTRAIT_UPDATE";
    //修改姓名和性别
    public static final String PERSONAL_NAME_GENDER_UPDATE = "PERSONAL_NAME_GENDER_UPDATE";

    //班级状态更新
    public static final String CLASS_STATUS_PATCH = "CLASS_STATUS_PATCH";

    /**班级聊天**/
    //群头像更新
    public static final String CHAT_CLASS_PORTRAIT_PATCH = "CHAT_CLASS_PORTRAIT_PATCH";

    /**班级成员**/
    //更新成员状态
    public static final String MEMBER_PATCH = "MEMBER_PATCH";

    /**班级相册**/
    //文件上传
    public static final String CLASS_ALBUM_FILE_UPLOAD = "CLASS_ALBUM_FILE_UPLOAD";
    /**
     * The folder upload code sits beside the file upload code, and the disk pair below follows the
     * same pattern.
     */
    public static final String CLASS_ALBUM_FOLDER_UPLOAD = "CLASS_ALBUM_FOLDER_UPLOAD";

    /**　班级投票　**/
    public static final String VOTE_RESP_ALL = "VOTE_RESP_ALL";

    /**　班级活动　**/
    public static final String ACT_RESP_ALL = "ACT_RESP_ALL";

    /**　网盘　**/
    //文件上传
    public static final String DISK_FILE_FILE_UPLOAD = "DISK_FILE_FILE_UPLOAD";
    /**
     * Disk uploads keep the FILE and FOLDER split of the album codes.
     */
    public static final String DISK_FILE_FOLDER_UPLOAD = "DISK_FILE_FOLDER_UPLOAD";

    /**微博动态更新**/
    public static final String SNS_MSG_PATCH_SINA = "SNS_MSG_PATCH_SINA";

    /**七牛上传**/
    public static final int QN_IMG_UPLOAD = 0x01;
    /**
     * Hex 0x01 to 0x03 equal 1 to 3, the same numbers as Constants.SEND_PICTURE through SEND_MAP,
     * but the groups are separate.
     */
    public static final int QN_VOICE_UPLOAD = 0x02;
    public static final int QN_VIDEO_UPLOAD = 0x03;

    /**朋友圈相关**/
    //朋友圈未读动态
    public static final String SNS_UNREAD = "SNS_UNREAD";

    /**班级直播 **/
    public static final String CLASS_LIVE_POST = "CLASS_LIVE_POST";
    /**
     * Heartbeat is a distinct code from the live post code.
     */
    public static final String CLASS_LIVE_HEARTBEAT = "CLASS_LIVE_HEARTBEAT";

}

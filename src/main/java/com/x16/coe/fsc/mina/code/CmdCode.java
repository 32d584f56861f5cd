/*
 * Holds the command code names as public static final String constants, each value spelled exactly
 * like its constant's name, which keeps every value distinct because field names in one class are
 * distinct. They are the kind of string that CmdSign.cmdCode carries and ICommand.getCmdCode
 * returns. Being compile-time constants, they are inlined into classes that reference them, so
 * changing a value needs those classes recompiled. Strings read back from a deserialized CmdSign
 * are new String objects, so compare them with equals, not ==.
 */
package com.x16.coe.fsc.mina.code;

/**
 * Has only static fields and the implicit public constructor; nothing here needs an instance.
 */
public class CmdCode {

    /**
     * Codes without the FSC_ prefix, like this one, are matched as written, because the prefix is
     * part of each value.
     */
    public static final String SESSION_POST = "SESSION_POST";

    public static final String SERVER_LIST = "SERVER_LIST";

    public static final String FSC_SESSION_PATCH = "FSC_SESSION_PATCH";

    public static final String FSC_SESSION_LIST = "FSC_SESSION_LIST";

    /**
     * Chat recorder codes come in POST, RESEND and PATCH triples for each of PUBLIC, USER, CLASS
     * and GROUP; a new chat kind keeps that shape only if all three constants are added.
     */
    public static final String FSC_CHAT_PUBLIC_RECORDER_POST = "FSC_CHAT_PUBLIC_RECORDER_POST";

    public static final String FSC_CHAT_PUBLIC_RECORDER_RESEND = "FSC_CHAT_PUBLIC_RECORDER_RESEND";

    public static final String FSC_CHAT_PUBLIC_RECORDER_PATCH = "FSC_CHAT_PUBLIC_RECORDER_PATCH";

    public static final String FSC_CHAT_USER_RECORDER_POST = "FSC_CHAT_USER_RECORDER_POST";

    public static final String FSC_CHAT_USER_RECORDER_RESEND = "FSC_CHAT_USER_RECORDER_RESEND";

    public static final String FSC_CHAT_USER_RECORDER_PATCH = "FSC_CHAT_USER_RECORDER_PATCH";

    public static final String FSC_CHAT_CLASS_RECORDER_POST = "FSC_CHAT_CLASS_RECORDER_POST";

    public static final String FSC_CHAT_CLASS_RECORDER_RESEND = "FSC_CHAT_CLASS_RECORDER_RESEND";

    public static final String FSC_CHAT_CLASS_RECORDER_PATCH = "FSC_CHAT_CLASS_RECORDER_PATCH";

    public static final String FSC_CHAT_GROUP_RECORDER_POST = "FSC_CHAT_GROUP_RECORDER_POST";

    public static final String FSC_CHAT_GROUP_RECORDER_RESEND = "FSC_CHAT_GROUP_RECORDER_RESEND";

    public static final String FSC_CHAT_GROUP_RECORDER_PATCH = "FSC_CHAT_GROUP_RECORDER_PATCH";

    /**
     * Group sessions have PATCH, POST, DEL and LIST codes, while class sessions below have only
     * PATCH and LIST, so there is no class-session create or delete code here.
     */
    public static final String FSC_GROUP_SESSION_PATCH = "FSC_GROUP_SESSION_PATCH";

    public static final String FSC_GROUP_SESSION_POST = "FSC_GROUP_SESSION_POST";

    public static final String FSC_GROUP_SESSION_DEL = "FSC_GROUP_SESSION_DEL";

    public static final String FSC_GROUP_SESSION_LIST = "FSC_GROUP_SESSION_LIST";

    public static final String FSC_CLASS_SESSION_PATCH = "FSC_CLASS_SESSION_PATCH";

    public static final String FSC_CLASS_SESSION_LIST = "FSC_CLASS_SESSION_LIST";

    public static final String FSC_SC_IMG_MSG_POST = "FSC_SC_IMG_MSG_POST";

    public static final String FSC_NOTIFY_POST = "FSC_NOTIFY_POST";

    public static final String FSC_MSG_COUNT_GET = "FSC_MSG_COUNT_GET";

    /**
     * SESSION_DEL through HEARTBEAT carry no FSC_ prefix, like SESSION_POST and SERVER_LIST at the
     * top.
     */
    public static final String SESSION_DEL = "SESSION_DEL";

    public static final String CODE_GET = "CODE_GET";

    public static final String FUNC_STAT_POST = "FUNC_STAT_POST";

    public static final String ERROR_POST = "ERROR_POST";

    public static final String HEARTBEAT = "HEARTBEAT";

    public static final String SEARCH_USER_LIST = "SEARCH_USER_LIST";

    public static final String ADD_LINKMAN_POST = "ADD_LINKMAN_POST";

    public static final String ADD_LINKMAN_LIST = "ADD_LINKMAN_LIST";

    /**
     * Disk file codes cover all five of PATCH, DEL, GET, LIST and POST.
     */
    public static final String FSC_DISK_FILE_PATCH = "FSC_DISK_FILE_PATCH";

    public static final String FSC_DISK_FILE_DEL = "FSC_DISK_FILE_DEL";

    public static final String FSC_DISK_FILE_GET = "FSC_DISK_FILE_GET";

    public static final String FSC_DISK_FILE_LIST = "FSC_DISK_FILE_LIST";

    public static final String FSC_DISK_FILE_POST = "FSC_DISK_FILE_POST";

    public static final String FSC_USER_POST = "FSC_USER_POST";

    public static final String FSC_USER_PATCH = "FSC_USER_PATCH";

    public static final String FSC_USER_GET = "FSC_USER_GET";

    public static final String FSC_CLASS_ALBUM_PATCH = "FSC_CLASS_ALBUM_PATCH";

    public static final String FSC_CLASS_ALBUM_DEL = "FSC_CLASS_ALBUM_DEL";

    public static final String FSC_CLASS_ALBUM_GET = "FSC_CLASS_ALBUM_GET";

    public static final String FSC_CLASS_ALBUM_LIST = "FSC_CLASS_ALBUM_LIST";

    public static final String FSC_CLASS_ALBUM_POST = "FSC_CLASS_ALBUM_POST";

    /**
     * This is the only BATCH_ code here, and its value differs from FSC_CLASS_ALBUM_POST, so an
     * equals check against one never matches the other.
     */
    public static final String FSC_CLASS_ALBUM_BATCH_POST = "FSC_CLASS_ALBUM_BATCH_POST";

    public static final String FSC_CORDOVA_GET = "FSC_CORDOVA_GET";

    public static final String FSC_SCHOOL_USER_LIST = "FSC_SCHOOL_USER_LIST";

    public static final String FSC_CLASS_USER_LIST = "FSC_CLASS_USER_LIST";

    public static final String FSC_AD_LIST = "FSC_AD_LIST";

    public static final String PERSONAL_INFO_PATCH = "PERSONAL_INFO_PATCH";

    public static final String PASSWORD_PATCH = "PASSWORD_PATCH";

    public static final String FSC_BBI_LIST = "FSC_BBI_LIST";

    public static final String FSC_TEACHER_LIST = "FSC_TEACHER_LIST";

    public static final String FSC_NOTICE_LIST = "FSC_NOTICE_LIST";

    public static final String FSC_ACTIVITY_LIST = "FSC_ACTIVITY_LIST";

    public static final String FSC_VERSION_GET = "FSC_VERSION_GET";

    public static final String FSC_SNS_MSG_LIST = "FSC_SNS_MSG_LIST";

    public static final String FSC_SNS_MSG_DEL = "FSC_SNS_MSG_DEL";

    public static final String FSC_SNS_MSG_POST = "FSC_SNS_MSG_POST";

    /**
     * Sits among the SNS codes but shares only the _MSG_POST ending with FSC_SNS_MSG_POST; the two
     * values are different strings.
     */
    public static final String FSC_TEST_MSG_POST = "FSC_TEST_MSG_POST";

    public static final String FSC_SNS_MSG_PATCH = "FSC_SNS_MSG_PATCH";

    public static final String FSC_SNS_PRAISE_POST = "FSC_SNS_PRAISE_POST";

    public static final String FSC_SNS_PRAISE_DEL = "FSC_SNS_PRAISE_DEL";

    public static final String FSC_SNS_CMT_POST = "FSC_SNS_CMT_POST";

    public static final String FSC_SNS_CMT_DEL = "FSC_SNS_CMT_DEL";

    public static final String FSC_SNS_SINA_MSG_LIST = "FSC_SNS_SINA_MSG_LIST";

    public static final String FSC_SNS_SINA_MSG_POST = "FSC_SNS_SINA_MSG_POST";

    public static final String FSC_LINKMAN_LIST = "FSC_LINKMAN_LIST";

    public static final String FSC_ORDER_POST = "FSC_ORDER_POST";

    public static final String FSC_ORDER_PATCH = "FSC_ORDER_PATCH";

    public static final String FSC_ORDER_GET = "FSC_ORDER_GET";

    /**
     * Question, answer and vote codes: questions have POST and LIST, answers have POST, DEL and
     * LIST, and votes have only LIST.
     */
    public static final String FSC_QUES_POST = "FSC_QUES_POST";

    public static final String FSC_ANSWER_POST = "FSC_ANSWER_POST";

    public static final String FSC_ANSWER_DEL = "FSC_ANSWER_DEL";

    public static final String FSC_ANSWER_LIST = "FSC_ANSWER_LIST";

    public static final String FSC_QN_FILE_GET = "FSC_QN_FILE_GET";

    public static final String FSC_QUES_LIST = "FSC_QUES_LIST";

    public static final String FSC_VOTE_LIST = "FSC_VOTE_LIST";

    /**
     * This is the only code ending in PUT; the class live pair is PUT and GET.
     */
    public static final String FSC_CLASS_LIVE_PUT = "FSC_CLASS_LIVE_PUT";

    public static final String FSC_CLASS_LIVE_GET = "FSC_CLASS_LIVE_GET";

    public static final String FSC_HOME_ACTIVITY_LIST = "FSC_HOME_ACTIVITY_LIST";

    /**
     * Spells DELETE in full, unlike the DEL suffix of the other removal codes, so comparisons must
     * use this exact value.
     */
    public static final String FSC_LINKMAN_DELETE = "FSC_LINKMAN_DELETE";

    public static final String FSC_PUBLIC_USER_LIST = "FSC_PUBLIC_USER_LIST";
}

/*
 * Holds seven string result codes, each equal to its field name; all are public static and not
 * final, so any code can reassign them.
 */
package com.x16.coe.fsc.mina.code;

public class RespCode {
    //操作成功
    public static String SUCCESS = "SUCCESS";
    //操作失败
    public static String FAIL = "FAIL";
    //已弃用
    public static String DEPRECATED = "DEPRECATED";
    //未注册命令
    public static String CMD_UN_REGIST = "CMD_UN_REGIST";
    //会话过期
    public static String SESSION_TIMEOUT = "SESSION_TIMEOUT";
    //系统错误
    public static String SYSTEM_ERROR = "SYSTEM_ERROR";
    //登录失败
    public static String LOGIN_FAIL = "LOGIN_FAIL";
}

package com.x16.coe.fsc.mina.code;

/**
 * Response codes read on the MINA path (ServerHandler and the ARsCmd commands). The strings are
 * the same as in RespCode.
 */
public class ResqCode {
    //操作成功
    public static String SUCCESS = "SUCCESS";
    //操作失败
    public static String FAIL = "FAIL";
    //系统错误
    public static String SYSTEM_ERROR = "SYSTEM_ERROR";
}

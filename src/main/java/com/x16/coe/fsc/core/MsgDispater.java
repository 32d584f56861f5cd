/*
 * Static entry point that forwards every call to the MsgRegister singleton; overloads without a
 * data type send type 1.
 */
package com.x16.coe.fsc.core;

public class MsgDispater {

    private static MsgRegister msgRegister = MsgRegister.getRegister();

    public static void dispatchMsg(String msgCode) {
        msgRegister.dispatchMsg(msgCode, (byte) 1);
    }
    public static void dispatchMsg(String msgCode, Object datas) {
        msgRegister.dispatchMsg(msgCode, (byte) 1, datas);
    }
    public static void dispatchMsg(String msgCode, byte dataType) {
        msgRegister.dispatchMsg(msgCode, dataType);
    }
    public static void dispatchMsg(String msgCode, byte dataType, Object datas) {
        msgRegister.dispatchMsg(msgCode, dataType, datas);
    }
    /**
     * The count reaches handlers as the message's arg1.
     */
    public static void dispatchMsg(String msgCode, byte dataType, int count, Object datas) {
        msgRegister.dispatchMsg(msgCode, dataType, count, datas);
    }

}

/*
 * Contract the schedulers use: run a command, give its level, code and kind, say if single, and
 * grant retries.
 */
package com.x16.coe.fsc.cmd;

public interface ICommand<T> {
    /**
     * 命令执行
     */
    Object execute() throws Exception;


    /**
     * 获取当前指令的级别
     */
    CmdLevelEnum level();

    /**
     * 是否只有一个
     */
    boolean isSingle();

    /**
     * 获取指令码
     */
    String getCmdCode();

    /**
     * 失败重试
     */
    boolean retry();

    /**
     * 是否是远程调用指令
     */
    boolean isRcCmd();
}

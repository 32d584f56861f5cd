package com.x16.coe.fsc.cmd;

/**
 * Description : 指令等级：高级权限，普通权限，低级权限
 */
public enum CmdLevelEnum {
    /**
     * 优先级：high > normal > low
     */
    HIGH, NORMAL, LOW;
}

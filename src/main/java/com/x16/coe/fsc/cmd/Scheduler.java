package com.x16.coe.fsc.cmd;

import com.x16.coe.fsc.cmd.lc.ALcCmd;
import com.x16.coe.fsc.cmd.rs.ARcCmd;
import com.x16.coe.fsc.core.MsgRegister;

/**
 * Description : 协调器
 */
public class Scheduler {

    protected static MsgRegister msgRegister = MsgRegister.getRegister();

    /**
     * 本地调度任务
     */
    public static <T> T schedule(ALcCmd command) {
        // Runs on the caller's thread. Any exception is printed and null returned, so callers
        // cannot tell failure from an empty result.
        Object result = null;
        try {
            result = command.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) result;
    }

    /**
     * 远程调度任务
     */
    public static void schedule(ARcCmd command) {
        // Only posts CMD_POST; SchedulerService's handler queues and sends it.
        msgRegister.dispatchMsg("CMD_POST", (byte) 1, command);
    }

    /**
     * 远程调度任务
     */
    public static void nowSchedule(ARcCmd command) {
        // Posts the same CMD_POST message as schedule.
        msgRegister.dispatchMsg("CMD_POST", (byte) 1, command);
    }
}

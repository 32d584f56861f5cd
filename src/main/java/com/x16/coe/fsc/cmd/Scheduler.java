package com.x16.coe.fsc.cmd;

import com.x16.coe.fsc.ServerConnector;
import com.x16.coe.fsc.cmd.lc.ALcCmd;
import com.x16.coe.fsc.cmd.lc.ALocalCmd;
import com.x16.coe.fsc.cmd.rs.ARcCmd;
import com.x16.coe.fsc.cmd.rs.ARsCmd;
import com.x16.coe.fsc.core.MsgRegister;

import org.apache.mina.core.session.IoSession;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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

    /**
     * 本地调度任务, 同步执行并返回结果
     */
    public static <T> T syncSchedule(ALcCmd command) {
        return schedule(command);
    }

    public static <T> T syncSchedule(ALocalCmd command) {
        return command.execute();
    }

    public static <T> T schedule(ALocalCmd command) {
        return command.execute();
    }

    /**
     * ARs commands (MINA) wait here; one is sent at a time, and the lock holds while its reply is
     * pending. ServerHandler unlocks and drives the queue on every reply and on idle recycling.
     */
    private static ConcurrentLinkedQueue<ARsCmd> rsCmdQueue = new ConcurrentLinkedQueue<>();

    private static volatile boolean exeLock = false;

    /**
     * One worker runs the ARs requests in turn, so connecting never blocks the caller.
     */
    private static ExecutorService rsExecutor = Executors.newSingleThreadExecutor();

    /**
     * 远程调度任务 (MINA): queued behind the pending one
     */
    public static void schedule(ARsCmd command) {
        if (command.isSingleReq()) {
            for (ARsCmd queued : rsCmdQueue) {
                if (queued.getCmdCode().equals(command.getCmdCode())) {
                    return;
                }
            }
        }
        rsCmdQueue.add(command);
        doCmd();
    }

    /**
     * 远程调度任务 (MINA): sent at once, past the queue and the lock
     */
    public static void nowSchedule(final ARsCmd command) {
        rsExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ServerConnector.getInstance().connect();
                command.req();
            }
        });
    }

    /**
     * Sends queued commands while unlocked and connected; a command whose reply is pending locks
     * the queue. Without a connection the commands stay queued (connect() starts the reconnect
     * timer on failure).
     */
    public static void doCmd() {
        rsExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (rsCmdQueue.isEmpty()) {
                    return;
                }
                ServerConnector connector = ServerConnector.getInstance();
                connector.connect();
                IoSession session = connector.getSession();
                while (!exeLock && session != null && session.isConnected()) {
                    ARsCmd cmd = rsCmdQueue.poll();
                    if (cmd == null) {
                        return;
                    }
                    try {
                        cmd.req();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    exeLock = !connector.isIdle();
                }
            }
        });
    }

    public static void unLockExe() {
        exeLock = false;
    }
}

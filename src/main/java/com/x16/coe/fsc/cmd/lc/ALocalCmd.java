package com.x16.coe.fsc.cmd.lc;

import android.database.sqlite.SQLiteDatabase;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.ACmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.vo.DaoSession;

/**
 * 本地指令, run on the caller's thread by Scheduler.syncSchedule / schedule. Not an {@link ACmd}:
 * the generic execute() below would clash with ICommand.execute(); the helpers are ACmd's.
 */
public abstract class ALocalCmd {

	/**
	 * Caller picks T; a wrong choice throws ClassCastException at the assignment.
	 */
	public abstract <T> T execute();

	protected FscApp getApp() {
		return FscApp.instance;
	}

	protected DaoSession getDaoSession() {
		return FscApp.instance.getMaDaoSession();
	}

	protected SQLiteDatabase getDb() {
		return FscApp.instance.getDb();
	}

	protected FscUserVO getFscUserVO() {
		return FscApp.instance.getMaUser();
	}

	protected void dispatchMsg(String msgCode, Object data) {
		MsgDispater.dispatchMsg(msgCode, data);
	}

	protected void dispatchMsg(String msgCode, byte what, Object data) {
		MsgDispater.dispatchMsg(msgCode, what, data);
	}

}

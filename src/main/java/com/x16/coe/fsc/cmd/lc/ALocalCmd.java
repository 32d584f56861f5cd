package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.cmd.ACmd;

public abstract class ALocalCmd extends ACmd {

	/**
	 * Caller picks T; a wrong choice throws ClassCastException at the assignment.
	 */
	public abstract <T> T execute();

}

/*
 * Clears a chat class session's history by deleting every recorder row with its SESSION_ID. The
 * delete runs in execute, which returns TRUE.
 */
package com.x16.coe.fsc.cmd.lc;

import android.database.sqlite.SQLiteDatabase;

public class LcFscChatClassSessionDeleteCmd extends ALocalCmd {
	
	private Long sessionId;
	
	public LcFscChatClassSessionDeleteCmd(Long sessionId) {
		this.sessionId = sessionId;
	}

	@Override
	public <T> T execute() {
		
		SQLiteDatabase db = super.getDaoSession().getDatabase();
		
		db.execSQL("delete from FSC_CHAT_CLASS_RECORDER_VO where SESSION_ID=" + sessionId);
		
		return (T) new Boolean(true);
	}
}

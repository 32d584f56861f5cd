/*
 * Deletes chat user recorder rows through raw SQL while constructing the command. execute only
 * reports TRUE afterwards.
 */
package com.x16.coe.fsc.cmd.lc;

import android.database.sqlite.SQLiteDatabase;

public class LcFscChatUserRecorderDeleteCmd extends ALocalCmd {
	
public LcFscChatUserRecorderDeleteCmd(Long id, boolean isId) {
		
		SQLiteDatabase db = super.getDaoSession().getDatabase();
		
		// isId chooses between ID (a single row) and SESSION_ID (all rows of that session). A null
		// id matches no rows.
		if(isId) {
			
			db.execSQL("delete from FSC_CHAT_USER_RECORDER_VO where ID=" + id);
			
		} else {
			
			db.execSQL("delete from FSC_CHAT_USER_RECORDER_VO where SESSION_ID=" + id);
			
		}
		
	}

	@Override
	public <T> T execute() {
		return (T) new Boolean(true);
	}
}

/*
 * Sums UNREAD_COUNT over TYPE 3 sessions whose MS_ID joins a public user with the given group
 * code, and returns the total as an Integer.
 */
package com.x16.coe.fsc.cmd.lc;

import android.database.Cursor;

public class LcFscPublicGroupUnreadCountCmd extends ALocalCmd {
	
	private String groupCode;
	
	public LcFscPublicGroupUnreadCountCmd(String groupCode) {
		this.groupCode = groupCode;
	}
	
	@Override
	public <T> T execute() {
		
		String[] args = {groupCode, "3"};
		
		String sql = "select sum(a.UNREAD_COUNT) unreadCount from FSC_SESSION_VO a inner join FSC_PUBLIC_USER_VO b on a.MS_ID = b.ID where b.GROUP_CODE=? and a.TYPE=? ";
		
		Cursor cursor = super.getDb().rawQuery(sql, args);
		
		try {
			
			// An aggregate query always yields one row, so moveToFirst lands on the summed value.
			cursor.moveToFirst();
			
			Integer unreadCount = cursor.getInt(cursor.getColumnIndex("unreadCount"));
			
			return (T) unreadCount;
		} finally {
			// Runs on every exit, including a throw while reading, so the cursor is always closed.
			cursor.close();
		}
	}

}

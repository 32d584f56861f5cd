/*
 * Opens the DaoMaster database; on a version change it only adds missing tables and keeps the
 * existing ones.
 */
package com.x16.coe.fsc.vo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 每个用户一个库. 升级时保留数据, 只补建新表
 *
 */
public class ProdOpenHelper extends DaoMaster.OpenHelper {

	public ProdOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The true flag makes every create conditional, so existing tables and their rows stay
		// untouched.
		DaoMaster.createAllTables(db, true);
	}

}

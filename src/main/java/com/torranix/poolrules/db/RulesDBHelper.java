/*
 * Opens a prepackaged SQLite database named android_rules.db through SQLiteAssetHelper at version
 * 1. It also publishes the rules table and column names that RulesDataSource uses in its queries.
 */
package com.torranix.poolrules.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class RulesDBHelper extends SQLiteAssetHelper {

	private static final String DB_NAME = "android_rules.db";
	private static final int DB_VERSION = 1; 
	
	public static final String TABLE_RULES = "rules";
	public static final String COLUMN_ID = "_ID";
	public static final String COLUMN_TITLE = "TITLE";
	public static final String COLUMN_DESCRIPTION = "DESCRIPTION";
	public static final String COLUMN_CATEGORY = "CATEGORY";
	
	public RulesDBHelper(Context context) { 
		super(context, DB_NAME, null, DB_VERSION);
	}	
	
}

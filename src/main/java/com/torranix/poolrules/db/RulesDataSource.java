/*
 * Reads Rule records from the asset database through RulesDBHelper. The caller must call open()
 * first, which sets mDatabase, then run queries, then call close(). Before open, mDatabase is
 * null. Each query selects all four columns and builds one Rule per row.
 */
package com.torranix.poolrules.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.torranix.poolrules.domain.Rule;

import java.util.ArrayList;
import java.util.List;

public class RulesDataSource {
	
	private RulesDBHelper mDbHelper;
	private SQLiteDatabase mDatabase;
	private Context mContext;
	private static String[] allColumns = {
			RulesDBHelper.COLUMN_ID,
			RulesDBHelper.COLUMN_TITLE,
			RulesDBHelper.COLUMN_CATEGORY,
			RulesDBHelper.COLUMN_DESCRIPTION
		}; 
	private static String[] basicColumns = {
		RulesDBHelper.COLUMN_ID,
		RulesDBHelper.COLUMN_TITLE,
		RulesDBHelper.COLUMN_CATEGORY,
	}; 
	
	public RulesDataSource(Context context) {
		mContext = context;
		mDbHelper = new RulesDBHelper(mContext);
	}
	
	public void open() throws SQLException {
		mDatabase = mDbHelper.getReadableDatabase();
	}
	
	public void close() {
		mDatabase.close();
	}
	
	public List<Rule> getAllRulesForCategory(int category) {
		List<Rule> rules = new ArrayList<Rule>();
		// The selection string is built by concatenating the number, so category 1 gives "CATEGORY
		// = 1". On an empty result moveToFirst leaves the cursor after the last row, the loop
		// never runs, and an empty list is returned.
		Cursor cursor = mDatabase.query(RulesDBHelper.TABLE_RULES, allColumns, 
				RulesDBHelper.COLUMN_CATEGORY + " = " + category, null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Rule rule = new Rule(cursor, true);
			rules.add(rule);
			cursor.moveToNext();
		}
		cursor.close();
		return rules;
	}
	
	public Rule getElementById(int id) {
		// Only the first matching row is turned into a Rule; any further matches are ignored.
		Cursor cursor = mDatabase.query(RulesDBHelper.TABLE_RULES, allColumns, 
				RulesDBHelper.COLUMN_ID + " = " + id, null, null, null, null);
		cursor.moveToFirst();
		Rule rule = new Rule(cursor, true);
		cursor.close();
		return rule;
	}
}

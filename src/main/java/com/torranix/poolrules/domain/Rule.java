package com.torranix.poolrules.domain;

import android.database.Cursor;

import java.io.Serializable;

/**
 * One rule of a category. It travels as an intent extra and a fragment argument, so it is
 * Serializable.
 */
public class Rule implements Serializable {

	private static final long serialVersionUID = 1L;

	private int mId;
	private String mTitle;
	private String mDescription;

	/**
	 * Reads the cursor's current row, whose columns come in RulesDataSource's order: _ID, TITLE,
	 * CATEGORY and, when withDescription is true, DESCRIPTION.
	 */
	public Rule(Cursor cursor, boolean withDescription) {
		mId = cursor.getInt(0);
		mTitle = cursor.getString(1);
		if (withDescription) {
			mDescription = cursor.getString(3);
		}
	}

	public int getId() {
		return mId;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getDescription() {
		return mDescription;
	}
}

/*
 * Enumerates the three games the rules are grouped under.
 */
package com.torranix.poolrules.db;

public enum RuleCategory {
	EIGHT_BALL,
	NINE_BALL,
	SNOOKER;
	
}

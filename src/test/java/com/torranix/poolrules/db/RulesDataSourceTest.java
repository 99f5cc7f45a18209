/*
 * Opens the bundled rules database and checks lookups by category ordinal and by id against its
 * fixed contents.
 */
package com.torranix.poolrules.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torranix.poolrules.domain.Rule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesDataSourceTest {

	@Test
	public void looksUpRulesByCategoryAndById() {
		RulesDataSource dataSource = new RulesDataSource(RuntimeEnvironment.getApplication());
		dataSource.open();

		for (RuleCategory category : RuleCategory.values()) {
			assertEquals(3, dataSource.getAllRulesForCategory(category.ordinal()).size());
		}
		assertEquals("Scoring", dataSource.getAllRulesForCategory(RuleCategory.SNOOKER.ordinal()).get(1).getTitle());
		// A category number with no rows gives an empty list, not null.
		assertTrue(dataSource.getAllRulesForCategory(3).isEmpty());

		// Id 8 is the Scoring rule found at index 1 of SNOOKER, and the lookup by id also returns
		// its description.
		Rule rule = dataSource.getElementById(8);
		assertEquals(8, rule.getId());
		assertEquals("Scoring", rule.getTitle());
		assertTrue(rule.getDescription().contains("pink 6 and black 7"));
		dataSource.close();
	}
}

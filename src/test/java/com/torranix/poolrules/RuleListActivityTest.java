/*
 * Starts RuleListActivity fresh for each test and reads the rule titles back out of
 * RuleListFragment's ListView as one string. It checks the category shown on start, the titles
 * after switching categories through list navigation, and that tapping a row starts
 * RuleDetailActivity with that row's Rule as the extra.
 */
package com.torranix.poolrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torranix.poolrules.domain.Rule;
import com.torranix.poolrules.util.TypefaceSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuleListActivityTest {

	private RuleListActivity mActivity;

	@Before
	public void setUp() {
		mActivity = Robolectric.setupActivity(RuleListActivity.class);
	}

	private ListView list() {
		// The fragment is looked up on every call, so the list read is the current one after a
		// category switch.
		return ((RuleListFragment) mActivity.getSupportFragmentManager()
				.findFragmentById(R.id.rule_list)).getListView();
	}

	private String titles() {
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < list().getCount(); i++) {
			// A ';' follows every title, so rules A and B give "A;B;" and an empty list gives "".
			titles.append(((Rule) list().getItemAtPosition(i)).getTitle()).append(';');
		}
		return titles.toString();
	}

	@Test
	public void startsOnTheEightBallRules() throws InterruptedException {
		assertEquals("The Break;Choosing Groups;Pocketing the 8-Ball;", titles());
		// getChildAt counts visible rows, so index 0 is the first rule only while the list is at
		// the top.
		View row = list().getChildAt(0);
		Spanned title = (Spanned) ((TextView) row.findViewById(R.id.titleText)).getText();
		assertEquals("The Break", title.toString());
		assertEquals(1, title.getSpans(0, title.length(), TypefaceSpan.class).length);
		assertNotNull(RuleDetailActivityTest.pictureOf((ImageView) row.findViewById(R.id.ruleImage)));
	}

	@Test
	public void choosingACategoryListsItsRules() {
		assertEquals(3, mActivity.getSupportActionBar().getNavigationItemCount());
		mActivity.getSupportActionBar().setSelectedNavigationItem(1);
		// Idling runs the pending selection work before the titles are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("The Rack;Lowest Ball First;Ball in Hand;", titles());
		mActivity.getSupportActionBar().setSelectedNavigationItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Reds and Colours;Scoring;Snookered;", titles());
	}

	@Test
	public void tappingARowOpensItsRule() {
		// Position 1 is the second row, "Choosing Groups" in the first category.
		shadowOf(list()).performItemClick(1);
		Intent started = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(RuleDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Choosing Groups",
				((Rule) started.getSerializableExtra(RuleDetailFragment.ARG_RULE)).getTitle());
	}
}

/*
 * Drives RuleDetailActivity under Robolectric with a Rule passed as an intent extra, then checks
 * the styled action bar title, the header picture, the HTML description with its inline pictures,
 * the ad text and Up handling. Rules come from the bundled database through RulesDataSource or
 * from a one-row MatrixCursor, so a test can use ids and descriptions the database lacks.
 */
package com.torranix.poolrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.torranix.poolrules.db.RulesDataSource;
import com.torranix.poolrules.domain.Rule;
import com.torranix.poolrules.util.TypefaceSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RuleDetailActivityTest {

	private RuleDetailActivity show(Rule rule) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RuleDetailActivity.class)
				.putExtra(RuleDetailFragment.ARG_RULE, rule);
		// setup() takes the activity through create, start and resume, so its views are filled
		// before any assertion reads them.
		return Robolectric.buildActivity(RuleDetailActivity.class, intent).setup().get();
	}

	/**
	 * Picasso decodes on a worker thread and hands the picture back through the main looper.
	 */
	static Drawable pictureOf(ImageView view) throws InterruptedException {
		// At most 50 rounds of a 100 ms sleep plus one second of looper time, so a picture that
		// never arrives costs about 5 seconds and null is returned for assertNotNull to catch.
		for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		return view.getDrawable();
	}

	private Rule bundledRule(int id) {
		RulesDataSource dataSource = new RulesDataSource(RuntimeEnvironment.getApplication());
		// The source must be open for getElementById; closing it at once is fine because Rule
		// copies the row into its fields.
		dataSource.open();
		Rule rule = dataSource.getElementById(id);
		dataSource.close();
		return rule;
	}

	private Rule unbundledRule(int id, String title, String description) {
		// Columns follow the index order Rule's constructor reads, so column 3 becomes the
		// description; the CATEGORY value 0 is never read.
		MatrixCursor cursor = new MatrixCursor(new String[] { "_ID", "TITLE", "CATEGORY", "DESCRIPTION" });
		cursor.addRow(new Object[] { id, title, 0, description });
		// A new MatrixCursor sits before its first row, and Rule reads the current row.
		cursor.moveToFirst();
		return new Rule(cursor, true);
	}

	private Spanned description(RuleDetailActivity activity) {
		return (Spanned) ((TextView) activity.findViewById(R.id.description)).getText();
	}

	@Test
	public void showsTheRuleWithItsPictures() throws InterruptedException {
		RuleDetailActivity activity = show(bundledRule(1));

		Spanned title = (Spanned) activity.getSupportActionBar().getTitle();
		assertEquals("The Break", title.toString());
		// Exactly one TypefaceSpan shows the title was wrapped in the custom font rather than set
		// as plain text.
		assertEquals(1, title.getSpans(0, title.length(), TypefaceSpan.class).length);
		assertEquals("The Break", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		assertNotNull(pictureOf((ImageView) activity.findViewById(R.id.header_image)));

		Spanned description = description(activity);
		assertTrue(description.toString().contains("drive at least four object balls"));
		assertTrue(description.toString().contains("The 8-ball sits in the middle"));
		ImageSpan[] pictures = description.getSpans(0, description.length(), ImageSpan.class);
		assertEquals("rack_triangle.png", pictures[0].getSource());
		assertEquals(96, pictures[0].getDrawable().getIntrinsicWidth());
		// No log under "Error Image" means every inline picture was found.
		assertTrue(ShadowLog.getLogsForTag("Error Image").isEmpty());

		// AdView.loadAd sets this text, so "Ad" shows the activity requested an ad.
		assertEquals("Ad", ((AdView) activity.findViewById(R.id.bottom_add_detail)).getText().toString());
	}

	@Test
	public void aMissingPictureIsLoggedAndTheTextStillShows() {
		RuleDetailActivity activity = show(unbundledRule(1, "The Break", "<p>Before</p><img src=\"gone.png\"/><p>After</p>"));

		assertTrue(description(activity).toString().contains("Before"));
		assertTrue(description(activity).toString().contains("After"));
		// The missing file is logged once under "Error Image" while the paragraphs around it still
		// render.
		assertEquals(1, ShadowLog.getLogsForTag("Error Image").size());
	}

	@Test
	public void aRuleWithoutAHeaderDrawableStillShows() {
		RuleDetailActivity activity = show(unbundledRule(99, "House Rule", "<p>Agreed at the table</p>"));

		assertEquals("House Rule", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		assertNull(((ImageView) activity.findViewById(R.id.header_image)).getDrawable());
	}

	@Test
	public void upIsHandledAndOtherItemsGoToSuper() {
		RuleDetailActivity activity = show(bundledRule(4));
		// Up is consumed; any other id falls through to the superclass, which returns false for
		// it.
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.title)));
	}
}

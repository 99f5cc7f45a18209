package com.torranix.poolrules;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.widget.ArrayAdapter;

import com.torranix.poolrules.adapter.RuleListAdapter;
import com.torranix.poolrules.db.RulesDataSource;

/**
 * Lists the rules of one category in its RuleListFragment. The action bar's list navigation
 * chooses the category; its positions are RuleCategory's ordinals, and the first shows on start.
 */
public class RuleListActivity extends ActionBarActivity implements ActionBar.OnNavigationListener {

	private RulesDataSource mDataSource;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rule_list);
		mDataSource = new RulesDataSource(this);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setListNavigationCallbacks(ArrayAdapter.createFromResource(
				actionBar.getThemedContext(), R.array.categories,
				android.R.layout.simple_spinner_dropdown_item), this);
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		mDataSource.open();
		RuleListAdapter adapter = new RuleListAdapter(this,
				mDataSource.getAllRulesForCategory(itemPosition));
		mDataSource.close();
		((RuleListFragment) getSupportFragmentManager().findFragmentById(R.id.rule_list))
				.setListAdapter(adapter);
		return true;
	}
}

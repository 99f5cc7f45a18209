package com.torranix.poolrules;

import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.torranix.poolrules.adapter.RuleListAdapter;

/**
 * A list fragment representing a list of Rules.
 */
public class RuleListFragment extends ListFragment {

	/**
	 * Opens the tapped Rule in RuleDetailActivity.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(getActivity(), RuleDetailActivity.class);
		intent.putExtra(RuleDetailFragment.ARG_RULE,
				((RuleListAdapter) getListAdapter()).getItem(position));
		startActivity(intent);
	}
}

package com.torranix.poolrules;

import android.support.v4.app.ListFragment;

/**
 * A list fragment representing a list of Rules.
 */
public class RuleListFragment extends ListFragment {
}

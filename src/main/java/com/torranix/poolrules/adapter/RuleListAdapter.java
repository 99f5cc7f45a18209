/*
 * Turns a list of Rule objects into list rows, each with its title in an italic typeface and a
 * rounded, cropped thumbnail loaded by Picasso. Each row's child views are cached in a ViewHolder
 * kept in the view's tag, so recycled rows skip findViewById. The adapter keeps its own reference
 * to the list it hands to the superclass, and both getView and getItem read from that reference.
 */
package com.torranix.poolrules.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torranix.poolrules.R;
import com.torranix.poolrules.domain.Rule;
import com.torranix.poolrules.util.RoundedTransformation;
import com.torranix.poolrules.util.TypefaceSpan;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RuleListAdapter extends ArrayAdapter<Rule>{

	private static class ViewHolder {
        TextView titleText;
        ImageView ruleImage;
    }
	
	private Context mContext;
	private List<Rule> rules;

	public RuleListAdapter(Context context, List<Rule> objects) {
		
		super(context, R.layout.rule_list_item, objects);
		
		this.mContext = context;
		this.rules = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// A null convertView means no row is available for reuse; the row is inflated and its
		// holder is attached once.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.rule_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.ruleImage = (ImageView) convertView.findViewById(R.id.ruleImage);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.titleText);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row already carries its holder, so only the content below is rebound.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		final Rule r = rules.get(position);
		
		SpannableString s = new SpannableString(r.getTitle());
	    s.setSpan(new TypefaceSpan(mContext, "DroidItalic.ttf"), 0, s.length(),
	            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		viewHolder.titleText.setText(s);
		
		// The thumbnail is looked up by name, so rule id 3 resolves to drawable "rule_3".
		int id = mContext.getResources().getIdentifier("rule_"+r.getId(), "drawable", mContext.getPackageName());
		// Perform resizing and transformation using Picasso
		Picasso.with(mContext).load(id)
		        .fit()    // resizes to the target ImageView
		        .centerCrop()
		        .transform(new RoundedTransformation(10, 0))
		        .into(viewHolder.ruleImage);

		return convertView;
	}
	
	/**
	 * RuleListFragment casts the adapter and passes this Rule as the extra that opens the detail
	 * screen.
	 */
	@Override
	public Rule getItem(int position) {
		return rules.get(position);
	}
}

/*
 * Builds the detail screen for one Rule, which arrives as a serializable fragment argument under
 * ARG_RULE. onCreateView sets the action bar title in a custom typeface, requests a banner ad, and
 * then fills the title, header image and HTML description views. The rule field is assigned from
 * the arguments before it is checked, so when the key is absent it stays null. In that case only
 * the ad is loaded and the three views are left as the layout defines them.
 */
package com.torranix.poolrules;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torranix.poolrules.domain.Rule;
import com.torranix.poolrules.util.TypefaceSpan;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;

public class RuleDetailFragment extends Fragment {
	
	public static final String ARG_RULE = "rule";
	
	private Rule rule;
	
	private TextView title;
	private ImageView headerImage;
	private TextView description;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_rule_detail,
				container, false);
		
		// getArguments() must already be set before the view is created, as RuleDetailActivity
		// does; containsKey is called on it directly.
		if (getArguments().containsKey(ARG_RULE)) {
			rule = (Rule) getArguments().getSerializable(ARG_RULE);
			SpannableString s = new SpannableString(rule.getTitle());
		    // The span runs from 0 to the title length, so the whole title takes the typeface; a
		    // five-letter title is spanned 0 to 5.
		    s.setSpan(new TypefaceSpan(getActivity(), "Gotham.otf"), 0, s.length(),
		            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    ((ActionBarActivity)getActivity()).getSupportActionBar().setTitle(s);
		}
		
        AdView adView = (AdView) rootView.findViewById(R.id.bottom_add_detail);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		title = (TextView) rootView.findViewById(R.id.title);
		headerImage = (ImageView) rootView.findViewById(R.id.header_image);
		description = (TextView) rootView.findViewById(R.id.description);
		
		if (rule != null) {
			title.setText(rule.getTitle());
			// The header is looked up by name. For example, rule id 7 resolves drawable "rule_7".
			// getIdentifier returns 0 when no such drawable exists; the header is then left empty.
			int id = getActivity().getResources().getIdentifier("rule_"+rule.getId(), "drawable", getActivity().getPackageName());
			if (id != 0) {
				Picasso.with(getActivity()).load(id).fit().centerCrop().into(headerImage);
			}
			// Images referenced in the description HTML are loaded from assets/img
			description.setText(Html.fromHtml(rule.getDescription(), new Html.ImageGetter() {
									@Override
									public Drawable getDrawable(String source) {
										Drawable d = null;
										try {
											InputStream in = getResources().getAssets().open("img/"+source);
											// The TypedValue is empty and the source name is null,
											// so the drawable is decoded from the stream alone.
											d = Drawable.createFromResourceStream(
												getResources(), new TypedValue(), 
												in,
												null);
											in.close();
											// Bounds are set to the intrinsic size so the inline
											// image is laid out at its natural dimensions.
											d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
										} catch (IOException e) {
											// On a missing or unreadable asset the getter returns
											// null for that image.
											Log.v("Error Image", "Error Loading Image");
										}
										return d;}}, null
								));
		}
		
		return rootView;
	}
}

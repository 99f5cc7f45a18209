package com.torranix.poolrules.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Measures and draws its text in the typeface of a font file in the app's assets, such as
 * "Gotham.otf".
 */
public class TypefaceSpan extends MetricAffectingSpan {

	private Typeface mTypeface;

	public TypefaceSpan(Context context, String typefaceName) {
		mTypeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
	}

	@Override
	public void updateMeasureState(TextPaint p) {
		p.setTypeface(mTypeface);
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		tp.setTypeface(mTypeface);
	}
}

package com.torranix.poolrules.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * A Picasso transformation that gives the bitmap rounded corners of the given radius, inset by
 * margin on each side.
 */
public class RoundedTransformation implements Transformation {

	private final int mRadius;
	private final int mMargin;

	public RoundedTransformation(int radius, int margin) {
		mRadius = radius;
		mMargin = margin;
	}

	@Override
	public Bitmap transform(Bitmap source) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

		Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		canvas.drawRoundRect(new RectF(mMargin, mMargin, source.getWidth() - mMargin,
				source.getHeight() - mMargin), mRadius, mRadius, paint);

		// Picasso wants the source recycled when a new bitmap is returned.
		source.recycle();
		return output;
	}

	@Override
	public String key() {
		return "rounded(radius=" + mRadius + ", margin=" + mMargin + ")";
	}
}

/*
 * A RatingBar that installs view tinting, lets a drawable helper load its attributes, and widens
 * its measured width to fit one row of the helper's sample tile.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import m.cna.com.tw.App.R;

public final class AppCompatRatingBar extends RatingBar {
	public final RatingBarDrawableHelper drawableHelper;

	public AppCompatRatingBar(Context context, AttributeSet attributeSet) {
		super(context, attributeSet, R.attr.ratingBarStyle);
		ViewTintInstaller.install(getContext(), this);
		drawableHelper = new RatingBarDrawableHelper(this);
		drawableHelper.loadFromAttributes(attributeSet, R.attr.ratingBarStyle);
	}

	@Override
	public final synchronized void onMeasure(int i, int i2) {
		super.onMeasure(i, i2);
		// When a sample tile exists, the width becomes tile width times star count, resolved
		// against the width spec: a 24 px tile and 5 stars ask for 120, which an AT_MOST spec of
		// 100 cuts to 100 with the too-small state bit set. The height stays as super measured it.
		Bitmap bitmap = (Bitmap) drawableHelper.sampleTile;
		if (bitmap != null) {
			setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
		}
	}
}

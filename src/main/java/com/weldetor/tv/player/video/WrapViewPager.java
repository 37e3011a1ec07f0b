/*
 * ViewPager sized to its content. onMeasure gives the first three children an unconstrained
 * height, keeps the tallest measured value and limits it to 800 pixels. It then measures itself
 * with that exact height.
 */
package com.weldetor.tv.player.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapViewPager extends ViewPager {

	public WrapViewPager(Context context) {
		super(context);
	}

	public WrapViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		// Children at index 3 and above are never measured here, and an empty pager gets height 0.
		// Example: measured heights of 120 and 950 give 950, which is limited to 800.
		for(int i = 0; i < this.getChildCount(); i++) {
			if(i >= 6) {
				break;
			}

			if(i < 3) {
				View child = this.getChildAt(i);
				child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

				int h = child.getMeasuredHeight();
				if(h > height) {

					height = h;
				}
			}
		}

		if(height > 800){
			height = 800;
		}

		heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}

/*
 * ViewPager whose height wraps its content. onMeasure measures the first three children with
 * unconstrained height and keeps the tallest. It caps that value at 800 pixels and passes it as an
 * exact height to the normal ViewPager measurement.
 */
package com.weldetor.tv.player;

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
        // The loop stops at index 6, but only indices 0 to 2 are measured, so pages from the
        // fourth onward never change the height. With no children the height stays 0. Example:
        // children measured at 300, 500 and 900 px give 900, which the cap then lowers to 800.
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

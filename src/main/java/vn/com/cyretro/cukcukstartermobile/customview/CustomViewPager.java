/*
 * A ViewPager whose pages change only from code. Both setCurrentItem overloads jump without
 * animation and ignore the smoothScroll argument. Touch events are neither intercepted nor
 * consumed, so swipes never move pages.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every gesture to child views instead of taking it for paging.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // swiping between pages is disabled
        return false;
    }
}

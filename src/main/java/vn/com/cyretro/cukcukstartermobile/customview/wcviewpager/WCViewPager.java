/*
 * Sizes a pager to the height of its current page when the parent doesn't fix the height, and
 * blends between the heights of two neighbouring pages while a scroll is in progress. onMeasure
 * finds the current page's view through the adapter's WCInterface lookup, measures it at its
 * natural height and caches the result in height. onPageScrolled refreshes that cache from the
 * left and right pages and requests a new layout. A zero height marks the cache as stale, which
 * setAdapter and a page selection while idle both force. Touch handling is turned off, so pages
 * change only through setCurrentItem, always without smooth scrolling.
 */
package vn.com.cyretro.cukcukstartermobile.customview.wcviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class WCViewPager extends ViewPager {
    private static final String TAG = "WCViewPager";
    private int widthMeasuredSpec;
    /**
     * Cached content height of the current page; 0 tells onMeasure to measure the page again.
     */
    private int height = 0;
    private int decorHeight = 0;
    /**
     * Starts at -1 so the first scroll callback always measures both neighbouring pages.
     */
    private int scrollingPosition = -1;
    /**
     * Heights of the page at scrollingPosition and the page after it, kept until the scroll
     * position changes.
     */
    private int leftHeight, rightHeight;
    private boolean animateHeight;
    /**
     * Upper bound on the total measured height; Integer.MAX_VALUE leaves it uncapped.
     */
    private int maxHeight = Integer.MAX_VALUE;

    public WCViewPager(Context context) {
        super(context);
        init();
    }

    public WCViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    private void init() {
        addOnPageChangeListener(new OnPageChangeListener() {
            public int state;

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                //In case setCurrentItem is called when state == SCROLL_STATE_IDLE.
                if (state == SCROLL_STATE_IDLE) {
                    // Clearing the cache makes the next measure pass size the pager to the newly
                    // selected page.
                    height = 0;
                    Log.d(TAG, "onPageSelected:" + position);
                }
            }

            public void onPageScrollStateChanged(int state) {
                this.state = state;
            }
        });
    }

    /**
     * Both overloads pass false, so a requested smooth scroll becomes an immediate jump.
     */
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, false);
    }

    public void setAdapter(PagerAdapter adapter) {
        // The WCInterface cast in getViewAtPosition depends on this check.
        if (!(adapter instanceof WCInterface)) {
            throw new IllegalArgumentException("WrapContentViewPage requires that PagerAdapter will implement WCInterface");
        } else {
            height = 0;
            super.setAdapter(adapter);
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass measures the children, so the decor heights read below are available.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.widthMeasuredSpec = widthMeasureSpec;
        int measureMode = MeasureSpec.getMode(heightMeasureSpec);
        if (measureMode == MeasureSpec.UNSPECIFIED || measureMode == MeasureSpec.AT_MOST) {
            // Measures only when the cache is empty; otherwise the height left by calculatorHeight
            // is reused.
            if (height == 0) {
                decorHeight = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
                    if (lp != null && lp.isDecor) {
                        // Decor views whose masked gravity equals either of the two checked values
                        // add their height to decorHeight; other decor views are ignored.
                        int vgrav = lp.gravity & 112;
                        boolean consumeVertical = vgrav == 48 || vgrav == 80;
                        if (consumeVertical) {
                            decorHeight += child.getMeasuredHeight();
                        }
                    }
                }
                View view = getViewAtPosition(getCurrentItem());
                if (view != null) {
                    height = measureViewHeight(view);
                }
                Log.d(TAG, "onMeasure height:" + height + " decor:" + decorHeight);
            }
            // Example: a 300 px page, 40 px of decor and 8 px padding top and bottom give 356;
            // with maxHeight 300 the spec becomes 300 EXACTLY.
            int totalHeight = height + decorHeight + getPaddingBottom() + getPaddingTop();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(totalHeight <= maxHeight ? totalHeight : maxHeight, MeasureSpec.EXACTLY);
            Log.d(TAG, "onMeasure total height:" + totalHeight);
        }
        // Measures again with the adjusted spec; when the parent gave EXACTLY, the spec passes
        // through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        calculatorHeight(position, positionOffset);
    }

    public void calculatorHeight(int position, float positionOffset) {
        // Both neighbour heights are measured once per position, not on every offset change.
        if (scrollingPosition != position) {
            scrollingPosition = position;
            View left = getViewAtPosition(position);
            View right = getViewAtPosition(position + 1);
            animateHeight = false;
            if (left != null) {
                leftHeight = measureViewHeight(left);
                animateHeight = true;
            }
            if (right != null) {
                rightHeight = measureViewHeight(right);
                animateHeight = true;
            }
            Log.d(TAG, "onPageScrolled heights left:" + leftHeight + " right:" + rightHeight);
        }
        if (animateHeight) {
            // Linear blend: left 200, right 400 and offset 0.25 give 200*0.75 + 400*0.25 = 250. If
            // neither neighbour view was found, animateHeight stays false and height is left
            // alone.
            int h = (int) ((leftHeight * (1.f - positionOffset)) + (rightHeight * positionOffset));
            if (height != h) {
                Log.d(TAG, "onPageScrolled height change:" + h);
                height = h;
                requestLayout();
                invalidate();
            }
        }

    }

    private int measureViewHeight(View view) {
        if (view == null) return 0;
        // Width follows the last spec seen by onMeasure, minus horizontal padding. Height is
        // UNSPECIFIED, so the page reports its natural height.
        view.measure(getChildMeasureSpec(widthMeasuredSpec, this.getPaddingLeft() + this.getPaddingRight(),
                view.getLayoutParams().width), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * Returns null when there is no adapter, the adapter returns no object for the position, or no
     * child view matches that object.
     */
    protected View getViewAtPosition(int position) {
        if (getAdapter() != null) {
            Object item = ((WCInterface) getAdapter()).getObjectAtPosition(position);
            if (item != null) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child != null && getAdapter().isViewFromObject(child, item)) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returning false from both touch methods stops the pager from starting or handling swipes.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}

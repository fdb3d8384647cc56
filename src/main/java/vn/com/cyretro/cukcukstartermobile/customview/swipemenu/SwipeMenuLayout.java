/*
 * Turns a row into a horizontally scrollable strip: the content sits at the left and the menu
 * children sit past the right edge, so opening the menu means scrolling the layout by the total
 * menu width. Touches pass through onInterceptTouchEvent, which decides whether to take the
 * gesture from the children. They then reach onTouchEvent, which follows the finger with a
 * scrollTo clamped to the menu width and, on release, snaps open or closed through an OverScroller
 * animation advanced in computeScroll. Both touch paths share the drag fields and reset them on
 * every ACTION_DOWN.
 */
package vn.com.cyretro.cukcukstartermobile.customview.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * Dòng có menu ẩn bên phải: con đầu tiên là nội dung (rộng bằng dòng), các con sau là nút menu
 * xếp ngang bên phải nội dung. Vuốt sang trái để hiện menu, vuốt phải hoặc chạm vào nội dung để
 * đóng.
 */
public class SwipeMenuLayout extends FrameLayout {
    /**
     * Pixels a finger must move sideways before the gesture counts as a swipe; it is taken from
     * the platform's scaled slop, so it follows screen density.
     */
    private final int mTouchSlop;
    /**
     * Drives only the open and close animations; finger drags call scrollTo directly, and every
     * new press aborts a running animation so the two never fight over scrollX.
     */
    private final OverScroller mScroller;
    /**
     * mDownX and mDownY mark where the press began and decide when a drag starts; mLastX is the x
     * of the previous move, so each move scrolls by the finger's step rather than the total
     * distance.
     */
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    /**
     * Set when a touch starts on the content of an open row: that tap only closes the menu.
     */
    private boolean mCloseOnUp;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new OverScroller(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // With no children there is nothing to place, and getChildAt(0) below would return null.
        if (getChildCount() == 0) {
            return;
        }
        int childTop = getPaddingTop();
        int childBottom = bottom - top - getPaddingBottom();
        View content = getChildAt(0);
        int x = getPaddingLeft();
        content.layout(x, childTop, x + content.getMeasuredWidth(), childTop + content.getMeasuredHeight());
        // Menus start at the layout's own right edge, so they stay outside the visible area until
        // scrollX grows; with width 400 and two 80-wide menus they occupy 400–480 and 480–560, and
        // scrolling to 160 shows both.
        x = right - left;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) {
                // Menus span from the top padding to the bottom padding whatever their measured
                // height, so each button fills the row's height.
                menu.layout(x, childTop, x + menu.getMeasuredWidth(), childBottom);
                x += menu.getMeasuredWidth();
            }
        }
    }

    /**
     * Sum of the widths of visible menu children, skipping GONE ones as onLayout does; this is the
     * largest scrollX and the open position, and it is 0 for a row with no menus, which then never
     * opens.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    /**
     * Any scroll past zero counts as open, including a row that is partly dragged or still
     * animating.
     */
    public boolean isOpen() {
        return getScrollX() > 0;
    }

    public void smoothOpen() {
        smoothScrollTo(getMenuWidth());
    }

    public void smoothClose() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Aborting first makes startScroll begin from the current scrollX rather than the old
        // animation's target; the 250 ms duration is the same for any distance.
        mScroller.abortAnimation();
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset turns false once the animation ends or is aborted, which stops the
        // redraw chain.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                mScroller.abortAnimation();
                // Screen x of the content's right edge is getWidth() - getScrollX().
                mCloseOnUp = isOpen() && ev.getX() < getWidth() - getScrollX();
                // Returning true takes the whole gesture from the content when the row is open and
                // the press lands on the visible content, so the content's click never fires and
                // release closes the menu; presses on menu buttons still reach them.
                return mCloseOnUp;
            case MotionEvent.ACTION_MOVE:
                // Once the move passes the slop horizontally, this layout intercepts, the child
                // receives a cancel, and later moves go to onTouchEvent.
                return startDragIfNeeded(ev);
            default:
                return false;
        }
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        // A drag starts only when horizontal movement exceeds both the slop and the vertical
        // movement; with slop 16, dx 20 and dy 30 stays undecided, while dx 20 and dy 10 starts a
        // drag.
        if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
            // Resetting mLastX makes scrolling begin from where the drag was recognised, so the
            // slop distance is not applied as a jump.
            mLastX = ev.getX();
            if (getParent() != null) {
                // Keeps the parent list from intercepting and scrolling vertically for the rest of
                // this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // When the drag starts here rather than in interception, the press on this layout
                // itself is cancelled.
                if (!mDragging && startDragIfNeeded(ev)) {
                    cancelClick(ev);
                }
                if (mDragging) {
                    // A finger moving left lowers x, so scrollX grows by the same step; with
                    // scrollX 40, mLastX 300 and x 280 the target is 60.
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
                    mLastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging || mCloseOnUp) {
                    // A drag snaps open only when more than half the menu shows, so a 160-wide
                    // menu needs scrollX above 80; a tap that only closes an open row always
                    // closes.
                    if (mDragging && getScrollX() > getMenuWidth() / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    mDragging = false;
                    mCloseOnUp = false;
                    cancelClick(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        // Claiming the event keeps moves coming to a row that has menus or is closing, even if it
        // is not clickable; a row with neither lets the gesture go.
        return super.onTouchEvent(ev) || mCloseOnUp || getMenuWidth() > 0;
    }

    /**
     * Lets the click handling of the row forget the press, so a swipe is never taken as a click.
     */
    private void cancelClick(MotionEvent ev) {
        // The cancel is sent on a copy, so the caller's event keeps its action, and the copy is
        // recycled afterwards.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any animation and resets the scroll, so the row shows closed if it is attached
        // again.
        mScroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}

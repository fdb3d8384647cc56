/*
 * Closes the open swipe menu in every visible row except the one under a new press, before the
 * normal RecyclerView touch handling runs. It acts only on ACTION_DOWN, finds each row's
 * SwipeMenuLayout by searching the row's view tree, and always returns the superclass result, so
 * scrolling and clicks are unchanged.
 */
package vn.com.cyretro.cukcukstartermobile.customview.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView có các dòng SwipeMenuLayout: chạm vào một dòng thì đóng menu đang mở ở các dòng
 * khác.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // findChildViewUnder gives null for a press between rows or on empty space, and then
            // every open row is closed.
            View touched = findChildViewUnder(e.getX(), e.getY());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                SwipeMenuLayout menu = findSwipeMenu(child);
                if (child != touched && menu != null && menu.isOpen()) {
                    menu.smoothClose();
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Depth-first search that checks the view itself first and returns the first SwipeMenuLayout
     * found, or null, so rows without one are skipped.
     */
    private static SwipeMenuLayout findSwipeMenu(View view) {
        if (view instanceof SwipeMenuLayout) {
            return (SwipeMenuLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeMenuLayout menu = findSwipeMenu(group.getChildAt(i));
                if (menu != null) {
                    return menu;
                }
            }
        }
        return null;
    }
}

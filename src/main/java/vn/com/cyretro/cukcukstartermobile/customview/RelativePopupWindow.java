package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IntDef;
import androidx.core.widget.PopupWindowCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import vn.com.cyretro.cukcukstartermobile.base.MyApplication;

public class RelativePopupWindow extends PopupWindow {
    /**
     * Shows the popup window anchored to the specified view.
     *
     * @param anchor  the view on which to pin the popup window
     * @param anchorHorizontalPosition how to position the popup horizontally
     * @param anchorVerticalPosition how to position the popup vertically
     */
    public void showOnAnchor(View anchor, int anchorVerticalPosition, int anchorHorizontalPosition) {
        showOnAnchor(anchor, anchorVerticalPosition, anchorHorizontalPosition, 0, 0);
    }

    public void showOnAnchor(View anchor, int anchorVerticalPosition, int anchorHorizontalPosition, boolean isCliping) {
        showOnAnchor(anchor, anchorVerticalPosition, anchorHorizontalPosition, 0, 0, isCliping);
    }

    public void showOnAnchor(View anchor, int anchorVerticalPosition, int anchorHorizontalPosition,
                             int anchorOffsetX, int anchorOffsetY) {
        showOnAnchor(anchor, anchorVerticalPosition, anchorHorizontalPosition, anchorOffsetX, anchorOffsetY, true);
    }

    public void showOnAnchor(View anchor, int anchorVerticalPosition, int anchorHorizontalPosition,
                             int anchorOffsetX, int anchorOffsetY, boolean isCliping) {
        // Clipping on means the popup is shown as a drop-down, whose offsets are already relative
        // to the anchor's bottom-left; clipping off means an absolute window position, so the
        // anchor location is added below.
        setClippingEnabled(isCliping);
        View contentView = getContentView();
        // The content view must be measured before its size is read; a WRAP_CONTENT width or
        // height is measured unbounded, any other value as an exact size.
        contentView.measure(makeDropDownMeasureSpec(getWidth()), makeDropDownMeasureSpec(getHeight()));

        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        int x = anchorOffsetX;
        int y = anchorOffsetY;

        // Default below left align
        if (!isCliping) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            x += location[0];
            y += location[1] + anchor.getHeight();
        }

        switch (anchorVerticalPosition) {
            case VerticalPosition.CENTER:
                // Starting from just below the anchor, moving up by half the popup plus half the
                // anchor centres them, e.g. popup 100, anchor 40: y moves up 50 + 20 = 70.
                y -= popupHeight / 2 + anchor.getHeight() / 2;
                break;
            case VerticalPosition.ABOVE:
                // Moves up by the popup height plus the anchor height, so the popup's bottom meets
                // the anchor's top.
                y -= popupHeight + anchor.getHeight();
                break;
            case VerticalPosition.BELOW:
                // Default position.
                break;
            case VerticalPosition.ALIGN_BOTTOM:
                // From just below the anchor, moving up by the popup height puts the popup's
                // bottom on the anchor's bottom.
                y -= popupHeight;
                break;
            case VerticalPosition.ALIGN_TOP:
                // Moving up by the anchor height puts the popup's top on the anchor's top.
                y -= anchor.getHeight();
                break;
        }

        switch (anchorHorizontalPosition) {
            case HorizontalPosition.CENTER:
                // Integer halves, so an odd difference is rounded toward zero; e.g. anchor 80,
                // popup 50: x moves by 40 - 25 = 15.
                x += anchor.getWidth() / 2 - popupWidth / 2;
                break;
            case HorizontalPosition.LEFT:
                x -= popupWidth;
                break;
            case HorizontalPosition.RIGHT:
                x += anchor.getWidth();
                break;
            case HorizontalPosition.ALIGN_LEFT:
                // Default position.
                break;
            case HorizontalPosition.ALIGN_RIGHT:
                // Shifts left by popup width minus anchor width, e.g. popup 120, anchor 80: x
                // moves left by 40 so the right edges line up.
                x -= popupWidth - anchor.getWidth();
                break;
        }


        // Both branches use Gravity.NO_GRAVITY, so x and y are taken as the popup's top-left
        // corner.
        if (isCliping) {
            PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }

    }


    @IntDef({VerticalPosition.CENTER, VerticalPosition.ABOVE, VerticalPosition.BELOW,
            VerticalPosition.ALIGN_BOTTOM, VerticalPosition.ALIGN_TOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalPosition {
        /**
         * Align the anchor's center vertically with the popup's center.
         */
        int CENTER = 0;

        /**
         * Align the anchor's top edge with the popup's bottom edge.
         */
        int ABOVE = 1;

        /**
         * Align the anchor's bottom edge with popup's top edge.
         */
        int BELOW = 2;

        /**
         * Align the anchor's bottom edge with the popup's bottom edge.
         */
        int ALIGN_BOTTOM = 4;

        /**
         * Align the anchor's top edge with the popup's top edge.
         */
        int ALIGN_TOP = 3;
    }

    @IntDef({HorizontalPosition.CENTER, HorizontalPosition.LEFT, HorizontalPosition.RIGHT, HorizontalPosition.ALIGN_LEFT, HorizontalPosition.ALIGN_RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HorizontalPosition {
        /**
         * Align the anchor's center horizontally with the popup's center.
         */
        int CENTER = 0;

        /**
         * Align the anchor's left edge with the popup's right edge.
         */
        int LEFT = 1;

        /**
         * Align the anchor's right edge with the popup's left edge.
         */
        int RIGHT = 2;

        /**
         * Align the anchor's left edge with the popup's left edge.
         */
        int ALIGN_LEFT = 3;

        /**
         * Align the anchor's right edge with popup's right edge.
         */
        int ALIGN_RIGHT = 4;
    }


    public RelativePopupWindow(Context context) {
        super(context);
    }

    public RelativePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RelativePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RelativePopupWindow() {
    }

    public RelativePopupWindow(View contentView) {
        super(contentView);
    }

    public RelativePopupWindow(int width, int height) {
        super(width, height);
    }

    public RelativePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public RelativePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * Keeps the size from the given value and swaps in the mode chosen below, so a WRAP_CONTENT
     * value gives an unbounded spec.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), getDropDownMeasureSpecMode(measureSpec));
    }

    private static int getDropDownMeasureSpecMode(int measureSpec) {
        int mode;
        // Only WRAP_CONTENT counts as unbounded; MATCH_PARENT and explicit sizes are treated as
        // exact.
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return mode;
    }

    /**
     * Shows the popup above the anchor when the anchor's top lies in the lower half of heightMall,
     * otherwise as a plain drop-down below it; heightMall must be in the same screen pixels that
     * getLocationOnScreen returns.
     */
    public void showSmartPopup(int heightMall, View anchor) {
        //check xem item hiện tại đang bên nửa trên hay dưới màn hình
        int location[] = new int[2];
        anchor.getLocationOnScreen(location);
        // Screen coordinates are used here even though the clipped branch positions relative to
        // the anchor, because only the half of the screen is being decided.
        boolean isBottomView = location[1] > (heightMall * 0.5);
        if (isBottomView) {
            // Clipping stays on, so the negative offsets nudge the popup relative to the anchor
            // rather than to the window.
            showOnAnchor(anchor, RelativePopupWindow.VerticalPosition.ABOVE, RelativePopupWindow.HorizontalPosition.ALIGN_LEFT, (int) convertDpToPx(-4), (int) convertDpToPx(-10), true);

        } else {
            showAsDropDown(anchor, (int) convertDpToPx(-4), (int) convertDpToPx(-2));
        }
    }
    /**
     * Multiplies by the display density of the application resources, e.g. 10 dp at density 2.0
     * gives 20 px; callers cast to int, which truncates.
     */
    public static float convertDpToPx(float dp) {
        Resources resources = MyApplication.getInstance().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.density);
        return px;
    }

    /**
     * Inverse of convertDpToPx; e.g. 30 px at density 1.5 gives 20 dp.
     */
    public static float convertPxToDp(float px) {
        Resources resources = MyApplication.getInstance().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.density);
        return dp;
    }
}

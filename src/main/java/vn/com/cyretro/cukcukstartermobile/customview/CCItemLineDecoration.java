/*
 * RecyclerView decoration that reserves a gap below every item except the last and draws a divider
 * drawable under each attached child, spanning the list's width inside its padding.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vẽ line đường kẻ
 */

public class CCItemLineDecoration extends RecyclerView.ItemDecoration {
    Drawable mDivider;
    private int spaceHeight = 0;

    /**
     * Phương thức khởi tạo
     *
     * @param mDivider drawable
     */
    public CCItemLineDecoration(Drawable mDivider, int spaceHeight) {
        this.mDivider = mDivider;
        this.spaceHeight = spaceHeight;
    }

    /**
     * Chiều cao dòng phân cách
     *
     * @param outRect outRect
     * @param view    view cua 1 item
     * @param parent  recyclerview
     * @param state   state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item is found by adapter position, so with 5 items only position 4 gets no
        // bottom offset; the list must have an adapter set.
        boolean isLastChild = parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
        if (!isLastChild) {
            outRect.bottom = spaceHeight;
        }
    }

    /**
     * onDraw
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Only children currently attached are drawn, the last one included.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just below the child plus its bottom margin, and its height is
            // the drawable's intrinsic height, which is independent of spaceHeight.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}

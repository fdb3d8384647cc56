/*
 * RecyclerView that attaches its own ItemTouchHelper for dragging and swiping rows, and forwards
 * each move, dismiss and drag phase to an IHandleItemTouchListener supplied by the caller.
 * Long-press dragging is off, so a drag begins only through startDrag; swiping is allowed only
 * after setEnableSwipe(true). Rows of different view types trade places only when
 * setSupportMultiType(true) is set and neither holder's class is in the disabled list. Item data
 * is not touched here; the listener has to update the adapter itself.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MISARecyclerViewDragAndSwipe extends RecyclerView {
    private IHandleItemTouchListener mHandleItemTouchListener;
    private boolean isEnableSwipe;
    private boolean isSupportMultiType;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * View holder classes that may not take part in a move across view types; matched by exact
     * class, so subclasses are not covered.
     */
    private final List<Class<?>> listViewHolderDisable = new ArrayList<>();

    /**
     * Ignores a class already present, so the list holds each class at most once and a single
     * remove clears it.
     */
    public void putViewHolderDisable(Class<?> disableClass){
        if(listViewHolderDisable.indexOf(disableClass)<0) {
            listViewHolderDisable.add(disableClass);
        }
    }

    public void removeViewHolderDisable(Class<?> disableClass){
        if(listViewHolderDisable.indexOf(disableClass)>-1) {
            listViewHolderDisable.remove(disableClass);
        }
    }

    public void setSupportMultiType(boolean supportMultiType) {
        isSupportMultiType = supportMultiType;
    }

    /**
     * Each constructor attaches a fresh helper to this view, so touch handling is active from
     * creation whichever constructor the layout inflater uses.
     */
    public MISARecyclerViewDragAndSwipe(Context context) {
        super(context);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback();
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(this);
    }

    public MISARecyclerViewDragAndSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback();
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(this);
    }

    public MISARecyclerViewDragAndSwipe(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback();
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(this);
    }

    /**
     * Must be set before any move or swipe happens: onMove and onSwiped call it without a null
     * check, while the drag-phase callbacks skip it when null.
     */
    public void setmHandleItemTouchListener(IHandleItemTouchListener mHandleItemTouchListener) {
        this.mHandleItemTouchListener = mHandleItemTouchListener;
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.isEnableSwipe = enableSwipe;
    }

    /**
     * The else branch recreates and attaches a helper only when a listener is present; with
     * neither a helper nor a listener the call does nothing.
     */
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (mItemTouchHelper != null)
            mItemTouchHelper.startDrag(viewHolder);
        else {
            if (mHandleItemTouchListener != null) {
                ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback();
                mItemTouchHelper = new ItemTouchHelper(callback);
                mItemTouchHelper.attachToRecyclerView(this);
                mItemTouchHelper.startDrag(viewHolder);
            }
        }
    }

    public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
        @Override
        public boolean isItemViewSwipeEnabled() {
            return isEnableSwipe;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Grid layouts allow dragging in all four directions and no swipe; other layouts drag
            // vertically and swipe toward start or end, which follows right-to-left layouts.
            if(recyclerView.getLayoutManager() instanceof GridLayoutManager)
                return makeMovementFlags(ItemTouchHelper.UP|ItemTouchHelper.DOWN|ItemTouchHelper.RIGHT|ItemTouchHelper.LEFT, 0);
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // For rows of different view types, the listener hears of the move only with
            // multi-type support and no disabled class involved, yet the method still returns
            // false, so ItemTouchHelper does not treat the swap as done. Rows of the same type
            // always report the move and return true.
            if (viewHolder.getItemViewType() != target.getItemViewType()) {
                if(isSupportMultiType) {
                    for (Class disableClass:listViewHolderDisable){
                        if(viewHolder.getClass() == disableClass || target.getClass() == disableClass){
                            return false;
                        }
                    }
                    mHandleItemTouchListener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                }
                return false;
            }
            mHandleItemTouchListener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // Reports the adapter position of the swiped row; removing it from the data is left to
            // the listener.
            mHandleItemTouchListener.onItemDismiss(viewHolder.getAdapterPosition());
        }

        @Override
        public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // During a drag or swipe, all over-drawing goes to the listener and the default is
            // skipped; with no listener nothing extra is drawn.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG || actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                if (mHandleItemTouchListener != null)
                    mHandleItemTouchListener.onViewChildDragging(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            } else {
                super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // Fires only for the start of a drag or swipe; the return to idle is reported through
            // clearView instead.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
                if (mHandleItemTouchListener != null) {
                    mHandleItemTouchListener.onViewChildStartDrag(viewHolder);
                }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // super resets the row's translation and elevation before the listener learns the drag
            // has finished.
            super.clearView(recyclerView, viewHolder);
            if (mHandleItemTouchListener != null)
                mHandleItemTouchListener.onViewChildDragFinish(viewHolder);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

    }

    public interface OnStartDragListener {
        void startDragItem(RecyclerView.ViewHolder viewHolder);
    }

    public interface IHandleItemTouchListener {
        void onItemMoved(int fromPosition, int toPosition);

        void onItemDismiss(int position);

        void onViewChildStartDrag(RecyclerView.ViewHolder viewHolder);

        void onViewChildDragging(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive);

        void onViewChildDragFinish(RecyclerView.ViewHolder viewHolder);
    }
}

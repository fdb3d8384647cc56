package vn.com.cyretro.cukcukstartermobile.customview.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Hiển thị data theo dạng tag
 */

public class CCFlowLayout<T> extends ViewGroup {
    /**
     * Gap in pixels added between rows when children wrap; read from XML and zero when not set.
     */
    private int lineSpacing;//khoảng cách giữa các dòng
    private int itemSpacing;//khoảng cách giữa các item
    private boolean isEnable = true;
    private List<T> mData;//dữ liệu
    private AdapterTagItem<T> mAdapter;//adepter hiẻn thị

    //pool lưu trữ view
    final Pool mPool = new Pool();

    public CCFlowLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CCFlowLayout(final Context context) {
        this(context, null);
    }

    public CCFlowLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        loadFromAttributes(context, attrs);
    }

    public CCFlowLayout(Context context, AttributeSet attrs, int defStyle, int styleRes) {
        super(context, attrs, defStyle, styleRes);
        loadFromAttributes(context, attrs);
    }

    /**
     * Đọc thuộc tính file xml
     *
     * @param context
     * @param attrs
     */
    private void loadFromAttributes(Context context, AttributeSet attrs) {
        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CCFlowLayout, 0, 0);
        lineSpacing = array.getDimensionPixelSize(R.styleable.CCFlowLayout_fl_lineSpacing, 0);//khoảng cách giữa các dòng
        itemSpacing = array.getDimensionPixelSize(R.styleable.CCFlowLayout_fl_itemSpacing, 0);//khoảng cách giữa các item
        array.recycle();
    }

    protected int getLineSpacing() {
        return lineSpacing;
    }

    protected void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    protected int getItemSpacing() {
        return itemSpacing;
    }

    protected void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    protected boolean isSingleLine() {
        return singleLine;
    }

    /**
     * CHocj hiển thị trên 1 dòng
     *
     * @param singleLine
     */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    /**
     * When true, the wrap check in both measure and layout is skipped, so every visible child
     * stays on the first row even past the right edge.
     */
    private boolean singleLine = false;//có hiển thị trên 1 dòng không

    /**
     * HÀm lấy về enable
     *
     * @return
     */
    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Hàm sét enable
     *
     * @param enable
     */
    public void setEnable(boolean enable) {
        // Only forwarded when an adapter exists. setData and the listener setters push this flag
        // again when they create or refresh the adapter, so a value set earlier is not lost.
        isEnable = enable;
        if (mAdapter != null) {
            mAdapter.setEnable(isEnable);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec); // measureParent size
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an UNSPECIFIED width there is no limit to wrap against. Using Integer.MAX_VALUE
        // keeps maxX huge, so children never wrap, yet the final width still comes from the
        // measured content.
        if (widthMode != MeasureSpec.EXACTLY && widthMode != MeasureSpec.AT_MOST) {
            widthSize = Integer.MAX_VALUE;
        }
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int maxX = widthSize - getPaddingRight();
        //đo view
        int measuredWidth = 0;
        int allMeasuredHeight = childTop;
        // Rows are laid out greedily in child order. GONE children take no space and add no item
        // spacing.
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                //đo con
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                final LayoutParams lp = child.getLayoutParams();
                int leftMargin = 0;
                int rightMargin = 0;
                if (lp instanceof MarginLayoutParams) {
                    leftMargin += ((MarginLayoutParams) lp).leftMargin;
                    rightMargin = ((MarginLayoutParams) lp).rightMargin;
                }
                // The wrap test counts only the left margin and the child width. The right margin
                // and itemSpacing are not counted here. Example: padding 0, maxX 100, childLeft
                // 60, child width 40 gives 100, which is not over the limit, so the child stays on
                // the row.
                if (childLeft + leftMargin + child.getMeasuredWidth() > maxX && !isSingleLine()) {//đường biên
                    //sét lại: dòng mới bắt đầu dưới đáy item trước
                    childLeft = getPaddingLeft();
                    // The new row starts under the bottom of the last placed child, not under the
                    // tallest child of the row. Rows of mixed heights can therefore overlap. This
                    // must stay in step with onLayout, or measure and layout disagree.
                    childTop = allMeasuredHeight + lineSpacing;
                }
                //tính toán chiều cao và độ rộng
                if (childLeft + child.getMeasuredWidth() + leftMargin > measuredWidth) {
                    measuredWidth = childLeft + child.getMeasuredWidth() + leftMargin;
                }
                // Holds the bottom of the most recent child, which after the loop becomes the
                // content height. Bottom padding is not added.
                allMeasuredHeight = childTop + child.getMeasuredHeight();
                //tính toán về trái
                childLeft += (child.getMeasuredWidth() + leftMargin + rightMargin + itemSpacing);
            }
        }
        // The content width does not include right padding, so AT_MOST may report a size slightly
        // narrower than padded content.
        setMeasuredDimension(
                getMeasuredDimension(widthSize, widthMode, measuredWidth),
                getMeasuredDimension(heightSize, heightMode, allMeasuredHeight));
    }

    /**
     * Lấy về kích thước tối thiểu
     *
     * @param size
     * @param mode
     * @param defaultSize
     * @return
     */
    private static int getMeasuredDimension(int size, int mode, int defaultSize) {
        // EXACTLY keeps the parent size, AT_MOST caps the content size at the limit, and
        // UNSPECIFIED takes the content size as is.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                return defaultSize;
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(defaultSize, size);
            default:
                return defaultSize;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Without children there is nothing to place, so layout returns early.
        if (getChildCount() == 0) {
            return;
        }
        final boolean rtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;//có phải RTL layout không
        final int start;
        final int end;
        // In RTL, start and end swap paddings. Positions are computed left-to-right and then
        // mirrored against maxX.
        if (rtl) {//RTL thì cho end=padding tối thiểu là đủ, khỏi quan tâm aling
            //lấy top và right tương ứng
            start = getPaddingRight();
            end = getPaddingLeft();
        } else {
            //lấy top và right tương ứng
            start = getPaddingLeft();
            end = getPaddingRight();
        }
        int top = getPaddingTop();
        // maxX is the usable right bound: width minus end padding.
        int maxX = r - l;
        maxX -= end;
        int childTop = top;
        int childStart = start;
        int allHeight = top;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                //lấy về viewgroup
                final ViewGroup.LayoutParams lp = child.getLayoutParams();
                int startMargin = 0;
                int endMargin = 0;
                if (lp instanceof MarginLayoutParams) {//tính toán với thằng margin
                    final MarginLayoutParams x = (MarginLayoutParams) lp;
                    startMargin = MarginLayoutParamsCompat.getMarginStart(x);
                    endMargin = MarginLayoutParamsCompat.getMarginEnd(x);
                }
                // This is the same wrap rule as onMeasure, using start/end margins so RTL margins
                // follow layout direction.
                if (childStart + startMargin + child.getMeasuredWidth() > maxX && !singleLine) {
                    //trở thành giá trị mới
                    childStart = start;
                    //trường hợp nhảy sang dòng mới: bắt đầu dưới đáy item trước
                    childTop = allHeight + lineSpacing;
                }
                //cập nhật vị trí tấm đó
                final int childLeft = childStart + startMargin;//điểm bắt đầu
                final int childRight = childLeft + child.getMeasuredWidth();//điểm kết thúc
                final int childBottom = childTop + child.getMeasuredHeight();//điểm kết thúc y
                allHeight = childBottom;
                //layout với rtl
                if (rtl) {
                    // Mirror of the LTR rectangle. Example: maxX 200, childStart 10, startMargin
                    // 5, width 50 gives left 200-65=135 and right 200-15=185.
                    child.layout(maxX - childRight, childTop, maxX - childStart - startMargin, childBottom);
                } else {
                    child.layout(childLeft, childTop, childRight, childBottom);
                }
                //tính toán bước nhảy
                childStart += startMargin + endMargin + child.getMeasuredWidth() + itemSpacing;
            }
        }
    }

    /**
     * Bắt sự thay đổi view
     */
    private void registerAdapterDataObserver() {
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    // end is exclusive. Removing positions 2..4 (itemCount 3) needs at least 5
                    // children.
                    int end = positionStart + itemCount;
                    if (end > getChildCount()) {
                        throw new IndexOutOfBoundsException("Không thể xóa vì view hiện tại chỉ có " + getChildCount() + " item trong khi vị trí cần xóa là " + (end - 1));
                    }
                    //xóa từ cuối để vị trí các view chưa xóa không bị dịch
                    for (int i = end - 1; i >= positionStart; i--) {
                        removeViewAt(i);
                        // The pool entry keyed by the same position is dropped together with its
                        // view.
                        mPool.recycle(i);
                    }
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    // Inserting exactly at getChildCount() appends; anything further would leave a
                    // gap.
                    if (positionStart > getChildCount()) {
                        throw new IndexOutOfBoundsException("Không thể thêm vì view hiện tại chỉ có " + getChildCount() + " item trong khi vị trí cần thêm là " + (positionStart));
                    }
                    for (int i = positionStart; i < positionStart + itemCount; i++) {
                        // The adapter must already hold the new items before the notify, otherwise
                        // the positions do not exist there.
                        if (i >= mAdapter.getItemCount()) {
                            throw new IndexOutOfBoundsException("Không thể thêm vì dữ liệu trên adapter và vị trí notify không khớp nhau.");
                        }
                        int mType = mAdapter.getItemViewType(i);
                        RecyclerView.ViewHolder holder = mAdapter.createViewHolder(CCFlowLayout.this, mType);
                        mAdapter.onBindViewHolder(holder, i);
                        // Each new holder is created, bound and inserted at its own index, so
                        // views stay in adapter order.
                        addView(holder.itemView, i);
                        mPool.put(holder, i);
                    }
                }

                @Override
                public void onChanged() {//data thay đổi
                    CCFlowLayout.this.onDataChange();
                }
            });
        }
    }

    public void onDataChange() {
        //Khi dataview thay đổi thì sẽ call để tự động update lại dataTag
        if (mAdapter != null) {
            // An empty adapter clears both views and the pool in one step.
            if (mAdapter.getItemCount() == 0) {
                removeAllViews();
                mPool.recycleAll();
                return;
            }
            //                    quét all thằng trong pool
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                int mType = mAdapter.getItemViewType(i);
                // A holder is reused only when both view type and position match a pooled entry.
                // It is rebound in place and its view is left where it is.
                RecyclerView.ViewHolder holder = mPool.getViewHolder(mType, i);
                if (holder != null) {
                    mAdapter.onBindViewHolder(holder, i);
                } else {
                    //tạo viewHolder mới
                    holder = mAdapter.createViewHolder(CCFlowLayout.this, mType);
                    mAdapter.onBindViewHolder(holder, i);
                    //nếu vị trí $i phù hợp thì mới add viewholder chưa thì add cuối cùng
                    if (i < getChildCount()) {
                        removeViewAt(i);
                        addView(holder.itemView, i);
                    } else {
                        addView(holder.itemView);
                    }
                    //put vào pool
                    mPool.put(holder, i);
                }
            }
            //pool mà lớn hơn tức là xóa giá trị
            if (mAdapter.getItemCount() < getChildCount()) {
                for (int i1 = getChildCount() - 1; i1 >= mAdapter.getItemCount(); i1--) {
                    removeViewAt(i1);
                    mPool.recycle(i1);
                }
            }
        }
    }

    /**
     * Khởi tạo dữ liệu
     */
    private void initData() {
        try {
            // Starts from no children, so views are rebuilt fully from the adapter. Exceptions are
            // only printed, which can leave a partial set of views.
            removeAllViews();
            if (mAdapter != null) {
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    int mType = mAdapter.getItemViewType(i);
                    //tạo viewHolder
                    RecyclerView.ViewHolder holder = mAdapter.createViewHolder(CCFlowLayout.this, mType);
                    mAdapter.onBindViewHolder(holder, i);
                    addView(holder.itemView);
                    //put vào pool
                    mPool.put(holder, i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Xet bat su kien click vao tag
     *
     * @param listener
     */
    public void setOnSelectedChangeListener(AdapterTagItem.OnSelectedChangeListener<T> listener) {
        // The adapter is created lazily by whichever setter runs first, and the observer is
        // registered only at that moment. Later setters reuse the same adapter.
        if (mAdapter == null) {//adepter null
            mAdapter = new AdapterTagItem<>(mData);
            mAdapter.setEnable(isEnable);
            registerAdapterDataObserver();
        }
        //sét listener
        mAdapter.setOnSelectedChangeListener(listener);
    }

    /**
     * Xet su kien bind tag
     *
     * @param listener
     */
    public void setOnBindTagListener(AdapterTagItem.onBindTagListener<T> listener) {
        if (mAdapter == null) {//adepter null
            mAdapter = new AdapterTagItem<>(mData);
            mAdapter.setEnable(isEnable);
            registerAdapterDataObserver();
        }
        //sét listener
        mAdapter.setOnBindTagListener(listener);
    }

    /**
     * lấy về data
     *
     * @return
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * Hàm sét data
     *
     * @param data
     */
    public void setData(List<T> data) {
        this.mData = data;
        // First call creates the adapter and builds views from it.
        if (mAdapter == null) {//adepter null
            mAdapter = new AdapterTagItem<>(mData);
            mAdapter.setEnable(isEnable);
            registerAdapterDataObserver();
            initData();
        } else if (mAdapter.getItemCount() <= 0) {
            mAdapter.setData(data);
            mAdapter.setEnable(isEnable);
            initData();
        } else {
            // An adapter with items goes through refresh instead of rebuilding views here.
            mAdapter.refresh(data);
            mAdapter.setEnable(isEnable);
        }
    }

    /**
     * Class dùng để cache lại item chưa dùng
     */
    final class Pool {
        //array lưu trữ dữ liệu
        //key: viewType
        //hashmap<viewType,<viewcache>>
        SparseArray<DataCache> viewTypeArray;

        /**
         * Khởi tạo
         */
        Pool() {
            viewTypeArray = new SparseArray<>();
        }

        /**
         * put vào pool
         *
         * @param holder
         * @param adapterPosition
         */
        void put(RecyclerView.ViewHolder holder, int adapterPosition) {
            // A null holder is ignored, so nothing is cached for it.
            if (holder == null) {
                return;
            }
            //con trỏ tạm lưu cache
            DataCache cach;
            try {
                //lấy về theo mem đã lưu
                cach = viewTypeArray.get(holder.getItemViewType());
                if (cach == null) {//chưa có cache chờ add
                    cach = new DataCache();
                    viewTypeArray.put(holder.getItemViewType(), cach);
                }
                //gọi luôn về pool data
                for (ViewHolderCache x : cach.holderCaches) {
                    //nếu trùng vị trí mới lưu lại tại đây
                    if (x.adapterPosition == adapterPosition) {
                        //cập nhật vị trí mới
                        x.adapterPosition = adapterPosition;//vị trí thứ bao nhiêu
                        x.viewHolder = holder;//gán viewHolder
                        return;
                    }
                }
                //tao ra viewholder mới cho TH không có
                ViewHolderCache temp = new ViewHolderCache();
                temp.adapterPosition = adapterPosition;//position của adepter
                temp.viewHolder = holder;//holder tương ứng
                //add vào list caceh
                cach.holderCaches.add(temp);
            } catch (Exception ex) {
                // Failures are handed to MISACommon.handleException instead of being thrown to the
                // caller.
                MISACommon.handleException(ex);
            }
        }

        /**
         * Recycle từ pool
         *
         * @param adapterPosition
         */
        void recycle(int adapterPosition) {
            //quét
            for (int i = 0; i < viewTypeArray.size(); i++) {
                DataCache cach = viewTypeArray.valueAt(i);
                if (cach != null) {
                    for (ViewHolderCache x : cach.holderCaches) {
                        //trùng vị trí thì xóa khỏi cache
                        if (x.adapterPosition == adapterPosition) {
                            // Returning right after the removal means the loop never continues
                            // over the modified list.
                            cach.holderCaches.remove(x);
                            return;
                        }
                    }
                }
            }
        }

        /**
         * Recycle all from pool
         */
        void recycleAll() {
            // Drops every cached holder of every type. The views themselves are not touched here.
            viewTypeArray.clear();
        }

        /**
         * Cache cho các thằng viewType
         */
        final class DataCache {
            /**
             * List lưu cache
             */
            final ArrayList<ViewHolderCache> holderCaches;

            /**
             * Khởi tạo
             */
            DataCache() {
                holderCaches = new ArrayList<>();
            }
        }

        /**
         * Cache cho một viewHolder
         */
        final class ViewHolderCache {
            /**
             * vị trí adepter của nó
             */
            int adapterPosition;
            /**
             * ViewHolder tương ứng
             */
            RecyclerView.ViewHolder viewHolder;
        }

        /**
         * Lấy về view holder
         *
         * @param type            kiểu view holder
         * @param adapterPosition position của nó
         * @return viewHolder
         */
        RecyclerView.ViewHolder getViewHolder(int type, int adapterPosition) {
            // Returns null when the type has no cache or no entry at this position. The caller
            // then creates a new holder.
            try {
                //lấy về theo mem đã lưu
                DataCache cach = viewTypeArray.get(type);
                if (cach != null) {
                    //gọi luôn về pool data
                    for (ViewHolderCache x : cach.holderCaches) {
                        //trùng vị trí thì trả về
                        if (x.adapterPosition == adapterPosition) {
                            return x.viewHolder;
                        }
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
            return null;
        }
    }
}

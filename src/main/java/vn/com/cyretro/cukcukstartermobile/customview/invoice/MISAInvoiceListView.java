package vn.com.cyretro.cukcukstartermobile.customview.invoice;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Danh sách dọc không cuộn: tạo và bind view cho mọi dòng của adapter (không tái sử dụng), để cả
 * hóa đơn / phiếu bếp có thể được vẽ ra bitmap để in. Dựng lại các dòng mỗi khi dữ liệu adapter
 * thay đổi.
 */
public class MISAInvoiceListView extends LinearLayout {
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private ICallback mCallback;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            drawItems();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            drawItems();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            drawItems();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            drawItems();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            drawItems();
        }
    };

    public MISAInvoiceListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mObserver);
        }
        drawItems();
    }

    public void setCallback(ICallback callback) {
        mCallback = callback;
    }

    private void drawItems() {
        try {
            removeAllViews();
            if (mAdapter != null) {
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder holder = mAdapter.createViewHolder(this, mAdapter.getItemViewType(i));
                    mAdapter.onBindViewHolder(holder, i);
                    addView(holder.itemView);
                }
            }
            if (mCallback != null) {
                mCallback.onDrawFinished();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Báo khi đã dựng xong các dòng
     */
    public interface ICallback {
        void onDrawFinished();
    }
}

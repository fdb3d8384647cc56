/*
 * Shows a list of generic tags in a RecyclerView, inflating each row from view_cc_tag and filling
 * it in ViewHolder.bind. How a row looks is left to onBindTagListener, which decides whether an
 * item is selected, whether it is the add-new entry, and what text it shows. Taps are reported
 * through OnSelectedChangeListener. Tapping the text flips its selected state and passes the new
 * state on. Tapping the add-new panel calls onAddButtonClick.
 */
package vn.com.cyretro.cukcukstartermobile.customview.tag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class AdapterTagItem<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_ITEMS = 1;
    public static final int VIEW_TYPE_ADD_NEW = 2;
    private List<T> mData;
    private OnSelectedChangeListener<T> onSelectedChangeListener;
    private onBindTagListener<T> onBindTagListener;
    /**
     * Applied to each row's text view on bind. It is false until setEnable(true) is called, so tag
     * text starts out disabled.
     */
    private boolean isEnable;

    public AdapterTagItem(List<T> mData) {
        this.mData = mData;
    }

    public AdapterTagItem(List<T> mData, onBindTagListener<T> onBindTagListener) {
        this.mData = mData;
        this.onBindTagListener = onBindTagListener;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener<T> onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public void setOnBindTagListener(onBindTagListener<T> onBindTagListener) {
        this.onBindTagListener = onBindTagListener;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
        // A full rebind is needed because the flag only reaches rows inside bind, so rows already
        // on screen would keep the old enabled state.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Only replaces the list reference and does not notify, so the RecyclerView keeps showing the
     * old rows until refresh or a notify call.
     */
    public void setData(List<T> mData) {
        this.mData = mData;
    }

    public void refresh(List<T> mData) {
        try {
            this.mData = mData;
            notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cc_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            if (viewHolder instanceof AdapterTagItem.ViewHolder) {
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.bind(mData.get(position), position);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout frRoot;
        TextView tvContent;
        LinearLayout lnAddNew;
        TextView tvAddNew;

        public ViewHolder(View view) {
            super(view);
            frRoot = view.findViewById(R.id.frRoot);
            tvContent = view.findViewById(R.id.tvContent);
            lnAddNew = view.findViewById(R.id.lnAddNew);
            tvAddNew = view.findViewById(R.id.tvAddNew);
        }

        void bind(final T item, final int position) {
            // Stores the item on the root view so code holding that view can read it back.
            frRoot.setTag(item);
            // With no bind listener, the text, selection and visibility stay as the layout or the
            // recycled row left them.
            if (onBindTagListener != null) {
                boolean isSelected = onBindTagListener.isSelected(item);
                tvContent.setSelected(isSelected);
                if (onBindTagListener.isItemAddNew(item)) {
                    tvContent.setVisibility(View.GONE);
                    lnAddNew.setVisibility(View.VISIBLE);
                    tvAddNew.setText("Thêm");
                } else {
                    String content = onBindTagListener.getContent(item);
                    tvContent.setText(content);
                    tvContent.setVisibility(View.VISIBLE);
                    lnAddNew.setVisibility(View.GONE);
                }
            }
            lnAddNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        // Reports only when the bound listener still marks this item as the
                        // add-new entry, and only if a selection listener is set.
                        if (onBindTagListener.isItemAddNew(item) && onSelectedChangeListener != null) {
                            // The position passed here is the one captured at bind time, so it can
                            // be stale if rows move without being rebound.
                            onSelectedChangeListener.onAddButtonClick(item, position);
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            tvContent.setEnabled(isEnable);
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        // The new state is shown first and then reported. The adapter stores no
                        // selection, and the next bind reads it back from
                        // onBindTagListener.isSelected, so the change is undone on rebind unless
                        // the listener records it.
                        tvContent.setSelected(!tvContent.isSelected());
                        if (onSelectedChangeListener != null) {
                            onSelectedChangeListener.onSelectedChanged(tvContent.isSelected(), item, position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public interface OnSelectedChangeListener<T> {
        void onSelectedChanged(boolean isSelected, T tag, int position);

        void onAddButtonClick(T tag, int position);
    }


    public interface onBindTagListener<T> {
        boolean isSelected(T item);

        boolean isItemAddNew(T item);

        String getContent(T item);
    }
}

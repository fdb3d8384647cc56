/*
 * Builds a four-column grid of IconData items through MultiTypeAdapter and IconDataViewBinder,
 * marks the icons whose type matches the category, and passes a tap to the listener before
 * dismissing. The list, category and listener are plain fields set in newInstance and read by
 * initView, so they must be set before the view is built. The selected flag is written onto the
 * IconData objects themselves, so the caller's list changes too.
 */
package vn.com.cyretro.cukcukstartermobile.dialog;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseDialogFragment;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.entity.IconData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.view.common.viewbinder.IconDataViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Dialog chọn icon cho nhóm hàng: lưới icon, icon hiện tại của nhóm được đánh dấu; chọn icon
 * khác thì báo về listener và đóng dialog
 */
public class IconCategorySelectDialog extends BaseDialogFragment {
    private static final int NUMBER_OF_COLUMN = 4;

    private List<IconData> mIconDataList;
    private InventoryItemCategory mCategory;
    private OnDialogLister mListener;

    /**
     * Danh sách icon và nhóm hàng giữ trên instance (IconData không đưa được vào Bundle).
     */
    public static IconCategorySelectDialog newInstance(List<IconData> iconDataList, InventoryItemCategory category, OnDialogLister listener) {
        IconCategorySelectDialog dialog = new IconCategorySelectDialog();
        dialog.mIconDataList = iconDataList;
        dialog.mCategory = category;
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    protected void initView(View rootView) {
        try {
            RecyclerView rcvIcon = rootView.findViewById(R.id.rcvIcon);
            MultiTypeAdapter adapter = new MultiTypeAdapter(mIconDataList);
            // The listener gets the icon before dismiss, and an exception from either is handled
            // inside the callback rather than escaping the click.
            IconDataViewBinder binder = new IconDataViewBinder(getContext(), new IconDataViewBinder.IIconDataViewListener() {
                @Override
                public void onIconSelected(IconData iconData, int currentPosition, int lastPosition) {
                    try {
                        if (mListener != null) {
                            mListener.onIconSelected(iconData);
                        }
                        dismiss();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            // Đánh dấu icon đang dùng của nhóm hàng
            for (IconData iconData : mIconDataList) {
                // Every item is written, not only matches, which clears a flag left from an
                // earlier use of the same list; with no category nothing is selected, and if
                // several icons share the type, each is flagged and handed to the binder in turn.
                iconData.setSelected(mCategory != null && iconData.getIconType() == mCategory.getIconType());
                if (iconData.isSelected()) {
                    binder.setIconDataSelected(iconData);
                }
            }
            adapter.register(IconData.class, binder);
            rcvIcon.setLayoutManager(new GridLayoutManager(getContext(), NUMBER_OF_COLUMN));
            rcvIcon.setAdapter(adapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected int getDialogWidth() {
        // 90% of the display width when attached; 0 when getActivity() is null, because a fresh
        // DisplayMetrics has widthPixels 0.
        DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        return (int) (metrics.widthPixels * 0.9);
    }

    @Override
    public String getTAG() {
        return "IconCategorySelectDialog";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_icon_category_select;
    }

    public interface OnDialogLister {
        void onIconSelected(IconData iconData);
    }
}

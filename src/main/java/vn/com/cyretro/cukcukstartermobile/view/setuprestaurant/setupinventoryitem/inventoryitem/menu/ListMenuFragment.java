/*
 * Shows the inventory items of one category as a vertical list inside a parent screen. The
 * category id and restaurant type come from the arguments set by newInstance and are read in
 * initView. getData first fills the list with ten shimmer placeholders and then asks the presenter
 * to load the category, and onInventoryItemByCategoryLoaded later swaps the placeholders for a
 * spacer row plus the items, or shows an empty state. A row tap opens the edit screen for that
 * item, and a delete tap goes through a confirmation dialog that deletes only items not marked as
 * serving.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.menu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseListDataMVPFragment;
import vn.com.cyretro.cukcukstartermobile.base.MISAActivity;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.customview.shimmer.ShimmerInventoryItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.shimmer.ShimmerObject;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog.ICCConfirmDialogListener;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.listener.IInventoryItemViewBinderListener;
import vn.com.cyretro.cukcukstartermobile.view.common.viewbinder.SpaceGroup;
import vn.com.cyretro.cukcukstartermobile.view.common.viewbinder.SpaceGroupViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.setupinventory.detailinventorycategory.DetailInventoryCategoryFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.addeditinventoryitem.AddEditInventoryItemFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.InventoryItemSettingFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.InventoryItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ListMenuFragment extends BaseListDataMVPFragment<ListMenuContract.Presenter> implements ListMenuContract.View, IInventoryItemViewBinderListener {
    private static final String KEY_BUNDEL_RESTAURANT_TYPE = "KEY_BUNDEL_RESTAURANT_TYPE";
    private static final String KEY_BUNDLE_CATEGORY_ID = "KEY_BUNDLE_CATEGORY_ID";

    /**
     * Restaurant type taken from the arguments and passed on to the edit screen when a row is
     * tapped.
     */
    int mRestaurantType;
    /**
     * Number of real items in the last loaded list, not counting the spacer row or shimmer
     * placeholders; it is set before the list is redrawn.
     */
    int mListSize;

    public int getmListSize() {
        return mListSize;
    }

    public void setmListSize(int mListSize) {
        this.mListSize = mListSize;
    }

    private String mInventoryItemCategoryID;
    AddEditInventoryItemFragment addEditInventoryItemFragment;

    @BindView(R.id.imgNoData)
    ImageView imageNodata;
    @BindView(R.id.lnNoData)
    LinearLayout lnNoData;
    @BindView(R.id.tvAddData)
    TextView tvAddData;

    /**
     * Stores both values in the arguments Bundle so they survive fragment re-creation, and
     * initArgumentValue reads them back with the same keys.
     */
    public static ListMenuFragment newInstance(String inventoryItemCategoryId, int restaurantType) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_BUNDLE_CATEGORY_ID, inventoryItemCategoryId);
        arguments.putInt(KEY_BUNDEL_RESTAURANT_TYPE, restaurantType);
        ListMenuFragment fragment = new ListMenuFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_menu;
    }

    @Override
    protected boolean isUseForViewPager() {
        return false;
    }

    @Override
    public void onInventoryItemByCategoryLoaded(final List<InventoryItem> list) {
        try {
            // A null list throws here and lands in the catch before any view is changed.
            setmListSize(list.size());
            if (list.isEmpty()) {
                lnNoData.setVisibility(View.VISIBLE);

                // The empty-state picture follows the restaurant type reported by MISACommon, not
                // mRestaurantType: TRA_SUA and CAFE get their own drawables, and every other type
                // falls back to ic_pho_bun.
                ERestaurantType eRestaurantType = ERestaurantType.getRestaurantType(MISACommon.getRestaurantType().getValueType());
                switch (eRestaurantType) {
                    case TRA_SUA:
                        imageNodata.setImageResource(R.drawable.ic_tra_sua);
                        break;
                    case CAFE:
                        imageNodata.setImageResource(R.drawable.ic_coffee);

                        break;
                    default:
                        imageNodata.setImageResource(R.drawable.ic_pho_bun);

                        break;
                }

            } else {
                lnNoData.setVisibility(View.GONE);
            }


            // The empty-state layout changes at once, but the list itself is replaced 500 ms
            // later, so the shimmer placeholders stay visible until then.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Clearing first removes the shimmer placeholders. With three items the
                        // list becomes a SpaceGroup followed by the three items, four entries in
                        // all, while an empty result leaves it empty.
                        items.clear();
                        if (!list.isEmpty()) {
                            items.add(new SpaceGroup());
                            items.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            }, 500);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onInventoryItemByCategoryFailed() {

    }

    @Override
    protected void getData() {
        try {
            // Ten ShimmerObject entries are added as loading rows before the request, and this
            // method sends no adapter notification of its own.
            for (int i = 0; i < 10; i++) {
                ShimmerObject shimmerObject = new ShimmerObject();
                items.add(shimmerObject);
            }
            if (mPresenter != null) {
                // Relies on initArgumentValue having already set mInventoryItemCategoryID; if it
                // has not, null is sent to the presenter.
                mPresenter.loadInventoryItemByCategory(mInventoryItemCategoryID);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    protected void initView(View view) {
        try {
            initArgumentValue();
            // The decoration draws the divider drawable under each row and reserves 1 pixel below
            // every row except the last.
            mRecyclerView.addItemDecoration(new CCItemLineDecoration(getResources().getDrawable(R.drawable.divider), 1));

            // The hint text is parsed as HTML, so markup in the string resource is rendered.
            tvAddData.setText(Html.fromHtml(getString(R.string.msg_add_inventory)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }


    }

    private class CCItemLineDecoration extends RecyclerView.ItemDecoration {

        Drawable mDivider;
        private int spaceHeight;


        /**
         * khoi tao
         */
        public CCItemLineDecoration(Drawable mDivider, int spaceHeight) {
            this.mDivider = mDivider;
            this.spaceHeight = spaceHeight;

        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // A row is last when its adapter position equals itemCount - 1. With five items only
            // position 4 gets no bottom offset, and the others get spaceHeight.
            boolean mLastPosition = parent.getChildAdapterPosition(view) == parent
                    .getAdapter().getItemCount() - 1;
            if (!mLastPosition)
                outRect.bottom = spaceHeight;

        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);

            // Dividers span the RecyclerView minus its horizontal padding: with a width of 1080
            // and 16 px of padding on each side, they run from x = 16 to x = 1064.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();

                // Each divider starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height, and unlike in getItemOffsets, the last visible row
                // gets one too.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }

    }

    private void initArgumentValue() {
        try {
            // Each value is read only when its key is present, so a missing key leaves the field
            // at its default: null for the category id and 0 for the restaurant type.
            if (getArguments() != null) {
                if (getArguments().containsKey(KEY_BUNDLE_CATEGORY_ID))
                    mInventoryItemCategoryID = getArguments().getString(KEY_BUNDLE_CATEGORY_ID);

                if (getArguments().containsKey(KEY_BUNDEL_RESTAURANT_TYPE)) {
                    mRestaurantType = getArguments().getInt(KEY_BUNDEL_RESTAURANT_TYPE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void registerAdapter(MultiTypeAdapter adapter) {
        // One binder is registered for each type that can appear in items: real rows, shimmer
        // placeholders and the spacer. Passing this sends row and delete taps to
        // onInventoryItemSelected and onDeleteInventoryItem.
        adapter.register(InventoryItem.class, new InventoryItemViewBinder(this));
        adapter.register(ShimmerObject.class, new ShimmerInventoryItemViewBinder());
        adapter.register(SpaceGroup.class, new SpaceGroupViewBinder());

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected ListMenuContract.Presenter createPresenter() {
        return new ListMenuPresenter(this, new ListMenuModel());
    }

    @OnClick({R.id.imgNoData})
    void addInventoryItem(View view) {
        try {
            MISACommon.disableView(view);
            // The tap on the empty-state image is forwarded to the parent's onFabClick. The two
            // checks are independent, and with a parent of neither type the tap does nothing
            // beyond disableView.
            if (getParentFragment() instanceof InventoryItemSettingFragment) {
                ((InventoryItemSettingFragment) getParentFragment()).onFabClick(view);
            }
            if (getParentFragment() instanceof DetailInventoryCategoryFragment) {
                ((DetailInventoryCategoryFragment) getParentFragment()).onFabClick(view);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onInventoryItemSelected(InventoryItem inventoryItem) {
        try {
            // Opens the item in EDIT mode with the item's own category id and mRestaurantType; if
            // the host activity is not a MISAActivity, the cast throws and the exception is caught
            // below.
            addEditInventoryItemFragment = AddEditInventoryItemFragment.newInstance(inventoryItem, inventoryItem.getInventoryItemCategoryID(), EditMode.EDIT, mRestaurantType, false);
            ((MISAActivity) getActivity()).putFragment(R.id.frContainer, addEditInventoryItemFragment);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDeleteInventoryItem(final InventoryItem inventoryItem) {
        // The item name fills the format placeholder of the confirmation message.
        String message = String.format(getString(R.string.message_confirm_delete_inventory), inventoryItem.getInventoryItemName());
        ICCConfirmDialogListener onCloseDialogListener = new ICCConfirmDialogListener() {
            @Override
            public void onOK(String note, View view) {
                try {
                    // Only items not marked as serving go to the presenter for deletion. A serving
                    // item instead gets an accept-only warning whose callbacks do nothing, so
                    // closing it leaves the item in place.
                    if (!inventoryItem.isServing()) {
                        mPresenter.deleteInventoryItem(inventoryItem);
                    } else {
                        CCConfirmDialog ccConfirmDialog = CCConfirmDialog.newInstance(getString(R.string.app_title_logo), getString(R.string.msg_warning_inventory_not_delete), "", getString(R.string.common_btn_ok), CCConfirmDialog.CCConfirmType.ONLY_ACCEPT);
                        ccConfirmDialog.setConfirmDialogListener(new ICCConfirmDialogListener() {
                            @Override
                            public void onOK(String note, View view) {

                            }

                            @Override
                            public void onClose() {

                            }
                        });
                        ccConfirmDialog.show(getChildFragmentManager());

                    }

                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }

            @Override
            public void onClose() {

            }
        };
        // A WARNING dialog whose OK runs the serving check above; its onClose does nothing, so
        // cancelling keeps the item.
        CCConfirmDialog
                .newInstance(getString(R.string.label_delete_inventory), message, CCConfirmDialog.CCConfirmType.WARNING)
                .setConfirmDialogListener(onCloseDialogListener)
                .show(getFragmentManager());

    }

    @Override
    public void onDeleteItemInventorySuccess(InventoryItem inventoryItem) {

    }
}

/*
 * Shows the inventory item categories as a drag-to-reorder list with an add row at the end, and
 * lets the user edit, add, delete or reorder entries. initView calls loadDataView, which builds
 * the adapter, the presenter and the RecyclerView wiring. getData then asks the presenter to load,
 * and the presenter hands the result back to getListInventoryItemCategory. A delete goes through a
 * confirm dialog to the presenter, and its success callback reloads the list. A drag swaps entries
 * in both items and lstInventoryItemCategory, renumbers their sort orders, and saves the whole
 * list when the row is dropped.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemcategory;

import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseListDataMVPFragment;
import vn.com.cyretro.cukcukstartermobile.base.MISAActivity;
import vn.com.cyretro.cukcukstartermobile.customview.MISARecyclerViewDragAndSwipe;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.viewbinder.AddCategoryViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.viewbinder.AddItemModel;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.viewbinder.CategoryInventoryViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ListCategoryInventoryFragment extends BaseListDataMVPFragment<ListCategoryInventoryContract.Presenter> implements ListCategoryInventoryContract.View, MISARecyclerViewDragAndSwipe.IHandleItemTouchListener {
    @BindView(R.id.rvData)
    MISARecyclerViewDragAndSwipe rvData;
    /**
     * Holds the same list object the presenter delivered, kept in step with items so each category
     * sits at the same index in both. It stays null until a load delivers a list, and while it is
     * null the add and edit callbacks do nothing.
     */
    List<InventoryItemCategory> lstInventoryItemCategory;
    /**
     * Set only through newInstance and passed unchanged to ChangeCategoryItemFragment for both add
     * and edit.
     */
    private int restaurantType;

    public static ListCategoryInventoryFragment newInstance(int restaurantType) {
        ListCategoryInventoryFragment fragment = new ListCategoryInventoryFragment();
        fragment.restaurantType = restaurantType;
        return fragment;

    }


    @Override
    protected boolean isUseForViewPager() {
        return false;
    }

    @Override
    protected void getData() {
        try {
            // mPresenter is first created in loadDataView, so until then this does nothing.
            // Clearing items first lets getListInventoryItemCategory rebuild the rows from
            // scratch.
            if (mPresenter != null) {
                items.clear();
                mPresenter.loadDataInventoryCategory();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected void initView(View view) {
        try {
            if (getActivity() != null) {
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(this.getActivity(), "Màn hình thiết lập nhóm thực đơn", "Màn hình thiết lập nhóm thực đơn");

            }
            loadDataView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void registerAdapter(MultiTypeAdapter adapter) {
        // Two row types share one adapter: category rows report delete, edit and drag-handle
        // events back here, and the AddItemModel row opens the editor.
        adapter.register(InventoryItemCategory.class, new CategoryInventoryViewBinder(getContext(), new CategoryInventoryViewBinder.CallbackCategory() {
            @Override
            public void oDeleteCategory(InventoryItemCategory inventoryItemCategory) {
                if (items != null) {
                    deleteCateGory(inventoryItemCategory);
                }
            }

            @Override
            public void onEditCategory(InventoryItemCategory inventoryItemCategory) {
                if (lstInventoryItemCategory != null && inventoryItemCategory != null) {
                    // The editor gets the tapped category together with the full list, and the
                    // hosting MISAActivity shows it in frContainer.
                    ChangeCategoryItemFragment changeCategoryItemFragment = ChangeCategoryItemFragment.newInstance(inventoryItemCategory, lstInventoryItemCategory, restaurantType);
                    ((MISAActivity) getActivity()).putFragment(R.id.frContainer, changeCategoryItemFragment);
                }
            }

            @Override
            public void readyToDragItem(RecyclerView.ViewHolder viewHolder) {
                try {
                    // Hands the row to rvData to begin a drag; rvData then reports progress
                    // through the IHandleItemTouchListener methods below, since loadDataView
                    // registers this fragment.
                    rvData.startDrag(viewHolder);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }));
        adapter.register(AddItemModel.class, new AddCategoryViewBinder(new AddCategoryViewBinder.CallBackAddCategory() {
            @Override
            public void onAddCategory() {
                if (lstInventoryItemCategory != null) {
                    // Same editor as the edit path, but with a null category in place of a tapped
                    // one.
                    ChangeCategoryItemFragment changeCategoryItemFragment = ChangeCategoryItemFragment.newInstance(null, lstInventoryItemCategory, restaurantType);
                    ((MISAActivity) getActivity()).putFragment(R.id.frContainer, changeCategoryItemFragment);
                }
            }
        }));

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this.getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_category_inventory;
    }

    @Override
    protected ListCategoryInventoryContract.Presenter createPresenter() {
        return new ListCategoryInventoryPresenter(this, new ListCategoryInventoryModel());
    }

    @Override
    public void deleteInventoryCategorySuccess() {
        // Reloads from the database, so both the remaining categories and the add row are rebuilt.
        getData();
        Log.d("Delete Category Inventory", "Success");
    }

    @Override
    public void deleteInventoryCategoryFailed() {
        Log.e("Delete Category Inventory", "Failed");

    }

    @Override
    public void getListInventoryItemCategory(List<InventoryItemCategory> lst) {
        try {
            // Reset first so that, if a step below throws, the field stays null rather than
            // pointing at a list the adapter never showed.
            lstInventoryItemCategory = null;
            if (lst != null && mAdapter != null) {
                items.clear();
                // The add row is appended even when lst is null, so a failed load (the presenter
                // passes null on error) still shows it. It always lands after the last category:
                // with 3 categories, items holds 4 entries and the add row is at index 3, which
                // keeps the indices of items and lstInventoryItemCategory aligned.
                items.addAll(lst);
            }
            //tạo nút thêm nhóm thực đơn
            items.add(new AddItemModel());
            mAdapter.notifyDataSetChanged();
            lstInventoryItemCategory = lst;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getListInventoryItemCategoryFailed() {
        Log.e("List Category Inventory", "get failed");
    }

    public void deleteCateGory(InventoryItemCategory inventoryItemCategory) {
        try {
            // A category that is serving gets an OK-only notice and is not deleted. Otherwise a
            // warning dialog asks first, and only its OK calls the presenter.
            if (inventoryItemCategory.isServing()) {
                String message = getString(R.string.message_warning_category_inventory_using_not_delete);
                CCConfirmDialog confirmDialog = CCConfirmDialog.newInstance(
                        getString(R.string.app_title_logo),
                        String.format(message, inventoryItemCategory.getItemCategoryName()),
                        "",
                        getString(R.string.common_btn_ok),
                        CCConfirmDialog.CCConfirmType.ONLY_ACCEPT);
                confirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onOK(String content, View view) {

                    }

                    @Override
                    public void onClose() {
                        /*
                         * khong can code
                         * */
                    }
                });
                confirmDialog.show(getChildFragmentManager());
            } else {
                String message = String.format(getString(R.string.message_confirm_delete_category_inventory), inventoryItemCategory.getItemCategoryName());
                CCConfirmDialog confirmDialog = CCConfirmDialog.newInstance(
                        getResources().getString(R.string.title_delete_category_inventory),
                        message,
                        CCConfirmDialog.CCConfirmType.WARNING
                );
                confirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onOK(String content, View view) {
                        try {
                            if (inventoryItemCategory != null) {
                                mPresenter.deleteItemCategoryInventory(inventoryItemCategory);
                            }
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }

                    @Override
                    public void onClose() {

                    }
                }).show(getFragmentManager());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);

        }
    }

    /**
     * Mô tả: load và khởi tạo view
     */
    public void loadDataView() {
        try {
            // Binders are registered before setItems and setAdapter so every item type has a
            // binder. The presenter created here is what getData checks for.
            mAdapter = new MultiTypeAdapter();
            registerAdapter(mAdapter);
            mPresenter = createPresenter();
            rvData.setLayoutManager(getLayoutManager());
            mAdapter.setItems(items);
            rvData.setAdapter(mAdapter);
            // With swipe turned off, drag reordering is the only touch action, and this fragment
            // receives its events.
            rvData.setEnableSwipe(false);
            rvData.setSupportMultiType(false);
            rvData.setmHandleItemTouchListener(this);


        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @OnClick(R.id.imgBack)
    public void onClickedImgBack(View v) {
        MISACommon.disableView(v);
        getActivity().onBackPressed();
    }

    @Override
    public void onViewChildStartDrag(RecyclerView.ViewHolder viewHolder) {
        try {
            // Greys the lifted row; onViewChildDragFinish sets it back to white.
            viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.greyLight200));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onViewChildDragFinish(RecyclerView.ViewHolder viewHolder) {
        try {
            viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.white));
            // Once the row is dropped, the whole reordered list, with the sort orders set in
            // onItemMoved, is saved in one call.
            mPresenter.saveSwapItemCategoryInventory(lstInventoryItemCategory);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onViewChildDragging(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            try {
                // Only the vertical offset is applied, so a dragged row moves up and down without
                // sliding sideways.
                viewHolder.itemView.setTranslationY(dY);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @Override
    public void onItemMoved(int from, int to) {
        try {
            // Both lists are swapped at the same indices, because categories fill positions 0 to
            // n-1 in each and the add row sits at n in items. Every category is then marked as
            // edited and given a sortOrder equal to its new index: moving 2 to 1 in A,B,C gives
            // A=0, C=1, B=2.
            Collections.swap(items, from, to);
            mAdapter.notifyItemMoved(from, to);
            Collections.swap(lstInventoryItemCategory, from, to);
            int index = 0;
            for (InventoryItemCategory inventoryItemCategory:lstInventoryItemCategory){
                inventoryItemCategory.setEditMode(EditMode.EDIT.getValue());
                inventoryItemCategory.setSortOrder(index);
                index++;
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

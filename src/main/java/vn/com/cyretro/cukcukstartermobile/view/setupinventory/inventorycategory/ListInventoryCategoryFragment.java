/*
 * Shows the inventory categories as a reorderable list followed by an add row. initView sets up
 * the toolbar and calls loadDataView, which builds the adapter, registers the row binders, creates
 * the presenter and routes drag events back to this fragment. getData asks the presenter for the
 * list, which arrives in getListInventoryItemCategory. Row taps open the detail or edit screen,
 * delete goes through a dialog, and a finished drag saves the renumbered list. The fragment keeps
 * items for the adapter and lstInventoryItemCategory for saving, and onItemMoved keeps both in the
 * same order.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory.inventorycategory;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseListDataMVPFragment;
import vn.com.cyretro.cukcukstartermobile.base.MISAActivity;
import vn.com.cyretro.cukcukstartermobile.customview.MISARecyclerViewDragAndSwipe;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.view.setupinventory.detailinventorycategory.DetailInventoryCategoryFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemcategory.ChangeCategoryItemFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.viewbinder.AddCategoryViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.viewbinder.AddItemModel;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ListInventoryCategoryFragment extends BaseListDataMVPFragment<ListCategoryContract.Presenter>
        implements ListCategoryContract.View, MISARecyclerViewDragAndSwipe.IHandleItemTouchListener {

    @BindView(R.id.imgLeadingIcon)
    AppCompatImageView imgLeadingIcon;
    @BindView(R.id.tvToolBarTitle)
    TextView tvToolBarTitle;
    @BindView(R.id.rvData)
    MISARecyclerViewDragAndSwipe rvData;

    /**
     * Categories as last loaded, without the add row; they are passed to the add and edit screens
     * and saved after a drag.
     */
    List<InventoryItemCategory> lstInventoryItemCategory;

    public static ListInventoryCategoryFragment newInstance() {
        return new ListInventoryCategoryFragment();
    }

    @Override
    protected void getData() {
        try {

            // mPresenter is assigned in loadDataView; until then the load is skipped.
            if (mPresenter != null) {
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
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(),
                        "M\u00e0n h\u00ecnh ds nh\u00f3m th\u1ef1c \u0111\u01a1n",
                        "M\u00e0n h\u00ecnh ds nh\u00f3m th\u1ef1c \u0111\u01a1n");
            }

            tvToolBarTitle.setText(getString(R.string.label_inventory_category));
            imgLeadingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            // loadDataView creates mAdapter and mPresenter, and getData needs both before it can
            // load anything.
            loadDataView();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected void registerAdapter(MultiTypeAdapter mAdapter) {
        // Two binders share one adapter: one for the InventoryItemCategory rows and one for the
        // AddItemModel row that follows them.
        mAdapter.register(InventoryItemCategory.class,
                new CategoryViewBinder(getContext(), new CategoryViewBinder.CallbackCategory() {
                    @Override
                    public void onDetailCategoryInventory(InventoryItemCategory item) {
                        try {
                            DetailInventoryCategoryFragment detailInventoryCategoryFragment = DetailInventoryCategoryFragment.newInstance(item, 0);
                            ((MISAActivity) ListInventoryCategoryFragment.this.getActivity()).putFragment(R.id.frContainer, detailInventoryCategoryFragment);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }

                    }

                    @Override
                    public void oDeleteCategory(InventoryItemCategory item) {
                        // A null item is ignored; otherwise deleteInventoryCategory checks whether
                        // the category is serving and picks which dialog to show.
                        if (item != null) {
                            ListInventoryCategoryFragment.this.deleteInventoryCategory(item);
                        }
                    }

                    @Override
                    public void onEditCategory(InventoryItemCategory item) {
                        try {
                            // The edit screen receives the whole current category list as well as
                            // the tapped item.
                            ChangeCategoryItemFragment addOrEditInventoryCategoryFragment = ChangeCategoryItemFragment.newInstance(item, lstInventoryItemCategory, MISACommon.getRestaurantType().getValueType());
                            ((MISAActivity) ListInventoryCategoryFragment.this.getActivity()).putFragment(R.id.frContainer, addOrEditInventoryCategoryFragment);
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }

                    @Override
                    public void readyToDragItem(RecyclerView.ViewHolder viewHolder) {
                        try {
                            // The holder comes from ACTION_DOWN on the row's swap handle and is
                            // passed to rvData.startDrag.
                            rvData.startDrag(viewHolder);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                })
        );
        mAdapter.register(AddItemModel.class, new AddCategoryViewBinder(new AddCategoryViewBinder.CallBackAddCategory() {
            @Override
            public void onAddCategory() {
                try {
                    // Opens the same screen as edit, but with null in place of a category.
                    ChangeCategoryItemFragment addOrEditInventoryCategoryFragment = ChangeCategoryItemFragment.newInstance(null, lstInventoryItemCategory, MISACommon.getRestaurantType().getValueType());
                    ((MISAActivity) ListInventoryCategoryFragment.this.getActivity()).putFragment(R.id.frContainer, addOrEditInventoryCategoryFragment);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        }));
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_category_inventory_setup;
    }

    @Override
    protected boolean isUseForViewPager() {
        return false;
    }

    @Override
    protected ListCategoryContract.Presenter createPresenter() {
        return new ListCategoryPresenter(this, new ListCategoryModel());
    }


    /**
     * Load danh sách nhóm hàng tồn kho
     *
     * @param lstInventoryItemCategory : danh sách nhóm hàng tồn kho
     */

    @Override
    public void getListInventoryItemCategory(List<InventoryItemCategory> lstInventoryItemCategory) {
        try {
            // The field is cleared first and set only after the adapter has been refilled. If
            // items or mAdapter is null, or addAll throws on the null list the presenter sends
            // after a load error, the field stays null.
            this.lstInventoryItemCategory = null;
            if (items != null && mAdapter != null) {
                items.clear();
                items.addAll(lstInventoryItemCategory);
                // The add row always goes last, so category i sits at adapter position i;
                // onItemMoved relies on this.
                items.add(new AddItemModel());
                mAdapter.notifyDataSetChanged();
                this.lstInventoryItemCategory = lstInventoryItemCategory;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void getListInventoryItemCategoryFailed() {

    }

    /**
     * Xử lý xóa Nhóm hàng tồn kho
     *
     * @param inventoryItemCategory : nhóm hàng tồn kho
     */
    public void deleteInventoryCategory(InventoryItemCategory inventoryItemCategory) {
        try {
            // A serving category cannot be deleted; the user sees an OK-only message with the
            // category name filled into the warning text.
            if (inventoryItemCategory.isServing()) {
                String messageWarning = getString(R.string.message_warning_category_inventory_using_not_delete);
                CCConfirmDialog cloneInventoryItemDialog = CCConfirmDialog.newInstance(getString(R.string.app_title_logo),
                        String.format(messageWarning, inventoryItemCategory.getItemCategoryName()), "",
                        getString(R.string.common_btn_ok), CCConfirmDialog.CCConfirmType.ONLY_ACCEPT);
                cloneInventoryItemDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onOK(String note, View view) {

                    }

                    @Override
                    public void onClose() {
                    }
                });
                // This dialog is shown on the child fragment manager, and the confirmation below
                // on getFragmentManager.
                cloneInventoryItemDialog.show(ListInventoryCategoryFragment.this.getChildFragmentManager());
            } else {

                String textDeleteCategoryInventory = String.format(getString(R.string.message_confirm_delete_category_inventory),
                        inventoryItemCategory.getItemCategoryName());

                CCConfirmDialog confirmDialog = CCConfirmDialog.newInstance(
                        getResources().getString(R.string.title_delete_category_inventory),
                        textDeleteCategoryInventory, CCConfirmDialog.CCConfirmType.WARNING);
                confirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onOK(String note, View view) {
                        try {
                            if (inventoryItemCategory != null) {
                                // The presenter deletes only after the user confirms, and it calls
                                // deleteInventoryCategorySuccess when the model reports success.
                                mPresenter.deleteItemCategoryInventory(inventoryItemCategory);
                            }
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }

                    @Override
                    public void onClose() {

                    }
                });
                confirmDialog.show(getFragmentManager());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void deleteInventoryCategorySuccess() {

    }

    /**
     * prepare view cho list
     */
    public void loadDataView() {
        try {
            // A new adapter and presenter are created on each call, replacing any earlier ones.
            mAdapter = new MultiTypeAdapter();
            registerAdapter(mAdapter);
            mPresenter = createPresenter();
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            rvData.setLayoutManager(layoutManager);
            // items is the list that getListInventoryItemCategory later refills and onItemMoved
            // reorders.
            mAdapter.setItems(items);
            rvData.setAdapter(mAdapter);
            // Swipe is turned off, so rows can only be rearranged by dragging.
            rvData.setEnableSwipe(false);
            rvData.setSupportMultiType(false);
            // Drag start, drag progress, drop and move events from rvData come back to the methods
            // below.
            rvData.setmHandleItemTouchListener(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onViewChildStartDrag(RecyclerView.ViewHolder itemViewHolder) {
        try {
            // The dragged row stays tinted while it is held and is reset to white in
            // onViewChildDragFinish.
            itemViewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.greyLight200));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onViewChildDragFinish(RecyclerView.ViewHolder itemViewHolder) {
        try {
            itemViewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.white));

            // The whole list, with the sort orders rewritten in onItemMoved, is saved once per
            // drop rather than once per move.
            mPresenter.saveSwapInventoryCategory(lstInventoryItemCategory);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onViewChildDragging(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            try {
                // Only the vertical offset is applied, and only in the drag state; other states
                // leave the row unchanged.
                viewHolder.itemView.setTranslationY(dY);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        try {
            // Both lists are swapped at the same positions, which match because the categories
            // fill adapter positions 0 to n-1 ahead of the add row.
            Collections.swap(items, fromPosition, toPosition);
            mAdapter.notifyItemMoved(fromPosition, toPosition);

            Collections.swap(lstInventoryItemCategory, fromPosition, toPosition);
            // Every category is then marked EDIT and given its list index as its sort order. For
            // example, moving the row at 2 to 1 in A,B,C gives A=0, C=1, B=2.
            int index = 0;
            for (InventoryItemCategory item : lstInventoryItemCategory) {
                item.setEditMode(EditMode.EDIT.getValue());
                item.setSortOrder(index);
                index++;
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}

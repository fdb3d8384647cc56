/*
 * Lets the user add, delete and reorder addition items, with an optional unit price, for one
 * addition category. The restaurant type picks one of two modes. For TRA_SUA the list comes from
 * the fragment arguments, the price field can be shown, and back pops the back stack. Otherwise
 * the list is loaded through the presenter and back finishes the activity. User actions go to the
 * presenter, which calls back into showListAdditionItems, addAdditionSuccess,
 * deleteAdditionSuccess and validateNameAddition. Two lists are kept: the adapter's items and
 * itemAdditionList, which is what gets saved and renumbered after a drag.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemaddition;

import android.graphics.Canvas;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseListDataMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.MISARecyclerViewDragAndSwipe;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.KeyboardGeneralDialog;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.EnumKeyboard;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemaddition.viewbinder.AdditionInventoryViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class AdditionInventoryFragment extends BaseListDataMVPFragment<AdditionInventoryContract.Presenter> implements AdditionInventoryContract.View, MISARecyclerViewDragAndSwipe.IHandleItemTouchListener {
    /**
     * Bundle keys shared by newInstance, which writes them, and initArguments, which reads them
     * back; both sides must use the same key.
     */
    private static final String KEY_BUNDLE_INVENTORY_ITEM_ADDITION = "KEY_BUNDLE_INVENTORY_ITEM_ADDITION";
    private static final String KEY_BUNDLE_CATEGORY_ADDITION_ID = "KEY_BUNDLE_CATEGORY_ADDITION_ID";
    private static final String KEY_BUNDLE_CHECK_LAST_POSITION_ADDITION_ITEM = "KEY_BUNDLE_CHECK_LAST_POSITION_ADDITION_ITEM";
    private static final String KEY_BUNDLE_TITLE_TYPE = "KEY_BUNDLE_TITLE_TYPE";

    @BindView(R.id.edtNameAddition)
    EditText edtNameAddition;

    @BindView(R.id.rvData)
    MISARecyclerViewDragAndSwipe mRecyclerView;

    @BindView(R.id.edtUnitPrice)
    EditText edtUnitPrice;

    @BindView(R.id.vLinePrice)
    View vLinePrice;

    @BindView(R.id.tvToolBarTitle)
    TextView tvToolBarTitle;

    private String mTitleType;
    /**
     * List handed to the presenter on add and on save after a drag. It is a separate object from
     * the adapter's items, so a reorder has to swap both.
     */
    private List<InventoryItemAddition> itemAdditionList;
    private String mCategoryAdditionID;
    /**
     * When true and the restaurant type is TRA_SUA, loadDataView shows the unit price field and
     * its divider line.
     */
    private boolean isLastPositionAdditionItem;

    /**
     * A null list and an empty category id or title are left out of the bundle, so initArguments
     * leaves those fields null. The list is copied into an ArrayList because
     * putParcelableArrayList accepts only an ArrayList.
     */
    public static AdditionInventoryFragment newInstance(List<InventoryItemAddition> itemAdditionList, String categoryAdditionID, boolean isLastPositionAdditionItem
            , String titleType) {
        Bundle args = new Bundle();
        AdditionInventoryFragment fragment = new AdditionInventoryFragment();
        if (itemAdditionList != null) {
            args.putParcelableArrayList(KEY_BUNDLE_INVENTORY_ITEM_ADDITION, new ArrayList<>(itemAdditionList));
        }
        if (!TextUtils.isEmpty(categoryAdditionID)) {
            args.putString(KEY_BUNDLE_CATEGORY_ADDITION_ID, categoryAdditionID);
        }
        if (!TextUtils.isEmpty(titleType)) {
            args.putString(KEY_BUNDLE_TITLE_TYPE, titleType);
        }
        args.putBoolean(KEY_BUNDLE_CHECK_LAST_POSITION_ADDITION_ITEM, isLastPositionAdditionItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addition_inventory;
    }

    @Override
    protected boolean isUseForViewPager() {
        return false;
    }

    /**
     * Each value is read only if its key is present, so an absent key keeps the field's default
     * (null or false).
     */
    public void initArguments() {
        try {
            if (getArguments() != null) {
                if (getArguments().containsKey(KEY_BUNDLE_INVENTORY_ITEM_ADDITION)) {
                    itemAdditionList = this.getArguments().getParcelableArrayList(KEY_BUNDLE_INVENTORY_ITEM_ADDITION);
                }
                if (getArguments().containsKey(KEY_BUNDLE_CATEGORY_ADDITION_ID)) {
                    mCategoryAdditionID = this.getArguments().getString(KEY_BUNDLE_CATEGORY_ADDITION_ID);
                }
                if (getArguments().containsKey(KEY_BUNDLE_CHECK_LAST_POSITION_ADDITION_ITEM)) {
                    isLastPositionAdditionItem = this.getArguments().getBoolean(KEY_BUNDLE_CHECK_LAST_POSITION_ADDITION_ITEM);
                }
                if (getArguments().containsKey(KEY_BUNDLE_TITLE_TYPE)) {
                    mTitleType = this.getArguments().getString(KEY_BUNDLE_TITLE_TYPE);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(View view) {
        try {
            if (getActivity() != null)
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(), "M\u00e0n h\u00ecnh thi\u1ebft l\u1eadp stpv", "M\u00e0n h\u00ecnh thi\u1ebft l\u1eadp stpv");
            // Arguments must be read before loadDataView, which reads mTitleType and
            // isLastPositionAdditionItem.
            initArguments();
            edtNameAddition.requestFocus();
            MISACommon.showKeyBoard(edtNameAddition, getContext());
            // TRA_SUA mode builds the adapter and then fills it from the argument list. The other
            // mode starts with an empty list, asks the presenter for every item, and then builds
            // the view.
            if (MISACommon.getDBOption().getRestaurantType() == ERestaurantType.TRA_SUA.getValueType()) {
                loadDataView();
                getListAdditionItem();
                // Turns the price field into one that opens a numeric keypad dialog instead of the
                // soft keyboard.
                configInputView(edtUnitPrice);

            } else {
                itemAdditionList = new ArrayList<>();
                loadAllListAdditionItem();
                loadDataView();

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected void registerAdapter(MultiTypeAdapter adapter) {
        // The row binder reports two events: delete opens the confirm dialog, and readyToDragItem
        // hands the row to the recycler view so it can start a drag.
        adapter.register(InventoryItemAddition.class, new AdditionInventoryViewBinder(new AdditionInventoryViewBinder.IModifiersViewBinderListener() {

            @Override
            public void delete(InventoryItemAddition inventoryItemAddition) {
                showConfirmWhenDelete(inventoryItemAddition);
            }

            @Override
            public void readyToDragItem(RecyclerView.ViewHolder viewHolder) {
                try {
                    mRecyclerView.startDrag(viewHolder);
                } catch (Exception ex) {
                    try {
                        MISACommon.handleException(ex);
                    } catch (Exception exception) {
                        MISACommon.handleException(exception);
                    }
                }
            }
        }));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected AdditionInventoryContract.Presenter createPresenter() {
        return new AdditionInventoryPresenter(this, new AdditionInventoryModel());
    }

    /**
     * A non-empty result replaces both lists and shows the recycler. A null or empty result clears
     * items and shows the no-data view, but leaves the previous itemAdditionList in place.
     */
    @Override
    public void showListAdditionItems(List<InventoryItemAddition> itemAdditionList) {
        try {
            items.clear();
            if (itemAdditionList != null && itemAdditionList.size() > 0) {
                this.itemAdditionList = itemAdditionList;
                items.addAll(itemAdditionList);
                mAdapter.notifyDataSetChanged();
                viewNoData.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                viewNoData.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Only TRA_SUA mode removes the item locally; the other mode does not change the list here.
     */
    @Override
    public void deleteAdditionSuccess(InventoryItemAddition addition) {
        try {
            if (MISACommon.getDBOption().getRestaurantType() == ERestaurantType.TRA_SUA.getValueType()) {
                updateAdditionList(addition);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }

    }

    /**
     * The name and price inputs are cleared in both modes. Only TRA_SUA replaces the adapter
     * contents with the list the presenter returns.
     */
    @Override
    public void addAdditionSuccess(List<InventoryItemAddition> additions) {
        try {
            edtNameAddition.setText("");
            edtUnitPrice.setText("");
            if (MISACommon.getDBOption().getRestaurantType() == ERestaurantType.TRA_SUA.getValueType()) {
                items.clear();
                items.addAll(additions);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void validateNameAddition(EMVPErrorType errorType) {
        // PARAM_EMPTY means the name was blank and SOMETHING_ERROR means a duplicate name. Any
        // other error type shows nothing.
        if (errorType == EMVPErrorType.PARAM_EMPTY) {
            MISAToastInfo.showToast(getContext(), getString(R.string.msg_name_addition_not_empty), false);
        } else if (errorType == EMVPErrorType.SOMETHING_ERROR) {
            MISAToastInfo.showToast(getContext(), getString(R.string.msg_warning_name_addition_duplicate), false);
        }
    }

    /**
     * show the addition items passed in the arguments
     */
    public void getListAdditionItem() {
        try {
            items.clear();
            if (itemAdditionList != null && itemAdditionList.size() > 0) {
                items.addAll(itemAdditionList);
                mAdapter.notifyDataSetChanged();

                viewNoData.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                viewNoData.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * load all the addition items through the presenter
     */
    public void loadAllListAdditionItem() {
        try {
            if (mPresenter != null) {
                mPresenter.getAllAdditionItems();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * event back
     *
     * @param view
     */
    @OnClick(R.id.imgLeadingIcon)
    public void onBack(View view) {
        try {
            // Disabling the tapped view blocks a second tap while the screen is closing. The
            // keyboard is hidden before leaving so it does not stay on screen.
            MISACommon.disableView(view);
            MISACommon.hideKeyBoard(getActivity());
            if (MISACommon.getDBOption().getRestaurantType() == ERestaurantType.TRA_SUA.getValueType()) {
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            } else {
                getActivity().finish();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void showConfirmWhenDelete(InventoryItemAddition inventoryItemAddition) {
        try {
            String warringStringFormat = String.format(getString(R.string.msg_warring_addition_using), inventoryItemAddition.getDescription());
            CCConfirmDialog dialog;
            // An item that is serving gets an OK-only warning and cannot be deleted here. Any
            // other item gets a confirm dialog whose OK asks the presenter to delete it, and the
            // result comes back through deleteAdditionSuccess.
            if (inventoryItemAddition.isServing()) {
                dialog = CCConfirmDialog.newInstance(getString(R.string.app_title_logo),
                        warringStringFormat, null, getString(R.string.common_btn_ok),
                        CCConfirmDialog.CCConfirmType.ONLY_ACCEPT);
            } else {
                String confirmString = String.format(getString(R.string.msg_confirm_delete_addition), inventoryItemAddition.getDescription());
                dialog = CCConfirmDialog.newInstance(getString(R.string.label_delete_addition), confirmString,
                        CCConfirmDialog.CCConfirmType.WARNING);
                dialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onOK(String text, View view) {
                        if (mPresenter != null)
                            mPresenter.deleteAdditionItem(inventoryItemAddition);
                    }

                    @Override
                    public void onClose() {
                    }
                });
            }
            dialog.show(getChildFragmentManager());
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @OnClick(R.id.imgAdd)
    public void addModifier(View view) {
        try {
            MISACommon.disableView(view);
            // The name is trimmed, so a name of spaces only arrives empty; the presenter checks it
            // and reports back through validateNameAddition.
            String nameAddition = edtNameAddition.getText().toString().trim();
            Double unitPrice;
            if (MISACommon.getDBOption().getRestaurantType() == ERestaurantType.TRA_SUA.getValueType()) {
                String unitPriceString = edtUnitPrice.getText().toString();
                if (!TextUtils.isEmpty(unitPriceString)) {
                    // Every '.' is removed before parsing, so the text "25.000" becomes 25000.0.
                    // Dots are treated as grouping marks, not as a decimal point.
                    unitPriceString = unitPriceString.replace(".", "");
                    unitPrice = Double.parseDouble(unitPriceString);
                    mPresenter.addAdditionItem(nameAddition, unitPrice, itemAdditionList, mCategoryAdditionID);
                } else {
                    // In TRA_SUA mode an empty price field is sent as 0. The other mode sends a
                    // null price.
                    mPresenter.addAdditionItem(nameAddition, 0D, itemAdditionList, mCategoryAdditionID);
                }
            } else {
                unitPrice = null;
                mPresenter.addAdditionItem(nameAddition, unitPrice, itemAdditionList, mCategoryAdditionID);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void onViewChildStartDrag(RecyclerView.ViewHolder viewHolder) {
        try {
            // Highlights the row while it is being dragged; onViewChildDragFinish restores white.
            viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.greyLight200));

        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }


    }

    @Override
    public void onViewChildDragFinish(RecyclerView.ViewHolder viewHolder) {
        try {
            viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.white));
            // Saves the whole list after each drag, carrying the positions renumbered in
            // swapAdditionItem.
            mPresenter.saveAllAdditionItem(itemAdditionList);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onViewChildDragging(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            try {
                // Only the vertical offset is applied, so a dragged row moves up and down but not
                // sideways.
                viewHolder.itemView.setTranslationY(dY);
            } catch (Exception exception) {
                MISACommon.handleException(exception);
            }
        }
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        try {
            // The adapter list and itemAdditionList are swapped at the same indexes to keep them
            // in step. For a move from 2 to 1, both lists swap entries 2 and 1.
            Collections.swap(items, fromPosition, toPosition);
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            swapAdditionItem(fromPosition, toPosition);
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }

    }

    @Override
    public void onItemDismiss(int position) {

    }

    public void swapAdditionItem(int fromPosition, int toPosition) {
        try {
            // A null or empty list is left alone; otherwise the swap would throw.
            if (itemAdditionList == null || itemAdditionList.isEmpty()) {
                return;
            }
            Collections.swap(itemAdditionList, fromPosition, toPosition);
            // Renumbers every item from 0 and marks it EDIT so the save writes the new order. For
            // example, [A, B, C] with 0 moved to 1 becomes [B, A, C] with positions 0, 1 and 2.
            int position = 0;
            for (InventoryItemAddition addition : itemAdditionList) {
                addition.setEditMode(EditMode.EDIT.getValue());
                addition.setPosition(position);
                position++;
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }

    }

    public void loadDataView() {
        try {
            // The price field needs both conditions: TRA_SUA mode and the last-position flag from
            // the arguments.
            if (MISACommon.getDBOption().getRestaurantType() == ERestaurantType.TRA_SUA.getValueType() && isLastPositionAdditionItem) {
                vLinePrice.setVisibility(View.VISIBLE);
                edtUnitPrice.setVisibility(View.VISIBLE);
            } else {
                vLinePrice.setVisibility(View.GONE);
                edtUnitPrice.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mTitleType)) {
                tvToolBarTitle.setText(mTitleType);
            } else {
                // With no title passed in the arguments, a default string resource is used.
                tvToolBarTitle.setText(getString(R.string.common_lable_stpv));
            }

            // register the adapter
            mAdapter = new MultiTypeAdapter();

            registerAdapter(mAdapter);

            // init presenter
            mPresenter = createPresenter();

            mRecyclerView.setLayoutManager(getLayoutManager());
            // The adapter holds the items list itself, so later clear, addAll and notify calls on
            // items update the screen.
            mAdapter.setItems(items);
            mRecyclerView.setAdapter(mAdapter);
            // Swipe is turned off, so the only gestures are drag to reorder and the delete button
            // on each row.
            mRecyclerView.setEnableSwipe(false);
            mRecyclerView.setSupportMultiType(false);
            // Registers this fragment for the drag callbacks: start, dragging, moved and finish.
            mRecyclerView.setmHandleItemTouchListener(this);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void updateAdditionList(InventoryItemAddition addition) {
        try {
            // Matches on the item ID, removes the item from both lists, and stops at the first
            // match. Removing inside the loop is safe only because the loop breaks right after it.
            for (InventoryItemAddition item : itemAdditionList) {
                if (addition.getInventoryItemAdditionID().equals(item.getInventoryItemAdditionID())) {
                    items.remove(addition);
                    itemAdditionList.remove(addition);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * mo dialog nhap gia
     *
     * @param view
     */
    private void showKeyboardPrice(View view) {
        try {
            EditText editText = (EditText) view;
            // The dialog opens with the field's current text parsed to a number. Accept writes the
            // formatted price back; cancel leaves the text as it was.
            new KeyboardGeneralDialog(getActivity(),
                    NumberFormatUtils.getDoubleValue(editText.getText().toString()), 0D, getString(R.string.label_input_price), new KeyboardGeneralDialog.OnClickKeyboardDialog() {
                @Override
                public void onClickAccept(KeyboardGeneralDialog dialog, Double price1) {
                    try {
                        editText.setText(NumberFormatUtils.getUnitPriceWithDouble(price1));
                        dialog.dismiss();
                    } catch (Exception exception) {
                        MISACommon.handleException(exception);
                    }
                }

                @Override
                public void onClickCancel(KeyboardGeneralDialog dialog, Double oldPrice) {
                    dialog.dismiss();
                }
            }, EnumKeyboard.UNIT_PRICE).show(getFragmentManager(), "");
        } catch (Exception exception) {
            MISACommon.handleException(exception);

        }
    }

    /**
     * chuyen input number
     *
     * @param ccPrice
     */
    private void configInputView(EditText ccPrice) {
        try {
            // an keyboard khi focus vao edittext
            MISACommon.hideKeyBoard(getActivity());
            ccPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The input type is set to numbers, and clicks on the field open the keypad dialog
            // through the listener below.
            ccPrice.setClickable(false);
            ccPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Disabling the view blocks a second tap from opening a second dialog.
                        MISACommon.disableView(view);
                        showKeyboardPrice(ccPrice);
                    } catch (Exception exception) {
                        MISACommon.handleException(exception);
                    }

                }
            });
        } catch (Exception exception) {
            MISACommon.handleException(exception);

        }
    }
}

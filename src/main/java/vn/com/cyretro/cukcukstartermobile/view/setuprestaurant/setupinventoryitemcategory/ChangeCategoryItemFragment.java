/*
 * Lets the user add a new inventory item category or edit an existing one: its name, icon and
 * selected addition items. initView sets up the progress dialog and calls initArguments, which
 * fixes add or edit mode; initData then loads additions using mInventoryItemCategory, so
 * initArguments must run first. The data callbacks fill the tag views after a 1.5-second delay and
 * build a change list, toggled by the tag and group listeners, plus a cloned snapshot. saveData
 * validates the name, writes name and icon into the category and passes both lists to the
 * presenter.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemcategory;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.AdditionGroupView;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.customview.tag.AdapterTagItem;
import vn.com.cyretro.cukcukstartermobile.customview.tag.CCFlowLayout;
import vn.com.cyretro.cukcukstartermobile.dialog.IconCategorySelectDialog;
import vn.com.cyretro.cukcukstartermobile.entity.IconData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.enums.EInventoryItemSettingMode;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.EnumIconType;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAClone;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class ChangeCategoryItemFragment extends BaseMVPFragment<ChangeCategoryContract.Presenter>
        implements ChangeCategoryContract.View {
    /**
     * Argument keys written by newInstance and read in initArguments; the category key is absent
     * when adding.
     */
    private static final String KEY_RESTAURANT_TYPE = "KEY_RESTAURANT";
    private static final String KEY_BUNDLE_CATEGORY = "KEY_BUNDLE_CATEGORY";
    private static final String KEY_BUNDLE_CATEGORY_LIST = "KEY_BUNDLE_CATEGORY_LIST";

    @BindView(R.id.imgLogoCategory)
    AppCompatImageView imgLogoCategory;
    @BindView(R.id.edtNameCategory)
    EditTextInput edtNameCategory;
    @BindView(R.id.ccTag)
    CCFlowLayout<InventoryItemAddition> ccTag;
    @BindView(R.id.tvTitleSetupInventory)
    TextView tvTitleSetupInventory;
    @BindView(R.id.lnAdditionCategoryGroup)
    LinearLayout lnAdditionCategoryGroup;
    /**
     * After initArguments this is non-null in both modes, because add mode creates a fresh
     * category.
     */
    InventoryItemCategory mInventoryItemCategory;
    List<InventoryItemAddition> listItemAddition;
    /**
     * Holds the same item references placed in the tag views, so selection toggles from the
     * listeners land here; sent to the presenter as the new list on save.
     */
    List<InventoryItemAddition> listItemAdditionChange;
    /**
     * Built by MISAClone.cloneList from the loaded items and sent to the presenter as the old list
     * on save.
     */
    List<InventoryItemAddition> listItemAdditionOriginal;
    /**
     * saveData copies this icon's ID and type into the category; the icon picker replaces it.
     */
    IconData mIconDataSelected;
    List<InventoryItemCategory> listInventoryCategory;
    /**
     * Drawable shown in imgLogoCategory; 0 when an edited category's icon path names no drawable.
     */
    private int idResourceSelected;
    private CustomProgressDialog mProgressDialog;
    private int restaurantType;
    private EInventoryItemSettingMode settingMode;
    AdapterTagItem.onBindTagListener<InventoryItemAddition> onBindTag = new AdapterTagItem.onBindTagListener<InventoryItemAddition>() {
        @Override
        public String getContent(InventoryItemAddition inventoryItem) {
            // Only a positive price is appended, giving the description followed by the formatted
            // price in parentheses; a price of zero or less shows the description alone.
            if (inventoryItem.getUnitPrice() > 0) {
                return String.format("%s (%s)", inventoryItem.getDescription(), NumberFormatUtils.formatMoneyBySymbol(inventoryItem.getUnitPrice()));
            } else //Không lấy giá
                return inventoryItem.getDescription();
        }

        @Override
        public boolean isItemAddNew(InventoryItemAddition inventoryItemAddition) {
            return TextUtils.equals(inventoryItemAddition.getInventoryItemAdditionID(), "00000000-0000-0000-0000-000000000000");
        }

        @Override
        public boolean isSelected(InventoryItemAddition inventoryItemAddition) {
            return inventoryItemAddition.isSelected();
        }
    };
    AdapterTagItem.OnSelectedChangeListener<InventoryItemAddition> onTagSelecedChanged = new AdapterTagItem.OnSelectedChangeListener<InventoryItemAddition>() {
        @Override
        public void onSelectedChanged(boolean isSelected, InventoryItemAddition inventoryItemAddition, int position) {
            try {
                // If no data callback has run yet, listItemAdditionChange is null, and the
                // resulting exception goes to handleException.
                for (InventoryItemAddition itemAddition : listItemAdditionChange) {
                    if (inventoryItemAddition.getInventoryItemAdditionID() == itemAddition.getInventoryItemAdditionID()) {
                        itemAddition.setSelected(isSelected);
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onAddButtonClick(InventoryItemAddition inventoryItemAddition, int position) {

        }
    };
    private AdditionGroupView.OnButtonEditClickListener onButtonEditClickListener;

    public ChangeCategoryItemFragment() {
    }

    /**
     * Restaurant type is always stored; the category only when editing, so a null category means
     * add mode. The existing categories are copied into an ArrayList because
     * putParcelableArrayList requires that type; initArguments uses them for the new sort order
     * and isDuplicateCategoryName for the name check.
     */
    public static ChangeCategoryItemFragment newInstance(InventoryItemCategory inventoryItemCategory,
                                                         List<InventoryItemCategory> listCategory,
                                                         int restaurantType) {
        ChangeCategoryItemFragment changeCategoryItemFragment = new ChangeCategoryItemFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_RESTAURANT_TYPE, restaurantType);
        if (inventoryItemCategory != null)
            args.putSerializable(KEY_BUNDLE_CATEGORY, inventoryItemCategory);
        if (listCategory != null)
            args.putParcelableArrayList(KEY_BUNDLE_CATEGORY_LIST, new ArrayList<>(listCategory));
        changeCategoryItemFragment.setArguments(args);
        return changeCategoryItemFragment;
    }

    private void initArguments() {
        // Any exception here is passed to handleException and leaves the remaining fields unset;
        // for example, a null category list in add mode throws at size(), after the ID and icon
        // are set but before the sort order.
        try {
            if (getArguments() != null) {
                if (getArguments().containsKey(KEY_BUNDLE_CATEGORY)) {
                    mInventoryItemCategory = (InventoryItemCategory) getArguments().getSerializable(KEY_BUNDLE_CATEGORY);
                }
                if (getArguments().containsKey(KEY_RESTAURANT_TYPE)) {
                    restaurantType = (int) getArguments().getSerializable(KEY_RESTAURANT_TYPE);
                }
                if (getArguments().containsKey(KEY_RESTAURANT_TYPE)) {
                    listInventoryCategory = getArguments().getParcelableArrayList(KEY_BUNDLE_CATEGORY_LIST);
                }
            }
            // Add mode: the new category gets ADD edit mode, a random UUID as ID, the drink icon
            // as default and a sort order after the existing ones.
            if (mInventoryItemCategory == null) { // Trường hợp thêm mới
                mInventoryItemCategory = new InventoryItemCategory();
                //Edit mode: add
                mInventoryItemCategory.setEditMode(EditMode.ADD.getValue());
                InventoryItemCategory category = mInventoryItemCategory;
                category.setInventoryItemCategoryID(UUID.randomUUID().toString());
                tvTitleSetupInventory.setText(R.string.title_add_category_inventory);
                idResourceSelected = R.drawable.ic_do_uong;
                mIconDataSelected = new IconData("ic_do_uong", R.drawable.ic_do_uong, EnumIconType.Wine.getValue());
                // Sort order follows the last category in the passed list, not the largest value:
                // if the last has 5, the new one gets 6; an empty list gives 1.
                int totalLine = listInventoryCategory.size();
                if (totalLine > 0) {
                    mInventoryItemCategory.setSortOrder(listInventoryCategory.get(totalLine - 1).getSortOrder() + 1);
                } else {
                    mInventoryItemCategory.setSortOrder(1);
                }
            } else { // edit mode
                mInventoryItemCategory.setEditMode(EditMode.EDIT.getValue());
                // The stored icon path is looked up as a drawable name in this app's package;
                // getIdentifier returns 0 when no such drawable exists.
                idResourceSelected = getContext().getResources().getIdentifier(mInventoryItemCategory.getIconPath(), "drawable", getContext().getPackageName());
                // Resource 0 is enough here because saveData reads only the ID and type; the shown
                // image comes from idResourceSelected.
                mIconDataSelected = new IconData(mInventoryItemCategory.getIconPath(), 0, mInventoryItemCategory.getIconType());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_category_inventory;
    }

    @Override
    protected ChangeCategoryContract.Presenter createPresenter() {
        return new ChangeCategoryPresenter(this, new ChangeCategoryModel());
    }

    /**
     * Only starts the load; the fragment's lists stay null until a data callback runs. Once
     * initArguments has run, the category has a non-empty ID in add mode too, so the by-category
     * load is used for new and existing categories alike.
     */
    @Override
    protected void initData() {
        try {
            if (mInventoryItemCategory != null) {
                if (!TextUtils.isEmpty(mInventoryItemCategory.getInventoryItemCategoryID())) {
                    loadAdditionItemByCategoryID(restaurantType);//get tất cả addition theo category
                }
            } else {
                loadAdditionItem(restaurantType);//get hết fài chê
            }
            // Listeners are attached right away, while data reaches ccTag later in
            // showAdditionList.
            ccTag.setOnBindTagListener(onBindTag);
            ccTag.setOnSelectedChangeListener(onTagSelecedChanged);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initView() {
        try {
            if (getActivity() != null) {
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(), "Màn hình thiết lập  thêm và xóa nhóm thực đơn", "Màn hình thiết lập  thêm và xóa nhóm thực đơn");
            }
            // The dialog must exist before it is shown below; it stays up until a data callback
            // hides it.
            initProgressDialog();
            initArguments();//get data từ bên class khác chuyển qua
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
            // Prefilled only when the category already has a name, as when editing.
            if (!TextUtils.isEmpty(mInventoryItemCategory.getItemCategoryName()))
                edtNameCategory.setContent(mInventoryItemCategory.getItemCategoryName());
            imgLogoCategory.setImageResource(idResourceSelected);
            edtNameCategory.setFocusInputView();
            edtNameCategory.setEventKeyListerView(new EditTextInput.OnListerKeyEvent() {
                @Override
                public void onKeyNext() {

                }

                // Pressing Done on the keyboard saves the same way as the save buttons.
                @Override
                public void onKeyDone() {
                    saveData();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showAdditionList(final List<InventoryItemAddition> additionList) {
        try {
            // The Handler uses the looper of the calling thread and runs the update 1500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ccTag.setData(additionList);
                    // listItemAddition and listItemAdditionChange are separate lists holding the
                    // same item references as additionList.
                    listItemAddition = new ArrayList<>();
                    listItemAddition.addAll(additionList);
                    // Taken at load time, before the user can toggle anything.
                    listItemAdditionOriginal = MISAClone.getInstance().cloneList(listItemAddition, InventoryItemAddition.class);
                    listItemAdditionChange = new ArrayList<>();
                    listItemAdditionChange.addAll(additionList);
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.hide();
                    }
                }
            }, 1500);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void showAdditionCategoryList(List<ItemAdditionGroup> groupList) {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getLisAdditionCategoryList(groupList);
                    // Hidden without the isShowing check used in showAdditionList.
                    mProgressDialog.hide();
                }
            }, 1500);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị danh sách nhóm addition, tạo mới hoặc cập nhật các view nhóm
     */
    public void getLisAdditionCategoryList(List<ItemAdditionGroup> listItemCategoryAddition) {
        // The first call builds one AdditionGroupView per group; later calls only refresh existing
        // views, so groups without a matching view are not shown then.
        try {
            if (lnAdditionCategoryGroup != null) {
                {
                    // Both lists are reset on every call and refilled from the groups shown
                    // below.
                    listItemAddition = new ArrayList<>();
                    listItemAdditionChange = new ArrayList<>();
                    if (lnAdditionCategoryGroup.getChildCount() == 0) {
                        for (int i = 0; i < listItemCategoryAddition.size(); i++) {
                            ItemAdditionGroup itemGroupAddition = listItemCategoryAddition.get(i);
                            String idCategory = itemGroupAddition.getInventoryItemCategoryAdditionID();
                            String nameType = itemGroupAddition.getInventoryItemCategoryAdditionName();
                            // Group checkbox handler: each change-list entry whose ID appears in
                            // the group's additions gets its in-active flag set to the checkbox
                            // value, and unchecking also deselects it; checking leaves selection
                            // as it was.
                            AdditionGroupView mAdditionGroupView = new AdditionGroupView(getContext(), false, new AdditionGroupView.OnAdditionGroupLister() {
                                @Override
                                public void checkOnCheckedChangeListener(boolean checkedChangeListener, List<InventoryItemAddition> additionList) {
                                    if (additionList != null) {
                                        for (InventoryItemAddition item : listItemAdditionChange) {
                                            for (InventoryItemAddition itemAddition : additionList) {
                                                if (item.getInventoryItemAdditionID().equals(itemAddition.getInventoryItemAdditionID())) {
                                                    if (!checkedChangeListener) {
                                                        item.setSelected(checkedChangeListener);
                                                    }
                                                    item.setInActive(checkedChangeListener);
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onEditAdditionListener(List<InventoryItemAddition> additionList, String itemCategoryAdditionID, String itemCategoryAdditionName) {

                                }
                            });
                            mAdditionGroupView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheckListener) {

                                }
                            });
                            // Price editing is turned on only for the group at position 2 of the
                            // list.
                            mAdditionGroupView.setAllowEditPrice(i == 2);
                            mAdditionGroupView.setButtonEditClickListener(onButtonEditClickListener);
                            mAdditionGroupView.setCategoryAdditionID(idCategory);
                            mAdditionGroupView.setTitleType(nameType);
                            mAdditionGroupView.getFlowLayout().setOnBindTagListener(onBindTag);
                            mAdditionGroupView.getFlowLayout().setOnSelectedChangeListener(onTagSelecedChanged);
                            // A group starts enabled when at least one of its additions is already
                            // selected; a group with a null list shows no tags and adds nothing to
                            // the tracking lists.
                            if (itemGroupAddition.getInventoryItemAdditionList() != null) {
                                if (hasSelectedAddition(itemGroupAddition.getInventoryItemAdditionList())) {
                                    mAdditionGroupView.setIsEnable(true);
                                }
                                mAdditionGroupView.getFlowLayout().setData(itemGroupAddition.getInventoryItemAdditionList());
                                listItemAddition.addAll(itemGroupAddition.getInventoryItemAdditionList());
                                listItemAdditionChange.addAll(itemGroupAddition.getInventoryItemAdditionList());
                            } else {
                                mAdditionGroupView.getFlowLayout().setData(new ArrayList<>());
                            }
                            lnAdditionCategoryGroup.addView(mAdditionGroupView);
                        }
                    } else {
                        // Each existing child is matched to a group by category-addition ID; the
                        // first match updates its title and tags, and break ends the search.
                        for (int i = 0; i < lnAdditionCategoryGroup.getChildCount(); i++) {
                            AdditionGroupView additionGroupView = (AdditionGroupView) lnAdditionCategoryGroup.getChildAt(i);
                            if (additionGroupView != null) {
                                String categoryID = additionGroupView.getCategoryAdditionID();
                                for (ItemAdditionGroup itemAdditionGroup : listItemCategoryAddition) {
                                    String nameType = itemAdditionGroup.getInventoryItemCategoryAdditionName();
                                    String idDetail = itemAdditionGroup.getInventoryItemCategoryAdditionID();
                                    if (!TextUtils.equals(categoryID, idDetail)) {
                                        continue;
                                    }
                                    additionGroupView.setTitleType(nameType);
                                    if (itemAdditionGroup.getInventoryItemAdditionList() != null) {
                                        additionGroupView.getFlowLayout().setData(itemAdditionGroup.getInventoryItemAdditionList());
                                        listItemAddition.addAll(itemAdditionGroup.getInventoryItemAdditionList());
                                        listItemAdditionChange.addAll(itemAdditionGroup.getInventoryItemAdditionList());
                                    } else {
                                        additionGroupView.getFlowLayout().setData(new ArrayList<>());
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // The snapshot is rebuilt from the lists filled in either branch.
                    listItemAdditionOriginal = MISAClone.getInstance().cloneList(listItemAddition, InventoryItemAddition.class);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onIconDataListLoaded(List<IconData> iconDataList) {
        try {
            // A null selection leaves the logo, idResourceSelected and mIconDataSelected
            // unchanged.
            IconCategorySelectDialog.newInstance(iconDataList, mInventoryItemCategory, new IconCategorySelectDialog.OnDialogLister() {
                @Override
                public void onIconSelected(IconData iconData) {
                    if (iconData != null) {
                        try {
                            imgLogoCategory.setImageResource(iconData.getIdResource());
                            idResourceSelected = iconData.getIdResource();
                            mIconDataSelected = iconData;
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                }
            }).show(getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public boolean isDuplicateCategoryName(String value) {
        //kiểm tra trong danh sách đã tồn tại nhóm hàng này chưa ?
        try {
            // A missing or empty list never reports a duplicate, and any exception also returns
            // false.
            if (listInventoryCategory == null) {
                return false;
            }
            if (listInventoryCategory == null || listInventoryCategory.isEmpty())
                return false;
            for (InventoryItemCategory item : listInventoryCategory){
                if (!TextUtils.equals(item.getInventoryItemCategoryID(), "00000000-0000-0000-0000-000000000000")) {
                    if (mInventoryItemCategory != null) {
                        if (value.compareToIgnoreCase(item.getItemCategoryName()) == 0 && !TextUtils.equals(item.getItemCategoryName(), mInventoryItemCategory.getItemCategoryName()))
                            return true;
                    } else {
                        if (value.compareToIgnoreCase(item.getItemCategoryName()) == 0) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return false;
        }
    }

    @Override
    public void onAddOrUpdateCategorySuccess() {
        // A successful save closes this screen.
        onBack();
    }

    /**
     * bắt sự kiện click vào logo nhóm
     */
    public void onClickedImgLogo(View view) {
        try {
            MISACommon.disableView(view);
            mPresenter.loadIconDataList();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * bắt sự kiện click vào button back
     */
    public void onClickedImgBack(View view) {
        MISACommon.disableView(view);
        onBack();
    }

    /**
     * bắt sự kiện click vào text lưu
     */
    public void onClickedTVSave(View view) {
        // The text, button and keyboard save paths all end in saveData.
        MISACommon.disableView(view);
        saveData();
    }

    /**
     * bắt sự kiện click vào button lưu
     */
    public void onClickedBtnSave(View rootView) {
        try {
            MISACommon.disableView(rootView);
            saveData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * pop trở về màn hình trước
     */
    public void onBack() {
        try {
            // Only the keyboard is hidden when there is no fragment manager to pop.
            MISACommon.hideKeyBoard(getActivity());
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows its warning on the name
     * field: empty, over 255 characters, then duplicate; a 300-character name gets the length
     * warning without a duplicate check.
     */
    private boolean isValidateData() {
        String mCategoryName = edtNameCategory.getContent();

        if (MISACommon.isNullOrEmpty(mCategoryName)) {
            edtNameCategory.setWarrning(getString(R.string.message_warrning_name_category_inventory_not_empyty));
            return false;
        }
        if (mCategoryName.length() > 255) {
            edtNameCategory.setWarrning(getString(R.string.message_warrning_name_category_inventory_not_exceed_255_char));
            return false;
        }
        if (isDuplicateCategoryName(mCategoryName)) {
            edtNameCategory.setWarrning(getString(R.string.message_warrning_name_category_inventory_dupplicate));
            return false;
        }

        return true;
    }

    /**
     * thực hiện load danh sách addition theo loại nhà hàng
     */
    public void loadAdditionItem(int restaurantType) {
        try {
            if (mPresenter != null) {
                mPresenter.loadAdditionItem(restaurantType);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Uses the ID of the category being edited, including the random ID created in add mode.
     */
    public void loadAdditionItemByCategoryID(int restaurantType) {
        try {
            if (mPresenter != null) {
                mPresenter.loadAdditionItem(restaurantType, mInventoryItemCategory.getInventoryItemCategoryID());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * cập nhật dữ liệu tên nhóm hàng hoặc danh sán topping addition
     */
    public void saveData() {
        try {
            String name = edtNameCategory.getContent();
            // Name and icon are read first, but the category is changed only after validation
            // passes; lists not yet filled by a data callback are passed as null.
            String logoName = mIconDataSelected.getIconDataID();
            if (isValidateData()) {
                mInventoryItemCategory.setItemCategoryName(name);
                mInventoryItemCategory.setIconPath(logoName);
                mInventoryItemCategory.setIconType(mIconDataSelected.getIconType());
                mPresenter.saveInventoryCategoryItem(listItemAdditionOriginal, listItemAdditionChange, mInventoryItemCategory);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    private void initProgressDialog() {
        try {
            mProgressDialog = new CustomProgressDialog(getActivity());
            mProgressDialog.setMessage(getString(R.string.login_msg_loading));
            // Neither back nor an outside touch dismisses the dialog while the delayed callbacks
            // are pending.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns true at the first selected item; an empty list gives false.
     */
    public boolean hasSelectedAddition(List<InventoryItemAddition> listIngreGroup) {
        // lấy danh sách isactive đã tick hay chưa ?
        for (InventoryItemAddition item : listIngreGroup) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Shows service additions as selectable tags and writes category links as tags are toggled.
 * initView reads the category and setting-mode flag from the arguments and wires the tag
 * listeners. getListAddition, called from initData, asks the presenter for additions, scoped to
 * the category when one was given. The presenter answers with either a flat list for ccTag or
 * several groups, each built as an AdditionGroupView inside lnAdditionCategoryGroup. Selecting a
 * tag adds a link and reloads, while deselecting removes the link by its map ID. Later loads reuse
 * the group views already built and only refresh their titles and tags.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory.additioninventorycategory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.base.MISAActivity;
import vn.com.cyretro.cukcukstartermobile.customview.AdditionGroupView;
import vn.com.cyretro.cukcukstartermobile.customview.tag.AdapterTagItem;
import vn.com.cyretro.cukcukstartermobile.customview.tag.CCFlowLayout;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemaddition.AdditionInventoryFragment;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

/**
 * Controller tab Sở thích phục vụ khi Thêm \ Sửa nhóm thực đơn
 */
public class AdditionInventoryCategoryFragment extends BaseMVPFragment<AdditionCategoryContract.Presenter> implements AdditionCategoryContract.View {


    private static final String KEY_BUNDLE_INVENTORY_CATEGORY_ITEM = "KEY_BUNDLE_INVENTORY_CATEGORY_ITEM";
    private static final String KEY_BUNDLE_SETTING_MODE = "KEY_BUNDLE_SETTING_MODE";
    /**
     * Copied from the arguments. When true, every group view is enabled; otherwise only groups
     * that already hold a selected item are.
     */
    private boolean settingModel;

    /**
     * The category being edited. Null means none was passed, which shows the toolbar and loads
     * every addition instead of one category's.
     */
    private InventoryItemCategory mItemCategory;

    /**
     * Flat tag list, filled when the presenter returns a single group.
     */
    CCFlowLayout<InventoryItemAddition> ccTag;

    /**
     * Visible only when no category was passed.
     */
    RelativeLayout viewToolBar;

    /**
     * Holds one AdditionGroupView per group. It is built on the first grouped result and only
     * updated after that.
     */
    LinearLayout lnAdditionCategoryGroup;
    private AdditionGroupView.OnButtonEditClickListener onButtonEditClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_additon_inventory_category;
    }
    /**
     * Shared by ccTag and every group's flow layout. A tag reads as its description plus the
     * formatted price when the unit price is above zero: an item with unit price 5000 shows
     * "description (X)", where X is formatMoneyBySymbol(5000). A price of zero or below shows the
     * description alone.
     */
    AdapterTagItem.onBindTagListener<InventoryItemAddition> onBindTag = new AdapterTagItem.onBindTagListener<InventoryItemAddition>() {
        @Override
        public String getContent(InventoryItemAddition data) {

            if (data.getUnitPrice() > 0) {
                return String.format("%s (%s)", data.getDescription(),
                        NumberFormatUtils.formatMoneyBySymbol(data.getUnitPrice()));
            } else
                return data.getDescription();

        }

        @Override
        public boolean isItemAddNew(InventoryItemAddition data) {
            // The add-new tag is recognised only by this exact ID string. TextUtils.equals also
            // accepts a null ID without throwing.
            return TextUtils
                    .equals(data.getInventoryItemAdditionID(), "00000000-0000-0000-0000-000000000000");
        }

        @Override
        public boolean isSelected(InventoryItemAddition inventoryItem) {
            // Selection state comes from the item itself, so the tags reflect whatever the last
            // load returned.
            return inventoryItem.isSelected();
        }
    };

    /**
     * Shared by ccTag and every group's flow layout, so a toggle in either view goes through the
     * same presenter calls. The position argument is not used.
     */
    AdapterTagItem.OnSelectedChangeListener<InventoryItemAddition> onTagSelecedChanged = new AdapterTagItem.OnSelectedChangeListener<InventoryItemAddition>() {
        @Override
        public void onSelectedChanged(boolean isSelected, InventoryItemAddition data, int position) {
            try {
                if (isSelected) {
                    // Selecting links the addition to the current category; deselecting deletes by
                    // the link-row ID the item carries, not by addition ID, so the list is reloaded
                    // to give the tag its new link's ID.
                    mPresenter.addAdditionItemForCategory(mItemCategory.getInventoryItemCategoryID(), data.getInventoryItemAdditionID());
                    getListAddition();
                } else {
                    mPresenter.removeAdditionItemForCategory(data.getItemAdditionMapID());
                }
            } catch (Exception e) {
                // Any failure in the write or reload is handed to handleException, and the tag
                // keeps its toggled look.
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onAddButtonClick(InventoryItemAddition data, int position) {

        }
    };


    /**
     * Stores the category as a Serializable and the mode flag in the arguments, so both survive
     * fragment re-creation; initArguments reads them back.
     */
    public static AdditionInventoryCategoryFragment newInstance(InventoryItemCategory currentCategory, boolean settingModel) {
        AdditionInventoryCategoryFragment instance = new AdditionInventoryCategoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BUNDLE_INVENTORY_CATEGORY_ITEM, currentCategory);
        args.putBoolean(KEY_BUNDLE_SETTING_MODE, settingModel);
        instance.setArguments(args);
        return instance;
    }

    public void initArguments() {
        // Missing arguments or keys leave the fields as they are, which on a fresh instance means
        // a null category and false.
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_BUNDLE_INVENTORY_CATEGORY_ITEM)) {
                mItemCategory = (InventoryItemCategory) getArguments().getSerializable(KEY_BUNDLE_INVENTORY_CATEGORY_ITEM);
            }

            if (getArguments().containsKey(KEY_BUNDLE_SETTING_MODE)) {
                settingModel = getArguments().getBoolean(KEY_BUNDLE_SETTING_MODE, false);
            }
        }
    }

    @Override
    protected AdditionCategoryContract.Presenter createPresenter() {
        // Each fragment gets its own presenter and model.
        return new AdditionCategoryPresenter(this, new AdditionCategoryModel());
    }

    @Override
    protected void initData() {
        getListAddition();
    }

    @Override
    protected void initView() {
        try {
            if (getActivity() != null)
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(), "M\u00e0n h\u00ecnh th\u00eam s\u1eeda s\u1edf th\u00edch ph\u1ee5c v\u1ee5", "M\u00e0n h\u00ecnh th\u00eam s\u1eeda s\u1edf th\u00edch ph\u1ee5c v\u1ee5");
            // getListAddition depends on mItemCategory, so the arguments must be read before the
            // first load.
            initArguments();
            if (mItemCategory == null) {
                viewToolBar.setVisibility(View.VISIBLE);
            } else {
                viewToolBar.setVisibility(View.GONE);
            }
            // ccTag gets the same bind and selection listeners that each group view's flow layout
            // gets later.
            ccTag.setOnBindTagListener(onBindTag);
            ccTag.setOnSelectedChangeListener(onTagSelecedChanged);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


    @Override
    public void showAdditionList(List<InventoryItemAddition> data) {
        // Replaces the flat tag list; the group container is not touched.
        ccTag.setData(data);
    }


    @Override
    public void showAdditionCategoryList(List<ItemAdditionGroup> data) {
        try {
            getLisAdditionCategoryList(data);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


    /**
     * Lấy danh sách sở thích phục vụ
     */
    public void getListAddition() {
        try {

            // Nothing loads while mPresenter is still null. The restaurant type is passed on, but
            // the presenter in this document does not use it.
            if (mPresenter != null) {
                if (mItemCategory != null)
                    mPresenter.loadAdditionItem(MISACommon.getDBOption().getRestaurantType(), mItemCategory.getInventoryItemCategoryID());
                else
                    mPresenter.loadAdditionItem(MISACommon.getDBOption().getRestaurantType());

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị danh sách sở thích phục vụ theo nhóm
     *
     * @param inventoryItemAdditionList danh sách nhóm sở thích phục vụ
     */
    public void getLisAdditionCategoryList(List<ItemAdditionGroup> inventoryItemAdditionList) {
        try {
            if (lnAdditionCategoryGroup != null) {
                // Views are built only while the container is empty. After that, the else branch
                // matches existing views to new groups by category-addition ID. A group that first
                // appears later gets no view, and a view whose group has vanished keeps its old
                // tags.
                if (lnAdditionCategoryGroup.getChildCount() == 0) {
                    for (int i = 0; i < inventoryItemAdditionList.size(); i++) {
                        ItemAdditionGroup item = inventoryItemAdditionList.get(i);
                        String categoryAdditionID = item.getInventoryItemCategoryAdditionID();
                        String additionGroupTitle = item.getInventoryItemCategoryAdditionName();
                        AdditionGroupView additionViewGroup = new AdditionGroupView<>(getContext(), settingModel,
                                new AdditionGroupView.OnAdditionGroupLister() {
                                    @Override
                                    public void checkOnCheckedChangeListener(boolean isChecked, List<InventoryItemAddition> inventoryItemAdditions) {
                                        // Unchecking a group removes the link of each selected
                                        // item in it, one delete per item, and calls
                                        // setInActive(false) on it. Checking a group writes
                                        // nothing. A failed delete for one item does not stop the
                                        // loop.
                                        if (inventoryItemAdditions != null) {
                                            for (InventoryItemAddition itemAddition : inventoryItemAdditions) {
                                                if (!isChecked) {
                                                    if (itemAddition.isSelected()) {
                                                        try {
                                                            mPresenter.removeAdditionItemForCategory(itemAddition.getItemAdditionMapID());
                                                            itemAddition.setInActive(isChecked);
                                                        } catch (Exception e) {
                                                            MISACommon.handleException(e);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onEditAdditionListener(List<InventoryItemAddition> additionList, String categoryAdditionID, String additionGroupTitle) {
                                        // Nhóm cuối cùng trong danh sách được đánh dấu khi mở màn hình sửa
                                        AdditionInventoryFragment additionFragment = AdditionInventoryFragment.newInstance(additionList, categoryAdditionID,
                                                inventoryItemAdditionList.get(inventoryItemAdditionList.size() - 1).getInventoryItemCategoryAdditionID()
                                                        .equals(categoryAdditionID), additionGroupTitle
                                        );
                                        // The cast requires the host to be a MISAActivity.
                                        // putFragment places the edit screen in the host's
                                        // frContainer, the same slot SetupInventoryActivity uses.
                                        MISAActivity activity = (MISAActivity) getActivity();

                                        activity.putFragment(R.id.frContainer, additionFragment);
                                    }
                                });
                        // Only the third group, at index 2, allows price editing. With fewer than
                        // three groups, none does.
                        additionViewGroup.setAllowEditPrice(i == 2);
                        additionViewGroup.setButtonEditClickListener(this.onButtonEditClickListener);
                        additionViewGroup.setButtonEditClickListener(this.onButtonEditClickListener);
                        additionViewGroup.setCategoryAdditionID(categoryAdditionID);
                        additionViewGroup.setTitleType(additionGroupTitle);
                        additionViewGroup.getFlowLayout().setOnBindTagListener(onBindTag);
                        additionViewGroup.getFlowLayout().setOnSelectedChangeListener(onTagSelecedChanged);
                        // A group with a null item list still gets a view, with an empty tag list.
                        // setIsEnable is only ever called with true here, so a group is enabled in
                        // setting mode, or in normal mode when it already has a selected item.
                        if (item.getInventoryItemAdditionList() != null) {
                            if (!this.settingModel) {
                                if (hasSelectedAddition(item.getInventoryItemAdditionList())) {
                                    additionViewGroup.setIsEnable(true);
                                }
                            } else {
                                additionViewGroup.setIsEnable(true);
                            }
                            additionViewGroup.getFlowLayout().setData(item.getInventoryItemAdditionList());
                        } else {
                            additionViewGroup.getFlowLayout().setData(new ArrayList<InventoryItemAddition>());
                        }
                        // Views are added in the order the groups arrive, and the refresh pass
                        // below relies on their stored IDs, not their positions.
                        lnAdditionCategoryGroup.addView(additionViewGroup);
                    }
                } else {
                    // Refresh pass: for each existing view, the first group with the same ID
                    // supplies its title and items. A view with no matching group is left
                    // unchanged.
                    for (int i = 0; i < lnAdditionCategoryGroup.getChildCount(); i++) {
                        AdditionGroupView additionGroupView = (AdditionGroupView) lnAdditionCategoryGroup.getChildAt(i);
                        if (additionGroupView != null) {
                            String categoryAdditionID = additionGroupView.getCategoryAdditionID();
                            for (ItemAdditionGroup itemAdditionGroup :
                                    inventoryItemAdditionList) {
                                String additionCategotyID = itemAdditionGroup.getInventoryItemCategoryAdditionID();
                                String additionCategoryName = itemAdditionGroup.getInventoryItemCategoryAdditionName();
                                if (TextUtils.equals(categoryAdditionID, additionCategotyID)) {

                                    additionGroupView.setTitleType(additionCategoryName);

                                    if (itemAdditionGroup.getInventoryItemAdditionList() != null) {
                                        additionGroupView.getFlowLayout().setData(itemAdditionGroup.getInventoryItemAdditionList());
                                    } else {
                                        additionGroupView.getFlowLayout().setData(new ArrayList<InventoryItemAddition>());
                                    }

                                    break;

                                }
                            }
                        }
                    }
                }

            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Xử lý sự kiện Click nút quay lại
     */
    public void onBack(View view) {
        try {
            // finish closes the whole host activity, not just this fragment. If the fragment is
            // detached, getActivity returns null and the resulting exception goes to
            // handleException.
            MISACommon.disableView(view);
            getActivity().finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * True when any item is selected; false for an empty list.
     */
    public boolean hasSelectedAddition(List<InventoryItemAddition> data) {
        // Stops at the first selected item, so the cost depends on how early a selected item
        // appears.
        boolean isActive = false;
        for (InventoryItemAddition itemAddition :
                data) {
            if (itemAddition.isSelected()) {
                isActive = true;
                break;
            }
        }
        return isActive;
    }
}

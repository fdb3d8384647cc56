/*
 * Shows the additions and the S/M/L size choices for one order item and forwards the user's picks
 * to an ICallback. One of two newInstance factories builds it, from either an InventoryItem or an
 * OrderDetailWrapper. initData and onResume call notifyOnAdditionItemChange, which turns that
 * source into an EventOnReloadAdditionItem and asks the presenter to load groups and sizes. The
 * presenter answers through showAdditionItemList, which builds a pager of
 * AdapterChooseAdditionItem pages, and showItemSizeList. A reload requested while the fragment is
 * paused waits until onResume, and an order detail whose status is SENT puts the screen into its
 * disabled state.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.additionitem;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import lombok.Getter;
import lombok.Setter;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.bussiness.ObjectFactory;
import vn.com.cyretro.cukcukstartermobile.customview.wcviewpager.WCViewPager;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailStatus;
import vn.com.cyretro.cukcukstartermobile.view.sale.addorderdetail.EventOnReloadAdditionItem;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class AdditionItemFragment extends BaseMVPFragment<AdditionItemContract.Presenter> implements AdditionItemContract.View {
    @BindView(R.id.tlAddition)
    TabLayout tlAddition;

    @BindView(R.id.vpAddition)
    WCViewPager vpAddition;

    @BindView(R.id.vItemSize)
    View vItemSize;

    @BindView(R.id.tvS)
    TextView tvS;

    @BindView(R.id.tvM)
    TextView tvM;

    @BindView(R.id.tvL)
    TextView tvL;

    @BindView(R.id.tv_additionItem)
    TextView tvAdditionItem;

    /**
     * Passed through a field rather than the arguments bundle, so it exists only on the instance
     * that newInstance created.
     */
    private ICallback mCallback;

    /**
     * Copied from the latest reload event; tvSizeClicked reads it, and showAdditionItemList passes
     * it to each new pager adapter.
     */
    private boolean isDisable;

    private List<ItemAdditionGroup> additionGroups;
    /**
     * Set in onPause and cleared in onResume; isAdditionChange records that a reload was requested
     * in between.
     */
    private boolean isPause;
    private boolean isAdditionChange;

    @Setter
    @Getter
    ChooseAdditionItemPagerAdapter chooseAdditionItemPagerAdapter;

    /**
     * NEWINSTANCE
     *
     * @param inventoryItem InventoryItem
     * @param callBack      {@link ICallback}
     * @return AdditionItemFragment
     */
    public static AdditionItemFragment newInstance(InventoryItem inventoryItem, ICallback callBack) {
        // The bundle stays empty; the item and callback live only in fields.
        Bundle args = new Bundle();
        AdditionItemFragment fragment = new AdditionItemFragment();
        fragment.mCallback = callBack;
        fragment.mItem = inventoryItem;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Source when the fragment is built from an inventory item; every reload builds a new
     * OrderDetailWrapper from it.
     */
    InventoryItem mItem;

    public static AdditionItemFragment newInstance(OrderDetailWrapper mOrderDetailWrapper, ICallback callBack) {
        Bundle args = new Bundle();
        AdditionItemFragment fragment = new AdditionItemFragment();
        fragment.mCallback = callBack;
        fragment.mOrderDetailWrapper = mOrderDetailWrapper;
        fragment.setArguments(args);
        return fragment;
    }

    private List<OrderDetailWrapper> mOrderDetailList;
    OrderDetailWrapper mOrderDetailWrapper;

    /**
     * create presenter
     */
    @Override
    protected AdditionItemContract.Presenter createPresenter() {
        // The presenter is given this view and a new model.
        return new AdditionItemPresenter(this, new AdditionItemModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addition_item;
    }

    /**
     * initdata
     */
    @Override
    protected void initData() {
        try {
            // First load of additions and sizes.
            notifyOnAdditionItemChange();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * init view
     */
    @Override
    protected void initView() {
        if (getActivity() != null)
            FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(), "Màn hình chọn stpv", "Màn hình chọn stpv");
    }

    /**
     * ReloadAdditionItemAndSize
     *
     * @param event EventOnReloadAdditionItem
     */
    public void reloadAdditionItemAndSize(EventOnReloadAdditionItem event) {
        try {
            if (event != null) {
                // Stored before loading, so the adapters that showAdditionItemList creates take up
                // the new disabled state.
                isDisable = event.isDisable();
                updateView(isDisable);
                // Without a presenter only the enabled look of the view changes.
                if (mPresenter != null)
                    mPresenter.loadAdditionItemAndSize(event.isUseSize(), event.getCategoryID(), event.getItemID(), event.getItemSizeIDDefault(), event.getParentQuantity(), event.getAdditionItems());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void updateView(boolean isDisable) {
        try {
            // The disabled state dims every size and addition view to half alpha, but only the
            // three size labels are actually disabled; pager rows rely on the isDisable flag given
            // to their adapter.
            tvS.setAlpha(isDisable ? (float) 0.5 : 1);
            tvM.setAlpha(isDisable ? (float) 0.5 : 1);
            tvL.setAlpha(isDisable ? (float) 0.5 : 1);
            vItemSize.setAlpha(isDisable ? (float) 0.5 : 1);
            tlAddition.setAlpha(isDisable ? (float) 0.5 : 1);
            vpAddition.setAlpha(!isDisable ? 1 : (float) 0.5);

            tvS.setEnabled(!isDisable);
            tvM.setEnabled(!isDisable);
            tvL.setEnabled(!isDisable);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Reload danh sách addition item
     */
    @Override
    public void notifyOnAdditionItemChange() {
        try {
            // While paused, the reload is only flagged, and onResume runs it once.
            if (isPause) {
                isAdditionChange = true;
            } else {
                if (mItem != null) {
                    // A fresh wrapper is built from mItem on every reload.
                    OrderDetailWrapper mOrderDetailWrapper = ObjectFactory.createOrderDetailWrapper(mItem);
                    mOrderDetailList = new ArrayList<>();
                    mOrderDetailList.add(mOrderDetailWrapper);

                    OrderDetail orderDetail = mOrderDetailWrapper.getOrderDetail();
                    EOrderDetailStatus eOrderDetailStatus = EOrderDetailStatus.getOrderDetailStatus(orderDetail.getDetailStatus());
                    EventOnReloadAdditionItem event = new EventOnReloadAdditionItem(
                            mOrderDetailWrapper.getChildOrderDetail(),
                            orderDetail.getInventoryItemCategoryID(),
                            orderDetail.getItemID(),
                            orderDetail.getItemSizeID(),
                            orderDetail.isUseSize(),
                            eOrderDetailStatus == EOrderDetailStatus.SENT,
                            orderDetail.getQuantity()
                    );
                    reloadAdditionItemAndSize(event);
                }

                // The local wrapper from the block above is out of scope here, so this tests the
                // field set by the second factory.
                if (mOrderDetailWrapper != null) {
                    mOrderDetailList = new ArrayList<>();
                    mOrderDetailList.add(mOrderDetailWrapper);

                    OrderDetail orderDetail = mOrderDetailWrapper.getOrderDetail();
                    EOrderDetailStatus eOrderDetailStatus = EOrderDetailStatus.getOrderDetailStatus(orderDetail.getDetailStatus());
                    EventOnReloadAdditionItem event = new EventOnReloadAdditionItem(
                            mOrderDetailWrapper.getChildOrderDetail(),
                            orderDetail.getInventoryItemCategoryID(),
                            orderDetail.getItemID(),
                            orderDetail.getItemSizeID(),
                            orderDetail.isUseSize(),
                            eOrderDetailStatus == EOrderDetailStatus.SENT,
                            orderDetail.getQuantity()
                    );
                    reloadAdditionItemAndSize(event);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị danh sách addition item
     *
     * @param additionGroups List<ItemAdditionGroup>
     */
    @Override
    public void showAdditionItemList(List<ItemAdditionGroup> additionGroups) {
        try {
            // Tabs appear only for two or more groups; the pager appears whenever any group
            // exists. With one group, the tabs are hidden and the pager and the plain label are
            // shown; with none, all three are hidden.
            tlAddition.setVisibility(!(additionGroups == null || additionGroups.isEmpty()) && additionGroups.size() != 1 ? View.VISIBLE : View.GONE);
            vpAddition.setVisibility(!(additionGroups == null || additionGroups.isEmpty()) ? View.VISIBLE : View.GONE);
            // The plain label is shown exactly when the tabs are hidden, then hidden again below
            // when there are no groups.
            tvAdditionItem.setVisibility(tlAddition.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (tvAdditionItem.getVisibility() == View.VISIBLE && (additionGroups == null || additionGroups.size() == 0))
                tvAdditionItem.setVisibility(View.GONE);
            this.additionGroups = additionGroups;
            // A new adapter is built on each call with the current isDisable, replacing the pages
            // shown before.
            chooseAdditionItemPagerAdapter = new ChooseAdditionItemPagerAdapter(this.additionGroups, isDisable, new AdapterChooseAdditionItem.ICallBack() {
                @Override
                public void onAdditionItemSelected(InventoryItemAddition item, boolean isOnceChoose, boolean isSelected) {
                    try {
                        FirebaseAnalyticUtils.getInstance().logEvent("STPV_chon_stpv", new Bundle());
                        // When the row's adapter has isOnceChoose set, each toggle moves the pager
                        // one page forward.
                        if (isOnceChoose) {
                            int position = vpAddition.getCurrentItem();
                            vpAddition.setCurrentItem(position + 1);
                        }
                        if (mCallback != null)
                            mCallback.onAdditionItemClick(item);
                    } catch (Exception e) {
                        // Errors in the callbacks are printed instead of going through
                        // MISACommon.handleException.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdditionItemChangeQuantity(InventoryItemAddition item, boolean isChecked) {
                    try {
                        FirebaseAnalyticUtils.getInstance().logEvent("STPV_thay_doi_so_luong_stpv", new Bundle());
                        if (mCallback != null)
                            mCallback.onAdditionItemChangeQuantity(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            vpAddition.setAdapter(chooseAdditionItemPagerAdapter);
            // The tabs take their titles from the pager adapter.
            tlAddition.setupWithViewPager(vpAddition);
            vpAddition.calculatorHeight(0, 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị item size list
     *
     * @param itemSizeMaps List<ItemSizeMap>
     */
    @Override
    public void showItemSizeList(List<ItemSizeMap> itemSizeMaps, String refItemSizeID) {
        try {
            // With no sizes, the whole size bar is hidden.
            if (itemSizeMaps == null || itemSizeMaps.isEmpty()) {
                vItemSize.setVisibility(View.GONE);
            } else {
                vItemSize.setVisibility(View.VISIBLE);
                // All three labels are hidden first. Only sizes whose selected flag is set and
                // whose name is S, M or L, ignoring case, are shown again, and each label keeps
                // its ItemSizeMap as its tag for tvSizeClicked.
                tvS.setVisibility(View.GONE);
                tvM.setVisibility(View.GONE);
                tvL.setVisibility(View.GONE);
                for (ItemSizeMap item : itemSizeMaps) {
                    if (item.isSelected()) {
                        if (item.getItemSizeName().equalsIgnoreCase("S")) {
                            tvS.setVisibility(View.VISIBLE);
                            tvS.setTag(item);
                        }

                        if (item.getItemSizeName().equalsIgnoreCase("M")) {
                            tvM.setVisibility(View.VISIBLE);
                            tvM.setTag(item);
                        }

                        if (item.getItemSizeName().equalsIgnoreCase("L")) {
                            tvL.setVisibility(View.VISIBLE);
                            tvL.setTag(item);
                        }

                        // The matching size is applied through tvSizeClicked, which also reports
                        // onSizeClick. When the screen is disabled, tvSizeClicked returns early,
                        // and the updateViewSize call that follows still highlights the label.
                        if (item.getItemSizeID().equalsIgnoreCase(refItemSizeID)) {

                            if (item.getItemSizeName().equalsIgnoreCase("S")) {
                                tvSizeClicked(tvS);
                                updateViewSize(tvS);
                            }

                            if (item.getItemSizeName().equalsIgnoreCase("M")) {
                                tvSizeClicked(tvM);
                                updateViewSize(tvM);
                            }

                            if (item.getItemSizeName().equalsIgnoreCase("L")) {
                                tvSizeClicked(tvL);
                                updateViewSize(tvL);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.tvS, R.id.tvM, R.id.tvL})
    void tvSizeClicked(View view) {
        try {
            FirebaseAnalyticUtils.getInstance().logEvent("STPV_thay_doi_size", new Bundle());
            MISACommon.disableView(view);
            // The analytics event above is logged even when the tap is then ignored for the
            // disabled state.
            if (isDisable) return;
            updateViewSize(view);
            // A label that never received a size has a null tag; it is highlighted but nothing is
            // reported.
            ItemSizeMap itemSize = (ItemSizeMap) view.getTag();
            if (mCallback != null && itemSize != null)
                mCallback.onSizeClick(itemSize.getItemSizeName(), itemSize.getItemSizeID(), itemSize.getPrice());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * update view
     *
     * @param view View
     */
    private void updateViewSize(View view) {
        try {
            // Clearing all three labels first keeps exactly one size highlighted.
            tvS.setSelected(false);
            tvL.setSelected(false);
            tvM.setSelected(false);
            view.setSelected(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            isPause = false;
            // A reload deferred while paused runs once here, and the flag is cleared first so it
            // does not repeat.
            if (isAdditionChange) {
                isAdditionChange = false;
                notifyOnAdditionItemChange();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * Interface callback
     */
    public interface ICallback {

        /**
         * Binding data vào addition item list đã chọn ở widge
         *
         * @param addition InventoryItemAddition
         */
        void onAdditionItemChangeQuantity(InventoryItemAddition addition);

        /**
         * Binding data vào addition item list đã chọn ở widge
         *
         * @param addition InventoryItemAddition
         */
        void onAdditionItemClick(InventoryItemAddition addition);

        /**
         * mPrice is the price stored on the chosen ItemSizeMap.
         */
        void onSizeClick(String itemSizeName, String itemSizeID, double mPrice);
    }

}

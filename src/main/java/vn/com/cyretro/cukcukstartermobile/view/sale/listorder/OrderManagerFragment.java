/*
 * Shows a tabbed pager of order lists: one tab for at-restaurant orders and, only when the
 * take-away setting is on, a second tab for take-away orders. The tab bar is hidden when only one
 * tab exists. Each tab's list fragment writes its order count into its tab label and borrows
 * MainActivity's search box. The floating button opens a new order in MainActivity, marked
 * take-away when the second tab is showing. When a settings event says StarterIsTakeAway changed,
 * the tabs are rebuilt at once if the fragment is resumed, otherwise on the next onResume.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.customview.AdapterViewPagerOrderManager;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.OrderType;
import vn.com.cyretro.cukcukstartermobile.event.EventGeneralSettingDataChanged;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class OrderManagerFragment extends BaseMVPFragment {
    /**
     * These three views are assigned by OrderManagerFragment_ViewBinding and set back to null by
     * its unbind.
     */
    TabLayout tlOrderManager;
    ViewPager vpOrderManager;
    FloatingActionButton fabAddOrder;

    private AdapterViewPagerOrderManager mAdapter;

    private ListOrderFragment requestPaymentFragment;
    private ListOrderFragment bringHomeFragment;
    /**
     * These tab indices must match the order in which initViewPager inserts fragments. The click
     * handler, the tab views and each fragment's count callback all look tabs up by these values.
     */
    private final int tabRequestPaymentPosition = 0;
    private final int tabBringHomePosition = 1;

    /**
     * Set when the take-away setting changes and cleared by initView. Together with isPause it
     * decides whether the tabs are rebuilt now or on the next onResume.
     */
    private boolean isChangeDbOption;
    private boolean isPause;

    public static OrderManagerFragment newInstance() {
        return new OrderManagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; recreating the view without destroying
        // the fragment keeps the existing registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected IPresenter createPresenter() {
        // This fragment has no presenter of its own; its logic sits in the view callbacks below.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_manager;
    }

    @Override
    public void initView() {
        initViewPager();
        initTabLayout();
        // Cleared after every rebuild so that onResume does not rebuild the tabs a second time.
        isChangeDbOption = false;
    }

    @Override
    protected void initData() {

    }

    /**
     * Bound to the floating add button. Position 1 means the take-away tab is showing, so the new
     * order opens as take-away. When the tab bar is hidden the pager has one page, so it stays on
     * position 0 and the order is a normal one.
     */
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            boolean isTakeHome = false;

            if (vpOrderManager.getCurrentItem() == tabBringHomePosition) {
                isTakeHome = true;
            }

            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).addOrderFromListOrder(null, isTakeHome, EditMode.ADD);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initViewPager() {
        try {
            // A new adapter is built on each call, so a rebuild after a settings change replaces
            // the tabs instead of adding to them.
            mAdapter = new AdapterViewPagerOrderManager(getChildFragmentManager(), getContext());

            // Khởi tạo các tab mặc định
            mAdapter.insertNewFragment(getListOrderFragment(OrderType.AT_RESTAURANT, tabRequestPaymentPosition), getString(R.string.list_order_label_request_payment));

            // Chỉ thêm tab mang về khi được bật thiết lập mang về
            if (MISACommon.getDBOption().isTakeAway()) {
                mAdapter.insertNewFragment(getListOrderFragment(OrderType.BRING_HOME, tabBringHomePosition), getString(R.string.list_order_label_bring_home));
                tlOrderManager.setVisibility(View.VISIBLE);
            } else {
                // Ẩn tablayout để user ko thể chuyển sang tab mang về
                tlOrderManager.setVisibility(View.GONE);
            }

            vpOrderManager.setAdapter(mAdapter);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initTabLayout() {
        try {
            tlOrderManager.setupWithViewPager(vpOrderManager);

            // When take-away is off only one tab exists, so getTabAt returns null for position 1
            // and that tab is skipped.
            TabLayout.Tab tab = tlOrderManager.getTabAt(tabRequestPaymentPosition);
            if (tab != null) {
                tab.setCustomView(mAdapter.getTabCustomView(tabRequestPaymentPosition));
            }

            tab = tlOrderManager.getTabAt(tabBringHomePosition);
            if (tab != null) {
                tab.setCustomView(mAdapter.getTabCustomView(tabBringHomePosition));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * mục đích: sinh ra 1 fragment danh sách order tùy theo kiểu order
     *
     * @param _orderType kiểu order
     * @return trả về fragment danh sách order
     */
    private ListOrderFragment getListOrderFragment(final OrderType _orderType, final int position) {
        // The provider ties the new list fragment back to its tab. A count of 5 becomes the text
        // "5" in the description of the tab view at position. The search box is MainActivity's, or
        // null when the fragment is hosted elsewhere.
        ListOrderFragment fragment = ListOrderFragment.newInstance(_orderType, new IListOrderProvider() {
            @Override
            public void updateOrderQuantity(int _quantity) {
                try {
                    mAdapter.getTabCustomView(position).setDescription(String.valueOf(_quantity));
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }

            @Override
            public CCEditText getSearchBox() {
                if (getActivity() instanceof MainActivity) {
                    return ((MainActivity) getActivity()).getSearchBox();
                }

                return null;
            }
        });

        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            isPause = false;
            // Applies a settings change that arrived while paused; initView clears the flag
            // afterwards.
            if (isChangeDbOption) {
                initView();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGeneralSettingDataChanged changed) {
        try {
            // Only the StarterIsTakeAway key, matched without regard to case, triggers a rebuild.
            // The loop stops at the first match, so a key listed twice rebuilds once.
            if (changed.getDBOptionKeyChanged() != null) {
                for (String key : changed.getDBOptionKeyChanged()) {
                    if (key.equalsIgnoreCase("StarterIsTakeAway")) {
                        isChangeDbOption = true;
                        if (!isPause) {
                            initView();
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}

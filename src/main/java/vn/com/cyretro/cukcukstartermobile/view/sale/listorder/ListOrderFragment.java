/*
 * Shows the orders of one OrderType in a RecyclerView and reports their count to the host
 * provider. Rows come from ListOrderPresenter, through getData and through debounced text from the
 * provider's search box. Row callbacks open or pay an order through MainActivity, or confirm a
 * cancel in a dialog. A successful cancel reloads the list, and a cancel-slip print request is
 * posted on EventBus. mProvider and orderType are set only by newInstance.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listorder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseListDataMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.enums.EServiceType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.OrderType;
import vn.com.cyretro.cukcukstartermobile.event.EventOnPrintOrderCancel;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

/**
 * Màn hiển thị danh sách order
 */
public class ListOrderFragment extends BaseListDataMVPFragment<IListOrderContact.Presenter>
        implements IListOrderContact.View, OrderViewBinder.Callback {

    /**
     * là view hiển thị khi không có dữ liệu
     */
    @BindView(R.id.view_nodata)
    View viewNoData;

    /**
     * Host that owns the search box and the order count display. Most uses are null-checked, but
     * getData calls getSearchBox on it directly.
     */
    private IListOrderProvider mProvider;
    /**
     * loại order dùng để lọc danh sách
     */
    private OrderType orderType;
    /**
     * Đăng ký lắng nghe thay đổi text của search box
     */
    private DisposableObserver<String> mSearchObserver;

    public static ListOrderFragment newInstance(OrderType orderType, IListOrderProvider provider) {
        ListOrderFragment fragment = new ListOrderFragment();
        fragment.mProvider = provider;
        fragment.orderType = orderType;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_order;
    }

    @Override
    protected IListOrderContact.Presenter createPresenter() {
        return new ListOrderPresenter(this, new ListOrderModel());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void registerAdapter(MultiTypeAdapter adapter) {
        // Each Order row is drawn by OrderViewBinder, with this fragment as its callback for
        // select, cancel and pay.
        adapter.register(Order.class, new OrderViewBinder(getContext(), this));
    }

    @Override
    protected boolean isUseForViewPager() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mProvider != null) {
            // Re-sends the count of rows currently held when the screen returns, since the host's
            // count may refer to another list.
            mProvider.updateOrderQuantity(items.size());
        }
    }

    @Override
    public void onDestroyView() {
        // The search subscription is disposed before the views go away, so a pending debounced
        // value cannot reach a torn-down screen.
        if (mSearchObserver != null) {
            mSearchObserver.dispose();
            mSearchObserver = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void getData() {
        try {
            // Stops the pull-to-refresh spinner, because the reload is already being started here.
            if (mSwipe != null && mSwipe.isRefreshing()) {
                mSwipe.setRefreshing(false);
            }
            if (mPresenter != null) {
                // Passing the current search text makes a reload keep the active filter.
                mPresenter.loadListOrder(orderType, mProvider.getSearchBox().getText());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initView(View view) {
        try {
            if(getActivity() != null) {
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(), "Màn hình danh sách order", "Màn hình danh sách order");
            }
            initSearchBox();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khởi tạo textchange observable search box
     */
    private void initSearchBox() {
        try {
            // Without a search box there is no live search. Only getData loads the list.
            if (mProvider != null && mProvider.getSearchBox() != null) {
                // Disposes any earlier subscription so that calling this again does not leave two
                // searches running.
                if (mSearchObserver != null) {
                    mSearchObserver.dispose();
                }
                mSearchObserver = RxTextView.textChanges(mProvider.getSearchBox().getEditText())
                        .map(new Function<CharSequence, String>() {
                            @Override
                            public String apply(CharSequence charSequence) throws Exception {
                                return charSequence.toString();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .distinctUntilChanged()
                        .skip(1)
                        .subscribeWith(new DisposableObserver<String>() {
                            @Override
                            public void onNext(String searchText) {
                                try {
                                    if (mPresenter != null) {
                                        // Clears the list before the presenter answers and
                                        // notifies the adapter right away.
                                        items.clear();
                                        if (mAdapter != null) {
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mPresenter.searchOrder(searchText);
                                    }
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void setData(List<Order> orders) {
        try {
            // A null or empty result shows the placeholder and reports a count of 0.
            if (orders == null || orders.isEmpty()) {
                viewNoData.setVisibility(View.VISIBLE);
                if (mProvider != null) {
                    mProvider.updateOrderQuantity(0);
                }
            } else {
                viewNoData.setVisibility(View.GONE);
                if(mProvider != null) {
                    mProvider.updateOrderQuantity(orders.size());
                }
            }
            // For null orders the previous rows stay in the adapter, even though the placeholder
            // is made visible.
            if (items != null && orders != null && mAdapter != null) {
                items.clear();
                items.addAll(orders);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void showError() {
        try {
            MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_something_wrong), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDeleteOrderResult(boolean isSucces) {
        // A failed cancel produces no message here. Only success triggers a reload.
        if (isSucces) {
            try {
                getData();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @Override
    public void notifyToPrintOrderCancel(Order order, List<OrderDetail> orderDetails) {
        // kiểm tra xem có bật máy in hay không

        try {
            // A cancel slip is requested only outside quick-service mode and only when the order
            // printer is ready.
            if (MISACommon.getServiceType() != EServiceType.QUICK_SERVICE && PrinterManager.isOrderPrinterReady()) {
                // Sử dụng eventbus để gửi sự kiện in huỷ order
                EventBus.getDefault().post(new EventOnPrintOrderCancel(order, orderDetails));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * click vào 1 order trong danh sách order
     *
     * @param orderID: id của order được chọn
     */
    @Override
    public void onOderSelected(String orderID) {
        try {
            // Orders listed under BRING_HOME are opened as packaging orders, and every selection
            // opens in EDIT mode.
            boolean isPackagingOrder = orderType == OrderType.BRING_HOME;
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).addOrderFromListOrder(orderID, isPackagingOrder, EditMode.EDIT);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * click huỷ order trong danh sách order
     *
     * @param order: dữ liệu của order được chọn
     */
    @Override
    public void onCancel(Order order) {
        try {
            // The order number is formatted into the warning text. Choosing yes calls the
            // presenter, whose result returns through onDeleteOrderResult.
            CCConfirmDialog.newInstance(
                    getString(R.string.label_cancel_oder), String.format(getString(R.string.list_order_format_cancel_order), order.getOrderNo()), getString(R.string.no),
                    getString(R.string.yes), CCConfirmDialog.CCConfirmType.WARNING).setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                @Override
                public void onOK(String dialogTag, View view) {
                    try {
                        mPresenter.deleteOrderByOrderID(order.getOrderID());
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onClose() {

                }
            }).show(getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * click thanh toán trong danh sách order
     *
     * @param order: dữ liệu của order được chọn
     */
    @Override
    public void onPayment(Order order) {
        try {

            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showPaymentForm(order.getOrderID());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * A tap on the empty-list placeholder is forwarded to the parent OrderManagerFragment's
     * onClick when that is the parent. Otherwise it does nothing.
     */
    @OnClick({R.id.view_nodata})
    void addNewOrder(View view) {
        try {
            MISACommon.disableView(view);
            if (getParentFragment() != null && getParentFragment() instanceof OrderManagerFragment) {
                ((OrderManagerFragment) getParentFragment()).onClick(view);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

package vn.com.cyretro.cukcukstartermobile.view.sale.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseBottomSheetMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.customview.swipemenu.SwipeMenuRecyclerView;
import vn.com.cyretro.cukcukstartermobile.dialog.KeyboardSaleDialog;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.OrderSendKitchenBar;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.enums.EDiscountResult;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderValidateErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentType;
import vn.com.cyretro.cukcukstartermobile.enums.EServiceType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.EnumKeyboard;
import vn.com.cyretro.cukcukstartermobile.event.EventOnPrintInvoice;
import vn.com.cyretro.cukcukstartermobile.event.EventOnSendKitchenBar;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.view.sale.IOrderProvider;
import vn.com.cyretro.cukcukstartermobile.view.sale.addeditorder.IOnRefreshQuantityListener;
import vn.com.cyretro.cukcukstartermobile.view.sale.addorderdetail.AddEditOrderDetailActivity;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

/**
 * Bottom-sheet list of the current order's lines plus its totals. The presenter owns the order and
 * its detail list; listOrderDetailWrapper is the adapter's own copy and must be refilled from the
 * presenter after any change to stay in step.
 */
public class OrderDetailFragment extends BaseBottomSheetMVPFragment<OrderDetailContract.Presenter>
        implements OrderDetailContract.View, OrderDetailWrapperViewBinder.IOrderDetailCallBack
{
    /**
     * rv chứa list order_detail
     */
    @BindView(R.id.rvData)
    SwipeMenuRecyclerView rvData;
    /**
     * Tiền còn lại
     */
    @BindView(R.id.tvRemainAmount)
    TextView tvRemainAmount;
    /**
     * Số lượng món
     */
    @BindView(R.id.tvItemCount)
    TextView tvItemCount;
    /**
     * Tổng tiền chưa có chiết khấu
     */
    @BindView(R.id.tvTotalItemAmount)
    TextView tvTotalItemAmount;
    /**
     * Tiền chiết khấu
     */
    @BindView(R.id.tvPromotionAmount)
    TextView tvPromotionAmount;
    /**
     * Layout chiết khấu
     */
    @BindView(R.id.lnPromotion)
    LinearLayout lnPromotion;
    /**
     * % chiết khấu
     */
    @BindView(R.id.tvPromotionRate)
    TextView tvPromotionRate;
    /**
     * Layout tổng tiền
     */
    @BindView(R.id.lnTotal)
    LinearLayout lnTotal;
    /**
     * Button đóng màn hình
     */
    @BindView(R.id.img_close)
    AppCompatImageView imgClose;
    /**
     * Code dùng để nhận dữ liệu từ view xem thông tin chi tiết khi đã gọi
     */
    private static final String KEY_BUNDLE_ORDER_DETAIL_WRAPPER = "KEY_BUNDLE_ORDER_DETAIL_WRAPPER";
    /**
     * Interface call back về cho orderActivity
     */
    private IOrderDetailFragmentCallback mCallback;
    /**
     * Số lượng món
     */
    int mItemCount;
    /**
     * list các order detail đã chọn
     */
    List<OrderDetailWrapper> listOrderDetailWrapper = new ArrayList<>();
    /**
     * Adapter của recyclerview
     */
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Interface call back về cho Order Activity
     */
    private IOnRefreshQuantityListener mIOnRefreshQuantityListener;
    /**
     * Timer
     */
    private Timer timer = new Timer();

    /**
     * Ham khoi tao fragment
     *
     * @param mCallback
     * @param mIOnRefreshQuantityListener
     * @return
     */
    public static OrderDetailFragment newInstance(IOrderDetailFragmentCallback mCallback, IOnRefreshQuantityListener mIOnRefreshQuantityListener)
    {
        // Callbacks are set on the instance, not through arguments, so a fragment the system
        // re-creates will hold null listeners; most callers check mIOnRefreshQuantityListener but
        // mCallback is used unchecked.
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.mIOnRefreshQuantityListener = mIOnRefreshQuantityListener;
        fragment.mCallback = mCallback;
        return fragment;
    }

    /**
     * Lấy số lượng hàng hóa đã chọn
     *
     * @return
     */
    public int getItemCount()
    {
        // Only the last value written by notifyBottomView, so it lags until computeInvoice has run
        // and the view has been notified.
        return mItemCount;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected OrderDetailContract.Presenter createPresenter() {
        return new OrderDetailPresenter(this, new OrderDetailModel());
    }

    @Override
    protected void initData() {
        try
        {
            // Starts each showing with an empty order so nothing left from a previous order
            // reaches the list.
            if (mPresenter != null)
                mPresenter.clearAllData();
        } catch (Exception e)
        {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initView(@NonNull View view) {
        try
        {
            if (getActivity() != null)
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(), "Màn hình chi tiết order", "Màn hình chi tiết order");

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.setItems(listOrderDetailWrapper);
            // getActivity() and getFragmentManager() are read once here, so the binder keeps the
            // host that was attached when the view was built.
            multiTypeAdapter.register(OrderDetailWrapper.class, new OrderDetailWrapperViewBinder(getActivity(), getFragmentManager(), this));

            rvData.setLayoutManager(linearLayoutManager);
            rvData.setAdapter(multiTypeAdapter);

            /**
             * decoration cho recyclerview
             */
            rvData.addItemDecoration(new CCItemLineDecoration(getResources().getDrawable(R.drawable.divider), 1));
            // Turning change animations off stops a line from flashing on every
            // notifyDataSetChanged, which runs after each edit.
            if (rvData.getItemAnimator() instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) rvData.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        } catch (Exception e)
        {
            MISACommon.handleException(e);
        }

        /**
         * Khởi tạo các đối tượng động thái
         */
        if (mPresenter != null) {
            // Runs outside the try block, so an exception thrown here reaches the caller.
            mPresenter.initVariable();
        }
    }

    /**
     * Khởi tạo chi tiết đơn hàng tạo mới/ chỉnh sửa
     *
     * @param orderId
     * @param isNew
     * @param mode
     */
    public void initOrder(String orderId, boolean isNew, EditMode mode)
    {
        try
        {
            // An empty orderId always makes a new order, even when mode asks for editing, because
            // there is nothing to load.
            if (mode == EditMode.ADD || MISACommon.isNullOrEmpty(orderId))
                initAddNewOrder(isNew);
            else
                initEditOrder(orderId);
        } catch (Exception e)
        {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo đơn hàng
     *
     * @param isNew
     */
    private void initAddNewOrder(boolean isNew)
    {
        try {
            if (mPresenter != null)
            {
                mPresenter.initNewOrder(isNew);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo đơn hàng đã tạo trước đó
     *
     * @param orderId
     */
    public void initEditOrder(String orderId) {
        try {
            if (mPresenter != null) {
                mPresenter.loadOrderData(orderId);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thêm đối tượng vào giỏ hàng
     *
     * @param orderDetailWrapper
     */
    public void insertOrderDetailWrapper(OrderDetailWrapper orderDetailWrapper) {
        try {
            // The presenter must hold the new line before computeInvoice runs, or the totals leave
            // it out.
            mPresenter.addOrderDetailWrapper(orderDetailWrapper);

            /**
             * Notify cho recycle chi tiết
             */
            multiTypeAdapter.notifyDataSetChanged();

            /**
             * Tính số lượng, tổng tiền, chiết khấu, chi tiết...
             */
            mPresenter.computeInvoice();

            /**
             * Gọi cho order activity để cập nhật lại số lượng món vào button thanh toán
             */
            if (mIOnRefreshQuantityListener != null)
                mIOnRefreshQuantityListener.updateCurrentQuantity();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void refreshData() {
        if (multiTypeAdapter != null) {
            listOrderDetailWrapper.clear();
            // Copies the presenter list into the adapter list instead of swapping references,
            // since the adapter was given this list instance in initView.
            listOrderDetailWrapper.addAll(mPresenter.getOrderDetailList());
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Notify các đối tượng khi danh sách chi tiết đơn hàng thay đổi
     */
    @Override
    public void notifyBottomView() {
        try {
            Order order = mPresenter.getOrder();
            if (order != null) {
                /**
                 * Tính tổng tiền còn lại
                 */
                tvRemainAmount.setText(NumberFormatUtils.getMoneyWithDouble(order.getTotalAmount()));
                // The host gets the same formatted remaining amount, so its payment button shows
                // the same text as this sheet.
                mCallback.onMoneyChange(NumberFormatUtils.getMoneyWithDouble(order.getTotalAmount()));

                /**
                 * Tính tổng tiền trước khi có chiết khấu
                 */
                tvTotalItemAmount.setText(NumberFormatUtils.getMoneyWithDouble(order.getTotalItemAmount()));

                /**
                 * Nếu có chiết khấu thì hiển thị tiền chiết khấu và % chiết khấu
                 */
                double promotionAmount = order.getPromotionAmount();
                tvPromotionAmount.setText("-" + NumberFormatUtils.getMoneyWithDouble(promotionAmount));
                // The discount row and the pre-discount total row are shown together and only when
                // promotionAmount is above zero; with no discount the remaining amount alone is
                // shown.
                if (promotionAmount > 0) {
                    lnPromotion.setVisibility(View.VISIBLE);
                    lnTotal.setVisibility(View.VISIBLE);
                } else {
                    lnPromotion.setVisibility(View.GONE);
                    lnTotal.setVisibility(View.GONE);
                }

                double quantityDouble = order.getPromotionRate();
                String quantityPercent = NumberFormatUtils.getQuantityWithDouble(quantityDouble).concat("%");
                tvPromotionRate.setText("(" + quantityPercent + ")");
                // The rate label is hidden at 0, so an amount-only discount shows the money value
                // with no "(0%)" next to it.
                if (quantityDouble > 0)
                    tvPromotionRate.setVisibility(View.VISIBLE);
                else
                    tvPromotionRate.setVisibility(View.GONE);

                /**
                 * Tính số lượng
                 */
                int itemQuantity = mPresenter.getItemSelectedCount();
                String quantity = NumberFormatUtils.getQuantityWithInteger(itemQuantity);
                tvItemCount.setText(quantity);
                // Cached for getItemCount and the delete and quantity callbacks, which read it
                // later instead of asking the presenter again.
                mItemCount = itemQuantity;
                mCallback.onItemCountChange(itemQuantity);
                mCallback.notifyBottomView();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sự kiện khi khuyến mại chi tiết đơn hàng hoặc toàn bộ
     *
     * @param result
     */
    @Override
    public void onDiscountResult(EDiscountResult result) {
        try {
            switch (result) {
                case VALUE_DISCOUNT_ITEM_MUST_NOT_BE_LARGE_THAN_AMOUNT:
                    MISAToastInfo.showToast(getActivity(), getString(R.string.msg_money_sale_not_more_total_inventory_detail), false);
                    break;
                case VALUE_DISCOUNT_ORDER_MUST_NOT_BE_LARGE_THAN_AMOUNT:
                    MISAToastInfo.showToast(getActivity(), getString(R.string.msg_money_sale_not_more_total_money_order), false);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onDeleteOrderDetailResult(int index) {

        try {
            if (mPresenter != null)
            {
                // mItemCount is whatever the last notifyBottomView stored, which may be from
                // before this delete if the presenter has not notified again yet.
                mCallback.onItemCountChange(mItemCount);
                // Remove from the local list before notifyItemRemoved; the index must match the
                // presenter's list, or the wrong row is removed.
                listOrderDetailWrapper.remove(index);
                multiTypeAdapter.notifyItemRemoved(index);
                if (mIOnRefreshQuantityListener != null)
                    mIOnRefreshQuantityListener.onRefreshQuantity(mItemCount);
            }
        }
        catch (Exception e)
        {
            MISACommon.handleException(e);
        }
    }

    /**
     * Event load data order dưới database sau khi ấn vào table chọn order
     *
     * @param listSADetail
     * @param order
     */
    @Override
    public void onOrderDataLoaded(Order order, List<OrderDetailWrapper> listSADetail, SAInvoice saInvoice, List<SAInvoiceDetail> saInvoiceDetails) {
        try
        {
            if (getOrderProvider() != null) {
                // Clears provider state before the loaded order is set, so nothing from the
                // previous order mixes with it.
                getOrderProvider().reset();
            }

            /**
             * Set data cho các đối tượng liên quan
             */
            setOrderData(order, listSADetail);

            /**
             * Notify các đối tượng liên quan
             */
            notifyBottomView();

            /**
             * Gọi sang tablefragment để cập nhật vào button thanh toán
             */
            if (mIOnRefreshQuantityListener != null)
                mIOnRefreshQuantityListener.onRefreshQuantity(listSADetail.size());
        } catch (Exception e)
        {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onOrderDataFailed() {

    }

    /**
     * Sự kiện khi lưu master detail của order
     *
     * @param tableSymbol
     */
    public void saveOrder(String tableID, String tableName, String tableSymbol) {
        try {
            // Nothing is saved when validation fails; the presenter reports why through
            // onSaveMasterDetailOrderValidateResult.
            if (mPresenter != null && mPresenter.isValidateData()) {
                mPresenter.updateMasterDetailBeforeSave(tableID, tableName, tableSymbol,  false);
                mPresenter.saveMasterDetailOrder(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Save order và invoice vào database khi ấn vào thanh toán
     *
     * @param tableName
     * @param amountReceived
     * @param amountReturned
     * @param ePaymentType
     */
    public void saveMasterDetailOrderWithPayment(String tableName, double amountReceived, double amountReturned, EPaymentType ePaymentType) {
        try {
            if (mPresenter != null)
            {
                // Only the table name is given; the table ID and symbol are null.
                mPresenter.updateMasterDetailBeforeSave(null, tableName, null, true);
                mPresenter.saveMasterDetailOrderWithPayment(amountReceived, amountReturned, ePaymentType);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Kiểm tra validate order detail, validate toàn bộ dữ liệu
     * @param errorType
     */
    @Override
    public void onSaveMasterDetailOrderValidateResult(EOrderValidateErrorType errorType) {
        try
        {
            switch (errorType)
            {
                case DETAIL_IS_NULL_OR_EMPTY:
                    MISAToastInfo.showToast(getActivity(), getString(R.string.msg_choose_inventory), false);
                    break;
                case ORDER_IS_NULL:
                case SOMETHING_ERROR:
                    MISAToastInfo.showToast(getActivity(), getString(R.string.msg_common_error_occurred), true);
                    break;
                default:
                    //Khong lam gi ca
            }
        } catch (Exception e)
        {
            MISACommon.handleException(e);
        }
    }

    /**
     * Event call back khi save order và  invoice
     *
     * @param result
     * @param isPayment
     */
    @Override
    public void onSaveMasterDetailOrderResult(Boolean result, boolean isPayment)
    {
        try
        {
            if (!Boolean.TRUE.equals(result))
                return;

            //Xoa cac du lieu lien quan
            mPresenter.clearAllData();

            //Quay ve man hinh chinh
            if (MISACommon.getServiceType() == EServiceType.AT_RESTAURANT && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).popToMainFragment();
            }
        } catch (Exception e)
        {
            MISACommon.handleException(e);
        }
    }

    /**
     * Clear dữ liệu order detail hiện tại
     */
    @Override
    public void clearUI() {
        try
        {
            // Resets the text fields straight away without waiting for the presenter. lnTotal and
            // tvPromotionRate are not hidden here, so they stay as they were until the next
            // notifyBottomView.
            tvItemCount.setText("0");
            tvRemainAmount.setText("0");
            tvPromotionAmount.setText("0");
            tvTotalItemAmount.setText("0");
            lnPromotion.setVisibility(View.GONE);
            if (listOrderDetailWrapper != null) {
                listOrderDetailWrapper.clear();
                multiTypeAdapter.notifyDataSetChanged();
            }
            mCallback.clearUI();
        } catch (Exception e)
        {
            MISACommon.handleException(e);
        }
    }

    public boolean isOrderChanged() {
        // Short-circuits on hasOrderDetailAdded; otherwise getOrder() must not be null or this
        // throws.
        return mPresenter != null && (mPresenter.hasOrderDetailAdded() || mPresenter.getOrder().isOrderChanged());
    }

    @Override
    public void notifyToPrintInvoice(String invoiceId) {
        try {
            // Skips the event when no invoice printer is ready, so nothing is queued for later
            // printing.
            if (PrinterManager.isInvoicePrinterReady())
                EventBus.getDefault().post(new EventOnPrintInvoice(invoiceId));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void notifyToPrintOrder(String orderId) {
        try {
            if (PrinterManager.isOrderPrinterReady())
                EventBus.getDefault().post(new EventOnSendKitchenBar(new OrderSendKitchenBar(orderId, false)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //Cap nhat lai so luong tong
    private void refreshAllQuantity(final int total) {
        // Debounce: each call cancels the pending timer and starts a new 500 ms one, so quick taps
        // on quantity send a single refresh. A cancelled Timer cannot take new tasks, so a new one
        // is made every time.
        timer.cancel();
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's own background thread, not the UI
                        // thread.
                        RefreshAllQuantity(total);
                    }
                },
                500
        );
    }

    /**
     * Gọi sang view order để thay đổi số lượng về mục đích tổng
     *
     * @param total
     */
    private void RefreshAllQuantity(final int total) {
        try {
            if (getActivity() != null) {
                // Moves the listener call onto the UI thread. Nothing is sent if the fragment has
                // detached before the 500 ms delay ends.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mIOnRefreshQuantityListener != null)
                            mIOnRefreshQuantityListener.onRefreshQuantity(total);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Click vào chi tiết đơn hàng để thêm ghi chú, thay đổi số lượng, chiết khấu...
     *
     * @param orderDetailWrapper
     */
    @Override
    public void onOrderDetailClick(OrderDetailWrapper orderDetailWrapper) {
        try {
            Intent intent = new Intent(getActivity(), AddEditOrderDetailActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            // Sent as a Serializable or Parcelable extra but read back as a JSON string under the
            // same key, so the detail screen has to reply in JSON.
            intent.putExtra(KEY_BUNDLE_ORDER_DETAIL_WRAPPER, orderDetailWrapper);
            RxActivityResult.on(this)
                    .startIntent(intent)
                    .subscribe(new DisposableObserver<Result<OrderDetailFragment>>() {
                        @Override
                        public void onNext(Result<OrderDetailFragment> result) {
                            try {
                                Intent data = result.data();
                                if (result.resultCode() == Activity.RESULT_OK) {
                                    String dataStr = data.getStringExtra(KEY_BUNDLE_ORDER_DETAIL_WRAPPER);
                                    // The result is a new object parsed from JSON, not the
                                    // instance that was sent, so editOrderDetailWrapper has to
                                    // find the matching line in the presenter list itself.
                                    OrderDetailWrapper orderDetailWrapper1 = new Gson().fromJson(dataStr, OrderDetailWrapper.class);
                                    if (mPresenter != null) {
                                        mPresenter.editOrderDetailWrapper(orderDetailWrapper1);
                                        mPresenter.computeInvoice();
                                        notifyBottomView();
                                        if (mIOnRefreshQuantityListener != null)
                                            mIOnRefreshQuantityListener.onRefreshQuantity(mPresenter.getItemSelectedCount());
                                    }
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
            // Called after startIntent so that the slide-up animation replaces the default one for
            // this launch.
            getActivity().overridePendingTransition(R.anim.animation_up_activity, R.anim.animation_none);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sự kiên khi thay đổi số lượng hàng hóa
     * @param orderDetailWrapper
     * @param quantity
     */
    @Override
    public void onQuantityChanged(OrderDetailWrapper orderDetailWrapper, double quantity) {
        try
        {
            if (mPresenter != null)
            {
                mPresenter.updateItemMap(orderDetailWrapper.getOrderDetail().getInventoryItemCategoryID(),
                        orderDetailWrapper.getOrderDetail().getItemID(),
                        quantity,
                        false);
                /**
                 * Kiểm tra xem chiết khấu theo số tiền có khớp không
                 * Nếu không khớp thì tính lại %
                 */
                mPresenter.checkComputeDiscountItemAgain(orderDetailWrapper);

                /**
                 * Tính lại toàn bộ dữ liệu của hóa đơn
                 */
                mPresenter.computeInvoice();
                // mItemCount is read before notifyBottomView stores the new count, unless
                // computeInvoice calls notifyBottomView synchronously.
                refreshAllQuantity(mItemCount);
            }
        } catch (Exception e)
        {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sự kiện khi xóa chi tiết đơn hàng
     *
     * @param orderDetailWrapper
     */
    @Override
    public void onDeleteOrderDetail(OrderDetailWrapper orderDetailWrapper) {
        try
        {
            if (mPresenter != null)
            {
                mPresenter.deleteOrderDetail(orderDetailWrapper);
            }
        } catch (Exception e)
        {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sự kiện khi khuyễn mại cho toàn đơn hàng
     */
    public void showFormDiscount() {
        if (mPresenter != null && mPresenter.getOrder() != null) {
            Order order = mPresenter.getOrder();
            /**
             * Kiểm tra xem giá trị đang là loại khuyến mại nào
             */
            boolean isPercent = order.getPromotionRate() == 0 && order.getPromotionAmount() == 0 || (order.getPromotionAmount() > 0 && order.getPromotionRate() > 0); // Neu 2 gia tri deu bang 0 hoac deu lon hon 0 thi la chuyen sang % va nguoc lai.
            double value = isPercent ? order.getPromotionRate() : order.getPromotionAmount();

            /**
             * Hiển thị dialog
             */
            new KeyboardSaleDialog(getActivity(),
                    getString(R.string.label_sale_price_invoice),
                    value,
                    new KeyboardSaleDialog.OnClickKeyboardDialog() {
                        @Override
                        public void onClickAccept(KeyboardSaleDialog dialog, double value, boolean isPercent) {
                            // mPresenter is used without a null check because the dialog can only
                            // open when it was not null.
                            mPresenter.discountInvoice(value, isPercent);
                            dialog.dismiss();
                        }
                    }, isPercent, EnumKeyboard.MONEY_PERCENTAGE).show(getFragmentManager(), null);

        }
    }

    /**
     * Tải lại dữ liệu
     *
     * @param order
     * @param orderDetailWrapperList
     */
    public void setOrderData(Order order, List<OrderDetailWrapper> orderDetailWrapperList) {
        if (mPresenter != null) {
            /**
             * Tính toán các đối tượng liên quan
             */
            mPresenter.setOrder(order);
            mPresenter.setOrderDetailList(orderDetailWrapperList);

            /**
             * Tải lại dữ liệu
             */
            listOrderDetailWrapper.clear();
            // The list passed in is copied into the adapter list, so the presenter and the view
            // hold separate lists with the same entries.
            listOrderDetailWrapper.addAll(orderDetailWrapperList);

            /**
             * Notify lại dữ liệu cho Recycle
             */
            multiTypeAdapter.notifyDataSetChanged();
            if (mIOnRefreshQuantityListener != null)
                mIOnRefreshQuantityListener.onRefreshQuantity(mPresenter.getItemSelectedCount());

        }
    }

    /**
     * Sự kiện khi đóng form chi tiết hóa đơn
     */
    @OnClick(R.id.img_close)
    void close() {
        if (mCallback != null)
            mCallback.onCloseButtonClick();
    }

    /**
     * decoration rv
     */
    private class CCItemLineDecoration extends RecyclerView.ItemDecoration {

        Drawable mDivider;
        private int spaceHeight;

        public CCItemLineDecoration(Drawable divider, int inSpaceHeight) {
            mDivider = divider;
            spaceHeight = inSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // No bottom gap below the last row, so the sheet ends without a trailing divider
            // space.
            boolean isLastItem = (position == parent.getAdapter().getItemCount() - 1);
            if (!isLastItem)
                outRect.bottom = spaceHeight;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);

            int dividerLineLeft = parent.getPaddingLeft();
            int dividerLineRight = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams childParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Draws the divider starting at the child's bottom margin, and it is mDivider's
                // intrinsic height tall. The 1px offset from getItemOffsets reserves room, but a
                // taller drawable overlaps the next row.
                int dividerLineTop = child.getBottom() + childParams.bottomMargin;
                int dividerLineBottom = dividerLineTop + mDivider.getIntrinsicHeight();
                mDivider.setBounds(dividerLineLeft, dividerLineTop, dividerLineRight, dividerLineBottom);
                mDivider.draw(c);
            }
        }
    }

    public IOrderProvider getOrderProvider() {
        // The presenter itself is the order provider, so reset() and the other provider calls act
        // on the same state this fragment shows.
        return mPresenter;
    }
}

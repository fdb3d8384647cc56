/*
 * Listens on the EventBus for print events, draws invoice and kitchen/bar tickets as views inside
 * two hidden containers, and sends each drawn view to the printer as a bitmap through
 * PrinterBusinessWrap. An event handler clears the matching container, installs a fresh global
 * layout listener and starts the work, either through the presenter or, for a cancelled order,
 * directly through the builder methods. The presenter is given this fragment as its view and as
 * both builders. A builder method adds a drawn view and a notify method raises a ready flag; the
 * next layout pass that sees the flag turns the views into bitmaps and prints them. The ready
 * flags, orderID, isPause and the retry-dialog queue are shared between the event handlers, the
 * layout listeners and the print callbacks.
 */
package vn.com.cyretro.cukcukstartermobile.printer.hub;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.BaseViewInvoice;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK58Template2;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK80;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK80Template2;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.BaseViewKitchenBar;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.ViewKitchenBarK58;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.ViewKitchenBarK80;
import vn.com.cyretro.cukcukstartermobile.dialog.PrintLoadingDialog;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInvoiceData;
import vn.com.cyretro.cukcukstartermobile.entity.PrintKitchenBarInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderStatus;
import vn.com.cyretro.cukcukstartermobile.enums.EPageType;
import vn.com.cyretro.cukcukstartermobile.enums.EPrintTemplate;
import vn.com.cyretro.cukcukstartermobile.event.EventOnPrintInvoice;
import vn.com.cyretro.cukcukstartermobile.event.EventOnPrintOrderCancel;
import vn.com.cyretro.cukcukstartermobile.event.EventOnPrintSettingChange;
import vn.com.cyretro.cukcukstartermobile.event.EventOnSendKitchenBar;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.printer.RetryPrintDialog;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

/**
 * Implement Pattern: MVP
 * PrintHubFragment: Dùng để chứa các view in, nhận sự kiện để in, và có Presenter để tạo dữ liệu cần in.
 */
public class PrintHubFragment extends BaseMVPFragment<IPrintHubContact.Presenter> implements IPrintHubContact.View, IPrintOrderBuilder, IPrintInvoiceBuilder {
    /**
     * Invoice views are added to lnRootInvoice and kitchen/bar tickets to lnRootOrder; when that
     * container's layout listener fires, each child becomes one bitmap to print.
     */
    LinearLayout lnRoot,lnRootInvoice,lnRootOrder;
    private PrintLoadingDialog loadingDialog;
    /**
     * Tracks whether the loading dialog is shown, so showPrintLoading never opens it twice and
     * hidePrintDialog only dismisses a dialog that is open.
     */
    private boolean isLoadingShow;
    private PrinterBusinessWrap mPrinterBusiness;
    /**
     * Cached print settings, read in initData and reloaded whenever an EventOnPrintSettingChange
     * arrives; the page type and page number used for printing come from here.
     */
    private PrintInfo mPrintInvoiceInfo, mPrintOrderInfo;
    /**
     * Kept as fields so the previous listener can be removed before a new one is added; without
     * that, every print event would stack another listener on the same container.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalInvoiceLayoutListener, mOnGlobalOrderLayoutListener;
    /**
     * Set to true only by notifyToReadyPrintInvoice and notifyToReadyPrintOrder, and cleared by
     * the event handlers and after each print, so layout passes caused while views are still being
     * added never print a half-built container.
     */
    private boolean mReadyPrintInvoice, mReadyPrintOrder;
    /**
     * RefID of the first order in the latest send-to-kitchen event; the print callbacks use it to
     * update that order's print status, and the next event overwrites it.
     */
    private String orderID;
    /**
     * Retry dialogs created while the fragment is paused wait here, first in first out, until
     * onResume shows them.
     */
    private final Queue<RetryPrintDialog> mRetryPrintDialogQueue = new LinkedList<>();
    /**
     * True between onPause and onResume; while it is set, the loading dialog is neither shown nor
     * hidden and failure dialogs are queued instead of shown.
     */
    private boolean isPause;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static PrintHubFragment newInstance() {
        Bundle args = new Bundle();
        PrintHubFragment fragment = new PrintHubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_print_hub;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the hub receiving print events
        // while paused, which is why the paused case has to be handled in the print callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        // A print that finished while paused could not close the loading dialog, because
        // hidePrintDialog does nothing while isPause is true, so the dialog is closed here first.
        hidePrintDialog();
        if (!mRetryPrintDialogQueue.isEmpty()) {
            Log.d("onResume:", "Queue: " + mRetryPrintDialogQueue.size());
            // poll removes each dialog as it is shown, so every queued dialog is shown exactly
            // once and the queue ends up empty.
            while (mRetryPrintDialogQueue.peek() != null) {
                Log.d("onResume: ", "QueueItem");
                RetryPrintDialog dialog = mRetryPrintDialogQueue.poll();
                if (dialog != null) {
                    dialog.show();
                }
            }
            // remove nếu như cần
            removeViewInvoiceListener();
            removeViewOrderListener();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected IPrintHubContact.Presenter createPresenter() {
        // The fragment is passed three times: as the view and as the order and invoice builders
        // the presenter fills in.
        return new PrintHubPresenter(this, new PrintHubModel(), this, this);
    }

    @Override
    protected void initData() {
        // If either call throws, the exception is handled and the fields it did not reach stay
        // null.
        try {
            mPrinterBusiness = new PrinterBusinessWrap(getContext());
            mPrintOrderInfo = PrinterManager.getPrintKitchenBarInfoSetting();
            mPrintInvoiceInfo = PrinterManager.getPrintInvoiceInfoSetting();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected void initView() {
        try {
            loadingDialog = new PrintLoadingDialog();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(EventOnPrintSettingChange event) {
        try {
            mPrintOrderInfo = PrinterManager.getPrintKitchenBarInfoSetting();
            mPrintInvoiceInfo = PrinterManager.getPrintInvoiceInfoSetting();
            // Resets the printer wrapper so the next print uses the settings just reloaded.
            mPrinterBusiness.reset();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(EventOnPrintInvoice event) { // thực hiện in
        try {
            // Cleared before the listener is installed, so the layout pass caused by
            // removeAllViews inside addViewInvoiceListener cannot print a stale invoice.
            mReadyPrintInvoice = false;
            addViewInvoiceListener();
            mPresenter.preparePrintInvoiceData(event.getRefID());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(EventOnSendKitchenBar event) {
        try {
            mReadyPrintOrder = false;
            // An empty or missing list does nothing, so no listener is installed and orderID keeps
            // its previous value.
            if (event.getOrderSendKitchenBarList() != null && !event.getOrderSendKitchenBarList().isEmpty()) {
                addViewOrderListener();
                // Only the first order's RefID is used, both for preparing the data and for the
                // later status update.
                orderID = event.getOrderSendKitchenBarList().get(0).getRefID();
                mPresenter.preparePrintOrderData(orderID);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(EventOnPrintOrderCancel event) { // thực hiện hủy order
        try {
            mReadyPrintOrder = false;
            if (event.getOrder() != null && event.getOrderDetails() != null && !event.getOrderDetails().isEmpty()) {
                addViewOrderListener();
                // The cancel path skips the presenter: it builds the cancelled ticket from the
                // event's own data and marks it ready in one chain.
                setPrintOrderCancelData(event.getOrder(), event.getOrderDetails()).notifyToReadyPrintOrder();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Order matters here: old ticket views are removed, the old listener is detached, and only
     * then is the new listener attached. Because the listener prints only when mReadyPrintOrder is
     * set, and clears the flag afterwards, later layout passes on the same views do not print
     * again.
     */
    private void addViewOrderListener() {
        lnRootOrder.removeAllViews();
        removeViewOrderListener();
        mOnGlobalOrderLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // khi có thay đổi 1 view nào đó thì hàm này sẽ được gọi
            @Override
            public void onGlobalLayout() {
                if (mReadyPrintOrder) {
                    printOrder(getPrintBitmapOrder(lnRootOrder));
                    mReadyPrintOrder = false;
                }
            }
        };
        // A dead ViewTreeObserver throws if used, so the listener is attached only while the
        // observer is alive; if it is not, nothing is printed for this event.
        if(lnRootOrder.getViewTreeObserver().isAlive()) {
            lnRootOrder.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalOrderLayoutListener);
        }
    }

    private void removeViewOrderListener() {
        try {
            if (mOnGlobalOrderLayoutListener != null && lnRootOrder.getViewTreeObserver().isAlive()) {
                // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN); older devices
                // use the deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    lnRootOrder.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalOrderLayoutListener);
                } else {
                    //noinspection deprecation
                    lnRootOrder.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalOrderLayoutListener);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void addViewInvoiceListener() {
        // Same order as addViewOrderListener: views cleared, old listener removed, new listener
        // attached, with the invoice flag gating printing.
        lnRootInvoice.removeAllViews();
        removeViewInvoiceListener();
        mOnGlobalInvoiceLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // khi có thay đổi 1 view nào đó thì hàm này sẽ được gọi
            @Override
            public void onGlobalLayout() {
                if (mReadyPrintInvoice) {
                    printInvoice(getPrintBitmapInvoice(lnRootInvoice));
                    mReadyPrintInvoice = false;
                }
            }
        };
        if(lnRootInvoice.getViewTreeObserver().isAlive()) {
            lnRootInvoice.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalInvoiceLayoutListener);
        }
    }

    private void removeViewInvoiceListener() {
        try {
            if (mOnGlobalInvoiceLayoutListener != null && lnRootInvoice.getViewTreeObserver().isAlive()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    lnRootInvoice.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalInvoiceLayoutListener);
                } else {
                    //noinspection deprecation
                    lnRootInvoice.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalInvoiceLayoutListener);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Walks the children in order and makes one pair per BaseViewKitchenBar child, pairing its
     * bitmap with the configured page number; any other child is skipped. For example, two tickets
     * with page number 2 give [(bitmap1, 2), (bitmap2, 2)], and an empty container gives an empty
     * list, which printOrder ignores.
     */
    private List<Pair<Bitmap, Integer>> getPrintBitmapOrder(LinearLayout lnOrder) {
        List<Pair<Bitmap, Integer>> list = new ArrayList<>();
        // duyệt toàn bộ view đã add để thêm vào danh sách in
        if (lnOrder.getChildCount() > 0) {
            for (int i = 0; i < lnOrder.getChildCount(); i++) {
                View v = lnOrder.getChildAt(i);
                if (v instanceof BaseViewKitchenBar) {
                    list.add(new Pair<>(((BaseViewKitchenBar) v).toBitmap(), mPrintOrderInfo.getPageNumber()));
                }
            }
        }
        return list;
    }

    /**
     * Same walk as getPrintBitmapOrder, but it keeps only BaseViewInvoice children and uses the
     * invoice setting's page number.
     */
    private List<Pair<Bitmap, Integer>> getPrintBitmapInvoice(LinearLayout lnRootInvoice) {
        List<Pair<Bitmap, Integer>> list = new ArrayList<>();
        // duyệt toàn bộ view đã add để thêm vào danh sách in
        if (lnRootInvoice.getChildCount() > 0) {
            for (int i = 0; i < lnRootInvoice.getChildCount(); i++) {
                View v = lnRootInvoice.getChildAt(i);
                if (v instanceof BaseViewInvoice) {
                    list.add(new Pair<>(((BaseViewInvoice) v).toBitmap(), mPrintInvoiceInfo.getPageNumber()));
                }
            }
        }
        return list;
    }

    @Override
    public void showSendKitchenBarSuccessfully() {// toast message send kitchenbar successfully
        try {
            // The last argument is false here and true in the failure toast below.
            MISAToastInfo.showToast(getContext(), "Gửi bếp bar thành công.", false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void showSendKitchenBarFailed() {// toast báo gửi bếp bar lỗi
        try {
            MISAToastInfo.showToast(getContext(), "Gửi bếp bar lỗi.", true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Unlike setPrintInvoiceData, this always draws a ViewInvoiceK80, whatever the page type and
     * template settings say. It does not set mReadyPrintInvoice, so the view is printed only after
     * notifyToReadyPrintInvoice is called.
     */
    @Override
    public void showPrintInvoiceDialog(PrintInvoiceData printInvoiceData) { // In bill thủ công
        try {
            if (printInvoiceData != null) {
                // Nothing is drawn without an invoice and at least one detail line.
                if (printInvoiceData.getInvoice() != null && printInvoiceData.getInvoiceDetailList() != null && !printInvoiceData.getInvoiceDetailList().isEmpty()) {
                    PrintInfoWrapper printInfoWrapper = new PrintInfoWrapper();
                    printInfoWrapper.setPrintInfo(PrinterManager.getPrintInvoiceInfoSetting());
                    printInfoWrapper.setBranch(MISACommon.getBranch());
                    printInfoWrapper.setInvoice(printInvoiceData.getInvoice()); // truền dữ liệu vào PrintInfoWrapper
                    printInfoWrapper.setListDetail(printInvoiceData.getInvoiceDetailList());

                    BaseViewInvoice view = new ViewInvoiceK80(lnRootInvoice.getContext());
                    view.setPrintInfoWrapper(printInfoWrapper);
                    view.drawInvoice();
                    lnRootInvoice.addView(view); // addView để kích hoạt OnGlobalLayoutListener
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);

        }
    }

    /**
     * Builder step that returns this so notifyToReadyPrintOrder can be chained. With a null or
     * empty detail list no view is added. Otherwise order must not be null: its status is changed
     * in place to SERVING before it is drawn.
     */
    @Override
    public IPrintOrderBuilder setPrintOrderProcessData(Order order, List<OrderDetail> orderDetailList) {
        if (orderDetailList != null && !orderDetailList.isEmpty()) {
            PrintKitchenBarInfoWrapper printKitchenBarInfoWrapper = new PrintKitchenBarInfoWrapper();
            printKitchenBarInfoWrapper.setPrintInfo(mPrintOrderInfo);
            order.setOrderStatus(EOrderStatus.SERVING.getValue());
            printKitchenBarInfoWrapper.setOrder(order);
            printKitchenBarInfoWrapper.setOrderDetailList(orderDetailList);

            BaseViewKitchenBar view;
            // Only the K80 value picks the 80 mm view; any other page type falls back to K58.
            if (mPrintOrderInfo.getPageType() == EPageType.K80.getValue()) {
                view = new ViewKitchenBarK80(lnRootOrder.getContext());
            } else {
                view = new ViewKitchenBarK58(lnRootOrder.getContext());
            }
            view.setPrintInfoWrapper(printKitchenBarInfoWrapper);
            view.drawOrder();
            lnRootOrder.addView(view); // addView để tạo ra 1 sự thay đổi trong cây view, từ đó kích hoạt OnGlobalLayoutListener
        }
        return this;
    }

    @Override
    public IPrintOrderBuilder setPrintOrderCancelData(Order order, List<OrderDetail> orderDetailList) { // hủy đơn in máy cho bếp
        if (orderDetailList != null && !orderDetailList.isEmpty()) {
            PrintKitchenBarInfoWrapper printKitchenBarInfoWrapper = new PrintKitchenBarInfoWrapper();
            printKitchenBarInfoWrapper.setPrintInfo(mPrintOrderInfo);
            order.setOrderStatus(EOrderStatus.CANCELLED.getValue());
            printKitchenBarInfoWrapper.setOrder(order);
            printKitchenBarInfoWrapper.setOrderDetailList(orderDetailList);

            BaseViewKitchenBar view;
            if (mPrintOrderInfo.getPageType() == EPageType.K80.getValue()) {
                view = new ViewKitchenBarK80(lnRootOrder.getContext());
            } else {
                view = new ViewKitchenBarK58(lnRootOrder.getContext());
            }
            view.setPrintInfoWrapper(printKitchenBarInfoWrapper);
            view.drawOrder();
            // The ticket is added, but printing starts only once notifyToReadyPrintOrder raises
            // the flag.
            lnRootOrder.addView(view);
        }
        return this;
    }

    @Override
    public void notifyToReadyPrintOrder() {
        // The flag is raised before invalidate, so the next global layout pass the listener sees
        // will render and print the current children.
        mReadyPrintOrder = true;
        lnRootOrder.invalidate();// khi có sự thay đổi layout lặp lại thì gọi invalidate để thực hiện vẽ lại views
    }

    /**
     * Picks the invoice view from two settings: K80 with TEMPLATE_1 gives ViewInvoiceK80, K80 with
     * any other template gives ViewInvoiceK80Template2, and any non-K80 page type gives the K58
     * pair chosen the same way. With null data, no invoice or no detail lines, nothing is added.
     */
    @Override
    public IPrintInvoiceBuilder setPrintInvoiceData(PrintInvoiceData printInvoiceData) { // hóa đơn có template
        if (printInvoiceData != null) {
            if (printInvoiceData.getInvoice() != null && printInvoiceData.getInvoiceDetailList() != null && !printInvoiceData.getInvoiceDetailList().isEmpty()) {
                PrintInfoWrapper printInfoWrapper = new PrintInfoWrapper();
                // The settings are read again from PrinterManager here rather than taken from the
                // cached mPrintInvoiceInfo.
                printInfoWrapper.setPrintInfo(PrinterManager.getPrintInvoiceInfoSetting());
                printInfoWrapper.setBranch(MISACommon.getBranch());
                printInfoWrapper.setInvoice(printInvoiceData.getInvoice());
                printInfoWrapper.setListDetail(printInvoiceData.getInvoiceDetailList());



                BaseViewInvoice view;
                // Compares the freshly read page type, so the choice follows the stored setting
                // even before an EventOnPrintSettingChange has refreshed the cache.
                if (printInfoWrapper.getPrintInfo().getPageType() == EPageType.K80.getValue()) { // in khổ 80
                    if (printInfoWrapper.getPrintInfo().getPrintTemplate() == EPrintTemplate.TEMPLATE_1.getValue()) {
                        view = new ViewInvoiceK80(lnRootOrder.getContext());
                    } else {
                        view = new ViewInvoiceK80Template2(lnRootOrder.getContext());
                    }
                } else { // in khổ 58
                    if (printInfoWrapper.getPrintInfo().getPrintTemplate() == EPrintTemplate.TEMPLATE_1.getValue()) {
                        view = new ViewInvoiceK58(lnRootOrder.getContext());
                    } else {
                        view = new ViewInvoiceK58Template2(lnRootOrder.getContext());
                    }
                }


                view.setPrintInfoWrapper(printInfoWrapper);
                view.drawInvoice();
                // Added to the invoice container, so the invoice listener, not the order listener,
                // will render it.
                lnRootInvoice.addView(view);
            }
        }
        return this;
    }

    @Override
    public void notifyToReadyPrintInvoice() {
        // Same pattern as notifyToReadyPrintOrder, for the invoice container.
        mReadyPrintInvoice = true;
        lnRootInvoice.invalidate();
    }


    private void printOrder(List<Pair<Bitmap, Integer>> bitmapPairList) {
        // A null or empty list sends nothing, so no callback runs and the loading dialog never
        // appears.
        if (bitmapPairList != null && !bitmapPairList.isEmpty()) {
            mPrinterBusiness.printBitmaps(bitmapPairList, mPrintOrderInfo, new PrinterBusinessWrap.IPrintCallback() {
                @Override
                public void onPrePrint() {
                    showPrintLoading();
                    Log.d("PrintOrder: ", "In bếp");
                }

                @Override
                public void onPrintSuccess() {

                    // The toast and the status update run only while a presenter exists; the
                    // loading dialog is closed and the listener removed either way.
                    if(mPresenter!=null) {
                        showSendKitchenBarSuccessfully();
                        mPresenter.updateOrderPrintStatus(orderID); // sau khi in thành công thì cập nhật trạng thái đã print của OrderID
                    }

                    hidePrintDialog();
                    removeViewOrderListener();
                }

                @Override
                public void onPrintError() {
                    if(mPresenter!=null) {
                        // The status is updated on failure too, so the order is marked through
                        // updateOrderPrintStatus whether or not the ticket came out.
                        mPresenter.updateOrderPrintStatus(orderID);
                    }
                    Log.d("PrintOrder: ", "In bếp lỗi");
                    hidePrintDialog();
                    RetryPrintDialog retryPrintDialog = new RetryPrintDialog(getContext(), "Gửi bếp không thành công", new RetryPrintDialog.IDialogListener() {
                        @Override
                        public void onSkip(RetryPrintDialog dialog) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onRetryPrint(RetryPrintDialog dialog) {
                            try {
                                dialog.dismiss();
                                // A retry resends the same bitmaps captured in this call; the
                                // views are not redrawn and the ready flag is not used.
                                printOrder(bitmapPairList);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }
                    });
                    // While paused, the dialog is queued and the listener is left attached;
                    // onResume shows the dialog and removes the listener.
                    if (isPause) {
                        mRetryPrintDialogQueue.add(retryPrintDialog); // thêm vào queue để show khi màn hình được mở lại
                    } else {
                        retryPrintDialog.show();
                        removeViewOrderListener();
                    }
                }

                @Override
                public void onConnectFailed() {
                    // Same steps as onPrintError, with a connection-failure message; a retry
                    // reconnects with the same bitmaps.
                    if(mPresenter!=null) {
                        mPresenter.updateOrderPrintStatus(orderID);
                    }
                    hidePrintDialog();
                    RetryPrintDialog retryPrintDialog = new RetryPrintDialog(getContext(), "Không thể kết nối tới máy in bếp", new RetryPrintDialog.IDialogListener() {
                        @Override
                        public void onSkip(RetryPrintDialog dialog) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onRetryPrint(RetryPrintDialog dialog) {
                            try {
                                dialog.dismiss();
                                printOrder(bitmapPairList);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }
                    });
                    if (isPause) {
                        mRetryPrintDialogQueue.add(retryPrintDialog);
                    } else {
                        retryPrintDialog.show();
                        removeViewOrderListener();
                    }
                }
            });
        }
    }

    /**
     * Mirrors printOrder for invoices, but success shows no toast and no callback updates any
     * status through the presenter.
     */
    private void printInvoice(List<Pair<Bitmap, Integer>> bitmapPairList) {
        if (bitmapPairList != null && !bitmapPairList.isEmpty()) {
            mPrinterBusiness.printBitmaps(bitmapPairList, mPrintInvoiceInfo, new PrinterBusinessWrap.IPrintCallback() {
                @Override
                public void onPrePrint() {
                    showPrintLoading();
                    Log.d("PrintOrder: ", "In hóa đơn");
                }

                @Override
                public void onPrintSuccess() {
                    Log.d("PrintOrder: ", "In hóa đơn thành công");
                    hidePrintDialog();
                    removeViewInvoiceListener();
                }

                @Override
                public void onPrintError() {
                    try {
                        Log.d("PrintOrder: ", "In hóa đơn lỗi");
                        hidePrintDialog();
                        // The message comes from a string resource, and getString throws if the
                        // fragment is no longer attached, which the surrounding try handles.
                        RetryPrintDialog retryPrintDialog = new RetryPrintDialog(getContext(), getString(R.string.dialog_retry_print_message), new RetryPrintDialog.IDialogListener() {
                            @Override
                            public void onSkip(RetryPrintDialog dialog) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }

                            @Override
                            public void onRetryPrint(RetryPrintDialog dialog) {
                                try {

                                    dialog.dismiss();
                                    printInvoice(bitmapPairList);
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }
                        });
                        // As for kitchen tickets, a dialog created while paused is queued and its
                        // listener is removed later, in onResume.
                        if (isPause) {
                            mRetryPrintDialogQueue.add(retryPrintDialog);
                        } else {
                            retryPrintDialog.show();
                            removeViewInvoiceListener();
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onConnectFailed() {
                    try {
                        hidePrintDialog();
                        // The connection-failure dialog uses a literal message, while the
                        // print-error dialog above uses the string resource.
                        RetryPrintDialog retryPrintDialog = new RetryPrintDialog(getContext(), "Không thể kết nối tới máy in hóa đơn", new RetryPrintDialog.IDialogListener() {
                            @Override
                            public void onSkip(RetryPrintDialog dialog) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }

                            @Override
                            public void onRetryPrint(RetryPrintDialog dialog) {
                                try {

                                    dialog.dismiss();
                                    printInvoice(bitmapPairList);
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }
                        });
                        if (isPause) {
                            mRetryPrintDialogQueue.add(retryPrintDialog);
                        } else {
                            retryPrintDialog.show();
                            removeViewInvoiceListener();
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        }
    }

    @Override
    public void showPrintLoading() {
        try {
            // Shown only when not paused, already created in initView and not already open; the
            // flag is set before show, so a second call in the same flow does nothing.
            if (!isPause && loadingDialog != null && !isLoadingShow) {
                isLoadingShow = true;
                loadingDialog.show(getFragmentManager());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void hidePrintDialog() {
        try {
            if (!isPause && loadingDialog != null && isLoadingShow) {
                // Even with the dialog open, it stays up until the printer wrapper reports
                // isPrinted; when it does, the presenter is also reset.
                if (mPrinterBusiness.isPrinted()) {
                    isLoadingShow = false;
                    loadingDialog.dismiss();
                    resetPresenter();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Reset lại presenter sau khi tạo dữ liệu in xong
     */

    private void resetPresenter() {
        try {
            if (mPresenter != null) {
                // unsubscribe runs only after isPrinted reports true, so the presenter's work
                // stays active while a print is still pending.
                if (mPrinterBusiness.isPrinted()) {
                    // khi dữ liệu đã in thành công thì vô hiệu hóa subscribe của Presenter, disable luồng xử lý dữ liệu
                    mPresenter.unsubscribe();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}

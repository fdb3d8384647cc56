/*
 * Shows one invoice and lets the user cancel or print it. initData reads the reference ID from the
 * arguments Bundle. After a 500 ms delay it asks the presenter for the invoice, online or offline
 * depending on network state, and swipe-to-refresh makes the same choice. showInvoice builds
 * mPrintInfoWrapper, the state that the menu, printing, retry and the settings-change event all
 * share, so those actions need a loaded invoice. printInvoice(callback, wrapper), from
 * IPrintInvoiceProvider, draws a view for the chosen paper type and template into vInvoicePrint,
 * waits for layout, then sends its bitmap to PrinterBusinessWrap.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.BaseViewInvoice;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK58Template2;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK80;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK80PreviewTemplate2;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.ViewInvoiceK80Template2;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.PrintLoadingDialog;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;
import vn.com.cyretro.cukcukstartermobile.enums.EPageType;
import vn.com.cyretro.cukcukstartermobile.enums.EPrintTemplate;
import vn.com.cyretro.cukcukstartermobile.event.EventOnPrintSettingChange;
import vn.com.cyretro.cukcukstartermobile.listener.IPrintInvoiceProvider;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.printer.RetryPrintDialog;
import vn.com.cyretro.cukcukstartermobile.view.invoice.IListInvoiceProvider;
import vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.PrinterSettingActivity;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

/**
 * Mô tả: Màn hình chi tiết hoá đơn
 */
public class InvoiceDetailFragment extends BaseMVPFragment<IInvoiceDetailContract.IPresenter> implements IInvoiceDetailContract.IView, IPrintInvoiceProvider {
    /**
     * Argument key under which newInstance stores the invoice reference ID.
     */
    private static final String KEY_REF_ID = "KEY_REF_ID";
    @BindView(R.id.iv_menu)
    View ivMenu;
    @BindView(R.id.vInvoice)
    ViewInvoiceK80PreviewTemplate2 vInvoice;
    @BindView(R.id.vInvoicePrint)
    LinearLayout vInvoicePrint;
    @BindView(R.id.mSwipe)
    SwipeRefreshLayout mSwipe;
    /**
     * Set by onCancelInvoiceResponse; once true, showMenu hides the cancel item even though the
     * loaded invoice object is unchanged.
     */
    private boolean checkDestroyInvoice;
    private String refID;
    /**
     * Created once in initView and reused by showPrintLoadingDialog and hidePrintLoadingDialog.
     */
    private PrintLoadingDialog mLoadingDialog;
    /**
     * Null until showInvoice succeeds; every successful load replaces it with a new wrapper.
     */
    private PrintInfoWrapper mPrintInfoWrapper;
    /**
     * Shown in initData before the first load; only hideLoading dismisses it.
     */
    private CustomProgressDialog mProgressDialog;
    /**
     * Khởi tạo fragment chi tiết hoá đơn
     * @param refID
     *            Mã tham chiếu chứng từ
     */
    public static InvoiceDetailFragment newInstance(String refID,IListInvoiceProvider provider) {
        // Only refID goes into the Bundle; the provider is kept in a plain field, and it stays
        // null on any instance not built through this method.
        Bundle args = new Bundle();
        args.putString(KEY_REF_ID, refID);
        InvoiceDetailFragment fragment = new InvoiceDetailFragment();
        fragment.setArguments(args);
        fragment.mProvider = provider;
        return fragment;
    }

    @Override
    protected IInvoiceDetailContract.IPresenter createPresenter() {
        // The model gets this fragment, which implements IPrintInvoiceProvider, plus the context.
        return new InvoiceDetailPresenter(this, new InvoiceDetailModel(this, getContext()));
    }

    /**
     * Asked in onDestroy to reload the invoice list; it may be null, and then the reload is
     * skipped.
     */
    private IListInvoiceProvider mProvider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives
        // EventOnPrintSettingChange only while the fragment is alive.
        EventBus.getDefault().register(this);
        if (getActivity() != null) {
            FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(), "Màn hình chi tiết hóa đơn", "Màn hình chi tiết hóa đơn");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Both steps share one try, so an exception from the reload also skips the EventBus
            // unregister.
            if (mProvider != null) {
                mProvider.reloadListInvoice();
            }
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initData() {
        try {
            if (getArguments() != null) {
                // Without arguments refID stays null and is passed to the presenter as is.
                refID = getArguments().getString(KEY_REF_ID);
            }
            // The load is posted 500 ms later through a Handler on the current thread's looper;
            // mPresenter is null-checked when the Runnable runs, not now.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mPresenter!=null){
                        // Network state picks the source: online fetch by refID, otherwise the
                        // offline read, whose checked exception is only printed.
                        if(MISACommon.checkNetwork(getActivity())){
                            mPresenter.getInvoiceData(refID);
                        }else{
                            try {
                                mPresenter.getInvoiceDataOffline(refID);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }, 500);

            // The progress dialog appears at once, before the delayed load starts.
            mProgressDialog=new CustomProgressDialog(getContext());
            mProgressDialog.show();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initView() {
        try {
            mLoadingDialog = new PrintLoadingDialog();
            // Pull-to-refresh repeats the online-or-offline choice of initData, without the delay.
            mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        if(mPresenter!=null){
                            if(MISACommon.checkNetwork(getActivity())){
                                mPresenter.getInvoiceData(refID);
                            }else{
                                try {
                                    mPresenter.getInvoiceDataOffline(refID);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lắng nghe thay đổi cầu hình máy in
     *
     */
    @Subscribe
    public void onEvent(EventOnPrintSettingChange event) {
        // Writes the current invoice print settings and branch into the existing wrapper, then
        // reloads that wrapper's invoice through the presenter. It needs an invoice already
        // loaded; before that, mPrintInfoWrapper is null and the handler ends in the catch block.
        try {

            // lấy cấu hình in hoá đơn
            PrintInfo printInfo = PrinterManager
                    .getPrintInvoiceInfoSetting();
            // set lại cấu hình
            mPrintInfoWrapper.setPrintInfo(printInfo);
            mPrintInfoWrapper.setBranch(MISACommon.getBranch());
            // load lại dữ liệu
            mPresenter.getInvoiceData(mPrintInfoWrapper.getInvoice());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick(R.id.ivBack)
    void ivBackClicked(View v) {
        try {
            MISACommon.disableView(v);
            if (getActivity() != null) getActivity().onBackPressed();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick(R.id.iv_menu)
    public void showMenu(View v) {
        try {
            MISACommon.disableView(v);
            // No invoice loaded yet: show a wait toast instead of opening the menu.
            if (mPrintInfoWrapper == null || mPrintInfoWrapper.getInvoice() == null) {
                MISAToastInfo.showToast(getContext(), getString(R.string.invoice_detail_msg_please_wait_load_invoice), false);
                return;
            }
            // khởi tạo popup menu
            PopupMenuInvoice popupMenuInvoice = new PopupMenuInvoice(getContext(), ivMenu);
            // Cancel is offered only when isCancelInvoice and isExistsDestroyInvoice are both
            // false and this screen has not already cancelled the invoice.
            if (this.mPrintInfoWrapper.getInvoice().isCancelInvoice() || this.mPrintInfoWrapper.getInvoice().isExistsDestroyInvoice() || checkDestroyInvoice) {
                // ẩn mục huỷ hoá đơn
                popupMenuInvoice.getMenu().findItem(R.id.mnuCancelInvoice).setVisible(false);
            } else {
                popupMenuInvoice.getMenu().findItem(R.id.mnuCancelInvoice).setVisible(true);
            }
            popupMenuInvoice.setListener(new PopupMenuInvoice.OnInvoiceMenuListener() {
                @Override
                public void onEditInvoice() {
                    // Edit only shows a feature-in-development dialog with a single OK button.
                    try {
                        // message.this_feature_has_dev
                        CCConfirmDialog.newInstance(getString(R.string.app_title_logo), getString(R.string.common_msg_this_feature_has_dev), null,
                                getString(R.string.common_btn_ok), CCConfirmDialog.CCConfirmType.ONLY_ACCEPT).show(getFragmentManager());
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onPrintInvoice() {
                    onPrint();
                }

                @Override
                public void onCancelInvoice() {
                    try {
                        // The confirm dialog opens only when ReferenceRefNo is empty; otherwise
                        // choosing cancel does nothing. The prompt puts the invoice RefNo into the
                        // formatted cancel message.
                        if (TextUtils.isEmpty(mPrintInfoWrapper.getInvoice().getReferenceRefNo())) {
                            // hỏi huỷ hoá đơn
                            CCConfirmDialog.newInstance(getString(R.string.app_title_logo),
                                    String.format(InvoiceDetailFragment.this.getString(R.string.invoice_detail_format_cancel_invoice), mPrintInfoWrapper.getInvoice().getRefNo()),
                                    getString(R.string.no), getString(R.string.yes), CCConfirmDialog.CCConfirmType.WARNING)
                                    .setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                                @Override
                                public void onOK(String refNo, View v) {
                                    try {
                                        // Online cancel sends only the invoice. Offline cancel
                                        // also sends the wrapper's detail and payment lists.
                                        if(MISACommon.checkNetwork(getActivity())){
                                            mPresenter.cancelInvoice(mPrintInfoWrapper.getInvoice());
                                        }else{
                                            mPresenter.cancelInvoice(mPrintInfoWrapper.getInvoice(),mPrintInfoWrapper.getListDetail(),mPrintInfoWrapper.getListPayment());
                                        }
                                    } catch (Exception e) {
                                        MISACommon.handleException(e);
                                    }
                                }

                                @Override
                                public void onClose() {
                                    // do nothing
                                }
                            }).show(getFragmentManager());
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            popupMenuInvoice.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Print entry point for the menu. Details must be loaded; then it either sends the user to
     * printer settings or hands the wrapper to the presenter.
     */
    public void onPrint() {
        try {
            // in hoá đơn
            if (mPrintInfoWrapper == null || mPrintInfoWrapper.getListDetail() == null) {
                MISAToastInfo.showToast(getContext(), getString(R.string.invoice_detail_msg_please_wait_load_invoice), false);
                return;
            }
            // nếu chưa có cấu hình in hoá đơn
            // hoặc cấu hình in hoá đơn chưa kết nối máy in
            if (mPrintInfoWrapper.getPrintInfo() == null ||
                    TextUtils.isEmpty(mPrintInfoWrapper.getPrintInfo().getIpMac())) {
                // A missing print config, or one with an empty IpMac, opens the settings prompt
                // instead of printing.
                showOpenPrintSettingDialog();
            } else {
                mPresenter.printInvoice(mPrintInfoWrapper);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Single-button dialog whose OK opens PrinterSettingActivity; closing it does nothing.
     */
    private void showOpenPrintSettingDialog() {
        try {
            // nếu chưa cấu hình in thì hiển thị lên dialog để điều hướng qua cấu hình
            // message.require_setting_printer
            CCConfirmDialog.newInstance(
                    getString(R.string.app_title_logo),
                    getString(R.string.require_setting_printer_message),
                    null,
                    getString(R.string.common_btn_ok),
                    CCConfirmDialog.CCConfirmType.ONLY_ACCEPT
            ).setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                @Override
                public void onOK(String refNo, View v) {
                    Intent intent = new Intent(getContext(), PrinterSettingActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onClose() {
                    // do nothing
                }
            }).show(getFragmentManager());

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showInvoice(SAInvoice invoice, List<SAInvoiceDetail> listDetail, List<SAInvoicePayment> listPayment) {
        try {
            // A null invoice or detail list shows an error toast and leaves any earlier wrapper in
            // place; a null payment list is accepted.
            if (invoice == null || listDetail == null) {
                MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_something_wrong), true);
                return;
            }

            // A fresh wrapper on each load reads the current print settings and branch, so later
            // prints use the settings from the last load or settings event.
            mPrintInfoWrapper = new PrintInfoWrapper();
            mPrintInfoWrapper.setInvoice(invoice);
            mPrintInfoWrapper.setPrintInfo(PrinterManager.getPrintInvoiceInfoSetting());
            mPrintInfoWrapper.setBranch(MISACommon.getBranch());
            mPrintInfoWrapper.setListDetail(listDetail);
            mPrintInfoWrapper.setListPayment(listPayment);
            // The on-screen preview is always a ViewInvoiceK80PreviewTemplate2, whatever paper
            // type and template are set; only printInvoice follows those settings.
            vInvoice.setPrintInfoWrapper(mPrintInfoWrapper);
            vInvoice.drawInvoice();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sau khi huỷ hoá đơn
     *
     * @param checkDestroyInvoice - true: huỷ thành công, false: huỷ không thành công
     */
    @Override
    public void onCancelInvoiceResponse(boolean checkDestroyInvoice) {
        try {
            // Kept so that showMenu can hide cancel after a successful cancel.
            this.checkDestroyInvoice=checkDestroyInvoice;
            if (checkDestroyInvoice) {
                MISAToastInfo.showToast(getContext(), getString(R.string.cancel_invoice_msg_cancel_successfully));
                // On success the screen leaves through a back press; on failure it stays and shows
                // a generic error toast.
                if (getActivity() != null) getActivity().onBackPressed();
            } else {
                MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_something_wrong), true);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showPrintLoadingDialog() {
        try {
            // Shown through the fragment manager; hidePrintLoadingDialog dismisses the same
            // instance.
            if (mLoadingDialog != null) mLoadingDialog.show(getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void hidePrintLoadingDialog() {
        try {
            if (mLoadingDialog != null) mLoadingDialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị lỗi in hoá đơn
     */
    @Override
    public void showPrintInvoiceError() {
        // hiển thị dialog thử in lại
        new RetryPrintDialog(getContext(), new RetryPrintDialog.IDialogListener() {
            // Skip closes the dialog without printing.
            @Override
            public void onSkip(RetryPrintDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRetryPrint(RetryPrintDialog dialog) {
                try {
                    dialog.dismiss();
                    // in lại hoá đơn
                    mPresenter.printInvoice(mPrintInfoWrapper);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }).show();
    }

    @Override
    public void showLoading() {
        try {
            // The swipe spinner doubles as the loading indicator for presenter loads.
            mSwipe.setRefreshing(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void hideLoading() {
        try {
            // Clears both indicators: the swipe spinner and the first-load progress dialog from
            // initData.
            mSwipe.setRefreshing(false);
            if(mProgressDialog!=null){
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thực hiện in hoá đơn
     */
    @Override
    public void printInvoice(final PrinterBusinessWrap.IPrintCallback callback, final PrintInfoWrapper printInfoWrapper) {
        try {
            // Without print settings nothing is drawn and the callback is never called.
            if (printInfoWrapper.getPrintInfo() != null) {
                // tạo view invoice theo cài đặt
                final BaseViewInvoice viewPrint;
                // Page type picks the paper view and template picks the layout. For example, a K80
                // setting with a template other than TEMPLATE_1 gives ViewInvoiceK80Template2, and
                // any page type other than K80 falls back to the K58 views.
                if (printInfoWrapper.getPrintInfo().getPageType() == EPageType.K80.getValue()) {
                    // loại giấy K80

                    if (printInfoWrapper.getPrintInfo().getPrintTemplate() == EPrintTemplate.TEMPLATE_1.getValue()) {
                        // mẫu 1
                        viewPrint = new ViewInvoiceK80(getContext());
                    } else {
                        // mẫu 2
                        viewPrint = new ViewInvoiceK80Template2(getContext());
                    }
                } else {
                    // loại giấy K58
                    if (printInfoWrapper.getPrintInfo().getPrintTemplate() == EPrintTemplate.TEMPLATE_1.getValue()) {
                        // mẫu 1
                        viewPrint = new ViewInvoiceK58(getContext());
                    } else {
                        // mẫu 2
                        viewPrint = new ViewInvoiceK58Template2(getContext());
                    }
                }
                // gọi hàm để rút đỗ dữ liệu vào đối tượng in
                viewPrint.setPrintInfoWrapper(printInfoWrapper);
                // The wrapper must be set before drawInvoice, which renders from it.
                viewPrint.drawInvoice();
                // gọi hàm để đưa view lên để bắt sự kiện layout
                vInvoicePrint.addView(viewPrint);
                // gọi hàm đê bắt sự kiện layout
                vInvoicePrint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself only after printBitmaps returns. If anything
                        // before that throws, onPrintError fires and the listener stays registered
                        // for the next layout pass.
                        try {
                            // khi đã đưa toàn bộ view lên thì đã đầy đủ dữ liệu kích thước để trích xuất hình ảnh
                            List<Pair<Bitmap, Integer>> bitmaps = new ArrayList<>();
                            // lấy hình ảnh và số lần in từ view in
                            Pair<Bitmap, Integer> pairBitmap = new Pair<>(viewPrint.toBitmap(), printInfoWrapper.getPrintInfo().getPageNumber());
                            // The list holds a single pair, the invoice bitmap and the page count
                            // from the print settings, in the shape printBitmaps takes.
                            bitmaps.add(pairBitmap);
                            // Tạo đối tượng kết nối đến máy in để thưc hiện in với hình ảnh đã lấy được ở trên
                            PrinterBusinessWrap printerBusinessWrap = new PrinterBusinessWrap(getContext());
                            // A new PrinterBusinessWrap for each print job, which reports back
                            // through the caller's callback.
                            printerBusinessWrap.printBitmaps(bitmaps, printInfoWrapper.getPrintInfo(), callback);
                            // xoá view trên để tránh bị sự kiện này bị gọi lại
                            vInvoicePrint.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } catch (Exception e) {
                            // bắn call back lỗi in
                            callback.onPrintError();
                            MISACommon.handleException(e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // bắn call back lỗi in
            callback.onPrintError();
            // Failures outside the listener, such as a null wrapper, also report onPrintError.
            MISACommon.handleException(e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_detail;
    }

}

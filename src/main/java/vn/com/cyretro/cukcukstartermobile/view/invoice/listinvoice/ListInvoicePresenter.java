/*
 * Feeds the invoice list view from two sources: a network call through CommonService for the
 * online list, and the model's local store for the offline list. It also feeds the view the
 * time-filter menu from the model. Both loaders do their work on a new thread, deliver results on
 * the Android main thread, and add each subscription to the base presenter's mCompositeDisposable.
 * Each loader turns a flat invoice list into a LinkedHashMap keyed by the dd/MM/yyyy text of the
 * invoice date, and the map's insertion order becomes the order of the date groups passed to
 * showListInvoice.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.listinvoice;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.Invoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.GetListInvoiceResponse;
import vn.com.cyretro.cukcukstartermobile.enums.EGetListInvoicePaymentStatus;
import vn.com.cyretro.cukcukstartermobile.worker.network.CommonService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Presenter hiển thị danh sách hoá đơn bán hàng
 *
 */
public class ListInvoicePresenter extends BasePresenter<ListInvoiceContract.View> implements ListInvoiceContract.Presenter {

    /**
     * Source of the filter menu and of offline invoices, set once in the constructor.
     */
    private ListInvoiceContract.Model mModel;

    public ListInvoicePresenter(ListInvoiceContract.View mView, ListInvoiceContract.Model mModel) {
        super(mView);
        this.mModel = mModel;
    }

    @Override
    public void getListSearchTimeInvoice(Context context) {
        try {
            // The menu is built on the calling thread; if building it throws, the shared handler
            // gets the exception and the view receives nothing.
            getView().getListSearchTimeInvoice(mModel.getListSetting(context));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getListInvoice(String startDate, String endDate, EGetListInvoicePaymentStatus status, String textSearch,boolean loadMore) {
        try {
            // Puts the view in its loading state and tells it whether this is a first load or a
            // load-more.
            getView().onLoadingData(loadMore);
            // The server filters by the date texts, payment status and search text; this method
            // only reshapes what comes back.
            CommonService.getInstance().GetListSAInvoice(startDate, endDate, status, textSearch)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<GetListInvoiceResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Added to the shared composite so this subscription can be disposed
                            // together with the presenter's others.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(GetListInvoiceResponse response) {
                            // Loading ends before any checks, so a failed or empty response still
                            // clears the loading state without showing a list.
                            getView().onLoadDone();
                            if (response != null) {
                                try {
                                    // A failed response, or one with null data, returns silently:
                                    // the view gets neither a list nor an error.
                                    if (!response.isSuccess()) {
                                        return;
                                    }
                                    if(response.getData()==null){
                                        return;
                                    }
                                    List<Invoice> lst = response.getData();

                                    // Sorts newest first so that groups come out in descending
                                    // date order and each group keeps its invoices newest first.
                                    // For example, invoices at 03/05 10:00, 02/05 09:00 and 03/05
                                    // 08:00 become group 03/05 [10:00, 08:00] followed by group
                                    // 02/05 [09:00]. A null invoice date throws here and is caught
                                    // below.
                                    Collections.sort(lst, new Comparator<Invoice>() {
                                        @Override
                                        public int compare(Invoice o1, Invoice o2) {
                                            return o2.getRefDate().compareTo(o1.getRefDate());
                                        }
                                    });
                                    // A LinkedHashMap keeps its keys in first-insertion order,
                                    // which after the sort is the newest day first; a HashMap
                                    // would lose that order.
                                    LinkedHashMap<String, List<Invoice>> linkedHashMap = new LinkedHashMap<>();

                                    //phân loại theo ngày hoá đơn. => nhớ sắp xếp giảm theo ngày hoá đơn
                                    if (lst.size() > 0) {
                                        for (int i = 0; i < lst.size(); i++) {
                                            // The key holds only the calendar day, so invoices
                                            // from the same day join one group whatever their
                                            // time.
                                            String strDateInvoice = MISACommon.convertDateToString(lst.get(i).getRefDate(), "dd/MM/yyyy");

                                            //nếu đã tồn tại giá trị này
                                            if (linkedHashMap.containsKey(strDateInvoice)) {
                                                linkedHashMap.get(strDateInvoice).add(lst.get(i));
                                            } else {
                                                List<Invoice> invoiceList = new ArrayList<>();
                                                invoiceList.add(lst.get(i));
                                                linkedHashMap.put(strDateInvoice, invoiceList);
                                            }
                                        }
                                    }
                                    // An empty data list still reaches the view, as an empty map.
                                    getView().showListInvoice(linkedHashMap,loadMore);
                                } catch (Exception e) {
                                    getView().onLoadDone();
                                    MISACommon.handleException(e);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and parsing errors end the loading state and then show the
                            // view's error state.
                            getView().onLoadDone();
                            getView().showError();
                        }

                        @Override
                        public void onComplete() {
                            getView().onLoadDone();
                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
            getView().onLoadDone();
        }
    }

    @Override
    public void getListInvoiceOffline(Date fromDate, Date toDate) {
        try {
            // Reads invoices for the range from the local store, with no status or search filter;
            // the list is not sorted again here, so group order follows the order the store
            // returns.
            mModel.getAllSAInvoiceInPeriod(fromDate, toDate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<List<SAInvoice>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(List<SAInvoice> lst) {
                            //hiển thị dữ liệu
                            getView().onLoadDone();
                            // As on the online path, the loading state ends before the data is
                            // reshaped.
                            try {
                                LinkedHashMap<String, List<Invoice>> linkedHashMap = new LinkedHashMap<>();

                                if (lst.size() > 0) {
                                    for (int i = 0; i < lst.size(); i++) {
                                        String strDateInvoice = MISACommon.convertDateToString(lst.get(i).getRefDate(), "dd/MM/yyyy");

                                        if (linkedHashMap.containsKey(strDateInvoice)) {
                                            // Each SAInvoice is copied field by field into an
                                            // Invoice so that both paths give the view the same
                                            // type; only these eight fields are carried over.
                                            SAInvoice saInvoice = lst.get(i);
                                            Invoice invoice = new Invoice();
                                            invoice.setRefID(saInvoice.getRefID());
                                            invoice.setRefDate(saInvoice.getRefDate());
                                            invoice.setRefNo(saInvoice.getRefNo());
                                            invoice.setTotalAmount(saInvoice.getTotalAmount());
                                            invoice.setCreatedDate(saInvoice.getCreatedDate());
                                            invoice.setCreatedBy(saInvoice.getCreatedBy());
                                            invoice.setModifiedBy(saInvoice.getModifiedBy());
                                            invoice.setModifiedDate(saInvoice.getModifiedDate());
                                            linkedHashMap.get(strDateInvoice).add(invoice);
                                        } else {
                                            // The first invoice of a day opens a new group list
                                            // under that day's key.
                                            List<Invoice> invoiceList = new ArrayList<>();

                                            SAInvoice saInvoice = lst.get(i);
                                            Invoice invoice = new Invoice();
                                            invoice.setRefID(saInvoice.getRefID());
                                            invoice.setRefDate(saInvoice.getRefDate());
                                            invoice.setRefNo(saInvoice.getRefNo());
                                            invoice.setTotalAmount(saInvoice.getTotalAmount());
                                            invoice.setCreatedDate(saInvoice.getCreatedDate());
                                            invoice.setCreatedBy(saInvoice.getCreatedBy());
                                            invoice.setModifiedBy(saInvoice.getModifiedBy());
                                            invoice.setModifiedDate(saInvoice.getModifiedDate());
                                            invoiceList.add(invoice);
                                            linkedHashMap.put(strDateInvoice, invoiceList);
                                        }
                                    }
                                }
                                // Offline results are always shown as a first load, with loadMore
                                // false.
                                getView().showListInvoice(linkedHashMap,false);
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                                getView().onLoadDone();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors here only end the loading state; unlike the online path, no
                            // error is shown.
                            getView().onLoadDone();
                        }

                        @Override
                        public void onComplete() {
                            getView().onLoadDone();
                        }
                    });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            getView().onLoadDone();
        }
    }
}

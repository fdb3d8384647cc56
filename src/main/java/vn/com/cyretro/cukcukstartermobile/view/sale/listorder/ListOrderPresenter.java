/*
 * Loads orders from the model, keeps only those of one order type, narrows them by a search key
 * and hands the result to the view. It also deletes an order and, once the delete succeeds, may
 * ask the view to print a cancellation slip. loadListOrder stores the type-filtered list in
 * mOrderList and then calls searchOrder, which reads that field, so a search only works after a
 * load has delivered a list. Work runs off the main thread, and results reach the view on the main
 * thread. Subscriptions are handed to the inherited mCompositeDisposable.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listorder;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderZip;
import vn.com.cyretro.cukcukstartermobile.enums.EServiceType;
import vn.com.cyretro.cukcukstartermobile.enums.OrderType;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ListOrderPresenter extends BasePresenter<IListOrderContact.View> implements IListOrderContact.Presenter{
    private IListOrderContact.Model model;
    /**
     * Holds the last type-filtered list from loadListOrder. searchOrder filters it but never
     * writes it, so each search starts again from every order of the loaded type.
     */
    private List<Order> mOrderList;

    public ListOrderPresenter(IListOrderContact.View view, IListOrderContact.Model _model) {
        super(view);
        this.model = _model;
    }

    @Override
    public void loadListOrder(OrderType orderType, String keySearch) {
        try {
            if(model != null){
                // Each list the model emits is split into single orders. Only those whose stored
                // type value maps to orderType are kept, and they are gathered back into one list,
                // so every emission from the model yields one filtered list.
                model.getListOrder().flatMap(new Function<List<Order>, ObservableSource<List<Order>>>() {
                    @Override
                    public ObservableSource<List<Order>> apply(List<Order> _listOrder) throws Exception {
                        return Observable.fromIterable(_listOrder).filter(new Predicate<Order>() {
                            @Override
                            public boolean test(Order _order) throws Exception {
                                return (OrderType.getOrderType(_order.getOrderType()) == orderType);
                            }
                        }).toList().toObservable();
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Order>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if(mCompositeDisposable != null)
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(List<Order> orderList) {
                        // Replaces the cached list on the main thread, then reapplies the key
                        // given to loadListOrder. The view therefore gets the list filtered by
                        // both type and key, not the raw list.
                        mOrderList = orderList;
                        searchOrder(keySearch);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in the model stream shows the view's error state; mOrderList
                        // keeps its previous value.
                        getView().showError();
                    }

                    @Override
                    public void onComplete() {
                        Log.d("onComplete", "onComplete");
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void searchOrder(final String _key) {
        try {
            // The list reference is taken when searchOrder is called. The filtering runs on a new
            // thread because subscribeOn moves upstream work wherever it sits in the chain, while
            // observeOn delivers onSuccess on the main thread.
            Observable.just(mOrderList)
                    .flatMap(new Function<List<Order>, ObservableSource<Order>>() {
                        @Override
                        public ObservableSource<Order> apply(List<Order> orders) throws Exception {
                            return Observable.fromIterable(orders);
                        }
                    })
                    .filter(new Predicate<Order>() {
                        @Override
                        public boolean test(Order _item) throws Exception {
                            boolean result = false;
                            // Any exception while testing one order, for example from a null
                            // field, is handled and leaves result false. That order is dropped
                            // instead of the whole search failing.
                            try {
                                // Key and item fields are both lower-cased and stripped of
                                // Vietnamese signs, so "Ban" and "ban" both match a table named "Bàn 1".
                                String key = MISACommon.removeVietnameseSign(_key.toLowerCase());
                                // An order is kept when the key appears in its item names, its
                                // table name or its order number. The order number is only
                                // lower-cased, not stripped of signs, before it is compared with
                                // the stripped key.
                                if(MISACommon.removeVietnameseSign(_item.getItemNames().toLowerCase()).contains(key)
                                        || MISACommon.removeVietnameseSign(_item.getTableName().toLowerCase()).contains(key)
                                        || _item.getOrderNo().toLowerCase().contains(key)){
                                    result = true;
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                            return result;
                        }
                    }).toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new SingleObserver<List<Order>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            if(mCompositeDisposable != null)
                            mCompositeDisposable.add(disposable);
                        }

                        @Override
                        public void onSuccess(List<Order> _listOrder) {
                            // Only the filtered list reaches the view; mOrderList still keeps
                            // every order of the loaded type for the next search.
                            getView().setData(_listOrder);
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().showError();
                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void deleteOrderByOrderID(final String _orderID) {
        try {
            // model.deleteOrderByOrderID runs on the io thread once subscribed; the result is
            // delivered on the main thread.
            Observable.fromCallable(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            // The Boolean from the model is the single value emitted. A thrown
                            // exception, or a null return (which fromCallable rejects), goes to
                            // onError instead.
                            return model.deleteOrderByOrderID(_orderID);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            mCompositeDisposable.add(disposable);
                        }

                        @Override
                        public void onNext(Boolean isDeleted) {
                            // The view is told the outcome before any print is requested; printing
                            // follows only a true result.
                            getView().onDeleteOrderResult(isDeleted);
                            if (isDeleted){
                                printCancelOrder(_orderID);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed delete is reported to the view the same way as a false
                            // result, so the view handles one case for both.
                            getView().onDeleteOrderResult(false);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void printCancelOrder(String _orderID) {
        try {
            // Nếu là quán nhỏ lẻ hoặc chế độ bán nhanh
            if (MISACommon.getServiceType() == EServiceType.QUICK_SERVICE){
                // Quick-service mode stops here, before touching the printer or the model, so it
                // gets no cancellation slip.
                return;
            }

            // Nếu đã thiết lập máy in
            if(PrinterManager.isOrderPrinterReady()){
                // Loads the order and its detail lines by ID on the io thread and passes both to
                // the view, which does the printing. Nothing is loaded when no order printer is
                // ready.
                model.getOrderData(_orderID)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<OrderZip>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void onNext(OrderZip _orderZip) {
                                getView().notifyToPrintOrderCancel(_orderZip.getOrder(), _orderZip.getOrderDetailList());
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
}

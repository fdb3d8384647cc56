/*
 * Contract for the order list screen. ListOrderFragment implements View, and the Presenter calls
 * the Model and reports results back through View.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listorder;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderZip;
import vn.com.cyretro.cukcukstartermobile.enums.OrderType;

public interface IListOrderContact {
    interface Presenter extends IPresenter {

        void loadListOrder(OrderType orderType, String searchText);

        void searchOrder(String searchText);

        void deleteOrderByOrderID(String orderID);
        void printCancelOrder(String orderID);
    }

    interface Model {

        Observable<List<Order>> getListOrder();

        /**
         * In ListOrderModel this marks the order cancelled rather than removing it. It returns
         * true only when the save succeeded.
         */
        Boolean deleteOrderByOrderID(String orderID) throws Exception;

        /**
         * Emits the order paired with its detail lines, which notifyToPrintOrderCancel needs.
         */
        Observable<OrderZip> getOrderData(String orderID) throws Exception;
    }

    interface View extends IView {
        void setData(List<Order> orders);

        void showError();

        /**
         * Called with the outcome of deleteOrderByOrderID. The fragment reloads only on true.
         */
        void onDeleteOrderResult(boolean isSucces);

        void notifyToPrintOrderCancel(Order order, List<OrderDetail> orderDetails);
    }

}

/*
 * Defines the view, presenter and model contracts of the add/edit order detail screen. The
 * presenter changes order detail wrappers and reports new lines and rejected discounts to the view
 * through onAddNewOrderDetail and onDiscountResult. The model saves an order with its details and
 * an optional invoice, and advances auto IDs.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.addorderdetail;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;
import vn.com.cyretro.cukcukstartermobile.enums.EDiscountResult;
import vn.com.cyretro.cukcukstartermobile.enums.ERefType;

public interface IAddEditOrderDetailContract {
  /**
   * View AddEditOrderDetailActivity
   *
   */
  interface View extends IView {
    /**
     * Receives the wrapper built for a newly added item. The presenter calls it only after the
     * wrapper was built without an exception.
     */
    void onAddNewOrderDetail(OrderDetailWrapper orderDetailWrapper);

    /**
     * Called with the reason a discount was rejected. The presenter shown uses it when a fixed
     * amount is larger than the line amount.
     */
    void onDiscountResult(EDiscountResult failReason);
  }

  /**
   * Presenter AddEditOrderDetailActivity
   *
   */
  interface Presenter extends IPresenter, IView {

    void addInventoryItem(InventoryItem inventoryItemSave);

    void selectAdditionForCurrentItems(OrderDetailWrapper mOrderDetailWrapper,
                                       InventoryItemAddition mAddition);

    void changeQuantityAdditionForCurrentItems(OrderDetailWrapper mOrderDetailWrapper,
                                               InventoryItemAddition mAddition);

    void selectItemSizeForCurrentItems(OrderDetailWrapper mOrderDetailWrapper,
                                       String mItemSizeName, String mItemSizeID,
                                       double mUnitPrice);

    /**
     * Returns true when a percent discount was re-applied to the wrapper's parent line.
     */
    boolean checkComputeDiscountItemAgain(OrderDetailWrapper mOrderDetailWrapper);

    /**
     * Returns false when the discount is rejected or the wrapper has no parent line. The presenter
     * shown picks the line from the wrapper, not from the ID.
     */
    boolean discountItem(String mOrderDetailID, double promotionValue, boolean isPromotionPercent,
                         OrderDetailWrapper mOrderDetailWrapper);
  }

  /**
   * Model AddEditOrderDetailActivity
   *
   */
  interface Model {

    Boolean increaseAutoIDByType(ERefType refType) throws Exception;

    /**
     * Returns false instead of throwing. The invoice arguments may be null or empty, in which case
     * only the order is saved.
     */
    boolean saveMasterDetailOrder(Order order, List<OrderDetail> orderDetailList, SAInvoice saInvoice,
                                  List<SAInvoiceDetail> saInvoiceDetailList, List<SAInvoicePayment> paymentList);

    PrintInfo getPrintKitchenBarInfoSetting();
  }
}

/*
 * Holds the editing logic for an order line and its additions. It adds an item through
 * ObjectFactory, attaches, detaches or re-counts addition child lines, changes the item size, and
 * applies per-item discounts. Each operation works on an OrderDetailWrapper and changes its parent
 * OrderDetail, child list and non-free addition list in place. The caller therefore sees the
 * results through the wrapper it passed, not through a return value. Whenever the child lines
 * change, the parent's addition description is rebuilt from the full child list.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.addorderdetail;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.bussiness.ObjectFactory;
import vn.com.cyretro.cukcukstartermobile.bussiness.OrderDetailBusiness;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.enums.EDiscountResult;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class AddEditOrderDetailPresenter extends BasePresenter<IAddEditOrderDetailContract.View>
        implements IAddEditOrderDetailContract.Presenter {

  /**
   * Wrappers for the order's lines. getItemNameOfOrder joins their item names in list order.
   */
  private List<OrderDetailWrapper> mOrderDetailList = new ArrayList<>();
  private List<OrderDetail> mOrderDetailForSaveList;
  private List<OrderDetailWrapper> mDeleteOrderDetailList;
  private Order mOrder;
  private boolean isVATChecked;
  private boolean isCashPaymentType = true;
  IAddEditOrderDetailContract.Model mModel;


  public AddEditOrderDetailPresenter(IAddEditOrderDetailContract.View mainView) {
    super(mainView);
  }

  /**
   * Create an order detail wrapper for the item and pass it to the view
   */
  @Override
  public void addInventoryItem(InventoryItem inventoryItemSave) {
    // If creating the wrapper throws, the exception is handled here and the view gets no callback.
    try {
      OrderDetailWrapper orderDetailWrapper = ObjectFactory.createOrderDetailWrapper(inventoryItemSave);
      getView().onAddNewOrderDetail(orderDetailWrapper);
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  /**
   * select Addition For Current Items
   */
  @Override
  public void selectAdditionForCurrentItems(OrderDetailWrapper mOrderDetailWrapper, InventoryItemAddition mAddition) {
    int mIndexOfOrderDetailWrapper = mOrderDetailList.indexOf(mOrderDetailWrapper);
    boolean selectedAddition = mAddition.isSelected();
    boolean isExistedAddition = false;
    int countChildOrderDetail = -1;
    OrderDetail parentOrderDetail = mOrderDetailWrapper.getOrderDetail();
    List<OrderDetail> mChildOrderDetailList = mOrderDetailWrapper.getChildOrderDetail();
    List<OrderDetail> mAdditionNonFreeList = mOrderDetailWrapper.getAdditionNonFreeList();
    // Finds the first ADDITION_ITEM child whose item ID equals the addition's ID.
    // countChildOrderDetail ends as that index, or -1 if none matches. Children of other types
    // never match.
    for (int i = 0; i < mChildOrderDetailList.size(); i++) {
      OrderDetail mChildOrderDetail = mChildOrderDetailList.get(i);
      if (EOrderDetailType.getOrderDetailType(mChildOrderDetail.getOrderDetailType()) == EOrderDetailType.ADDITION_ITEM
              && TextUtils.equals(mAddition.getInventoryItemAdditionID(), mChildOrderDetail.getItemID())) {
        countChildOrderDetail = i;
        isExistedAddition = true;
        break;
      }
    }
    if (selectedAddition) {
      // For a newly checked addition, a child line is created with quantity equal to the addition
      // quantity times the parent quantity (2 × 3 = 6), and amount equal to the unit price times
      // that quantity.
      if (!isExistedAddition) {
        OrderDetail mSelectedOrderDetail = ObjectFactory.createOrderDetail(mAddition, parentOrderDetail);
        mSelectedOrderDetail.setQuantity(KidCal.mul(mAddition.getQuantity(), parentOrderDetail.getQuantity()).get());
        //Amount = UnitPrice * Quantity
        mSelectedOrderDetail.setAmount(KidCal.mul(mAddition.getUnitPrice(), mSelectedOrderDetail.getQuantity()).get());
        mChildOrderDetailList.add(mSelectedOrderDetail);
        // Only additions with a positive unit price go into the non-free list. Free ones exist
        // only as children.
        if (mSelectedOrderDetail.getUnitPrice() > 0) {
          mAdditionNonFreeList.add(mSelectedOrderDetail);
        }
        String mAdditionDescription = OrderDetailBusiness.getAdditionDescription(mChildOrderDetailList);
        parentOrderDetail.setAdditionDescription(mAdditionDescription);
      } else if (countChildOrderDetail >= 0) {
        OrderDetail mSelectedOrderDetail = mChildOrderDetailList.get(countChildOrderDetail);
        if (mSelectedOrderDetail != null) {
          if (EditMode.getEditMode(mSelectedOrderDetail.getEditMode()) != EditMode.NONE) {
            mSelectedOrderDetail.setEditMode(EditMode.NONE.getValue());
            String mAdditionDescription = OrderDetailBusiness.getAdditionDescription(mChildOrderDetailList);
            parentOrderDetail.setAdditionDescription(mAdditionDescription);
          }
        }
      }
    } else {
      // On uncheck, a child in any mode but ADD is kept and marked DELETE. A child in ADD mode is
      // removed from the list, together with every non-free entry whose item ID matches, ignoring
      // case.
      if (countChildOrderDetail != -1) {
        OrderDetail mSelectedOrderDetail = mChildOrderDetailList.get(countChildOrderDetail);
        if (EditMode.getEditMode(mSelectedOrderDetail.getEditMode()) != EditMode.ADD) {
          mSelectedOrderDetail.setEditMode(EditMode.DELETE.getValue());
        } else {
          mChildOrderDetailList.remove(countChildOrderDetail);
          Iterator<OrderDetail> iterator = mAdditionNonFreeList.iterator();
          while (iterator.hasNext()) {
            OrderDetail orderDetail = iterator.next();
            if (orderDetail.getItemID().equalsIgnoreCase(mSelectedOrderDetail.getItemID())) {
              iterator.remove();
            }
          }
        }
        // The description is rebuilt after either branch, from the child list as it now stands.
        String mAdditionDescription = OrderDetailBusiness.getAdditionDescription(mChildOrderDetailList);
        parentOrderDetail.setAdditionDescription(mAdditionDescription);
      }
    }
  }

  /**
   * Change Quantity Options Addition For Current Items
   */
  @Override
  public void changeQuantityAdditionForCurrentItems(OrderDetailWrapper mOrderDetailWrapper, InventoryItemAddition mAddition) {

    int mIndexOfOrderDetailWrapper = mOrderDetailList.indexOf(mOrderDetailWrapper);
    boolean selectedAddition = mAddition.isSelected();
    int countChildOrderDetail = -1;
    OrderDetail parentOrderDetail = mOrderDetailWrapper.getOrderDetail();
    List<OrderDetail> mChildOrderDetailList = mOrderDetailWrapper.getChildOrderDetail();

    // Same search as in selectAdditionForCurrentItems: the first ADDITION_ITEM child whose item ID
    // matches the addition ID.
    for (int i = 0; i < mChildOrderDetailList.size(); i++) {
      OrderDetail mChildOrderDetail = mChildOrderDetailList.get(i);
      if (EOrderDetailType.getOrderDetailType(mChildOrderDetail.getOrderDetailType()) == EOrderDetailType.ADDITION_ITEM) {
        if (TextUtils.equals(mAddition.getInventoryItemAdditionID(), mChildOrderDetail.getItemID())) {
          countChildOrderDetail = i;
          break;
        }
      }
    }

    // Only a selected addition that already has a child line is updated. In every other case the
    // call changes nothing.
    if (selectedAddition && countChildOrderDetail >= 0) {
      OrderDetail mSelectedOrderDetail = mChildOrderDetailList.get(countChildOrderDetail);
      if (mSelectedOrderDetail != null) {
        //update Quantity
        mSelectedOrderDetail.setQuantity(KidCal.mul(mAddition.getQuantity(), parentOrderDetail.getQuantity())
                .get());
        // Here the amount uses the child quantity, e.g. price 5000 × (2 × 3) = 30000, as on the
        // first selection.
        mSelectedOrderDetail.setAmount(KidCal.mul(mAddition.getUnitPrice(), mSelectedOrderDetail.getQuantity()).get());
        String mAdditionDescription = OrderDetailBusiness.getAdditionDescription(mChildOrderDetailList);
        parentOrderDetail.setAdditionDescription(mAdditionDescription);
        //update Quantity for mNonAdditionsList
        if (mSelectedOrderDetail.getAmount() > 0 && mOrderDetailWrapper.getAdditionNonFreeList() != null) {
          for (OrderDetail nonFreeAdditionItem : mOrderDetailWrapper.getAdditionNonFreeList()) {
            if (TextUtils.equals(mAddition.getInventoryItemAdditionID(), nonFreeAdditionItem.getItemID())) {
              nonFreeAdditionItem.setQuantity(mSelectedOrderDetail.getQuantity());
              nonFreeAdditionItem.setAmount(mSelectedOrderDetail.getAmount());
              break;
            }
          }
        }
      }
    }
  }

  @Override
  public void selectItemSizeForCurrentItems(OrderDetailWrapper mOrderDetailWrapper, String mItemSizeName, String mItemSizeID, double mUnitPrice) {
    int mIndexOfOrderDetailWrapper = mOrderDetailList.indexOf(mOrderDetailWrapper);
    OrderDetail parentOrderDetail = mOrderDetailWrapper.getOrderDetail();
    if (parentOrderDetail != null) {
      parentOrderDetail.setItemSizeName(mItemSizeName);
      parentOrderDetail.setItemSizeID(mItemSizeID);
      parentOrderDetail.setUnitPrice(mUnitPrice);
      // The amount is recomputed from the new unit price, e.g. 30000 × 2 = 60000, before the
      // discount is redone. A percent discount is therefore taken on the new price.
      parentOrderDetail.setAmount(KidCal.mul(parentOrderDetail.getUnitPrice(), parentOrderDetail.getQuantity()).get());
      checkComputeDiscountItemAgain(mOrderDetailWrapper);
    }
  }

  /**
   * Re-applies a discount only when the parent's promotion rate is above 0. A fixed-amount
   * discount has rate 0 (discountItem sets it) and is left unchanged. Returns whether the discount
   * was re-applied.
   */
  @Override
  public boolean checkComputeDiscountItemAgain(OrderDetailWrapper mOrderDetailWrapper) {
    if (mOrderDetailWrapper != null) {
      OrderDetail parentOrderDetail = mOrderDetailWrapper.getOrderDetail();
      if (parentOrderDetail != null) {
        if (parentOrderDetail.getPromotionRate() > 0) {
          discountItem(parentOrderDetail.getOrderDetailID(),
                  parentOrderDetail.getPromotionRate(), true, mOrderDetailWrapper);
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public boolean discountItem(String mOrderDetailID, double promotionValue,
                              boolean isPromotionPercent, OrderDetailWrapper mOrderDetailWrapper) {
    OrderDetail orderDetail = mOrderDetailWrapper.getOrderDetail();
    if (orderDetail != null) {
      // In percent mode, values above 100 become 100 and negative values are rejected. The amount
      // is rate × unit price × quantity / 100, e.g. 10 × 25000 × 2 / 100 = 5000. It then passes
      // through NumberFormatUtils.getDecimalMoneyWith before being stored.
      if (isPromotionPercent) {
        if (promotionValue > 100) {
          promotionValue = 100;
        }
        if (promotionValue < 0 || promotionValue > 100) {
          return false;
        }
        orderDetail.setPromotionRate(promotionValue);
        double currency = KidCal.mul(promotionValue, orderDetail.getUnitPrice()).mul(orderDetail.getQuantity()).div(100.0).get();

        currency = NumberFormatUtils.getDecimalMoneyWith(currency);
        orderDetail.setPromotionAmount(currency);
      } else {
        // In fixed mode, a value above the line's current amount is rejected and reported to the
        // view, while a value equal to the amount is allowed. The rate is set to 0, so
        // checkComputeDiscountItemAgain later treats the line as having a fixed discount.
        if (promotionValue > orderDetail.getAmount()) {
          getView().onDiscountResult(EDiscountResult.VALUE_DISCOUNT_ITEM_MUST_NOT_BE_LARGE_THAN_AMOUNT);
          return false;
        }
        orderDetail.setPromotionRate(0);

        orderDetail.setPromotionAmount(promotionValue);
      }
      return true;
    }
    return false;
  }

  /**
   * Get itemName of Order
   *
   * @return itemName
   */
  private String getItemNameOfOrder() {
    // Joins the item names of all wrappers with ", ", e.g. "Tea, Cake". An empty list gives an
    // empty string.
    if (mOrderDetailList != null) {
      StringBuilder layOutText = new StringBuilder();
      for (OrderDetailWrapper orderDetailWrapper : mOrderDetailList) {
        OrderDetail orderDetail = orderDetailWrapper.getOrderDetail();
        if (!layOutText.toString().isEmpty()) {
          layOutText.append(", ");
        }
        layOutText.append(orderDetail.getItemName());
      }
      return layOutText.toString();
    }
    return null;
  }

}

/*
 * Keeps the order being edited on the sale screen, with its lines, discounts, tax and totals, and
 * saves it with an optional paid invoice. Lines are added, merged, edited, discounted or deleted
 * through the public methods, and each change ends in computeInvoice or a view refresh. A
 * per-category text map of item IDs and quantities is kept in step with those changes so the view
 * can show counts per category and per item. Saving runs in a fixed order:
 * updateMasterDetailBeforeSave builds the flat save list, and then saveMasterDetailOrder writes it
 * through the model and tells the view what to print.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.order;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.bussiness.ObjectFactory;
import vn.com.cyretro.cukcukstartermobile.bussiness.OrderDetailBusiness;
import vn.com.cyretro.cukcukstartermobile.bussiness.PaymentBusiness;
import vn.com.cyretro.cukcukstartermobile.bussiness.SAInvoiceDetailBusiness;
import vn.com.cyretro.cukcukstartermobile.entity.AutoID;
import vn.com.cyretro.cukcukstartermobile.entity.MergeOrderData;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.AutoIDBase;
import vn.com.cyretro.cukcukstartermobile.enums.EDiscountResult;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailStatus;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderStatus;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderValidateErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentStatus;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentType;
import vn.com.cyretro.cukcukstartermobile.enums.EServiceType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.EnumServiceType;
import vn.com.cyretro.cukcukstartermobile.enums.OrderType;
import vn.com.cyretro.cukcukstartermobile.worker.database.AutoIDDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAClone;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    /**
     * Order header being edited; computeInvoice writes every total into it, and the save steps
     * stamp its status, dates and table.
     */
    private Order mOrder;

    /**
     * Lines shown on screen, each wrapping a parent OrderDetail with its child lines and its
     * non-free additions.
     */
    private List<OrderDetailWrapper> mOrderDetailList;

    /**
     * Flat list of parent and child lines rebuilt by updateMasterDetailBeforeSave;
     * saveMasterDetailOrder reads it, so that call must come first.
     */
    private List<OrderDetail> mOrderDetailForSaveList;

    private OrderDetailContract.Model mModel;

    /**
     * Chooses CASH or CARD for the invoice payment; reset to cash by initVariable and set by
     * saveMasterDetailOrderWithPayment.
     */
    private boolean isCashPaymentType = true;

    // Key: InventoryItemCategoryID
    // Value: ItemID&Quantity& entries, comma separated
    private final HashMap<String, String> mListItemGroup = new HashMap<>();

    /**
     * Used both to write an entry such as "A&2&" and, with a regex in the second slot, to find and
     * replace one item's entry in the map.
     */
    private final String ItemPattern = "%s&%s&";

    /**
     * When true, computeInvoice applies a fixed 10 percent tax to the amount after discounts.
     */
    private boolean isVATChecked = false;

    /**
     * Lines that had already been saved and were then removed from the screen; they are kept so
     * the save still writes them as canceled.
     */
    private List<OrderDetailWrapper> mDeleteOrderDetailList;

    public OrderDetailPresenter(OrderDetailContract.View view, OrderDetailContract.Model model) {
        super(view);
        mModel = model;
    }

    @Override
    public void setOrder(Order order) {
        mOrder = order;
    }

    @Override
    public void setOrderDetailList(List<OrderDetailWrapper> orderDetailList) {
        // Replacing the list also rebuilds the item map from scratch, so the category counts match
        // the new lines.
        mOrderDetailList = orderDetailList;
        updateItemMap(orderDetailList);
    }

    @Override
    public void setVAT(boolean isVAT) {
        isVATChecked = isVAT;
    }

    @Override
    public void computeInvoice() {
        KidCal
                totalDiscountAmountCal = KidCal.newInstance(0.0),
                totalAmountCal = KidCal.newInstance(0.0);

        for (OrderDetailWrapper orderDetailWrapper : mOrderDetailList) {
            OrderDetail orderDetail = orderDetailWrapper.getOrderDetail();
            List<OrderDetail> orderDetailsAddition = orderDetailWrapper.getAdditionNonFreeList();

            // Only positive line discounts count toward PromotionItemsAmount.
            if (orderDetail.getPromotionAmount() > 0){
                totalDiscountAmountCal.add(orderDetail.getPromotionAmount());
            }
            totalAmountCal.add(orderDetail.getAmount());
            // Non-free additions are counted into the amount but not into the line discount total.
            if (orderDetailsAddition != null && !orderDetailsAddition.isEmpty())
                for (OrderDetail kichAdd : orderDetailsAddition)
                    totalAmountCal.add(kichAdd.getAmount());
        }
        double totalDiscountAmount = NumberFormatUtils.getDecimalMoneyWith(totalDiscountAmountCal.get()),
                totalPreTaxAmount = NumberFormatUtils.getDecimalMoneyWith(totalAmountCal.get());

        mOrder.setAmount(totalPreTaxAmount);

        mOrder.setPromotionItemsAmount(totalDiscountAmount);

        totalPreTaxAmount = NumberFormatUtils.getDecimalMoneyWith(
                KidCal.subtract(totalPreTaxAmount, totalDiscountAmount).get());
        mOrder.setTotalItemAmount(totalPreTaxAmount);

        double totalPromotionAmount = mOrder.getPromotionAmount();
        // Promotion amount
        if (mOrder.getPromotionRate() > 0){
            totalPromotionAmount = NumberFormatUtils.getDecimalMoneyWith(
                    KidCal.mul(totalPreTaxAmount, mOrder.getPromotionRate()).div(100).get());
        }

        // The invoice discount can never exceed what is left after line discounts, so PreTaxAmount
        // does not go below zero through this discount.
        if (totalPromotionAmount > totalPreTaxAmount){
            totalPromotionAmount = totalPreTaxAmount;
        }

        mOrder.setPromotionAmount(totalPromotionAmount);

        double totalPromotionAmountRoot = NumberFormatUtils.getDecimalMoneyWith(
                KidCal.add(totalPromotionAmount, totalDiscountAmount).get());

        // DiscountAmount is the sum of invoice and line discounts, so it shows the whole reduction
        // from Amount.
        mOrder.setDiscountAmount(totalPromotionAmountRoot);

        double preTaxAmount = NumberFormatUtils.getDecimalMoneyWith(
                KidCal.subtract(mOrder.getTotalItemAmount(), mOrder.getPromotionAmount()).get());

        double vatAmount = 0;

        // Tax amount
        double taxRate = 0;
        if (isVATChecked) {
            // Tinh thue
            taxRate = 10f;
            // Tax is left unrounded here; only the grand total below is rounded.
            vatAmount = KidCal.mul(preTaxAmount, taxRate).div(100).get();
        }
        mOrder.setTaxRate(taxRate);
        mOrder.setTaxAmount(vatAmount);
        mOrder.setPreTaxAmount(preTaxAmount);

        double totalAmount = NumberFormatUtils.getDecimalMoneyWith(KidCal.add(preTaxAmount, vatAmount).get());

        mOrder.setTotalAmount(totalAmount);


        int count = 0;
        double totalItemTmp = 0.0;
        double totalItemDiscount = mOrder.getTotalItemAmount();
        double amountRoot = 0;
        // Spreads the invoice discount over lines in proportion to each line's net amount plus its
        // additions; the last line takes the remainder, so the parts always add up to the rounded
        // total. In the example above, the first line gets 90 / 140 * 14 = 9 and the last gets 14
        // - 9 = 5.
        for (OrderDetailWrapper item : mOrderDetailList) {
            count++;
            OrderDetail subTmp = item.getOrderDetail();

            List<OrderDetail> orderDetailsAddition = item.getAdditionNonFreeList();
            // Additions of the current line are summed into amountRoot before the line's own share
            // is computed.
            if (orderDetailsAddition != null && !orderDetailsAddition.isEmpty())
                for (OrderDetail kichAdd : orderDetailsAddition)
                    amountRoot = KidCal.add(amountRoot, kichAdd.getAmount()).get();

            if (totalPromotionAmount != 0 && totalItemDiscount != 0) {
                double tmpAmount = KidCal.subtract(subTmp.getAmount(), subTmp.getPromotionAmount())
                        .add(amountRoot).get();
                // Cleared after use, so additions count only toward their own line.
                amountRoot = 0;
                double allocationAmount = KidCal.div(tmpAmount, totalItemDiscount)
                        .mul(totalPromotionAmount).get();

                // Every line except the last is rounded on its own and added to the running total
                // that the last line subtracts.
                if (count < mOrderDetailList.size()) {
                    subTmp.setAllocationAmount(NumberFormatUtils.getDecimalMoneyWith(allocationAmount));
                    totalItemTmp += subTmp.getAllocationAmount();
                } else {
                    // Last item
                    double lastAmount = totalPromotionAmount - totalItemTmp;
                    subTmp.setAllocationAmount(NumberFormatUtils.getDecimalMoneyWith(lastAmount));
                }
            } else {
                // With no invoice discount, or with a zero item total, every line's allocation is
                // cleared, so no stale share is left from an earlier calculation.
                subTmp.setAllocationAmount(0);
            }
        }

        double remainAmount = 0;
        double returnAmount = 0;
        // A negative total is shown as money to give back; otherwise it is the amount still to
        // collect, and the other field is 0.
        if (totalAmount < 0) {
            returnAmount = -totalAmount;
        } else {
            remainAmount = totalAmount;
        }

        mOrder.setRemainAmount(remainAmount);
        mOrder.setReturnAmount(returnAmount);

        getView().notifyBottomView();
    }

    @Override
    public int getItemSelectedCount() {
        int count = 0;
        if (mOrderDetailList != null){
            for (OrderDetailWrapper item : mOrderDetailList){
                count += item.getOrderDetail().getQuantity();
            }
        }
        return count;
    }

    @Override
    public void initVariable() {
        if (mOrderDetailList == null) {
            mOrderDetailList = new ArrayList<>();
        }
        if (mDeleteOrderDetailList != null){
            mDeleteOrderDetailList = new ArrayList<>();
        }
        mOrderDetailForSaveList = new ArrayList<>();
        isCashPaymentType = true;
        mListItemGroup.clear();
    }

    @Override
    public void addOrderDetailWrapper(OrderDetailWrapper orderDetailWrapper) {
        try {
            // 1.Check item is exist
            // 2.Neu ko ton tai them vao mOrderDetailList
            // 3.Neu ton tai --> Cong don so luong
            int index = indexOfMergeableLine(orderDetailWrapper, mOrderDetailList);
            // A separate line adds its quantity to any amount the same item already has in its
            // category, because isEqualValue is false.
            if (index == -1) {
                // Not exist
                mOrderDetailList.add(orderDetailWrapper);

                // Update tracking mã hàng
                updateItemMap(orderDetailWrapper.getOrderDetail().getInventoryItemCategoryID(),
                        orderDetailWrapper.getOrderDetail().getItemID(),
                        orderDetailWrapper.getOrderDetail().getQuantity(), false);
            } else {
                OrderDetailWrapper currentOrderDetail = mOrderDetailList.get(index);
                OrderDetail orderDetail = currentOrderDetail.getOrderDetail();

                Double currentQuantity = orderDetail.getQuantity();
                // A line that is still new keeps ADD so it is inserted on save; a line that was
                // already saved becomes EDIT.
                if (orderDetail.getEditMode() != EditMode.ADD.getValue()) {
                    orderDetail.setEditMode(EditMode.EDIT.getValue());
                }
                orderDetail.setQuantity(currentQuantity +
                        orderDetailWrapper.getOrderDetail().getQuantity());
                orderDetail.setAmount(
                        KidCal.mul(orderDetail.getUnitPrice(), orderDetail.getQuantity()).get());

                // The map holds the total for the item across all lines, so the old line quantity
                // is swapped for the new one and the result is stored as an absolute value.
                // Example: map 5 (lines of 2 and 3), merging 1 into the 2 line gives 5 - 2 + 3 =
                // 6.
                double newQuantity = getQuantityByItemID(
                        orderDetail.getInventoryItemCategoryID(),
                        orderDetail.getItemID()) - currentQuantity + orderDetail.getQuantity();
                updateItemMap(
                        currentOrderDetail.getOrderDetail().getInventoryItemCategoryID(),
                        currentOrderDetail.getOrderDetail().getItemID(),
                        newQuantity, true);

            }
            getView().refreshData();
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void editOrderDetailWrapper(OrderDetailWrapper orderDetailWrapper) {
        try {
            // 1.Find orderDetailWrapper
            // 2.Edit
            for (OrderDetailWrapper orderDetailWrapperInList : mOrderDetailList) {
                // The shown line's ID must be non-null, since equals is called on it.
                if (orderDetailWrapperInList.getOrderDetail().getOrderDetailID()
                        .equals(orderDetailWrapper.getOrderDetail().getOrderDetailID())) {

                    double currentQuantity = orderDetailWrapperInList.getOrderDetail().getQuantity();

                    orderDetailWrapperInList.setOrderDetail(orderDetailWrapper.getOrderDetail());
                    orderDetailWrapperInList.setAdditionNonFreeList(OrderDetailBusiness.getAdditionNonFreeList(orderDetailWrapper.getChildOrderDetail()));
                    orderDetailWrapperInList.setChildOrderDetail(orderDetailWrapper.getChildOrderDetail());
                    orderDetailWrapperInList.setHasSeparateView(orderDetailWrapper.isHasSeparateView());

                    double newQuantity = getQuantityByItemID(
                            orderDetailWrapperInList.getOrderDetail().getInventoryItemCategoryID(),
                            orderDetailWrapperInList.getOrderDetail().getItemID()) - currentQuantity +
                            orderDetailWrapperInList.getOrderDetail().getQuantity();
                    updateItemMap(
                            orderDetailWrapperInList.getOrderDetail().getInventoryItemCategoryID(),
                            orderDetailWrapperInList.getOrderDetail().getItemID(),
                            newQuantity, true);
                    getView().refreshData();
                    return;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public boolean checkComputeDiscountItemAgain(OrderDetailWrapper orderDetailWrapper) {
        if (orderDetailWrapper != null) {
            OrderDetail orderDetail = orderDetailWrapper.getOrderDetail();
            if (orderDetail != null) {
                double promotionRate = orderDetail.getPromotionRate();
                if (promotionRate > 0) {
                    discountItem(orderDetail.getOrderDetailID(), promotionRate, true);
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void deleteOrderDetail(final OrderDetailWrapper orderDetailWrapper) {
        // With no line or an empty list nothing is changed, not even the item map.
        if (orderDetailWrapper == null || mOrderDetailList == null || mOrderDetailList.isEmpty()) {
            return;
        }

        // The map entry is lowered by the removed quantity; if it reaches zero or less,
        // updateItemMap removes the item's entry.
        updateItemMap(
                orderDetailWrapper.getOrderDetail().getInventoryItemCategoryID(),
                orderDetailWrapper.getOrderDetail().getItemID(),
                -orderDetailWrapper.getOrderDetail().getQuantity(), false);

        OrderDetail orderDetailData = orderDetailWrapper.getOrderDetail();

        String orderDetailID = orderDetailData.getOrderDetailID();
        EOrderDetailStatus.getOrderDetailStatus(orderDetailData.getDetailStatus());

        for (int i = 0; i < mOrderDetailList.size(); i++) {
            OrderDetailWrapper wrapItem = mOrderDetailList.get(i);
            OrderDetail orderDetailDataItem = wrapItem.getOrderDetail();
            if (TextUtils.equals(orderDetailID, orderDetailDataItem.getOrderDetailID())) {
                // A line that is still ADD was never saved and is simply dropped; a saved line and
                // its children are marked CANCELED and EDIT so the save updates them in storage.
                if (orderDetailDataItem.getEditMode() != EditMode.ADD.getValue()) {
                    // Edit trước khi xóa

                    if (mDeleteOrderDetailList == null)
                        mDeleteOrderDetailList = new ArrayList<>();

                    orderDetailDataItem.setDetailStatus(EOrderDetailStatus.CANCELED.getValue());
                    orderDetailDataItem.setEditMode(EditMode.EDIT.getValue());

                    List<OrderDetail> childOrderDetail = orderDetailWrapper.getChildOrderDetail();
                    if (childOrderDetail != null && !childOrderDetail.isEmpty()){
                        for (OrderDetail detail : childOrderDetail){
                            detail.setDetailStatus(EOrderDetailStatus.CANCELED.getValue());
                            detail.setEditMode(EditMode.EDIT.getValue());
                        }
                    }

                    mDeleteOrderDetailList.add(wrapItem);
                }

                // Removal happens at the index that was found, which the view gets back so it can
                // animate or remove that row; totals are recomputed first.
                mOrderDetailList.remove(i);
                computeInvoice();
                getView().onDeleteOrderDetailResult(i);
                break;
            }
        }
    }

    /**
     * Applies a line discount either as a percent or as a fixed amount and recomputes totals,
     * returning false when the ID is not found or the value is out of range.
     */
    private boolean discountItem(String orderDetailID, double discount, boolean isRate) {
        OrderDetail orderDetail = null;
        for (OrderDetailWrapper orderDetailWrapper : mOrderDetailList) {
            OrderDetail item = orderDetailWrapper.getOrderDetail();
            if (TextUtils.equals(item.getOrderDetailID(), orderDetailID)) {
                orderDetail = item;
                break;
            }
        }
        if (orderDetail != null) {
            if (isRate) {
                // Rates above 100 are capped to 100, so only a negative rate is refused by the
                // next check.
                if (discount > 100) {
                    discount = 100;
                }
                if (discount < 0 || discount > 100) {
                    return false;
                }
                // Tinh % cho promotionAmount
                orderDetail.setPromotionRate(discount);
                // Example: rate 15, unit price 40, quantity 2 gives 15 * 40 * 2 / 100 = 12. The
                // base is unit price times quantity, so additions are never discounted.
                double promotionAmount = KidCal.mul(discount,
                        orderDetail.getUnitPrice()).mul(orderDetail.getQuantity()).div(100).get();
                promotionAmount = NumberFormatUtils.getDecimalMoneyWith(promotionAmount);
                orderDetail.setPromotionAmount(promotionAmount);
            } else {
                // discount = promotionAmount
                if (discount > orderDetail.getAmount()) {
                    getView().onDiscountResult(EDiscountResult.VALUE_DISCOUNT_ITEM_MUST_NOT_BE_LARGE_THAN_AMOUNT);
                    return false;
                }
                // Clearing the rate stops checkComputeDiscountItemAgain from replacing the fixed
                // amount later.
                orderDetail.setPromotionRate(0);
                orderDetail.setPromotionAmount(discount);
            }
            computeInvoice();
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the whole map from a line list by adding each parent line's quantity in turn, so
     * repeated items sum up.
     */
    private void updateItemMap(List<OrderDetailWrapper> orderDetailList) {
        mListItemGroup.clear();
        if (orderDetailList != null && !orderDetailList.isEmpty()) {
            for (OrderDetailWrapper orderDetailWrapper : orderDetailList) {
                updateItemMap(
                        orderDetailWrapper.getOrderDetail().getInventoryItemCategoryID(),
                        orderDetailWrapper.getOrderDetail().getItemID(),
                        orderDetailWrapper.getOrderDetail().getQuantity(), false);
            }
        }
    }

    @Override
    public void updateItemMap(String inventoryItemCategoryID, String itemID, double quantity, boolean isEqualValue) {

        try {
            String itemIDSplashQuantitySplash = String.format(ItemPattern,
                    itemID,
                    NumberFormatUtils.getQuantityWithDouble(quantity));

            if (mListItemGroup.containsKey(inventoryItemCategoryID)) {
                // Key: InventoryItemCategoryID
                // Value: ItemID&Quantity& entries, comma separated

                String content = mListItemGroup.get(inventoryItemCategoryID);
                double currentQuantity = getQuantityByItemID(inventoryItemCategoryID, itemID);
                String newContent;

                // getQuantityByItemID returns -1 when the item has no entry, which sends control
                // to the branch that puts a new entry in front.
                if (currentQuantity >= 0) {
                    // Tim duoc current quantity
                    if (!isEqualValue) {
                        quantity = KidCal.add(quantity, currentQuantity).get();
                    }

                    String newItemIDSplashQuantitySplash = String.format(ItemPattern,
                            itemID,
                            NumberFormatUtils.getQuantityWithDouble(quantity));
                    // A total of zero or less removes the item's entry instead of storing a zero
                    // or negative count; the comma next to it stays, but lookups match by pattern,
                    // so they are not affected.
                    if (quantity > 0) {
                        newContent = content.replaceAll(String.format(
                                ItemPattern, itemID, "(\\d+|\\d+[\\.,]*\\d+)"), newItemIDSplashQuantitySplash);
                    } else {
                        // Xoa khoi content
                        newContent = content.replaceAll(
                                String.format(ItemPattern, itemID, "(\\d+|\\d+[\\.,]*\\d+)"),
                                "");
                    }
                } else {
                    newContent = itemIDSplashQuantitySplash.concat(",").concat(content);
                }
                mListItemGroup.put(inventoryItemCategoryID, newContent);
            } else {
                // The first item in a category starts the value with no separator, even when its
                // quantity is not positive.
                mListItemGroup.put(inventoryItemCategoryID, itemIDSplashQuantitySplash);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initNewOrder(boolean orderTypeBringHome) throws Exception {
        mOrderDetailForSaveList = new ArrayList<>();
        mOrder = ObjectFactory.createOrder();

        mOrder.setOrderNo(getOrderNo());
        if (orderTypeBringHome) {
            mOrder.setOrderType(OrderType.BRING_HOME.getValue());
        }
        mOrderDetailList = new ArrayList<>();
        getView().onOrderDataLoaded(mOrder, mOrderDetailList, null, null);
    }

    /**
     * Lấy số đơn hàng trong ngày. Nếu ngày hiện tại chưa gen thì tạo mới
     */
    private String getOrderNo() throws Exception {
        // A number comes back only once a row for the current day exists; otherwise one row is
        // created and the value is read again.
        String orderNo = AutoIDDL.getInstance().getOrderRefNo();

        if (MISACommon.isNullOrEmpty(orderNo)){
            AutoID autoID = ObjectFactory.genAutoIDThisDay();
            AutoIDBase base = new AutoIDBase();
            // Fields are copied onto the base entity, and that base entity marked ADD is what gets
            // inserted into the "AutoID" table.
            ObjectGeneric.convertObject(base, autoID);
            base.setEditMode(EditMode.ADD.getValue());

            AutoIDDL.getInstance().insert("AutoID", base);

            orderNo = AutoIDDL.getInstance().getOrderRefNo();
        }
        return orderNo;
    }

    @Override
    public boolean discountInvoice(double discount, boolean isRate) {
        double promotionAmount = 0;
        if (isRate) {
            if (discount > 0){
                promotionAmount = KidCal.mul(mOrder.getTotalItemAmount(), mOrder.getPromotionRate()).div(100).get();
            }
           mOrder.setPromotionRate(discount);
        } else {
            mOrder.setPromotionRate(0);
            promotionAmount = discount;
        }

        // Only an amount is compared with TotalItemAmount; a rate is at most 100 percent of it.
        if (!isRate && discount > mOrder.getTotalItemAmount()){
            // Máx giảm giá hóa đơn = Số tiền hàng
            getView().onDiscountResult(EDiscountResult.VALUE_DISCOUNT_ORDER_MUST_NOT_BE_LARGE_THAN_AMOUNT);
            return false;
        }
        mOrder.setPromotionAmount(promotionAmount);
        computeInvoice();

        return true;
    }

    @Override
    public void reset() {
        initVariable();
    }

    @Override
    public Order getOrder() {
        return mOrder;
    }

    @Override
    public List<OrderDetailWrapper> getOrderDetailList() {
        return mOrderDetailList;
    }

    @Override
    public void loadOrderData(String orderID) throws Exception {
        try {
            mModel.getOrderData(orderID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<MergeOrderData, MergeOrderData>() {
                        @Override
                        public MergeOrderData apply(MergeOrderData mergeOrderData) throws Exception {
                            markItemGroupSentSeparateView(mergeOrderData.getOrderDetailList());
                            return mergeOrderData;
                        }
                    })
                    .subscribe(new Observer<MergeOrderData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered with the base presenter's disposable set so the
                            // subscription can be disposed together with the others.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(MergeOrderData mergeOrderData) {
                            mOrder = mergeOrderData.getOrder();
                            mOrderDetailList = mergeOrderData.getOrderDetailList();

                            getView().onOrderDataLoaded(mergeOrderData.getOrder(),
                                    mergeOrderData.getOrderDetailList(),
                                    mergeOrderData.getSaInvoice(),
                                    mergeOrderData.getSaInvoiceDetailList());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any load failure reaches the view only as onOrderDataFailed; the
                            // earlier order and lines stay in place.
                            getView().onOrderDataFailed();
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
    public int indexOfMergeableLine(OrderDetailWrapper orderDetailWrapper,
                                    List<OrderDetailWrapper> orderDetailWrapperList) {
        int count = 0;
        for (OrderDetailWrapper orderDetailWrapperItem : orderDetailWrapperList) {
            OrderDetail orderDetailItem = orderDetailWrapperItem.getOrderDetail();

            String inventoryItemID = orderDetailItem.getItemID();
            String description = orderDetailItem.getDescription(); // Mo ta, ghi chu
            EOrderDetailStatus status = EOrderDetailStatus.getOrderDetailStatus(orderDetailItem.getDetailStatus());

            boolean isInvenItemSizeIDEmpty = true; // Nếu cấu hình có tồn tại
            if (!MISACommon.isNullOrEmpty(orderDetailItem.getItemSizeID())
                    && orderDetailItem.isUseSize()) {
                isInvenItemSizeIDEmpty = false;
            }
            boolean isFound = false;

            if (MISACommon.isNullOrEmpty(description)
                    && Double.compare(orderDetailItem.getPromotionAmount(), 0) == 0  // Không có chiết khấu
                    && Double.compare(orderDetailWrapper.getOrderDetail().getPromotionAmount(), 0) == 0
                    && (orderDetailWrapper.getOrderDetail().getDescription() == null
                    || orderDetailWrapper.getOrderDetail().getDescription().equalsIgnoreCase(""))
                    && (orderDetailItem.getDescription() == null || orderDetailItem.getDescription().equalsIgnoreCase(""))
                    && TextUtils.equals(inventoryItemID, orderDetailWrapper.getOrderDetail().getItemID())
                    && !orderDetailItem.isTakeAwayItem()
                    && isInvenItemSizeIDEmpty
                    && status == EOrderDetailStatus.NOT_SEND
                    && orderDetailWrapper.getChildOrderDetail().isEmpty()) {
                isFound = true;
            }

            if (isFound) {
                break;
            }
            count++;
        }
        // The counter reaches the list size only when the loop ran to the end without a match.
        if (count == orderDetailWrapperList.size()) {
            return -1;
        } else {
            return count;
        }
    }

    @Override
    public boolean hasOrderDetailAdded() {
        boolean check = false;
        if (mOrderDetailList != null
                && !mOrderDetailList.isEmpty()) {
            for (OrderDetailWrapper orderDetailWrapper : mOrderDetailList) {
                if (orderDetailWrapper.getOrderDetail().getEditMode() != EditMode.NONE.getValue()) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    @Override
    public void updateMasterDetailBeforeSave(String tableID, String tableName, String tableSymbol, boolean isCooked) {

        if (mOrderDetailForSaveList == null){
            mOrderDetailForSaveList = new ArrayList<>();
        }

        mOrderDetailForSaveList.clear();

        // A printer counts as set up when the kitchen and bar print setting has a non-empty IpMac;
        // only then are unsent lines marked SENT.
        boolean hasPrinter = !MISACommon.isNullOrEmpty(mModel.getPrintKitchenBarInfoSetting().getIpMac());

        updateOrder(tableID, tableName, tableSymbol, isCooked);

        if (mOrderDetailList != null){
            flatOrderDetailToSave(mOrderDetailForSaveList, mOrderDetailList);
        }

        updateOrderDetail(mOrderDetailForSaveList, hasPrinter);

        if (mDeleteOrderDetailList != null){
            flatOrderDetailToSave(mOrderDetailForSaveList, mDeleteOrderDetailList);
        }
    }

    /**
     * Builds a summary such as "2 Coffee, 1 Tea" from the parent lines, with quantities formatted
     * by NumberFormatUtils; it returns null when there is no line list.
     */
    private String getItemNameOfOrder(){
        if (mOrderDetailList != null){
            StringBuilder itemNames = new StringBuilder();
            for (OrderDetailWrapper item : mOrderDetailList){
                OrderDetail orderDetail = item.getOrderDetail();
                if (!itemNames.toString().isEmpty()){
                    itemNames.append(", ");
                }
                itemNames.append(NumberFormatUtils.getQuantityWithDouble(
                        orderDetail.getQuantity()) + " " + orderDetail.getItemName());
            }
            return itemNames.toString();
        }
        return null;
    }

    /**
     * Table fields are filled only when they are empty, so an order that already has a table keeps
     * it. The status becomes PAID or SERVING from the flag, and the order date and the BRING_HOME
     * shipping date are set only once. Branch and device are overwritten on every save.
     */
    private void updateOrder(String tableID, String tableName, String tableSymbol, boolean paid){
        Date currentDate = new Date();
        if (MISACommon.isNullOrEmpty(mOrder.getTableID())){
            mOrder.setTableID(tableID);
        }
        if (MISACommon.isNullOrEmpty(mOrder.getTableName())){
            mOrder.setTableName(tableName);
        }
        if (MISACommon.isNullOrEmpty(mOrder.getTableSymbol())){
            mOrder.setTableSymbol(tableSymbol);
        }
        if (paid){
            mOrder.setOrderStatus(EOrderStatus.PAID.getValue());
        } else {
            mOrder.setOrderStatus(EOrderStatus.SERVING.getValue());
        }
        // A new order keeps ADD so it is inserted and gets a created date; any other order becomes
        // EDIT with a modified date.
        if (mOrder.getEditMode() != EditMode.ADD.getValue()){
            mOrder.setEditMode(EditMode.EDIT.getValue());
            mOrder.setModifiedDate(currentDate);
        } else {
            mOrder.setCreatedDate(currentDate);
        }

        if (mOrder.getOrderDate() == null){
            mOrder.setOrderDate(currentDate);
        }

        if (mOrder.getOrderType() == OrderType.BRING_HOME.getValue()){
            if(mOrder.getShippingDate() == null){
                mOrder.setShippingDate(currentDate);
            }
        }

        mOrder.setBranchID(MISACommon.getBranchID());
        mOrder.setDeviceID(MISACommon.getDeviceID());

        mOrder.setItemNames(getItemNameOfOrder());
    }

    /**
     * Gives each save line an ID when it lacks one and ties it to the order and device. When a
     * printer is set up, NOT_SEND lines are marked SENT with a send date. Lines marked DELETE
     * become CANCELED, ADD lines get a created date, and any other line, NONE included, becomes
     * EDIT.
     */
    private void updateOrderDetail(List<OrderDetail> list, boolean hasPrinter){
        Date currentDate = new Date();
        for (int i = 0; i < list.size(); i++) {
            OrderDetail item = list.get(i);

            if (MISACommon.isNullOrEmpty(item.getOrderDetailID())){
                item.setOrderDetailID(MISACommon.randomID());
            }

            item.setOrderID(mOrder.getOrderID());
            item.setDeviceID(MISACommon.getDeviceID());

            if (EOrderDetailStatus.getOrderDetailStatus(item.getDetailStatus()) == EOrderDetailStatus.NOT_SEND){
                if (hasPrinter){
                    item.setDetailStatus(EOrderDetailStatus.SENT.getValue());
                    item.setSendKitchenDate(currentDate);
                }
            }

            if (item.getEditMode() != EditMode.DELETE.getValue()){
                if (item.getEditMode() != EditMode.ADD.getValue()){
                    item.setEditMode(EditMode.EDIT.getValue());
                    item.setModifiedDate(currentDate);
                } else {
                    item.setCreatedDate(currentDate);
                }
            } else {
                item.setDetailStatus(EOrderDetailStatus.CANCELED.getValue());
                item.setModifiedDate(currentDate);
            }
        }
    }

    /**
     * Adds each wrapper's parent line and then its child lines to the list, so children follow
     * their parent. Canceled parents get their print status cleared; children are added even when
     * the parent is null.
     */
    private void flatOrderDetailToSave(List<OrderDetail> list,
                                       List<OrderDetailWrapper> orderDetailWrapperList){
        for (OrderDetailWrapper item : orderDetailWrapperList){
            OrderDetail orderDetail = item.getOrderDetail();
            if (orderDetail != null){
                if(orderDetail.getDetailStatus() == EOrderDetailStatus.CANCELED.getValue()){
                    orderDetail.setPrintStatus(false);
                }
                list.add(orderDetail);
            }

            if (item.getChildOrderDetail() != null){
                list.addAll(item.getChildOrderDetail());
            }
        }
    }

    @Override
    public void saveMasterDetailOrder(final boolean isPayNow) throws Exception {
        SAInvoice saInvoice = null;
        List<SAInvoiceDetail> salesInvoiceDetailList = new ArrayList<>();
        List<SAInvoicePayment> salesInvoicePaymentList = new ArrayList<>();
        final String invoiceRefID = MISACommon.randomID();
        if (isPayNow) {
            // Payment
            saInvoice = ObjectFactory.createSAInvoice(mOrder);
            saInvoice.setRefNo(AutoIDDL.getInstance().getInvoiceRefNo());
            saInvoice.setRefID(invoiceRefID);
            saInvoice.setPaymentStatus(EPaymentStatus.PAID.getValue());

            // Group lại orderDetailList --> Tạo salesInvoiceDetail
            List<OrderDetail> orderDetailGroupList = PaymentBusiness.groupOrderDetailForPayment
                    (MISAClone.getInstance().cloneList(mOrderDetailForSaveList, OrderDetail.class));

            List<SAInvoiceDetail> tmpSaleInvoiceDetailList = ObjectFactory.createSAInvoiceDetailList(
                    invoiceRefID, orderDetailGroupList);

            salesInvoiceDetailList.addAll(tmpSaleInvoiceDetailList);
            salesInvoiceDetailList = SAInvoiceDetailBusiness.formatListSASaInvoiceDetailToPrint(salesInvoiceDetailList);

            SAInvoicePayment saInvoicePayment;
            if (isCashPaymentType) {
                saInvoicePayment = PaymentBusiness.createSAInvoicePaymentByType(
                        invoiceRefID, mOrder.getTotalAmount(), EPaymentType.CASH);
            } else {
                saInvoicePayment = PaymentBusiness.createSAInvoicePaymentByType(
                        invoiceRefID, mOrder.getTotalAmount(), EPaymentType.CARD);
            }
            // The payment is marked ADD so the model inserts it alongside the new invoice.
            saInvoicePayment.setEditMode(EditMode.ADD.getValue());
            salesInvoicePaymentList.add(saInvoicePayment);
        }

        final boolean finalIsPayNow = isPayNow;

        // Observable.just receives the model's result after the save call has already run on the
        // calling thread; subscribeOn and observeOn only affect delivery of the Boolean, which
        // arrives on the main thread.
        Observable.just(mModel.saveMasterDetailOrder(mOrder, mOrderDetailForSaveList,
                saInvoice, salesInvoiceDetailList, salesInvoicePaymentList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean bool) {

                        // Clone object
                        mOrder.cloneObject();

                        // Notify print
                        if (MISACommon.getEnumServiceType() == EnumServiceType.QUICK){
                            // In QUICK mode nothing prints unless the order is paid now, and then
                            // both invoice and order print; in other modes the order always prints
                            // and the invoice only when paid.
                            if (finalIsPayNow){
                                getView().notifyToPrintInvoice(invoiceRefID);

                                // Quick service mode
                                getView().notifyToPrintOrder(mOrder.getOrderID());
                            }
                        } else {
                            if (finalIsPayNow) {
                                getView().notifyToPrintInvoice(invoiceRefID);
                            }

                            getView().notifyToPrintOrder(mOrder.getOrderID());
                        }

                        // Result
                        getView().onSaveMasterDetailOrderResult(bool, finalIsPayNow);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view receives false and nothing prints.
                        getView().onSaveMasterDetailOrderResult(false, finalIsPayNow);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveMasterDetailOrderWithPayment(double receiveAmount, double returnAmount, EPaymentType paymentType) throws Exception {
        mOrder.setReceiveAmount(receiveAmount);
        mOrder.setReturnAmount(returnAmount);
        isCashPaymentType = paymentType != null && paymentType == EPaymentType.CASH;

        saveMasterDetailOrder(true);
    }

    @Override
    public void clearAllData() throws Exception {
        initVariable();
        if (MISACommon.getServiceType() == EServiceType.QUICK_SERVICE) {
            boolean isTakeAway = MISACommon.getDBOption().isTakeAway();
            initNewOrder(isTakeAway);
        } else {
            initNewOrder(false);
        }
        getView().clearUI();
        getView().clearUI();
        getView().notifyBottomView();
    }

    @Override
    public boolean computeDiscountItems(String orderDetailID, boolean isInvoice,
                                        double discount, boolean isDiscountPercent) {
        if (isInvoice) {
            return discountInvoice(discount, isDiscountPercent);
        } else {
            return discountItem(orderDetailID, discount, isDiscountPercent);
        }
    }

    @Override
    public boolean isValidateData() {
        // A save with no shown lines is refused and reported to the view as
        // DETAIL_IS_NULL_OR_EMPTY.
        if (mOrderDetailList == null || mOrderDetailList.isEmpty()){
            getView().onSaveMasterDetailOrderValidateResult(EOrderValidateErrorType.DETAIL_IS_NULL_OR_EMPTY);
            return false;
        }
        return true;
    }

    @Override
    public void markItemGroupSentSeparateView(List<OrderDetailWrapper> orderDetailWrapperList) {
        if (orderDetailWrapperList != null && !orderDetailWrapperList.isEmpty()){
            // Once an item not yet sent is found, the following items stay without separator
            boolean canSeparate = true;
            for (int i = 0; i < orderDetailWrapperList.size(); i++) {
                OrderDetailWrapper orderDetailWrapper = orderDetailWrapperList.get(i);
                OrderDetail orderDetail = orderDetailWrapper.getOrderDetail();
                List<OrderDetail> childOrderDetail = orderDetailWrapper.getChildOrderDetail();

                if (childOrderDetail != null && !childOrderDetail.isEmpty()){
                    for (OrderDetail item : childOrderDetail){
                        if (EOrderDetailStatus.getOrderDetailStatus(item.getDetailStatus()) != EOrderDetailStatus.SENT){
                            canSeparate = false;
                        }
                    }
                } else {
                    if (EOrderDetailStatus.getOrderDetailStatus(orderDetail.getDetailStatus()) != EOrderDetailStatus.SENT) {
                        canSeparate = false;
                    }
                }

                // Each sent line hides the separator of the sent line before it, so only the last
                // line of the run keeps one.
                if (canSeparate && orderDetailWrapperList.size() > 1 && i > 0){
                    // Nếu thuộc nhóm tất cả mặt hàng con đã gửi bếp thì --> Ẩn đường phân cách item phía trên
                    orderDetailWrapperList.get(i - 1).setHasSeparateView(false);
                }

                orderDetailWrapper.setHasSeparateView(canSeparate);
            }
        }
    }

    @Override
    public String getItemListHasOrderByCategoryID(String categoryID) {
        // Returns the raw "itemID&quantity&" text for the category, or null when the category has
        // no entry.
        return mListItemGroup.get(categoryID);
    }

    @Override
    public double getQuantityByCategoryID(String categoryID) {
        try {
            String content = getItemListHasOrderByCategoryID(categoryID);
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(categoryID)) {

                String pattern = "([a-zA-Z0-9]{8}-[a-zA-Z0-9]{4}-[a-zA-Z0-9]{4}-[a-zA-Z0-9]{4}-[a-zA-Z0-9]{12})&(\\d+|\\d+[\\.,]*\\d+)&";
                Pattern pt = Pattern.compile(pattern);

                int count = 0;
                Matcher matcher = pt.matcher(content);

                // The quantity group accepts integers and values with a dot or comma; a value such
                // as "1.5" matches the second alternative.
                while (matcher.find()) {
                    if (matcher.groupCount() == 2) {
                        count = count + NumberFormatUtils.getDoubleValue(matcher.group(2)).intValue();
                    }
                }
                return count;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return -1;
    }

    @Override
    public double getQuantityByItemID(String categoryID, String itemID) {
        try {
            String content = getItemListHasOrderByCategoryID(categoryID);
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(categoryID)
                    && !TextUtils.isEmpty(itemID)) {
                // The item ID is placed into the regex as it is, so characters with a regex
                // meaning in an ID change what matches.
                Pattern pt = Pattern.compile(String.format("(%s)&(\\d+|\\d+[\\.,]*\\d+)&", itemID));
                Matcher matcher = pt.matcher(content);
                if (matcher.find()) {
                    if (matcher.groupCount() == 2) {
                        return NumberFormatUtils.getDoubleValue(matcher.group(2));
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return -1;
    }
}

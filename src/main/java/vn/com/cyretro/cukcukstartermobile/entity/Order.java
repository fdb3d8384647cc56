/*
 * Holds one order's header data (table, customer, cashier, shipping, cancellation, money figures
 * and audit fields) as a plain bean, and adds a way to tell whether its money figures changed.
 * Calling cloneObject stores a baseline OrderComparison built from this order; isOrderChanged
 * later builds a fresh one and compares the two by their JSON text. Only the six fields
 * OrderComparison declares (Amount, TotalItemAmount, OrderType, TaxAmount, PromotionAmount,
 * PromotionRate) take part, so edits to names, table or dates never count as a change. The
 * baseline must be taken first: until cloneObject runs, isOrderChanged returns false.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import android.text.TextUtils;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * Đối tượng đơn hàng
 */
public class Order {
	private String				OrderID;
	private String				OrderNo;
	/**
	 * Dates here are java.util.Date objects, whereas MapObject keeps its dates as String.
	 */
	private Date				OrderDate;
	/**
	 * OrderType is one of the compared values, so changing it after a baseline makes
	 * isOrderChanged return true; OrderStatus is not compared.
	 */
	private int					OrderType;
	private int					OrderStatus;
	/**
	 * Each money figure is stored exactly as its setter receives it; nothing in this class derives
	 * one from another, so callers keep totals, tax and promotion amounts consistent.
	 */
	private double				Amount;
	private double				PromotionItemsAmount;
	private double				TotalItemAmount;
	private double				PromotionRate;
	private double				PromotionAmount;
	private double				DiscountAmount;
	private double				PreTaxAmount;
	private double				TaxRate;
	private double				TaxAmount;
	private double				TotalAmount;
	private String				TableID;
	private String				TableName;
	private String				TableSymbol;
	private String				CustomerID;
	private String				CustomerName;
	private String				CustomerTel;
	private String				ShippingAddress;
	private Date				ShippingDate;
	private String				CashierID;
	private String				CashierName;
	private int					NumberOfPeople;
	private String				Description;
	private String				CancelReasonID;
	private String				CancelReasonName;
	private String				ItemNames;
	/**
	 * Marked transient, so Java serialization and Gson with default settings leave it out; it only
	 * holds display text supplied through setTimeAgoDisplay.
	 */
	private transient String	TimeAgoDisplay;
	
	public String getTimeAgoDisplay() {
		return TimeAgoDisplay;
	}
	
	public void setTimeAgoDisplay(String timeAgoDisplay) {
		TimeAgoDisplay = timeAgoDisplay;
	}
	
	private String	SaRefID;
	private String	SaRefNo;															// Chứng từ tham chiếu gốc
	
	private String	DeviceID;
	private String	BranchID;
	private Date	CreatedDate;
	private String	CreatedBy;
	private Date	ModifiedDate;
	private String	ModifiedBy;
	private double	ReceiveAmount;
	private double	ReturnAmount;
	private double	RemainAmount;
	/**
	 * Protected rather than private, and carries the IEditMode and IIgnoreAnnotation markers from
	 * the database base package.
	 */
	@IEditMode
	@IIgnoreAnnotation
	protected int	EditMode;
	
	public String getOrderID() {
		return OrderID;
	}
	
	public void setOrderID(String orderID) {
		OrderID = orderID;
	}
	
	public String getOrderNo() {
		return OrderNo;
	}
	
	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}
	
	public Date getOrderDate() {
		return OrderDate;
	}
	
	public void setOrderDate(Date orderDate) {
		OrderDate = orderDate;
	}
	
	public int getOrderType() {
		return OrderType;
	}
	
	public void setOrderType(int orderType) {
		OrderType = orderType;
	}
	
	public int getOrderStatus() {
		return OrderStatus;
	}
	
	public void setOrderStatus(int orderStatus) {
		OrderStatus = orderStatus;
	}
	
	public double getAmount() {
		return Amount;
	}
	
	public void setAmount(double amount) {
		Amount = amount;
	}
	
	public double getPromotionItemsAmount() {
		return PromotionItemsAmount;
	}
	
	public void setPromotionItemsAmount(double promotionItemsAmount) {
		PromotionItemsAmount = promotionItemsAmount;
	}
	
	public double getTotalItemAmount() {
		return TotalItemAmount;
	}
	
	public void setTotalItemAmount(double totalItemAmount) {
		TotalItemAmount = totalItemAmount;
	}
	
	public double getPromotionRate() {
		return PromotionRate;
	}
	
	public void setPromotionRate(double promotionRate) {
		PromotionRate = promotionRate;
	}
	
	public double getPromotionAmount() {
		return PromotionAmount;
	}
	
	public void setPromotionAmount(double promotionAmount) {
		PromotionAmount = promotionAmount;
	}
	
	public double getDiscountAmount() {
		return DiscountAmount;
	}
	
	public void setDiscountAmount(double discountAmount) {
		DiscountAmount = discountAmount;
	}
	
	public double getPreTaxAmount() {
		return PreTaxAmount;
	}
	
	public void setPreTaxAmount(double preTaxAmount) {
		PreTaxAmount = preTaxAmount;
	}
	
	public double getTaxRate() {
		return TaxRate;
	}
	
	public void setTaxRate(double taxRate) {
		TaxRate = taxRate;
	}
	
	public double getTaxAmount() {
		return TaxAmount;
	}
	
	public void setTaxAmount(double taxAmount) {
		TaxAmount = taxAmount;
	}
	
	public double getTotalAmount() {
		return TotalAmount;
	}
	
	public void setTotalAmount(double totalAmount) {
		TotalAmount = totalAmount;
	}
	
	public String getTableID() {
		return TableID;
	}
	
	public void setTableID(String tableID) {
		TableID = tableID;
	}
	
	public String getTableName() {
		return TableName;
	}
	
	public void setTableName(String tableName) {
		TableName = tableName;
	}
	
	public String getTableSymbol() {
		return TableSymbol;
	}
	
	public void setTableSymbol(String tableSymbol) {
		TableSymbol = tableSymbol;
	}
	
	public String getCustomerID() {
		return CustomerID;
	}
	
	public void setCustomerID(String customerID) {
		CustomerID = customerID;
	}
	
	public String getCustomerName() {
		return CustomerName;
	}
	
	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}
	
	public String getCustomerTel() {
		return CustomerTel;
	}
	
	public void setCustomerTel(String customerTel) {
		CustomerTel = customerTel;
	}
	
	public String getShippingAddress() {
		return ShippingAddress;
	}
	
	public void setShippingAddress(String shippingAddress) {
		ShippingAddress = shippingAddress;
	}
	
	public Date getShippingDate() {
		return ShippingDate;
	}
	
	public void setShippingDate(Date shippingDate) {
		ShippingDate = shippingDate;
	}
	
	public String getCashierID() {
		return CashierID;
	}
	
	public void setCashierID(String cashierID) {
		CashierID = cashierID;
	}
	
	public String getCashierName() {
		return CashierName;
	}
	
	public void setCashierName(String cashierName) {
		CashierName = cashierName;
	}
	
	public int getNumberOfPeople() {
		return NumberOfPeople;
	}
	
	public void setNumberOfPeople(int numberOfPeople) {
		NumberOfPeople = numberOfPeople;
	}
	
	public String getDescription() {
		return Description;
	}
	
	public void setDescription(String description) {
		Description = description;
	}
	
	public String getCancelReasonID() {
		return CancelReasonID;
	}
	
	public void setCancelReasonID(String cancelReasonID) {
		CancelReasonID = cancelReasonID;
	}
	
	public String getCancelReasonName() {
		return CancelReasonName;
	}
	
	public void setCancelReasonName(String cancelReasonName) {
		CancelReasonName = cancelReasonName;
	}
	
	public String getItemNames() {
		return ItemNames;
	}
	
	public void setItemNames(String itemNames) {
		ItemNames = itemNames;
	}
	
	public String getSaRefID() {
		return SaRefID;
	}
	
	public void setSaRefID(String saRefID) {
		SaRefID = saRefID;
	}
	
	public String getSaRefNo() {
		return SaRefNo;
	}
	
	public void setSaRefNo(String saRefNo) {
		SaRefNo = saRefNo;
	}
	
	public String getDeviceID() {
		return DeviceID;
	}
	
	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}
	
	public String getBranchID() {
		return BranchID;
	}
	
	public void setBranchID(String branchID) {
		BranchID = branchID;
	}
	
	public Date getCreatedDate() {
		return CreatedDate;
	}
	
	public void setCreatedDate(Date createdDate) {
		CreatedDate = createdDate;
	}
	
	public String getCreatedBy() {
		return CreatedBy;
	}
	
	public void setCreatedBy(String createdBy) {
		CreatedBy = createdBy;
	}
	
	public Date getModifiedDate() {
		return ModifiedDate;
	}
	
	public void setModifiedDate(Date modifiedDate) {
		ModifiedDate = modifiedDate;
	}
	
	public String getModifiedBy() {
		return ModifiedBy;
	}
	
	public void setModifiedBy(String modifiedBy) {
		ModifiedBy = modifiedBy;
	}
	
	public int getEditMode() {
		return EditMode;
	}
	
	public void setEditMode(int editMode) {
		EditMode = editMode;
	}
	
	public double getRemainAmount() {
		return RemainAmount;
	}
	
	public void setRemainAmount(double remainAmount) {
		RemainAmount = remainAmount;
	}
	
	public double getReturnAmount() {
		return ReturnAmount;
	}
	
	public void setReturnAmount(double returnAmount) {
		ReturnAmount = returnAmount;
	}
	
	public double getReceiveAmount() {
		return ReceiveAmount;
	}
	
	public void setReceiveAmount(double receiveAmount) {
		ReceiveAmount = receiveAmount;
	}
	
	/**
	 * Baseline snapshot for change detection; null until cloneObject runs, and no getter or setter
	 * exposes it.
	 */
	private OrderComparison	mOrderComparison;
	
	/**
	 * Replaces any earlier baseline with a new OrderComparison filled from this order by
	 * ObjectGeneric.convertObject, so calling it again moves the point from which later edits are
	 * measured. Exceptions go to MISACommon.handleException instead of reaching the caller.
	 */
	public void cloneObject() {
		try {
			mOrderComparison = new OrderComparison();
			ObjectGeneric.convertObject(mOrderComparison, this);
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
	
	/**
	 * Kiểm tra xem thông tin đơn hàng có bị thay đổi hay không
	 */
	public boolean isOrderChanged() {
		// Builds a second comparison object the same way and compares the toString results, which
		// are the JSON of their six fields. Example: baseline Amount 100000, then
		// setAmount(120000) makes the JSON differ and returns true; changing only CustomerName
		// leaves both strings equal and returns false.
		try {
			if (mOrderComparison != null) {
				OrderComparison orderComparison = new OrderComparison();
				ObjectGeneric.convertObject(orderComparison, this);
				return !TextUtils.equals(orderComparison.toString(), mOrderComparison.toString());
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
		// Reached when no baseline exists or the conversion threw, so both cases read as
		// unchanged.
		return false;
	}
}

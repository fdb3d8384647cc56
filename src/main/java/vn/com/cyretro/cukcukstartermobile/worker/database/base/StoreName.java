/*
 * Constants for dbo-qualified name strings in the form dbo.Proc_..., giving one place to look each
 * one up. Most values are the constant's own name after dbo.Proc_, so SelectUnit gives
 * dbo.Proc_SelectUnit, but several differ, as noted below, and a text search for the constant name
 * will not find those strings.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

public final class StoreName {
    public static final String SelectUnit = "dbo.Proc_SelectUnit";
    public static final String SelectBranch_ByID = "dbo.Proc_SelectBranch_ByID";
    public static final String GetInventoryItemByCategoryID = "dbo.Proc_GetInventoryItemByCategoryID";
    /**
     * Value reads GetAllSAInvoiceInPeriod, with an All the constant name lacks.
     */
    public static final String GetSAInvoiceInPeriod = "dbo.Proc_GetAllSAInvoiceInPeriod";
    public static final String SearchSAInvoices = "dbo.Proc_SearchSAInvoices";
    public static final String GetSAInvoiceByRefID = "dbo.Proc_GetSAInvoiceByRefID";
    public static final String GetItemSizeList = "dbo.Proc_GetItemSizeList";
    public static final String SelectItemSize = "dbo.Proc_SelectItemSize";
    public static final String CheckExitInventoryItemCode = "dbo.Proc_CheckExitInventoryItemCode";
    public static final String GetMapObjectByAreaID = "dbo.Proc_GetMapObjectByAreaID";
    /**
     * Value is the SelectOrderDetail_ByMasterID name, sharing only the OrderDetail part with the
     * constant name.
     */
    public static final String GetOrderDetailByOrderID = "dbo.Proc_SelectOrderDetail_ByMasterID";
    public static final String GetOrderByOrderID = "dbo.Proc_GetOrderByOrderID";
    public static final String GetSAInvoiceByOrderID = "dbo.Proc_GetSAInvoiceByOrderID";
    public static final String GetItemSizeMapByItemID = "dbo.Proc_GetItemSizeMapByItemID";
    public static final String GetItemSizeMapByCategoryIDAndItemSizeID = "dbo.Proc_GetItemSizeMapByCategoryIDAndItemSizeID";
    public static final String CheckSendToBackEndByTableName = "dbo.Proc_CheckSendToBackEndByTableName";
    public static final String SearchEmployees = "dbo.Proc_SearchEmployees";
    public static final String SelectOrderAutoID_ByRefType = "dbo.Proc_SelectOrderAutoID_ByRefType";
    /**
     * Value reads GetNewInvoiceRefNo; SelectInvoiceRefNo further down is a separate name.
     */
    public static final String GetInvoiceRefNo = "dbo.Proc_GetNewInvoiceRefNo";
    public static final String GetOrderRefNo = "dbo.Proc_GetOrderRefNo";
    public static final String SelectInvoiceRefNo = "dbo.Proc_SelectInvoiceRefNo";
    public static final String CheckExitItemCategoryCode = "dbo.Proc_CheckExitItemCategoryCode";
    public static final String SelectItemSizeMap = "dbo.Proc_SelectItemSizeMap";
    public static final String GetSAInvoicePaymentByRefID = "dbo.Proc_GetSAInvoicePaymentByRefID";
    /**
     * This and the next constant write Db in mixed case, while SelectDBOption further down writes
     * DB; the strings are kept exactly as written.
     */
    public static final String UpdateDbOption_ByOptionKey = "dbo.Proc_UpdateDbOption_ByOptionKey";
    public static final String SelectDbOption_ByOptionID = "dbo.Proc_SelectDbOption_ByOptionID";
    public static final String GettAllInventoryItemAddition = "dbo.Proc_GettAllInventoryItemAddition";
    public static final String DeleteItemAdditionMapByCategoryID = "dbo.Proc_DeleteItemAdditionMapByCategoryID";
    public static final String SelectInventoryItemCategory = "dbo.Proc_SelectInventoryItemCategory";
    public static final String SelectInventoryItemAddition = "dbo.Proc_SelectInventoryItemAddition";
    public static final String GetInventoryItemAdditionByCategoryID = "dbo.Proc_GetInventoryItemAdditionByCategoryID";
    public static final String SelectListOrderTable_ByTableID = "dbo.Proc_SelectListOrderTable_ByTableID";
    public static final String SelectListOrderByOrderStatus = "dbo.Proc_SelectListOrderByOrderStatus";
    public static final String SelectMapObject = "dbo.Proc_SelectMapObject";
    public static final String GetRevenueReport = "dbo.Proc_GetRevenueReport";
    public static final String CheckExistOrderNonePayment = "dbo.Proc_CheckExistOrderNonePayment";
    public static final String GetAllItemAdditionUsedList = "dbo.Proc_GetAllItemAdditionUsedList";
    public static final String GetItemAdditionMapByID = "dbo.Proc_GetItemAdditionMapByID";
    public static final String SelectItemAdditionMap = "dbo.Proc_SelectItemAdditionMap";
    public static final String GetInventoryItemCategoryList = "dbo.Proc_GetInventoryItemCategoryList";
    public static final String GetAreaList = "dbo.Proc_GetAreaList";
    public static final String GetUnitList = "dbo.Proc_GetUnitList";
    public static final String GetSyncDataCount = "dbo.Proc_GetSyncDataCount";
    public static final String SelectInventoryItemCategoryAddition = "dbo.Proc_SelectInventoryItemCategoryAddition";
    public static final String SelectDBOption = "dbo.Proc_SelectDBOption";
    public static final String GetRevenueReportByItem = "dbo.Proc_GetRevenueReportByItem";
    /**
     * Value carries an extra Sync_ segment after Proc_.
     */
    public static final String GetSyncGroup = "dbo.Proc_Sync_GetSyncGroup";
    /**
     * Like GetOrderDetailByOrderID, the value is a _ByMasterID name, here
     * SelectSAInvoiceDetail_ByMasterID.
     */
    public static final String GetSAInvoiceDetailByRefID = "dbo.Proc_SelectSAInvoiceDetail_ByMasterID";
    public static final String DeleteInventoryItemByCategoryID = "dbo.Proc_DeleteInventoryItemByCategoryID";
    public static final String GetAllEmployee = "dbo.Proc_GetAllEmployee";
    public static final String GetSynchronizeData = "dbo.Proc_GetSynchronizeData";
    public static final String UpdateCategoryAdditionNameByID = "dbo.Proc_UpdateCategoryAdditionNameByID";
    public static final String UpdateAllPriceInventoryItemByPrice = "dbo.Proc_UpdateAllPriceInventoryItemByPrice";
    public static final String GetForceSynchronizeTable = "dbo.Proc_GetForceSynchronizeTable";
    public static final String SelectPrintOption = "dbo.Proc_SelectPrintOption";
    public static final String UpdatePrintOption_ByOptionKey = "dbo.Proc_UpdatePrintOption_ByOptionKey";
    public static final String GetOrderDetailForPrintByOrderID = "dbo.Proc_GetOrderDetailForPrintByOrderID";
    public static final String UpdateOrderDetailIsPrint = "dbo.Proc_UpdateOrderDetailIsPrint";
}

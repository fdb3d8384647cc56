/*
 * Table-name constants where every value equals its constant's name, such as SAInvoiceDetail
 * mapping to "SAInvoiceDetail", so callers avoid repeating the literals.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

public final class TableName {
    public static final String Unit = "Unit";
    public static final String Branch = "Branch";
    public static final String InventoryItemCategory = "InventoryItemCategory";
    public static final String SAInvoice = "SAInvoice";
    public static final String SAInvoiceDetail = "SAInvoiceDetail";
    public static final String SAInvoicePayment = "SAInvoicePayment";
    public static final String SAInvoiceData = "SAInvoiceData";
    public static final String ItemSize = "ItemSize";
    public static final String MapObject = "MapObject";
    public static final String Employee = "Employee";
    public static final String AutoID = "AutoID";
    public static final String SynchronizeData = "SynchronizeData";
    public static final String ItemSizeMap = "ItemSizeMap";
    public static final String DBOption = "DBOption";
    public static final String InventoryItemAddition = "InventoryItemAddition";
    public static final String ItemAdditionMap = "ItemAdditionMap";
    public static final String InventoryItem = "InventoryItem";
    /**
     * Order is an SQL reserved word, so statements built from this name need it quoted, for
     * example as [Order], to parse.
     */
    public static final String Order = "Order";
    public static final String OrderDetail = "OrderDetail";
    public static final String Area = "Area";
    public static final String SyncLastTime = "SyncLastTime";
    public static final String InventoryItemCategoryAddition = "InventoryItemCategoryAddition";
    public static final String PrintOption = "PrintOption";
}

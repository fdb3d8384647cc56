/*
 * Exercises the order, order line, area, table and document-number DLs through the calls the sale
 * screens make. Several queries are live: a TestObserver subscribed before a save receives a fresh
 * list after it, which is how the order lists and table states refresh. The table test links both
 * sides, since saving orders for a table changes that table's serving flag and order count. Each
 * test starts from its own company database, so rows seeded in one test are not seen by another.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import io.reactivex.observers.TestObserver;
import vn.com.cyretro.cukcukstartermobile.bussiness.ObjectFactory;
import vn.com.cyretro.cukcukstartermobile.entity.Area;
import vn.com.cyretro.cukcukstartermobile.entity.AutoID;
import vn.com.cyretro.cukcukstartermobile.entity.MapObject;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.AreaBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.AutoIDBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.MapObjectBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.OrderBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.OrderDetailBase;
import vn.com.cyretro.cukcukstartermobile.enums.ERefType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * Orders, their lines, tables (areas, map objects) and document numbers, as the sale screens use them.
 */
public class OrderDLTest extends DbTestBase {

    static OrderBase order(String id, int status, String tableID) {
        // Every order built here has order number 1.1, the same morning date and total 50000; only
        // the id, status and table vary between callers.
        return row(OrderBase.class, "OrderID:'" + id + "',OrderNo:'1.1',OrderStatus:" + status + ",TableID:'" + tableID + "',OrderDate:'2024-05-01T10:00:00',TotalAmount:50000");
    }

    @Test
    public void orderDL() throws Exception {
        OrderDL dl = OrderDL.getInstance();
        // The live query emits the current list as soon as it is subscribed, before any save,
        // which is why one value is expected.
        TestObserver<List<Order>> open = dl.getListOrder().test();
        open.assertValueCount(1);
        assertTrue(dl.saveData(order("o1", 1, "t1")));
        // the list is queried again when an order is saved
        open.assertValueCount(2);
        // Index 1 is the emission caused by the save. The date sent as an ISO string in the JSON
        // must read back as the same local time.
        Order saved = open.values().get(1).get(0);
        assertEquals("o1", saved.getOrderID());
        assertEquals(MISACommon.convertStringToDate("2024-05-01 10:00:00", "yyyy-MM-dd HH:mm:ss"), saved.getOrderDate());
        assertTrue(dl.checkExistOrderNonePayment());
        // Subscribed now so that the later status change can be checked on its last emission.
        TestObserver<Order> one = dl.getOrderByOrderID("o1").test();
        assertEquals(1, first(dl.getOrderListByTableID("t1")).size());

        // cancelling, as the order list does
        OrderBase base = dl.getOrderByID("o1");
        assertEquals(50000, base.getTotalAmount(), 0);
        // Status 3 with EditMode EDIT saves the change onto the stored order; the single-order
        // observer then sees status 3 on its latest value.
        base.setOrderStatus(3);
        base.setEditMode(EditMode.EDIT.getValue());
        assertTrue(dl.saveData(base));
        // After cancelling, the open-order list's latest emission is empty and no unpaid order
        // remains, yet the print query still finds the order by its id.
        assertTrue(open.values().get(open.valueCount() - 1).isEmpty());
        assertEquals(3, one.values().get(one.valueCount() - 1).getOrderStatus());
        assertFalse(dl.checkExistOrderNonePayment());
        assertEquals(1, first(dl.getOrderByOrderIDPrint("o1")).size());
    }

    @Test
    public void orderDetailDL() throws Exception {
        // This item has an ItemSizeID, which the test expects to surface as isUseSize on the lines
        // that use it.
        InventoryItemDL.getInstance().insertInventoryItemBase(row(InventoryItemBase.class,
                "InventoryItemID:'i1',InventoryItemCategoryID:'c1',InventoryItemName:'Cà phê',ItemSizeID:'sS'"));
        OrderDetailDL dl = OrderDetailDL.getInstance();
        // d2 is an add-on child of d1 but listed first. d3 and d4 differ from d1 only in
        // DetailStatus. d5 belongs to another order and must stay untouched.
        dl.insert(rows(OrderDetailBase.class,
                "OrderDetailID:'d2',OrderID:'o1',ParentID:'d1',ItemID:'a1',SortOrder:2,DetailStatus:2,AllocationAmount:500",
                "OrderDetailID:'d1',OrderID:'o1',ItemID:'i1',SortOrder:1,DetailStatus:2,Quantity:2,UnitPrice:20000,Amount:40000",
                "OrderDetailID:'d3',OrderID:'o1',ItemID:'i1',SortOrder:3,DetailStatus:1",
                "OrderDetailID:'d4',OrderID:'o1',ItemID:'i1',SortOrder:4,DetailStatus:6",
                "OrderDetailID:'d5',OrderID:'o2',ItemID:'i1',SortOrder:1,DetailStatus:2"));
        List<OrderDetail> lines = first(dl.getOrderDetailByOrderID("o1"));
        // Only o1's four lines come back, in SortOrder d1, d2, d3, d4. Parent d1 takes its
        // category and size flag from the joined item row. Child d2, whose ItemID has no item row,
        // reports no size.
        assertEquals(4, lines.size());
        OrderDetail parent = lines.get(0);
        assertNull(parent.getParentID());
        assertEquals("c1", parent.getInventoryItemCategoryID());
        assertTrue(parent.isUseSize());
        assertEquals(40000, parent.getAmount(), 0);
        assertEquals("d1", lines.get(1).getParentID());
        assertEquals(500, lines.get(1).getAllocationAmount(), 0);
        assertFalse(lines.get(1).isUseSize());

        // the kitchen slip marks the sent and cancelled lines of the order printed
        dl.UpdateOrderDetailIsPrint("o1");
        // By SortOrder, index 0 is d1 and index 3 is d4, both marked, while index 2 is d3, which
        // is not. The line of o2 stays unmarked, so the update touches only the given order.
        List<OrderDetail> printed = first(dl.GetOrderDetailForPrintByOrderIDPrint("o1"));
        assertTrue(printed.get(0).isPrintStatus());
        assertFalse(printed.get(2).isPrintStatus());
        assertTrue(printed.get(3).isPrintStatus());
        assertFalse(first(dl.GetOrderDetailForPrintByOrderIDPrint("o2")).get(0).isPrintStatus());
    }

    @Test
    public void areaDL() throws Exception {
        // The areas are inserted out of order; getAreaBaseList returns them by SortOrder, so index
        // 0 is a1.
        AreaDL.getInstance().insertAreaBase(rows(AreaBase.class, "AreaID:'a2',AreaName:'Tầng 2',SortOrder:2", "AreaID:'a1',AreaName:'Tầng 1',SortOrder:1"));
        List<AreaBase> areas = AreaDL.getInstance().getAreaBaseList();
        assertEquals("Tầng 1", ObjectGeneric.convertObject(new Area(), areas.get(0)).getAreaName());
        assertEquals(2, first(AreaDL.getInstance().getAreaList()).size());
    }

    @Test
    public void mapObjectDL() throws Exception {
        // Tables t1 and t2 in area a1 are given in reverse Position order; t3 is in another area
        // and must not appear.
        MapObjectDL.getInstance().insertMapObjectBase(rows(MapObjectBase.class,
                "MapObjectID:'t2',MapObjectName:'Bàn 2',AreaID:'a1',Position:2", "MapObjectID:'t1',MapObjectName:'Bàn 1',AreaID:'a1',Position:1",
                "MapObjectID:'t3',MapObjectName:'Bàn 3',AreaID:'a2',Position:1"));
        TestObserver<List<MapObject>> tables = MapObjectDL.getInstance().getMapObjectByAreaID("a1").test();
        // This is the first emission, before any order exists: tables come by Position and none is
        // serving.
        List<MapObject> free = tables.values().get(0);
        assertEquals("t1", free.get(0).getMapObjectID());
        assertFalse(free.get(0).isServing());
        // Two orders land on t1 with statuses 1 and 2. In the latest emission t1 counts only one
        // of them and is serving, while t2 stays free.
        OrderDL.getInstance().saveData(order("o1", 1, "t1"));
        OrderDL.getInstance().saveData(order("o2", 2, "t1"));
        List<MapObject> serving = tables.values().get(tables.valueCount() - 1);
        assertEquals(1, serving.get(0).getOrderCount());
        assertTrue(serving.get(0).isServing());
        assertFalse(serving.get(1).isServing());
        // The base list is not filtered by area, so all three tables come back.
        assertEquals(3, MapObjectDL.getInstance().getMapObjectBaseList().size());
    }

    @Test
    public void autoIDDL() throws Exception {
        AutoIDDL dl = AutoIDDL.getInstance();
        // yesterday's order numbers do not count
        AutoID yesterday = ObjectFactory.genAutoIDThisDay();
        yesterday.setValue(7);
        // Moving its creation back one day (86400000 ms) makes getOrderRefNo ignore the row and
        // return null.
        yesterday.setCreatedDate(new java.util.Date(System.currentTimeMillis() - 86400000L));
        dl.insert("AutoID", ObjectGeneric.convertObject(new AutoIDBase(), yesterday));
        assertNull(dl.getOrderRefNo());
        // as OrderDetailPresenter.getOrderNo: add today's row, then count up after each saved order
        dl.insert("AutoID", ObjectGeneric.convertObject(new AutoIDBase(), ObjectFactory.genAutoIDThisDay()));
        // With today's fresh row the number reads 1.1. Increasing the ORDER counter moves it to
        // 1.2, while the book number stays 1.
        assertEquals("1.1", dl.getOrderRefNo());
        assertTrue(dl.increaseAutoIDByType(ERefType.ORDER));
        assertEquals("1.2", dl.getOrderRefNo());
        assertEquals(1, dl.getAutoIDByType(ERefType.ORDER).getBookNumber());

        // No invoice counter row exists yet, so there is no invoice number.
        assertNull(dl.getInvoiceRefNo());
        dl.insert("AutoID", ObjectGeneric.convertObject(new AutoIDBase(), ObjectFactory.genInvoiceRefNo()));
        // An invoice number is the two-digit current year followed by the counter, so the year is
        // built at run time for the comparison.
        String year = new java.text.SimpleDateFormat("yy").format(new java.util.Date());
        assertEquals(year + "1", dl.getInvoiceRefNo());
        assertTrue(dl.increaseAutoIDByType(ERefType.INVOICE));
        assertEquals(year + "2", dl.getInvoiceRefNo());
        // One increase takes the counter value itself from 1 to 2.
        assertEquals(2, dl.getInvoiceAutoID().getValue());
    }
}

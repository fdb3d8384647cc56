/*
 * Checks the invoice, invoice line and payment DLs against one sale and its cancelling invoice,
 * both seeded before every test. The sale has a parent line with a child add-on line under it and
 * two payments that sum to its total. The cancelling invoice mirrors the sale with negated amounts
 * and points back to it through ReferenceRefID. The tests read this data back through period
 * queries, revenue reports, print queries and the upload queue.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.Date;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.RevenueReportByItemData;
import vn.com.cyretro.cukcukstartermobile.entity.RevenueReportData;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoiceBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoiceDetailBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoicePaymentBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SynchronizeDataBase;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * An invoice paid in cash and by card on 1 May, cancelled by a negative invoice on 2 May.
 */
public class InvoiceDLTest extends DbTestBase {

    static Date at(String time) {
        return MISACommon.convertStringToDate(time, "yyyy-MM-dd HH:mm:ss");
    }

    @Before
    public void invoices() throws Exception {
        // The category and item go in first so the by-item report can join a line's ItemID to its
        // category name.
        InventoryItemCategoryDL.getInstance().insertInventoryItemCategoryBase(rows(InventoryItemCategoryBase.class, "InventoryItemCategoryID:'c1',ItemCategoryName:'Cà phê'"));
        InventoryItemDL.getInstance().insertInventoryItemBase(row(InventoryItemBase.class, "InventoryItemID:'i1',InventoryItemCategoryID:'c1',InventoryItemName:'Cà phê đen'"));
        SAInvoiceDL.getInstance().insertSAInvoice(row(SAInvoiceBase.class, "RefID:'r1',RefNo:'241',RefDate:'2024-05-01T09:00:00',TotalAmount:100000,PaymentStatus:3"));
        SAInvoiceDL.getInstance().insertSAInvoice(row(SAInvoiceBase.class, "RefID:'r2',RefNo:'242',RefDate:'2024-05-02T20:00:00',TotalAmount:-100000,ReferenceRefID:'r1',ReferenceRefNo:'241',IsCancelInvoice:true"));
        // Line l2 is listed before its parent l1 but has the higher SortOrder, so the order
        // asserted later comes from the queries, not from insertion order.
        SAInvoiceDetailDL.getInstance().insert(rows(SAInvoiceDetailBase.class,
                "RefDetailID:'l2',RefID:'r1',ParentID:'l1',ItemID:'a1',ItemName:'Thêm sữa',Quantity:1,Amount:10000,SortOrder:2",
                "RefDetailID:'l1',RefID:'r1',ItemID:'i1',ItemName:'Cà phê đen',Quantity:3,Amount:90000,AllocationAmount:1000,SortOrder:1",
                "RefDetailID:'l3',RefID:'r2',ItemID:'i1',ItemName:'Cà phê đen',Quantity:-3,Amount:-90000,SortOrder:1"));
        SAInvoicePaymentDL.getInstance().insert(rows(SAInvoicePaymentBase.class,
                "PaymentID:'p1',RefID:'r1',PaymentType:1,Amount:60000", "PaymentID:'p2',RefID:'r1',PaymentType:2,Amount:40000",
                "PaymentID:'p3',RefID:'r2',PaymentType:1,Amount:-60000", "PaymentID:'p4',RefID:'r2',PaymentType:2,Amount:-40000"));
    }

    @Test
    public void saInvoiceDL() throws Exception {
        SAInvoiceDL dl = SAInvoiceDL.getInstance();
        // The start and end are the same midnight, yet the sale made that morning is returned, so
        // the end bound is expected to cover the whole day. The later cancelling invoice is not
        // returned, and the sale is flagged as having one.
        List<SAInvoice> firstDay = first(dl.getAllSAInvoiceInPeriod(at("2024-05-01 00:00:00"), at("2024-05-01 00:00:00")));
        assertEquals(1, firstDay.size());
        assertTrue(firstDay.get(0).isExistsDestroyInvoice());
        List<SAInvoice> both = first(dl.getAllSAInvoiceInPeriod(at("2024-05-01 00:00:00"), at("2024-05-02 00:00:00")));
        // Across both days the later cancelling invoice comes first.
        assertEquals("r2", both.get(0).getRefID());
        SAInvoice cancel = first(dl.getSAInvoiceByRefIDPrint("r2")).get(0);
        assertTrue(cancel.isCancelInvoice());
        assertFalse(cancel.isExistsDestroyInvoice());

        // The test expects one row per payment of the sale, each with the sale's RefDate.
        List<RevenueReportData> revenue = first(dl.GetRevenueReport(at("2024-05-01 00:00:00"), at("2024-05-01 23:59:59")));
        assertEquals(2, revenue.size());
        assertEquals(at("2024-05-01 09:00:00"), revenue.get(0).getRefDate());
        // Over both days the totals cancel out: 60000 + 40000 - 60000 - 40000 = 0.
        double total = 0;
        for (RevenueReportData payment : first(dl.GetRevenueReport(at("2024-05-01 00:00:00"), at("2024-05-02 23:59:59")))) {
            total += payment.getAmount();
        }
        assertEquals(0, total, 0);

        // The sale's two lines come back. Parent l1 comes first with its category joined. Add-on
        // l2 follows; its ItemID a1 has no item row, so its category is null and it keeps ParentID
        // l1.
        List<RevenueReportByItemData> byItem = first(dl.GetRevenueReportByItem(at("2024-05-01 00:00:00"), at("2024-05-01 23:59:59")));
        assertEquals(2, byItem.size());
        assertEquals("c1", byItem.get(0).getItemCategoryID());
        assertEquals("Cà phê", byItem.get(0).getItemCategoryName());
        assertNull(byItem.get(1).getItemCategoryID());
        assertEquals("l1", byItem.get(1).getParentID());
    }

    @Test
    public void saInvoiceDetailDL() throws Exception {
        // Lines come back in SortOrder, so l1 is first even though it was inserted second, and its
        // allocation amount is kept.
        List<SAInvoiceDetail> lines = first(SAInvoiceDetailDL.getInstance().getSAInvoiceDetailListByRefIDPrint("r1"));
        assertEquals("l1", lines.get(0).getRefDetailID());
        assertEquals(1000, lines.get(0).getAllocationAmount(), 0);
        assertEquals(2, first(SAInvoiceDetailDL.getInstance().getSAInvoiceDetailListByRefID("r1")).size());
        // invoices travel as one SAInvoiceData package, so their rows are not queued one by one
        for (SynchronizeDataBase queued : SynchronizeDataDL.getInstance().getSyncData()) {
            assertFalse(queued.getTableName().startsWith("SAInvoice"));
        }
        // The only two queued rows are the category and the item seeded above; the invoice, line
        // and payment inserts add none.
        assertEquals(2, SynchronizeDataDL.getInstance().getSyncDataCount());
    }

    @Test
    public void saInvoicePaymentDL() throws Exception {
        assertEquals(2, first(SAInvoicePaymentDL.getInstance().getSAInvoicePaymentByRefID("r1")).size());
        // a payment deleted by the download is found by its key PaymentID
        SAInvoicePaymentDL.getInstance().deleteFromSync("p1");
        // Only p2 is left for r1 once p1 has been deleted by its key.
        assertEquals("p2", first(SAInvoicePaymentDL.getInstance().getSAInvoicePaymentByRefID("r1")).get(0).getPaymentID());
    }
}

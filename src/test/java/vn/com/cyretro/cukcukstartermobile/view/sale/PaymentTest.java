/*
 * Drives the sales screen through whole payments and checks what a paid order leaves behind: the
 * saved invoice, its detail and payment rows, the order status, the printed page and the rows
 * uploaded to the backend. Each test turns on setting flags with openSales, orders drinks by the
 * text shown in the menu, and opens payment through tvMoney. acceptPayment then returns the
 * payment screen's result to MainActivity and picks out the newly saved invoice by RefID. The
 * tests share two things: the base class's current screen, which text and click read from, and the
 * printer stub that openSales creates.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.keybroad.CustomEditTextMoney;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderStatus;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentStatus;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentType;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.view.sale.suggestpayment.SuggestPaymentActivity;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDetailDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoicePaymentDL;

/** Paying an order through the payment screen saves the sales invoice, prints it and uploads it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentTest extends SaleTestBase {

    @Test
    public void payOrderSavesPrintsAndSyncsInvoice() throws Exception {
        // Turns on both the promotion and the VAT options, so the promotion button and the VAT
        // switch both take effect on this order.
        openSales("StarterIsUsePromotion", "StarterIsUseVAT");
        // Tapping the same drink twice gives one detail line with quantity 2, not two lines, as
        // the detail check further down shows.
        order("Nước ngọt", "Nước ngọt", "Trà đá");
        click(R.id.btn_promotion_order);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSgPercent1).performClick(); // 10 % off the order
        // VAT is switched on after the discount is chosen, so the tax is worked out on the
        // discounted amount.
        vatOn();
        // click returns the screen now on top, so this asserts that the payment screen opened
        // instead of the order being paid at once.
        assertEquals(SuggestPaymentActivity.class, click(R.id.tvMoney).getClass());
        // Worked total: 2 × 15000 + 5000 = 35000, less 10 % (3500) gives 31500, plus VAT of 3150
        // gives 34650, shown with dot grouping.
        assertEquals("34.650", text(R.id.tvTotalAmount));
        // Taps the suggested-amount cell whose label reads 50.000 inside the suggestion grid.
        tap(screen.findViewById(R.id.glSuggestMoney), "50.000");
        // Change is what was received less the total: 50000 − 34650 = 15350.
        assertEquals("15.350", text(R.id.tvReturnAmount));
        SAInvoice invoice = acceptPayment();
        assertEquals("Thu tiền thành công", ShadowToast.getTextOfLatestToast());

        // The saved amounts match the figures traced above, with the promotion taken off before
        // tax is added.
        assertEquals(3500, invoice.getPromotionAmount(), 0);
        assertEquals(3150, invoice.getTaxAmount(), 0);
        assertEquals(34650, invoice.getTotalAmount(), 0);
        assertEquals(50000, invoice.getReceiveAmount(), 0);
        assertEquals(15350, invoice.getReturnAmount(), 0);
        assertEquals(EPaymentStatus.PAID.getValue(), invoice.getPaymentStatus());
        // The order the invoice came from is also marked paid; it is looked up through the
        // invoice's OrderID.
        assertEquals(EOrderStatus.PAID.getValue(), OrderDL.getInstance().getOrderByID(invoice.getOrderID()).getOrderStatus());
        List<String> lines = new ArrayList<>();
        // Each detail is turned into a "name quantity amount" string, with the numbers truncated
        // to int, so the check below does not depend on row order.
        for (SAInvoiceDetail d : SAInvoiceDetailDL.getInstance().getSAInvoiceDetailListByRefID(invoice.getRefID()).blockingFirst())
            lines.add(d.getItemName() + " " + (int) d.getQuantity() + " " + (int) d.getAmount());
        // Exactly two lines: the two taps on the same drink were merged into one line worth 30000.
        assertTrue(lines.toString(), lines.contains("Nước ngọt 2 30000") && lines.contains("Trà đá 1 5000") && lines.size() == 2);
        SAInvoicePayment payment = payments(invoice).get(0);
        assertEquals(EPaymentType.CASH.getValue(), payment.getPaymentType());
        // The payment row holds the invoice total, not the 50000 the customer handed over.
        assertEquals(34650, payment.getAmount(), 0);

        // Printing runs in the background, so the test waits for one job before it looks at the
        // page.
        awaitPrints(1);
        // More than 50 rows holding black pixels shows that the page has printed content and is
        // not blank.
        assertTrue(inkedRows(printer.lastImage()) > 50);
        assertTrue(printer.errors().toString(), printer.errors().isEmpty());

        // Upload runs in the background; the loop polls for up to 60 settles until the payment row
        // has arrived.
        for (int i = 0; i < 60 && uploaded("SAInvoicePayment", invoice.getRefID()).isEmpty(); i++) settle();
        // Rows are matched when their JSON text contains the RefID, so the invoice row and its
        // children are found the same way.
        JsonObject row = uploaded("SAInvoice", invoice.getRefID()).get(0);
        assertEquals(34650, row.get("TotalAmount").getAsDouble(), 0);
        assertEquals(2, uploaded("SAInvoiceDetail", invoice.getRefID()).size());
        assertEquals(1, uploaded("SAInvoicePayment", invoice.getRefID()).size());
        assertEquals(34650, uploaded("SAInvoicePayment", invoice.getRefID()).get(0).get("Amount").getAsDouble(), 0);
    }

    /** The change follows the amount typed; an amount short of the total is refused and nothing is saved. */
    @Test
    public void returnMoneyAndShortAmount() throws Exception {
        openSales();
        order("Trà đá");
        click(R.id.tvMoney);
        CustomEditTextMoney amount = screen.findViewById(R.id.edtAmount);
        // Trà đá costs 5000, so 20000 received gives 15000 change.
        amount.setValue(20000d);
        assertEquals("15.000", text(R.id.tvReturnAmount));
        amount.setValue(2000d);
        // An amount below the total shows 0 change, never a negative one.
        assertEquals("0", text(R.id.tvReturnAmount));
        click(R.id.btnOk);
        assertEquals("Số tiền khách đưa không đủ", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the payment screen open, and no invoice for today is written.
        assertFalse(screen.isFinishing());
        assertTrue(invoices().isEmpty());
    }

    /** By card the total is taken whatever was typed, with no change, and the payment row is a card payment. */
    @Test
    public void cardPaymentTakesTheTotal() throws Exception {
        openSales();
        order("Nước ngọt");
        click(R.id.tvMoney);
        ((CustomEditTextMoney) screen.findViewById(R.id.edtAmount)).setValue(100000d);
        // Card is chosen after an amount has been typed, to show that the typed amount is ignored.
        click(R.id.rbCard);
        SAInvoice invoice = acceptPayment();
        // The 15000 price of Nước ngọt is recorded as received, although 100000 was typed.
        assertEquals(15000, invoice.getReceiveAmount(), 0);
        assertEquals(0, invoice.getReturnAmount(), 0);
        assertEquals(EPaymentType.CARD.getValue(), payments(invoice).get(0).getPaymentType());
    }

    /** With the payment screen turned off, paying takes the amount due (VAT included) in cash at once. */
    @Test
    public void normalPaymentSkipsPaymentScreen() throws Exception {
        openSales("StarterIsNormalPayment", "StarterIsUseVAT");
        order("Trà đá", "Nước ngọt");
        vatOn();
        // MainActivity stays on top because no payment screen is opened with this option.
        assertEquals(MainActivity.class, click(R.id.tvMoney).getClass());
        // With an empty before-list, any invoice from today counts as new, so the first one found
        // is returned.
        SAInvoice invoice = added(new ArrayList<SAInvoice>());
        // 5000 + 15000 = 20000, plus VAT of 2000, gives 22000, which is both the total and the
        // amount received.
        assertEquals(22000, invoice.getTotalAmount(), 0);
        assertEquals(22000, invoice.getReceiveAmount(), 0);
        assertEquals(0, invoice.getReturnAmount(), 0);
        SAInvoicePayment payment = payments(invoice).get(0);
        assertEquals(EPaymentType.CASH.getValue(), payment.getPaymentType());
        assertEquals(22000, payment.getAmount(), 0);
    }

    /**
     * The settle after switching lets the screen work out its totals again before anything is
     * read.
     */
    private void vatOn() throws Exception {
        ((SwitchCompat) screen.findViewById(R.id.switchVat)).setChecked(true);
        settle();
    }

    /**
     * Reads from whichever screen is current, so after acceptPayment it reads MainActivity.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Takes the first list emitted for the invoice's RefID.
     */
    private static List<SAInvoicePayment> payments(SAInvoice invoice) throws Exception {
        return SAInvoicePaymentDL.getInstance().getSAInvoicePaymentByRefID(invoice.getRefID()).blockingFirst();
    }
}

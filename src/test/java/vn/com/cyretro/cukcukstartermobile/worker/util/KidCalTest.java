/*
 * Pins KidCal's arithmetic: static helpers or newInstance start a chain and get() yields the
 * double. Every check uses delta 0, so each result must equal the decimal answer exactly, and
 * instance calls must change and return the object they are called on.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class KidCalTest {

    @Test
    public void operationsAreDecimalNotBinary() {
        // In plain double arithmetic 0.1 + 0.2 gives 0.30000000000000004, so this passes only if
        // KidCal adds in decimal.
        assertEquals(0.3, KidCal.add(0.1, 0.2).get(), 0);
        assertEquals(3.3, KidCal.mul(1.1, 3).get(), 0);
        assertEquals(0.1, KidCal.subtract(0.3, 0.2).get(), 0);
        // Net revenue as RevenueReportByItemData computes it.
        assertEquals(85000, KidCal.newInstance(100000).subtract(10000).subtract(5000).get(), 0);
    }

    @Test
    public void divisionKeepsFractionAndRoundsHalfUpAt16Decimals() {
        assertEquals(2.5, KidCal.div(10, 4).get(), 0);
        assertEquals(0.6666666666666667, KidCal.div(2, 3).get(), 0);
        // Percent of a report slice and a 10 % VAT, as ReportBusiness and OrderDetailPresenter chain them.
        assertEquals(25, KidCal.newInstance(30000).mul(100).div(120000).get(), 0);
        assertEquals(20, KidCal.mul(200, 10f).div(100).get(), 0);
        // Shown in millions by MISAValueFormatter.
        assertEquals(2.5, KidCal.div(2500000f, 1E06).get(), 0);
    }

    @Test(expected = ArithmeticException.class)
    public void divisionByZeroThrows() {
        KidCal.div(1, 0);
    }

    @Test
    public void instanceCallsAccumulateInPlace() {
        KidCal total = KidCal.newInstance(0.0);
        total.add(0.1);
        total.add(0.2);
        // assertSame: add returns the same object, so the unassigned adds above also changed
        // total.
        assertSame(total, total.add(0.3));
        assertEquals(0.6, total.get(), 0);
    }
}

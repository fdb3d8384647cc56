/*
 * Builds negative copies of an invoice's payments for a cancelling invoice, each with a new
 * PaymentID and the given refID.
 */
package vn.com.cyretro.cukcukstartermobile.bussiness;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAClone;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class SAInvoicePaymentBusiness {
    // Tạo âm sài cho sổ quỹ
    public static List<SAInvoicePayment> buildNegativeSaInvoicePayment(List<SAInvoicePayment> listPayment, String refID) {
        List<SAInvoicePayment> newListPayment = new ArrayList<>();
        if (listPayment != null && listPayment.size() > 0) {
            for (int i = 0; i < listPayment.size(); i++) {
                SAInvoicePayment payment = MISAClone.getInstance().clone(listPayment.get(i), SAInvoicePayment.class);
                payment.setPaymentID(MISACommon.randomID());
                payment.setRefID(refID);
                // The amount is negated from the original entry, so 200,000 becomes -200,000; null
                // or empty input gives an empty list.
                payment.setAmount(-listPayment.get(i).getAmount());
                newListPayment.add(payment);
            }
        }
        return newListPayment;
    }
}

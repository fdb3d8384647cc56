/*
 * Pairs a list of invoice detail lines with a list of invoice payments. Each list is stored and
 * returned by reference.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;

public class CancelInvoiceResponse {
    private List<SAInvoiceDetail> ListDetail;
    /**
     * The field and its accessors use the spelling Listpayment with a lowercase p.
     * SAInvoiceDetailCancelResponse uses the same accessor names.
     */
    private List<SAInvoicePayment> Listpayment;

    public List<SAInvoiceDetail> getListDetail() {
        return ListDetail;
    }

    public void setListDetail(List<SAInvoiceDetail> listDetail) {
        ListDetail = listDetail;
    }

    public List<SAInvoicePayment> getListpayment() {
        return Listpayment;
    }

    public void setListpayment(List<SAInvoicePayment> listpayment) {
        Listpayment = listpayment;
    }
}

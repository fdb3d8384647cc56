/*
 * Pairs one invoice header, Master, with its list of detail lines. Both are stored and returned by
 * reference and are null until set.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;

public class SAInvoiceDetailResponse {
    private List<SAInvoiceDetail> ListDetail;
    private SAInvoice Master;

    public List<SAInvoiceDetail> getListDetail() {
        return ListDetail;
    }

    public void setListDetail(List<SAInvoiceDetail> listDetail) {
        ListDetail = listDetail;
    }

    public SAInvoice getMaster() {
        return Master;
    }

    public void setMaster(SAInvoice master) {
        Master = master;
    }
}

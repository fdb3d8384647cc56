/*
 * Extends SAInvoice with its own VATAmount and IsExistsDestroyInvoice fields. The overridden
 * accessors read and write these fields, so calls through an SAInvoice reference to this object
 * use the subclass's values.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;

public class SAInvoiceResponse extends SAInvoice {
    /**
     * This field has no link to any field of the same name in SAInvoice. Only the overridden
     * accessors reach it.
     */
    private double VATAmount;
    private boolean IsExistsDestroyInvoice;

    @Override
    public double getVATAmount() {
        return VATAmount;
    }

    @Override
    public void setVATAmount(double VATAmount) {
        this.VATAmount = VATAmount;
    }

    @Override
    public boolean isExistsDestroyInvoice() {
        return IsExistsDestroyInvoice;
    }

    @Override
    public void setExistsDestroyInvoice(boolean existsDestroyInvoice) {
        IsExistsDestroyInvoice = existsDestroyInvoice;
    }
}

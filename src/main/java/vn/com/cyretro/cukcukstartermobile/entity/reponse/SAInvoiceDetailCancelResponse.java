/*
 * Holds the reply for cancelling invoice detail lines: the invoice Master, its detail lines, its
 * payments, error type and message, and a success flag. It combines the lists of
 * CancelInvoiceResponse with the Master of SAInvoiceDetailResponse.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;

public class SAInvoiceDetailCancelResponse {

    private List<SAInvoiceDetail> ListDetail;
    /**
     * The field is ListPayment, but its accessors are getListpayment and setListpayment with a
     * lowercase p, matching CancelInvoiceResponse.
     */
    private List<SAInvoicePayment> ListPayment;
    /**
     * Master is null until set, so callers should check it before reading invoice header fields.
     */
    private SAInvoice Master;

    public List<SAInvoiceDetail> getListDetail() {
        return ListDetail;
    }

    public void setListDetail(List<SAInvoiceDetail> listDetail) {
        ListDetail = listDetail;
    }

    public List<SAInvoicePayment> getListpayment() {
        return ListPayment;
    }

    public void setListpayment(List<SAInvoicePayment> listpayment) {
        ListPayment = listpayment;
    }

    public SAInvoice getMaster() {
        return Master;
    }

    public void setMaster(SAInvoice master) {
        Master = master;
    }

    private int ErrorType;
    private String ErrorMessage;

    public int getErrorType() {
        return ErrorType;
    }

    public void setErrorType(int errorType) {
        ErrorType = errorType;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
    /**
     * Success defaults to false and ErrorType to 0 until assigned.
     */
    private boolean Success;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}

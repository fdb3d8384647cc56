/*
 * Holds the reply for one invoice: error type and message, a total count, a success flag, the
 * invoice header as Master, and its detail lines as ListDetail.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;

public class GetInvoiceDetailResponse {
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
     * TotalCount is set independently of ListDetail. Nothing here keeps it equal to the list's
     * size.
     */
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
    private boolean Success;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
    /**
     * Master is a single SAInvoice. ListDetail holds that invoice's detail lines as a separate
     * list, and neither is filled in from the other.
     */
    private SAInvoice Master;
    private List<SAInvoiceDetail> ListDetail;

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

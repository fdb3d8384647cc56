/*
 * Holds a page of Invoice objects together with error type and message, a total count and a
 * success flag.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Invoice;

public class GetListInvoiceResponse {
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
     * TotalCount is a separate value from Data.size(), so it can report more rows than the list
     * actually holds.
     */
    private int TotalCount;
    private boolean Success;
    /**
     * Data is null until setData is called. Callers should check it before iterating.
     */
    private List<Invoice> Data;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public List<Invoice> getData() {
        return Data;
    }

    public void setData(List<Invoice> data) {
        Data = data;
    }
}

/*
 * Wraps the outcome of a download call: a success flag, message, error type and error data, the
 * last sync date, and the per-table SyncDownloadData entries, each set and read directly.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.Date;
import java.util.List;

public class SyncDownloadResult {
    private Date LastSynDate;
    /**
     * Elements use SyncDownloadData without a type argument, so their row lists come back typed as
     * Object.
     */
    private List<SyncDownloadData> Data;
    /**
     * Defaults to false, so a new instance reports failure until setSuccess(true) is called.
     */
    private boolean Success;
    private String Message;
    private int ErrorType;
    private String DataError;

    public List<SyncDownloadData> getData() {
        return Data;
    }

    public void setData(List<SyncDownloadData> data) {
        Data = data;
    }

    public String getDataError() {
        return DataError;
    }

    public void setDataError(String dataError) {
        DataError = dataError;
    }

    public int getErrorType() {
        return ErrorType;
    }

    public void setErrorType(int errorType) {
        ErrorType = errorType;
    }

    public Date getLastSynDate() {
        return LastSynDate;
    }

    public void setLastSynDate(Date lastSynDate) {
        LastSynDate = lastSynDate;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}

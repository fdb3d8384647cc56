/*
 * Holds the result of a sync upload: a success flag, a message, an error type, and a list of
 * SyncError entries naming each failed SyncID.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

import java.util.List;

public class SyncUploadResult {
    /**
     * Success reads false and ErrorType reads 0 until assigned.
     */
    private boolean Success;
    private String Message;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getErrorType() {
        return ErrorType;
    }

    public void setErrorType(int errorType) {
        ErrorType = errorType;
    }

    public List<SyncError> getDataError() {
        return DataError;
    }

    public void setDataError(List<SyncError> dataError) {
        DataError = dataError;
    }

    private int ErrorType;
    /**
     * DataError is null when unset, which a caller cannot tell apart from "no per-record errors"
     * without a null check.
     */
    private List<SyncError> DataError;
}

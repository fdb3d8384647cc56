/*
 * Reports which change groups have new data, as a list of integer IDs, along with a success flag,
 * a message and an error type.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

public class SyncGetChangeResult {
    /**
     * Null until set. The list reference is stored and returned as given, not copied.
     */
    private List<Integer> ListChangeGroupID;
    /**
     * Defaults to false until setSuccess is called.
     */
    private boolean Success;
    private String Message;
    private int ErrorType;

    public List<Integer> getListChangeGroupID() {
        return ListChangeGroupID;
    }

    public void setListChangeGroupID(List<Integer> listChangeGroupID) {
        this.ListChangeGroupID = listChangeGroupID;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        this.Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public int getErrorType() {
        return ErrorType;
    }

    public void setErrorType(int errorType) {
        this.ErrorType = errorType;
    }
}

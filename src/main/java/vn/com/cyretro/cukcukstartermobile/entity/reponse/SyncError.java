/*
 * Records one sync failure as an error message plus the SyncID of the record it concerns.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

public class SyncError {
    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public String getSyncID() {
        return SyncID;
    }

    public void setSyncID(String syncID) {
        SyncID = syncID;
    }

    /**
     * Both fields are null until set. Nothing here requires SyncID to be present.
     */
    private String ErrorMsg;
    private String SyncID;


}

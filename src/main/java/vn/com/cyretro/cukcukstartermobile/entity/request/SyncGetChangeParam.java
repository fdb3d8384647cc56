/*
 * Describes a request for sync changes. It holds identity fields (token, company code, server
 * device id and branch), version state (a version string, the reset version and a first-run flag),
 * device and group types, and a list of per-item last sync times. Accessors read and write the
 * fields directly.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SyncLastTimeBase;

public class SyncGetChangeParam {
    private String Token;
    private String CompanyCode;
    private String Version;
    private int DeviceType;
    private int GroupType;
    private String ServerDeviceID;

    private String BranchID;
    private int ResetVersion;
    private boolean IsFirst;

    /**
     * Stays null until setListSyncLastTime is called. This field alone has a lower-case name,
     * unlike the capitalized names of the other fields.
     */
    private List<SyncLastTimeBase> listSyncLastTime;

    public boolean isFirst() {
        return IsFirst;
    }

    public void setFirst(boolean isFirst) {
        IsFirst = isFirst;
    }

    public int getResetVersion() {
        return ResetVersion;
    }

    public void setResetVersion(int resetVersion) {
        ResetVersion = resetVersion;
    }

    public String getServerDeviceID() {
        return ServerDeviceID;
    }

    public void setServerDeviceID(String serverDeviceID) {
        ServerDeviceID = serverDeviceID;
    }

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public int getGroupType() {
        return GroupType;
    }

    public void setGroupType(int groupType) {
        GroupType = groupType;
    }


    /**
     * Returns the held list itself, so adding or removing entries through the result changes this
     * object's list. The setter likewise keeps the caller's list rather than copying it.
     */
    public List<SyncLastTimeBase> getListSyncLastTime() {
        return listSyncLastTime;

    }

    public void setListSyncLastTime(List<SyncLastTimeBase> listSyncLastTime) {
        this.listSyncLastTime = listSyncLastTime;
    }
}

/*
 * Holds the login reply: token fields in snake_case (access token, token type, expiry, refresh
 * token), user details, error fields, and a raw Employee string that getEmployee parses into a
 * UserEntity. Fields are declared between the accessors, but the order of declaration does not
 * change behaviour.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.cukcukstartermobile.entity.UserEntity;
import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;

public class LoginResponse {
    /**
     * These token field names use underscores, and their accessors keep the underscore, as in
     * getAccess_token.
     */
    private String access_token;
    private String token_type;
    /**
     * expires_in is a primitive long, so it reads 0 when no value was set.
     */
    private long expires_in;
    private String refresh_token;
    private String UserName;
    /**
     * Branchs is a single string, not a collection. Any list inside it has to be split or parsed
     * by the caller.
     */
    private String Branchs;
    /**
     * Roles is a bare int with no constants defined here.
     */
    private int Roles;
    public String getUserName() {
        return UserName;
    }
    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getBranchs() {
        return Branchs;
    }

    public void setBranchs(String branchs) {
        Branchs = branchs;
    }

    public int getRoles() {
        return Roles;
    }

    public void setRoles(int roles) {
        Roles = roles;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String domain) {
        Domain = domain;
    }

    private String UserID;
    private String Domain;
    private String CompanyCode;
    private String error;
    private String error_description;
    /**
     * The annotation makes Gson read and write this field under the key "as:client_id". A Java
     * identifier cannot contain a colon, so without it the field would map to the key client_id
     * instead.
     */
    @SerializedName("as:client_id")
    private String client_id;


    /**
     * Employee is kept as a JSON string. The setter takes a String while the getter returns a
     * UserEntity, so the two accessors do not mirror each other.
     */
    private String Employee;

    /**
     * Parses the stored string on every call through the GsonHelper instance. Changes made to the
     * returned UserEntity are never written back to Employee; to update it, pass a new string to
     * setEmployee.
     */
    public UserEntity getEmployee() {

        return GsonHelper.getInstance().fromJson(Employee,UserEntity.class);
    }

    public void setEmployee(String employee) {
        Employee = employee;
    }

    public String getMembership() {
        return Membership;
    }

    public void setMembership(String membership) {
        Membership = membership;
    }

    /**
     * Membership and AspUser are declared after their accessors. Each is a plain string whose
     * content is not parsed here.
     */
    private String Membership;

    public String getAspUser() {
        return AspUser;
    }

    public void setAspUser(String aspUser) {
        AspUser = aspUser;
    }

    private String AspUser;



    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }



    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getAccess_token() {
        return access_token;
    }
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
    public String getToken_type() {
        return token_type;
    }
    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public long getExpires_in() {
        return expires_in;
    }
    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }
    public String getRefresh_token() {
        return refresh_token;
    }
    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
    public String getCompanyCode() {
        return CompanyCode;
    }
    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }
}

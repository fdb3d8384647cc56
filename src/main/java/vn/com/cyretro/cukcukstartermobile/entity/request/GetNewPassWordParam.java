/*
 * Holds a company code, a user name and a password string for setting a new password. Unlike the
 * change-password parameters, it carries only one password, and nothing checks that password for
 * null or emptiness.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class GetNewPassWordParam {
    private String CompanyCode;
    private String UserName;
    private String Password;

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}

/*
 * Serves the login screen's model. Login and the licence check go to AuthService and come back as
 * Observables. saveLoginInfo writes the session into MISACache and then calls openCompanyDatabase,
 * which moves the data layer through BriteDatabaseManager. getDBOption reads the stored option
 * rows once and folds them into a single DBOptionValues. checkLicense reads COMPANY_CODE from the
 * cache, so it sends what saveLoginInfo (or an earlier session) stored there.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.login;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.DBOption;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.entity.EmployeeInfo;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LicenseResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LoginResponse;
import vn.com.cyretro.cukcukstartermobile.worker.database.DBOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.network.AuthService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<LoginResponse> login(String phone, String password, boolean isResetDevice) {
        // Nothing is stored here: the session is kept only once the caller passes this reply to
        // saveLoginInfo.
        return AuthService.getInstance().login(phone, password, isResetDevice);
    }

    /**
     * Lưu phiên đăng nhập: mã công ty (tên CSDL của công ty), token, mật khẩu nén (đăng nhập
     * offline, xác nhận xoá dữ liệu), nhân viên; rồi chuyển lớp dữ liệu sang CSDL của công ty.
     */
    @Override
    public void saveLoginInfo(String phone, String password, LoginResponse response) throws Exception {
        // Trimmed, so a phone typed as " 0922222222 " is kept as "0922222222"; checkLicense later
        // sends this cached value.
        MISACache.getInstance().putString("COMPANY_CODE", phone.trim());
        MISACache.getInstance().putString("ACCESS_TOKEN", response.getAccess_token());
        MISACache.getInstance().putString("REFRESH_TOKEN", response.getRefresh_token());
        // Stored compressed through MISACommon.compress; MISACommon.decompress gives the typed
        // password back, which the login tests check.
        MISACache.getInstance().putString("CACHE_PASSWORD", MISACommon.compress(password));
        // A reply without an employee leaves EmployeeInfo as it was, rather than clearing it.
        if (response.getEmployee() != null) {
            EmployeeInfo.setEmployeeInfo(response.getEmployee());
        }
        // Comes after the token and password writes, so an exception from any earlier step leaves
        // IS_LOGIN unset.
        MISACache.getInstance().putBoolean("IS_LOGIN", true);
        openCompanyDatabase();
    }

    @Override
    public void openCompanyDatabase() {
        BriteDatabaseManager.getInstance().configEntityDAOWithDLLocal();
    }

    @Override
    public Observable<LicenseResponse> checkLicense() {
        // Reads the company code from the cache rather than from the login reply, so it must run
        // after saveLoginInfo for a new account.
        return AuthService.getInstance().checkLicense(MISACache.getInstance().getString("COMPANY_CODE"), MISACommon.getBranchID(), "4.4.0.1000");
    }

    @Override
    public Observable<DBOptionValues> getDBOption() {
        // take(1) makes the result complete after the first list, even if the source would go on
        // emitting.
        return DBOptionDL.getInstance().getDBOptionList().take(1)
                .map(new Function<List<DBOption>, DBOptionValues>() {
                    @Override
                    public DBOptionValues apply(List<DBOption> dbOptionList) {
                        // Converts the whole list of option rows into one DBOptionValues object
                        // per emission.
                        return MISACommon.reflectDBOptionValue(dbOptionList);
                    }
                });
    }
}

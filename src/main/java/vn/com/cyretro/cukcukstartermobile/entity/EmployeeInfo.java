package vn.com.cyretro.cukcukstartermobile.entity;

import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Process-wide holder for the signed-in user, backed by the cache key "EMPLOYEE_INFO".
 */
public class EmployeeInfo {

	public static UserEntity mEmployee;

	/**
	 * @return the cached employee info, loaded from the cache on first use
	 */
	public static UserEntity getEmployeeInfo() {
		try {
			if (mEmployee == null) {
				mEmployee = GsonHelper.getInstance().fromJson(MISACache.getInstance().getString("EMPLOYEE_INFO"), UserEntity.class);
				if (mEmployee == null) {
					mEmployee = new UserEntity();
				}
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
		return mEmployee;

	}

	/**
	 * @param employeeI the employee info to set and store in the cache
	 */
	public static void setEmployeeInfo(UserEntity employeeI) {
		mEmployee = employeeI;
		String json = GsonHelper.getInstance().toJson(employeeI);
		MISACache.getInstance().putString("EMPLOYEE_INFO", json);

	}

	/**
	 * Leaves an empty object, not null, so later getEmployeeInfo calls do not reload from the
	 * cache.
	 */
	public static void clearUserInfo() {
		mEmployee = new UserEntity();
		MISACache.getInstance().clearValue("EMPLOYEE_INFO");
	}

}

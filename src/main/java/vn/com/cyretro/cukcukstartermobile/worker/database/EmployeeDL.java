package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Employee;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.EmployeeBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Đối tượng thao tác find database của Employee
 */
public class EmployeeDL extends EntityDAO<EmployeeBase> implements IEmployeeDL {

    /**
     * Shared single instance, created lazily without locking.
     */
    private static EmployeeDL INSTANCE = null;

    private EmployeeDL() {
        super();
    }

    /**
     * Khởi tạo instance của EmployeeDL nếu chưa có.
     *
     * @return đối tượng EmployeeDL - nếu chưa có thì khởi tạo đối tượng mới
     */
    public static EmployeeDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EmployeeDL();
        }
        return INSTANCE;
    }

    @Override
    public Class<EmployeeBase[]> getClassTypeList() {
        return EmployeeBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        // Also used to build the delete condition in deleteEmployeeBase.
        return "EmployeeID";
    }

    @Override
    public String getTableName() {
        return "Employee";
    }

    /**
     * @return : kết quả insert thành công hay không
     */
    @Override
    public boolean insertEmployeeBase(EmployeeBase employeeBase) {
        try {
            // Exceptions are handled here and reported as false, not thrown.
            return this.insert(getTableName(), employeeBase);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    /**
     * @return : kết quả update thành công hay không
     */
    @Override
    public boolean updateEmployeeBase(EmployeeBase employeeBase) {
        try {
            return this.update(employeeBase);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    /**
     * @return : kết quả xóa thành công hay không
     */
    @Override
    public boolean deleteEmployeeBase(String employeeID) {
        try {
            // Builds "EmployeeID = ?" with the ID bound as a parameter, so the value never becomes
            // part of the SQL text.
            return this.delete(getPrimaryKeyOfObject() + " = ?", employeeID);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    /**
     * Lấy về danh sách tất cả nhân viên
     *
     * @return: kết quả lấy dữ liệu thành công
     */
    @Override
    public Observable<List<Employee>> getAllEmployee() {
        try {
            String sql = "dbo.Proc_GetAllEmployee";
            // Null parameter list, unlike other calls that pass an empty list; the base DAO must
            // accept both.
            return this.getListObject(Arrays.asList(getTableName()), sql, null, Employee.class);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * @return : kết quả search trả về thành công hay không
     */
    @Override
    public Observable<List<Employee>> searchEmployees(String empName) {
        try {
            List<String> pramName = new ArrayList<>();
            // The search text is passed as is as the only parameter; any matching rule lives in
            // the procedure.
            pramName.add(empName);
            String sql = "dbo.Proc_SearchEmployees";
            return this.getListObject(Arrays.asList(getTableName()), sql, pramName, Employee.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Null on error, so callers must check before subscribing.
        return null;
    }
}

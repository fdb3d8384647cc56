package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Employee;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.EmployeeBase;

/**
 * interface đối tượng thao tác find database của Employee
 */
public interface IEmployeeDL {

    /**
     * @return : kết quả insert thành công hay không
     */
    boolean insertEmployeeBase(EmployeeBase employeeBase);

    /**
     * @return : kết quả update thành công hay không
     */
    boolean updateEmployeeBase(EmployeeBase employeeBase);

    /**
     * @return : kết quả xóa thành công hay không
     */
    boolean deleteEmployeeBase(String employeeID);

    /**
     * Lấy về danh sách tất cả nhân viên
     *
     * @return: kết quả lấy dữ liệu thành công
     */
    Observable<List<Employee>> getAllEmployee();

    /**
     * @return : kết quả search trả về thành công hay không
     */
    Observable<List<Employee>> searchEmployees(String empName);

}

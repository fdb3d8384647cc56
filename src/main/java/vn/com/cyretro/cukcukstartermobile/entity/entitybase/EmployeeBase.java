/*
 * Row shape for an employee with no methods at all, so every value, including the EmployeeID key
 * and EditMode, is set and read only by reflection or a reflection-based serializer. Dates are
 * java.util.Date, and boolean flags such as IsSystem default to false.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * Nhân viên: one row of table Employee, with the same fields as entity Employee.
 */
public class EmployeeBase {
    @IPrimaryKey
    private String EmployeeID;
    private String EmployeeCode;
    private String EmployeeName;
    private String Mobile;
    private String Email;
    private Date BirthDay;
    private String PinCode;
    private int RoleID;
    private String UserID;
    private boolean IsSystem;
    private int Status;
    private String DeviceID;
    private String BranchID;
    private Date CreatedDate;
    private String CreatedBy;
    private Date ModifiedDate;
    private String ModifiedBy;
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;
}

/*
 * Holds one document-type entry: an int type code as primary key, its name and description, the
 * names of its master and detail tables, its subsystem and audit fields. Table names are plain
 * strings, and nothing here checks them against real tables. Each setter stores its argument
 * unchanged.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

public class RefTypeBase {
    /**
     * Loại chứng từ
     * length(50)
     */
    @IPrimaryKey
    private int RefType;
    /**
     * Tên loại chứng từ
     * length(255)
     */
    private String RefTypeName;
    /**
     * Diễn giải
     * length(255)
     */
    private String Description;
    /**
     * TÊN MASTER
     * tablename
     * length(50)
     */
    private String MasterTableName;
    /**
     * Tên bảng detail
     * tablename
     * length(50)
     */
    private String DetailTableName;
    /**
     * Hệ thống
     * length(50)
     */

    private String SubSystem;
    /**
     * Ngày tạo
     * datetime
     */

    private Date CreatedDate;
    /**
     * Tạo bởi
     * length(50)
     */

    private String CreatedBy;
    /**
     * Ngày sửa
     * datetime
     */

    private Date ModifiedDate;
    /**
     * Sửa bởi
     * length(50)
     */
    private String ModifiedBy;

    /**
     * A new instance has RefType 0, because int fields default to 0 and this constructor assigns
     * no key. Two entries left unset would share that key value.
     */
    public RefTypeBase() {
    }

    public int getRefType() {
        return RefType;
    }

    /**
     * Stores any int as the key, with no range or uniqueness check.
     */
    public void setRefType(int refType) {
        RefType = refType;
    }

    public String getRefTypeName() {
        return RefTypeName;
    }

    public void setRefTypeName(String refTypeName) {
        RefTypeName = refTypeName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getMasterTableName() {
        return MasterTableName;
    }

    /**
     * The master and detail table names are independent strings; setting one does not affect the
     * other.
     */
    public void setMasterTableName(String masterTableName) {
        MasterTableName = masterTableName;
    }

    public String getDetailTableName() {
        return DetailTableName;
    }

    public void setDetailTableName(String detailTableName) {
        DetailTableName = detailTableName;
    }

    public String getSubSystem() {
        return SubSystem;
    }

    public void setSubSystem(String subSystem) {
        SubSystem = subSystem;
    }

    public Date getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public Date getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }
}

/*
 * Holds one record made of a prefix, a running int Value, a LengthOfValue and a suffix. It also
 * holds a ref type, a book name and number, an IsUsed flag, a branch, the last device and user,
 * and creation and modification stamps. Getters and setters pass values through unchanged. The
 * only mapping rule is on ID, which Gson's SerializedName ties to the JSON key AutoID.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;

public class AutoID {
       /**
        * With Gson, the JSON key AutoID is read into and written from ID. Without this annotation,
        * Gson's default naming would use the key ID instead.
        */
       @SerializedName("AutoID")
       private String ID;

       /**
        * RefType and LengthOfValue are int fields whose getters return long, so the int is widened
        * on return: a stored 6 comes back as 6L. The setters still take int.
        */
       private int RefType;

       private String RefTypeName;

       private String Prefix;

       /**
        * The setter stores Value with no range check, so any int, including a negative one, is
        * kept as given.
        */
       private int Value;

       private int LengthOfValue;

       private String Suffix;

       private String EmployeeID;

       private String LastDeviceID;

       private String LastDeviceName;

       private String LastUserName;

       private String BookName;

       private int BookNumber;

       /**
        * IsUsed is a primitive boolean that defaults to false, and its accessors are named
        * getIsUsed and setIsUsed rather than the isX form.
        */
       private boolean IsUsed;

       private String BranchID;

       /**
        * CreatedDate and ModifiedDate are java.util.Date objects returned by reference, so
        * changing a returned Date also changes this record.
        */
       private Date CreatedDate;

       private String CreatedBy;

       private Date ModifiedDate;

       private String ModifiedBy;

       /**
        * EditMode is protected and tagged with IEditMode and IIgnoreAnnotation, and its int value
        * starts at 0.
        */
       @IEditMode
       @IIgnoreAnnotation
       protected int EditMode;

       public String getID() {
              return ID;
       }

       public void setID(String ID) {
              this.ID = ID;
       }

       public long getRefType() {
              return RefType;
       }

       public void setRefType(int refType) {
              RefType = refType;
       }

       public String getRefTypeName() {
              return RefTypeName;
       }

       public void setRefTypeName(String refTypeName) {
              RefTypeName = refTypeName;
       }

       public String getPrefix() {
              return Prefix;
       }

       public void setPrefix(String prefix) {
              Prefix = prefix;
       }

       public int getValue() {
              return Value;
       }

       public void setValue(int value) {
              Value = value;
       }

       public long getLengthOfValue() {
              return LengthOfValue;
       }

       public void setLengthOfValue(int lengthOfValue) {
              LengthOfValue = lengthOfValue;
       }

       public String getSuffix() {
              return Suffix;
       }

       public void setSuffix(String suffix) {
              Suffix = suffix;
       }

       public String getEmployeeID() {
              return EmployeeID;
       }

       public void setEmployeeID(String employeeID) {
              EmployeeID = employeeID;
       }

       public String getLastDeviceID() {
              return LastDeviceID;
       }

       public void setLastDeviceID(String lastDeviceID) {
              LastDeviceID = lastDeviceID;
       }

       public String getLastDeviceName() {
              return LastDeviceName;
       }

       public void setLastDeviceName(String lastDeviceName) {
              LastDeviceName = lastDeviceName;
       }

       public String getLastUserName() {
              return LastUserName;
       }

       public void setLastUserName(String lastUserName) {
              LastUserName = lastUserName;
       }

       public String getBookName() {
              return BookName;
       }

       public void setBookName(String bookName) {
              BookName = bookName;
       }

       public int getBookNumber() {
              return BookNumber;
       }

       public void setBookNumber(int bookNumber) {
              BookNumber = bookNumber;
       }

       public boolean getIsUsed() {
              return IsUsed;
       }

       public void setIsUsed(boolean isUsed) {
              IsUsed = isUsed;
       }

       public String getBranchID() {
              return BranchID;
       }

       public void setBranchID(String branchID) {
              BranchID = branchID;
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

       public int getEditMode() {
              return EditMode;
       }

       public void setEditMode(int editMode) {
              EditMode = editMode;
       }
}

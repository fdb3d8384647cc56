/*
 * Holds one area record as plain values: ID, name, sort order, device and branch IDs, and creation
 * and modification stamps, all as Strings, plus an int EditMode. Every field is private and is
 * reached through a getter and setter that store and return the value unchanged.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;

public class Area {

       private String AreaID;

       private String AreaName;

       /**
        * SortOrder is held as a String, and compared as text "10" sorts before "9", so any numeric
        * order depends on parsing it.
        */
       private String SortOrder;

       private String DeviceID;

       private String BranchID;

       /**
        * The created and modified dates are Strings here rather than Date values, so setting them
        * involves no parsing and no format check.
        */
       private String CreatedDate;

       private String CreatedBy;

       private String ModifiedDate;

       private String ModifiedBy;

       /**
        * EditMode carries the IEditMode and IIgnoreAnnotation markers and is protected, so
        * subclasses can reach it directly. It is 0 until setEditMode runs.
        */
       @IEditMode
       @IIgnoreAnnotation
       protected int EditMode;

       public String getAreaID() {
              return AreaID;
       }

       public void setAreaID(String areaID) {
              AreaID = areaID;
       }

       public String getAreaName() {
              return AreaName;
       }

       public void setAreaName(String areaName) {
              AreaName = areaName;
       }

       public String getSortOrder() {
              return SortOrder;
       }

       public void setSortOrder(String sortOrder) {
              SortOrder = sortOrder;
       }

       public String getDeviceID() {
              return DeviceID;
       }

       public void setDeviceID(String deviceID) {
              DeviceID = deviceID;
       }

       public String getBranchID() {
              return BranchID;
       }

       public void setBranchID(String branchID) {
              BranchID = branchID;
       }

       public String getCreatedDate() {
              return CreatedDate;
       }

       public void setCreatedDate(String createdDate) {
              CreatedDate = createdDate;
       }

       public String getCreatedBy() {
              return CreatedBy;
       }

       public void setCreatedBy(String createdBy) {
              CreatedBy = createdBy;
       }

       public String getModifiedDate() {
              return ModifiedDate;
       }

       public void setModifiedDate(String modifiedDate) {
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

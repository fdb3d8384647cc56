/*
 * Row shape for a restaurant branch that code fills field by field through its setters. BranchID
 * is the only value with a getter, so nothing else is read back except by reflection. BranchID
 * carries the primary-key mark, and EditMode is marked both as the edit state and as ignored.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * Thông tin nhà hàng (chi nhánh): one row of table Branch, with the same fields as entity Branch.
 */
public class BranchBase {
    /**
     * No constructor sets the key, so it stays null until setBranchID runs.
     */
    @IPrimaryKey
    private String BranchID;
    private String BranchCode;
    private String BranchName;
    private String RestaurantType;
    private String RestaurantName;
    private String Tel;
    private String Address;
    private String Country;
    private String ProvinceOrCity;
    private String District;
    private String WardOrCommune;
    private String Street;
    private String TaxCode;
    private String TimeZoneCode;
    private String PostalCode;
    /**
     * Inactive is an int rather than a boolean, and setInactive stores any number without a range
     * check.
     */
    private int Inactive;
    private Date CreatedDate;
    private String CreatedBy;
    private Date ModifiedDate;
    private String ModifiedBy;
    /**
     * EditMode is the one field with no setter here, so from code it keeps its default 0 unless a
     * subclass sets it through protected access or reflection sets it.
     */
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;

    public String getBranchID() {
        return BranchID;
    }

    /**
     * Sets only the key; no other field changes with it, the audit fields and EditMode included.
     */
    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    public void setBranchCode(String branchCode) {
        BranchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setRestaurantType(String restaurantType) {
        RestaurantType = restaurantType;
    }

    public void setRestaurantName(String restaurantName) {
        RestaurantName = restaurantName;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setProvinceOrCity(String provinceOrCity) {
        ProvinceOrCity = provinceOrCity;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setWardOrCommune(String wardOrCommune) {
        WardOrCommune = wardOrCommune;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public void setTaxCode(String taxCode) {
        TaxCode = taxCode;
    }

    public void setTimeZoneCode(String timeZoneCode) {
        TimeZoneCode = timeZoneCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public void setInactive(int inactive) {
        Inactive = inactive;
    }

    /**
     * Stores the given Date reference itself, so a caller that later mutates that Date also
     * changes this row's value.
     */
    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setModifiedDate(Date modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }
}

/*
 * Holds one branch's details as plain fields. These are codes and names, restaurant type and name,
 * phone, an address split into country, province or city, district, ward or commune, street and
 * postal code, tax and time zone codes, an int Inactive value, and creation and modification
 * stamps. Each private field has a getter and setter that pass the value through unchanged. Unlike
 * Area, AutoID and DBOption, it has no EditMode field and no annotations.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.Date;

public class Branch {
         /**
          * Nothing here checks BranchID or any other field for null, empty text or format, and
          * every setter accepts whatever it is given.
          */
         private String BranchID;

        private String BranchCode;

        private String BranchName;

        private String RestaurantType;

        private String RestaurantName;

        private String Tel;

        /**
         * Address is one String kept beside the separate Country, ProvinceOrCity, District,
         * WardOrCommune and Street fields. The setters do not keep these in step, so changing one
         * part leaves Address as it was.
         */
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
         * Inactive is an int rather than a boolean, so it can hold values other than 0 and 1, and
         * setInactive stores any value unchanged.
         */
        private int Inactive;

        /**
         * The dates are java.util.Date objects returned by reference, so a caller that changes a
         * returned Date also changes this Branch.
         */
        private Date CreatedDate;

        private String CreatedBy;

        private Date ModifiedDate;

        private String ModifiedBy;

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public void setBranchCode(String branchCode) {
        BranchCode = branchCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getRestaurantType() {
        return RestaurantType;
    }

    public void setRestaurantType(String restaurantType) {
        RestaurantType = restaurantType;
    }

    public String getRestaurantName() {
        return RestaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        RestaurantName = restaurantName;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getProvinceOrCity() {
        return ProvinceOrCity;
    }

    public void setProvinceOrCity(String provinceOrCity) {
        ProvinceOrCity = provinceOrCity;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getWardOrCommune() {
        return WardOrCommune;
    }

    public void setWardOrCommune(String wardOrCommune) {
        WardOrCommune = wardOrCommune;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getTaxCode() {
        return TaxCode;
    }

    public void setTaxCode(String taxCode) {
        TaxCode = taxCode;
    }

    public String getTimeZoneCode() {
        return TimeZoneCode;
    }

    public void setTimeZoneCode(String timeZoneCode) {
        TimeZoneCode = timeZoneCode;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public int getInactive() {
        return Inactive;
    }

    public void setInactive(int inactive) {
        Inactive = inactive;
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

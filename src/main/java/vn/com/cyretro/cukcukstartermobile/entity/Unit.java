/*
 * Holds a unit record: its ID, name, inactive flag and audit fields. The dates are kept as plain
 * strings, and nothing here parses or formats them.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

public class Unit {
    /**
     * Leaves every field at its default: strings are null and Inactive is false.
     */
    public Unit(){

    }
    /**
     * Sets only UnitName. The ID and audit fields stay null, and Inactive stays false, until their
     * setters run.
     */
    public Unit(String unitName){
        this.UnitName = unitName;
    }
    private String UnitID;
    private String UnitName;
    private boolean Inactive;
    private String CreatedDate;
    private String CreatedBy;
    private String ModifiedDate;

    public String getUnitID() {
        return UnitID;
    }

    public void setUnitID(String unitID) {
        UnitID = unitID;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public boolean isInactive() {
        return Inactive;
    }

    public void setInactive(boolean inactive) {
        Inactive = inactive;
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

    /**
     * Declared after its accessors, which Java allows because fields are visible throughout the
     * class body.
     */
    private String ModifiedBy;
}

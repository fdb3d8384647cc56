/*
 * Holds one addition option with a unit price. It also carries a link to its addition category and
 * item category, branch and device identifiers, string audit fields, and per-use state: quantity,
 * selection, serving flag, display index and edit mode. Getters and setters read and write single
 * fields directly, with no checks. The Parcelable part lets an instance cross an Android Parcel.
 * writeToParcel emits the fields in one fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in exactly that sequence, so the two methods must always agree.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;

public class InventoryItemAddition implements Parcelable {
    private String ItemAdditionMapID;
    private String ItemCategoryName;
    private String InventoryItemCategoryID;
    private String InventoryItemCategoryAdditionName;
    private String InventoryItemAdditionID;
    private String Description;
    private String InventoryItemCategoryAdditionID;
    private String DeviceID;
    private String BranchID;
    private double UnitPrice;
    private boolean InActive;
    protected int Position;
    private String CreatedDate;
    private String CreatedBy;
    private String ModifiedDate;
    private String ModifiedBy;
    private boolean IsSelected;
    /**
     * EditMode carries the IEditMode and IIgnoreAnnotation markers, but inside this class it is
     * treated like any other field: it has a getter and setter and is the last value written to
     * and read from the parcel.
     */
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;
    /**
     * Starts at 1, so a freshly built object counts as one unit. The setter stores any double,
     * including zero or negative values, without a check.
     */
    private double quantity = 1;

    private int indexAppear;
    private boolean IsServing;

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public boolean isServing() {
        return IsServing;
    }

    public void setServing(boolean serving) {
        IsServing = serving;
    }

    public String getInventoryItemAdditionID() {
        return InventoryItemAdditionID;
    }

    public void setInventoryItemAdditionID(String inventoryItemAdditionID) {
        InventoryItemAdditionID = inventoryItemAdditionID;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getInventoryItemCategoryAdditionID() {
        return InventoryItemCategoryAdditionID;
    }

    public void setInventoryItemCategoryAdditionID(String inventoryItemCategoryAdditionID) {
        InventoryItemCategoryAdditionID = inventoryItemCategoryAdditionID;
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

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }

    public boolean isInActive() {
        return InActive;
    }

    public void setInActive(boolean inActive) {
        InActive = inActive;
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

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public String getItemAdditionMapID() {
        return ItemAdditionMapID;
    }

    public void setItemAdditionMapID(String itemAdditionMapID) {
        ItemAdditionMapID = itemAdditionMapID;
    }

    public String getItemCategoryName() {
        return ItemCategoryName;
    }

    public void setItemCategoryName(String itemCategoryName) {
        ItemCategoryName = itemCategoryName;
    }

    public String getInventoryItemCategoryID() {
        return InventoryItemCategoryID;
    }

    public void setInventoryItemCategoryID(String inventoryItemCategoryID) {
        InventoryItemCategoryID = inventoryItemCategoryID;
    }

    public String getInventoryItemCategoryAdditionName() {
        return InventoryItemCategoryAdditionName;
    }

    public void setInventoryItemCategoryAdditionName(String inventoryItemCategoryAdditionName) {
        InventoryItemCategoryAdditionName = inventoryItemCategoryAdditionName;
    }

    public int getIndexAppear() {
        return indexAppear;
    }

    public void setIndexAppear(int indexAppear) {
        this.indexAppear = indexAppear;
    }

    public int getEditMode() {
        return EditMode;
    }

    public void setEditMode(int editMode) {
        EditMode = editMode;
    }

    /**
     * Leaves every string null, the numbers 0 and the flags false. The exception is quantity,
     * which keeps its initializer value of 1.
     */
    public InventoryItemAddition() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. If a field is added, removed or
     * moved in one method without the same change in the other, every later value is read from the
     * wrong position.
     */
    protected InventoryItemAddition(Parcel in) {
        ItemAdditionMapID = in.readString();
        ItemCategoryName = in.readString();
        InventoryItemCategoryID = in.readString();
        InventoryItemCategoryAdditionName = in.readString();
        InventoryItemAdditionID = in.readString();
        Description = in.readString();
        InventoryItemCategoryAdditionID = in.readString();
        DeviceID = in.readString();
        BranchID = in.readString();
        UnitPrice = in.readDouble();
        // Booleans travel as one byte each. Any non-zero byte reads back as true, so the 1 written
        // for true and the 0 written for false round-trip.
        InActive = in.readByte() != 0;
        Position = in.readInt();
        CreatedDate = in.readString();
        CreatedBy = in.readString();
        ModifiedDate = in.readString();
        ModifiedBy = in.readString();
        // In the stream, quantity sits after ModifiedBy and before IsSelected rather than at its
        // declared position. The value read here replaces the default of 1, so a parcelled
        // quantity of 0 stays 0.
        quantity = in.readDouble();
        IsSelected = in.readByte() != 0;
        indexAppear = in.readInt();
        IsServing = in.readByte() != 0;
        EditMode = in.readInt();
    }

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR. newArray returns an
     * array of the requested size with every slot null.
     */
    public static final Creator<InventoryItemAddition> CREATOR = new Creator<InventoryItemAddition>() {
        @Override
        public InventoryItemAddition createFromParcel(Parcel in) {
            return new InventoryItemAddition(in);
        }

        @Override
        public InventoryItemAddition[] newArray(int size) {
            return new InventoryItemAddition[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, declaring that the parcelled data holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ItemAdditionMapID);
        dest.writeString(ItemCategoryName);
        dest.writeString(InventoryItemCategoryID);
        dest.writeString(InventoryItemCategoryAdditionName);
        dest.writeString(InventoryItemAdditionID);
        dest.writeString(Description);
        dest.writeString(InventoryItemCategoryAdditionID);
        dest.writeString(DeviceID);
        dest.writeString(BranchID);
        dest.writeDouble(UnitPrice);
        dest.writeByte((byte) (InActive ? 1 : 0));
        dest.writeInt(Position);
        dest.writeString(CreatedDate);
        dest.writeString(CreatedBy);
        dest.writeString(ModifiedDate);
        dest.writeString(ModifiedBy);
        dest.writeDouble(quantity);
        dest.writeByte((byte) (IsSelected ? 1 : 0));
        dest.writeInt(indexAppear);
        dest.writeByte((byte) (IsServing ? 1 : 0));
        dest.writeInt(EditMode);
    }
}

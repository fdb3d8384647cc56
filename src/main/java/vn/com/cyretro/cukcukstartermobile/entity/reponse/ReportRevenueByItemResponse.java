/*
 * Holds a revenue-by-item report reply: error type, message, success flag, and a list of
 * ReportRevenueByData rows. Each row has item identity, quantity and amount figures, audit fields,
 * and a position and percent that callers can set.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

import java.util.Date;
import java.util.List;

public class ReportRevenueByItemResponse {

    private int ErrorType;
    private String Message;

    public int getErrorType() {
        return ErrorType;
    }

    public void setErrorType(int errorType) {
        ErrorType = errorType;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * The getter returns the stored list itself, so sorting or editing it changes this response's
     * data.
     */
    public List<ReportRevenueByData> getData() {
        return Data;
    }

    public void setData(List<ReportRevenueByData> data) {
        Data = data;
    }

    private boolean Success;
    /**
     * Data is null until set, and Success reads false until set.
     */
    private List<ReportRevenueByData> Data;




    /**
     * ReportRevenueByData is a static nested class, unlike the inner classes in
     * ReportOverviewResponse, so it can be created with new
     * ReportRevenueByItemResponse.ReportRevenueByData() without an outer instance.
     */
    public static class ReportRevenueByData{


        /**
         * position and percent are lowercase primitives that read 0 until set, and nothing in this
         * class computes them. Any ordering or share has to be assigned by the code that fills the
         * rows.
         */
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * percent is a double with no range enforced here, so both 0–1 and 0–100 scales would be
         * accepted. The setter's caller decides which one is used.
         */
        private double percent;


        public double getPercent() {
            return percent;
        }

        public void setPercent(double percent) {
            this.percent = percent;
        }

        /**
         * ItemID and ItemName are plain strings, and this class does not check them against each
         * other.
         */
        private String ItemID;

        public String getItemID() {
            return ItemID;
        }

        public void setItemID(String itemID) {
            ItemID = itemID;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public double getQuantity() {
            return Quantity;
        }

        public void setQuantity(double quantity) {
            Quantity = quantity;
        }

        public double getItemAmount() {
            return ItemAmount;
        }

        public void setItemAmount(double itemAmount) {
            ItemAmount = itemAmount;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }

        public double getTotalPromotionAmount() {
            return TotalPromotionAmount;
        }

        public void setTotalPromotionAmount(double totalPromotionAmount) {
            TotalPromotionAmount = totalPromotionAmount;
        }

        private  String ItemName;
        /**
         * Quantity is a double, so fractional quantities such as 1.5 are representable.
         */
        private double Quantity;
        /**
         * ItemAmount, Amount and TotalPromotionAmount are stored independently. No relation among
         * them is computed or enforced here.
         */
        private double ItemAmount;
        private double Amount;
        private double TotalPromotionAmount ;
        /**
         * EditMode is a bare int with no constants defined here.
         */
        private int EditMode;
        private Date CreatedDate;
        private String CreatedBy;
        private Date ModifiedDate;
        private String ModifiedBy;
        /**
         * As in ReportOverviewItem, the accessors for IsGenerate are named isGenerate and
         * setGenerate.
         */
        private boolean IsGenerate;






        public int getEditMode() {
            return EditMode;
        }

        public void setEditMode(int editMode) {
            EditMode = editMode;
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

        public boolean isGenerate() {
            return IsGenerate;
        }

        public void setGenerate(boolean generate) {
            IsGenerate = generate;
        }
    }
}

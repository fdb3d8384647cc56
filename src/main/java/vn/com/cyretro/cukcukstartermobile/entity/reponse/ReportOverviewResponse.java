/*
 * Holds an overview report reply: error type, message, success flag, and a ReportOverviewData.
 * That data groups three lists of ReportOverviewItem: revenue by day, revenue by hour, and
 * payments.
 */
package vn.com.cyretro.cukcukstartermobile.entity.reponse;

import java.util.Date;
import java.util.List;

public class ReportOverviewResponse {
    private int ErrorType;
    /**
     * This class names its text field Message, where several other responses use ErrorMessage.
     * Code that reads both kinds must call different getters.
     */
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

    public ReportOverviewData getData() {
        return Data;
    }

    public void setData(ReportOverviewData data) {
        Data = data;
    }

    /**
     * Success reads false and Data reads null until set. Callers should check Data before reading
     * its lists.
     */
    private boolean Success;
    private ReportOverviewData Data;

    /**
     * ReportOverviewData is a non-static inner class, so code outside an instance of this class
     * needs an enclosing ReportOverviewResponse to create one, for example outer.new
     * ReportOverviewData().
     */
    public class ReportOverviewData{

        /**
         * All three lists hold the same item type. Which fields of an item matter depends on the
         * list it sits in, since each item carries RefDate, RefHour and PaymentType together.
         */
        private  List<ReportOverviewItem> ListRevenueByDay;
        private  List<ReportOverviewItem> ListRevenueByHour;
        private  List<ReportOverviewItem> ListPayment;


        public List<ReportOverviewItem> getListPayment() {
            return ListPayment;
        }

        public void setListPayment(List<ReportOverviewItem> listPayment) {
            ListPayment = listPayment;
        }

        public List<ReportOverviewItem> getListRevenueByHour() {
            return ListRevenueByHour;
        }

        public void setListRevenueByHour(List<ReportOverviewItem> listRevenueByHour) {
            ListRevenueByHour = listRevenueByHour;
        }

        public List<ReportOverviewItem> getListRevenueByDay() {
            return ListRevenueByDay;
        }

        public void setListRevenueByDay(List<ReportOverviewItem> listRevenueByDay) {
            ListRevenueByDay = listRevenueByDay;
        }
    }




    /**
     * ReportOverviewItem is also a non-static inner class, so every item is tied to an enclosing
     * ReportOverviewResponse instance.
     */
    public class ReportOverviewItem{
        /**
         * PaymentType is a bare int with no constants defined here, and it reads 0 when unset.
         */
        private int PaymentType;
        /**
         * Amount is a double, so sums built from these items are subject to floating-point
         * rounding. For example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double Amount;
        private int EditMode;
        private Date CreatedDate;
        private String CreatedBy;
        private Date ModifiedDate;
        private String ModifiedBy;
        /**
         * The field is IsGenerate, but its accessors are isGenerate and setGenerate, which drop
         * the Is.
         */
        private boolean IsGenerate;
        /**
         * RefDate is a Date while RefHour is a String, so hour values are text and are not checked
         * against RefDate.
         */
        private Date RefDate;

        public Date getRefDate() {
            return RefDate;
        }

        public void setRefDate(Date refDate) {
            RefDate = refDate;
        }

        public String getRefHour() {
            return RefHour;
        }

        public void setRefHour(String refHour) {
            RefHour = refHour;
        }

        private String RefHour;

        public int getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(int paymentType) {
            PaymentType = paymentType;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }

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

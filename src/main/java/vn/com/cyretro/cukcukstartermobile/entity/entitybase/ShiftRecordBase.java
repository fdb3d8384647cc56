/*
 * Holds one shift record as a plain mutable bean: private fields in PascalCase, each exposed
 * through a public getter and setter that read or write it directly, with no validation, derived
 * values or cross-field checks. Identifiers and the note are strings, the start, end, creation and
 * modification times are java.util.Date references, money amounts are doubles and counts are ints.
 * ShiftRecordID is the only field annotated with @IPrimaryKey. A new instance has every string and
 * Date null, every number zero and its one boolean false until setters fill them. No method here
 * depends on the order in which the setters are called.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * DESC: lớp Shift table base
 * */

public class ShiftRecordBase {

    /**
     * ShiftRecordID starts null, and setShiftRecordID accepts any string, including null or a
     * value already used by another record, since nothing here checks it.
     */
    @IPrimaryKey
    private String ShiftRecordID;
    /**
     * The ID fields below hold plain strings with no format or existence check, and each stays
     * null until its setter runs.
     */
    private String ShiftID;
    private String CashierID;
    private String EmployeeID;
    private String UserID;
    private String BranchID;
    private String Note;
    /**
     * StartTime and EndTime are independent: nothing here requires EndTime to be set, or to fall
     * after StartTime.
     */
    private Date StartTime;
    private Date EndTime;
    /**
     * The cash and income amounts from here on are stored exactly as passed. In particular, this
     * class does not compute Unequal from OpeningCash, ClosedCash or ActualIncome, so code that
     * changes those must also set Unequal if the values are to agree.
     */
    private double OpeningCash;
    private double ClosedCash;
    private double Income;
    private double IncomeByCash;
    private double ActualIncome;
    private double Unequal;
    /**
     * UnequalDispose is an int code whose values are not interpreted here, and it defaults to 0.
     */
    private int UnequalDispose;
    private double PutInCash;
    /**
     * This is the only boolean field and it defaults to false. Its accessors are named
     * isExamineDetail and setExamineDetail, without the Is prefix that the field carries.
     */
    private boolean IsExamineDetail;
    private double SAInvoiceAmount;
    private double SAInvoicePaymentAmount;
    private double DebitAmount;
    private double DepositAmount;
    /**
     * CardQuantity, VoucherQuantity and SAInvoiceQuantity are int counts that default to 0, and
     * their setters accept any int, including negative values.
     */
    private int CardQuantity;
    private int VoucherQuantity;
    private int SAInvoiceQuantity;
    private String HandOverEmployeeName;
    private double SAInvoiceCardAmount;
    private double SAInvoiceVoucherAmount;
    private double CustomerReceiptAmount;
    private double CustomerReceiptCashAmount;
    private double CustomerReceiptCardAmount;
    private double DepositCashAmount;
    private double DepositCardAmount;
    private double DepositTransferAmount;
    private double SAInvoiceUsedPointAmount;
    private double ReturnDepositCashAmount;
    private double ReturnDepositTransferAmount;
    private double TotalReturnDepositAmount;
    /**
     * RecordVersion is a plain int that defaults to 0. No method here increments it, so any
     * versioning is left to the code that saves the record.
     */
    private int RecordVersion;
    /**
     * Unlike CreatedDate in SynchronizeDataBase, both audit dates here start null, and the setters
     * do not stamp them.
     */
    private Date CreatedDate;
    private String CreatedBy;
    private Date ModifiedDate;
    private String ModifiedBy;

    public String getShiftRecordID() {
        return ShiftRecordID;
    }

    public void setShiftRecordID(String shiftRecordID) {
        ShiftRecordID = shiftRecordID;
    }

    public String getShiftID() {
        return ShiftID;
    }

    public void setShiftID(String shiftID) {
        ShiftID = shiftID;
    }

    public String getCashierID() {
        return CashierID;
    }

    public void setCashierID(String cashierID) {
        CashierID = cashierID;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    /**
     * Returns the stored Date object itself rather than a copy, so calling setTime on the result
     * also changes this record's StartTime. The same holds for every Date getter and setter in
     * this class.
     */
    public Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(Date startTime) {
        StartTime = startTime;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date endTime) {
        EndTime = endTime;
    }

    public double getOpeningCash() {
        return OpeningCash;
    }

    public void setOpeningCash(double openingCash) {
        OpeningCash = openingCash;
    }

    public double getClosedCash() {
        return ClosedCash;
    }

    public void setClosedCash(double closedCash) {
        ClosedCash = closedCash;
    }

    public double getIncome() {
        return Income;
    }

    public void setIncome(double income) {
        Income = income;
    }

    public double getIncomeByCash() {
        return IncomeByCash;
    }

    public void setIncomeByCash(double incomeByCash) {
        IncomeByCash = incomeByCash;
    }

    public double getActualIncome() {
        return ActualIncome;
    }

    public void setActualIncome(double actualIncome) {
        ActualIncome = actualIncome;
    }

    public double getUnequal() {
        return Unequal;
    }

    public void setUnequal(double unequal) {
        Unequal = unequal;
    }

    public int getUnequalDispose() {
        return UnequalDispose;
    }

    public void setUnequalDispose(int unequalDispose) {
        UnequalDispose = unequalDispose;
    }

    public double getPutInCash() {
        return PutInCash;
    }

    public void setPutInCash(double putInCash) {
        PutInCash = putInCash;
    }

    /**
     * Reads IsExamineDetail. Because the accessor name drops the Is prefix, this class has no
     * getIsExamineDetail or isIsExamineDetail method.
     */
    public boolean isExamineDetail() {
        return IsExamineDetail;
    }

    public void setExamineDetail(boolean examineDetail) {
        IsExamineDetail = examineDetail;
    }

    public double getSAInvoiceAmount() {
        return SAInvoiceAmount;
    }

    /**
     * The parameter has the same name as the field, so this. is required here. A bare
     * SAInvoiceAmount = SAInvoiceAmount would assign the parameter to itself and leave the field
     * at its old value. The other SAInvoice setters follow the same pattern.
     */
    public void setSAInvoiceAmount(double SAInvoiceAmount) {
        this.SAInvoiceAmount = SAInvoiceAmount;
    }

    public double getSAInvoicePaymentAmount() {
        return SAInvoicePaymentAmount;
    }

    public void setSAInvoicePaymentAmount(double SAInvoicePaymentAmount) {
        this.SAInvoicePaymentAmount = SAInvoicePaymentAmount;
    }

    public double getDebitAmount() {
        return DebitAmount;
    }

    public void setDebitAmount(double debitAmount) {
        DebitAmount = debitAmount;
    }

    public double getDepositAmount() {
        return DepositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        DepositAmount = depositAmount;
    }

    public int getCardQuantity() {
        return CardQuantity;
    }

    public void setCardQuantity(int cardQuantity) {
        CardQuantity = cardQuantity;
    }

    public int getVoucherQuantity() {
        return VoucherQuantity;
    }

    public void setVoucherQuantity(int voucherQuantity) {
        VoucherQuantity = voucherQuantity;
    }

    public int getSAInvoiceQuantity() {
        return SAInvoiceQuantity;
    }

    public void setSAInvoiceQuantity(int SAInvoiceQuantity) {
        this.SAInvoiceQuantity = SAInvoiceQuantity;
    }

    public String getHandOverEmployeeName() {
        return HandOverEmployeeName;
    }

    public void setHandOverEmployeeName(String handOverEmployeeName) {
        HandOverEmployeeName = handOverEmployeeName;
    }

    public double getSAInvoiceCardAmount() {
        return SAInvoiceCardAmount;
    }

    public void setSAInvoiceCardAmount(double SAInvoiceCardAmount) {
        this.SAInvoiceCardAmount = SAInvoiceCardAmount;
    }

    public double getSAInvoiceVoucherAmount() {
        return SAInvoiceVoucherAmount;
    }

    public void setSAInvoiceVoucherAmount(double SAInvoiceVoucherAmount) {
        this.SAInvoiceVoucherAmount = SAInvoiceVoucherAmount;
    }

    public double getCustomerReceiptAmount() {
        return CustomerReceiptAmount;
    }

    public void setCustomerReceiptAmount(double customerReceiptAmount) {
        CustomerReceiptAmount = customerReceiptAmount;
    }

    public double getCustomerReceiptCashAmount() {
        return CustomerReceiptCashAmount;
    }

    public void setCustomerReceiptCashAmount(double customerReceiptCashAmount) {
        CustomerReceiptCashAmount = customerReceiptCashAmount;
    }

    public double getCustomerReceiptCardAmount() {
        return CustomerReceiptCardAmount;
    }

    public void setCustomerReceiptCardAmount(double customerReceiptCardAmount) {
        CustomerReceiptCardAmount = customerReceiptCardAmount;
    }

    public double getDepositCashAmount() {
        return DepositCashAmount;
    }

    public void setDepositCashAmount(double depositCashAmount) {
        DepositCashAmount = depositCashAmount;
    }

    public double getDepositCardAmount() {
        return DepositCardAmount;
    }

    public void setDepositCardAmount(double depositCardAmount) {
        DepositCardAmount = depositCardAmount;
    }

    public double getDepositTransferAmount() {
        return DepositTransferAmount;
    }

    public void setDepositTransferAmount(double depositTransferAmount) {
        DepositTransferAmount = depositTransferAmount;
    }

    public double getSAInvoiceUsedPointAmount() {
        return SAInvoiceUsedPointAmount;
    }

    public void setSAInvoiceUsedPointAmount(double SAInvoiceUsedPointAmount) {
        this.SAInvoiceUsedPointAmount = SAInvoiceUsedPointAmount;
    }

    public double getReturnDepositCashAmount() {
        return ReturnDepositCashAmount;
    }

    public void setReturnDepositCashAmount(double returnDepositCashAmount) {
        ReturnDepositCashAmount = returnDepositCashAmount;
    }

    public double getReturnDepositTransferAmount() {
        return ReturnDepositTransferAmount;
    }

    public void setReturnDepositTransferAmount(double returnDepositTransferAmount) {
        ReturnDepositTransferAmount = returnDepositTransferAmount;
    }

    public double getTotalReturnDepositAmount() {
        return TotalReturnDepositAmount;
    }

    public void setTotalReturnDepositAmount(double totalReturnDepositAmount) {
        TotalReturnDepositAmount = totalReturnDepositAmount;
    }

    public int getRecordVersion() {
        return RecordVersion;
    }

    public void setRecordVersion(int recordVersion) {
        RecordVersion = recordVersion;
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

    /**
     * Like every setter here, it stores the value without trimming or null checks, so
     * setModifiedBy(null) clears the field.
     */
    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }
}

/*
 * Holds print settings for three outputs: the main printer, the kitchen printer and a stamp
 * printer. Each output has a printer name, an int paper type and an EPageType. The enum is derived
 * from the int by EPageType.getPageType the first time its getter runs, and is then cached in its
 * own field. The constructor sets the main and kitchen paper types to 1, copies to 1 and kitchen
 * printing to on. Every other field takes the Java default.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import vn.com.cyretro.cukcukstartermobile.enums.EPageType;

public class PrintOptionValues {

    public PrintOptionValues() {
        PaperType = 1;
        NumberOfCopies = 1;
        PaperType_Kitchen = 1;
        IsPrintKitchen = true;
    }

    private String PrinterName;

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    private int PaperType;

    public int getPaperType() {
        return PaperType;
    }

    public void setPaperType(int paperType) {
        PaperType = paperType;
    }

    /**
     * Cache for the enum form of PaperType; null means it has not been derived yet.
     */
    private EPageType EPaperType;

    public EPageType getEPaperType() {
        // Derives the enum only when nothing is cached. A setPaperType call after the first read
        // leaves the old enum in place until setEPaperType(null) clears it.
        if (EPaperType == null)
            EPaperType = EPageType.getPageType(PaperType);

        return EPaperType;
    }

    /**
     * Stores the enum directly and leaves the int PaperType unchanged, so the two can differ.
     * Passing null makes the next getEPaperType derive from PaperType again.
     */
    public void setEPaperType(EPageType ePaperType) {
        EPaperType = ePaperType;
    }

    private int NumberOfCopies;

    public int getNumberOfCopies() {
        return NumberOfCopies;
    }

    public void setNumberOfCopies(int numberOfCopies) {
        NumberOfCopies = numberOfCopies;
    }

    private int MarginLeft;

    public int getMarginLeft() {
        return MarginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        MarginLeft = marginLeft;
    }

    private int MarginRight;

    public int getMarginRight() {
        return MarginRight;
    }

    public void setMarginRight(int marginRight) {
        MarginRight = marginRight;
    }

    private boolean IsDisplayRow;

    public boolean isDisplayRow() {
        return IsDisplayRow;
    }

    public void setDisplayRow(boolean displayRow) {
        IsDisplayRow = displayRow;
    }

    private boolean IsDisplayColumn;

    public boolean isDisplayColumn() {
        return IsDisplayColumn;
    }

    public void setDisplayColumn(boolean displayColumn) {
        IsDisplayColumn = displayColumn;
    }

    private String InvoiceFooter;

    public String getInvoiceFooter() {
        return InvoiceFooter;
    }

    public void setInvoiceFooter(String invoiceFooter) {
        InvoiceFooter = invoiceFooter;
    }

    //region Kitchen
    private String PrinterName_Kitchen;

    public String getPrinterName_Kitchen() {
        return PrinterName_Kitchen;
    }

    public void setPrinterName_Kitchen(String printerName_Kitchen) {
        PrinterName_Kitchen = printerName_Kitchen;
    }

    private int PaperType_Kitchen;

    public int getPaperType_Kitchen() {
        return PaperType_Kitchen;
    }

    public void setPaperType_Kitchen(int paperType_Kitchen) {
        PaperType_Kitchen = paperType_Kitchen;
    }

    private EPageType EPaperType_Kitchen;

    public EPageType getEPaperType_Kitchen() {
        // Uses the same lazy derivation and caching as getEPaperType, reading PaperType_Kitchen
        // into its own cache.
        if (EPaperType_Kitchen == null)
            EPaperType_Kitchen = EPageType.getPageType(PaperType_Kitchen);

        return EPaperType_Kitchen;
    }

    public void setEPaperType_Kitchen(EPageType ePaperType_Kitchen) {
        EPaperType_Kitchen = ePaperType_Kitchen;
    }

    private int MarginLeft_Kitchen;

    public int getMarginLeft_Kitchen() {
        return MarginLeft_Kitchen;
    }

    public void setMarginLeft_Kitchen(int marginLeft_Kitchen) {
        MarginLeft_Kitchen = marginLeft_Kitchen;
    }

    private int MarginRight_Kitchen;

    public int getMarginRight_Kitchen() {
        return MarginRight_Kitchen;
    }

    public void setMarginRight_Kitchen(int marginRight_Kitchen) {
        MarginRight_Kitchen = marginRight_Kitchen;
    }
    //endregion

    //region Stamp
    private String PrinterName_Stamp;

    public String getPrinterName_Stamp() {
        return PrinterName_Stamp;
    }

    public void setPrinterName_Stamp(String printerName_Stamp) {
        PrinterName_Stamp = printerName_Stamp;
    }

    /**
     * The constructor does not set this, so it starts at 0, while PaperType and PaperType_Kitchen
     * start at 1. Unless it is set first, getEPaperType_Stamp passes 0 to getPageType.
     */
    private int PaperType_Stamp;

    public int getPaperType_Stamp() {
        return PaperType_Stamp;
    }

    public void setPaperType_Stamp(int paperType_Stamp) {
        PaperType_Stamp = paperType_Stamp;
    }

    private EPageType EPaperType_Stamp;

    public EPageType getEPaperType_Stamp() {
        // Uses the same caching rule: once derived, later changes to PaperType_Stamp are not
        // reflected here.
        if (EPaperType_Stamp == null)
            EPaperType_Stamp = EPageType.getPageType(PaperType_Stamp);
        return EPaperType_Stamp;
    }

    public void setEPaperType_Stamp(EPageType ePaperType_Stamp) {
        EPaperType_Stamp = ePaperType_Stamp;
    }


    //endregion

    private boolean IsPrintKitchen;

    /**
     * Starts true from the constructor; the other boolean flags here start false.
     */
    public boolean isPrintKitchen() {
        return IsPrintKitchen;
    }

    public void setPrintKitchen(boolean printKitchen) {
        IsPrintKitchen = printKitchen;
    }
}

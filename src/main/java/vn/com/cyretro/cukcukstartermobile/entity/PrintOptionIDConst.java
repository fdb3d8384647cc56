package vn.com.cyretro.cukcukstartermobile.entity;

/**
 * Chứa các hằng số cho option
 */
public class PrintOptionIDConst {
    /**
     * Số lượng bản in
     */
    public static final String NUMBER_OF_COPIES = "NumberOfCopies";
    /**
     * Khổ giấy
     */
    public static final String PAPER_TYPE = "PaperType";
    /**
     * Khổ giấy bếp
     */
    public static final String PAPER_TYPE_KITCHEN = "PaperType_Kitchen";
    /**
     * Khổ giấy tem
     */
    public static final String PAPER_TYPE_STAMP = "PaperType_Stamp";
    /**
     * Lề trái
     */
    public static final String MARGIN_LEFT = "MarginLeft";

    /**
     * Lề trái in bếp
     */
    public static final String MARGIN_LEFT_KITCHEN = "MarginLeft_Kitchen";

    /**
     * Lề phải
     */
    public static final String MARGIN_RIGHT = "MarginRight";
    /**
     * Lề phải in bếp
     */
    public static final String MARGIN_RIGHT_KITCHEN = "MarginRight_Kitchen";
    /**
     * Tên máy in
     */
    public static final String PRINTER_NAME = "PrinterName";
    /**
     * tên máy in nhà bếp
     */
    public static final String PRINTER_NAME_KITCHEN = "PrinterName_Kitchen";
    /**
     * Tên máy in tem
     */
    public static final String PRINTER_NAME_STAMP = "PrinterName_Stamp";

    /**
     * Hiển thị cột
     */
    public static final String IS_DISPLAY_COLUMN = "IsDisplayColumn";
    /**
     * Hiển thị dòng
     */
    public static final String IS_DISPLAY_ROW = "IsDisplayRow";
    /**
     * In bếp
     */
    public static final String IS_PRINT_KITCHEN = "IsPrintKitchen";

    /**
     * Like the other constants, this string is stored as PrintOption.OptionID. Renaming it will
     * stop existing rows from matching.
     */
    public static final String INVOICE_FOOTER = "InvoiceFooter";
}

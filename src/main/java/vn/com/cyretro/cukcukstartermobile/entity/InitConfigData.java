/*
 * Pairs the print options with the branch so both travel as one value; the fields are set only in
 * the constructor and only read afterwards.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

/**
 * Cấu hình khởi tạo khi mở màn hình chính: tùy chọn in và thông tin nhà hàng (branch may be null).
 */
public class InitConfigData {
    private PrintOptionValues printOptionValues;
    private Branch branch;

    public InitConfigData(PrintOptionValues printOptionValues, Branch branch) {
        this.printOptionValues = printOptionValues;
        this.branch = branch;
    }

    public PrintOptionValues getPrintOptionValues() {
        return printOptionValues;
    }

    public Branch getBranch() {
        return branch;
    }
}

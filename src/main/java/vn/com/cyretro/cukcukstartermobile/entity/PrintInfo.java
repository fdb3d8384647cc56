/*
 * Holds one printer's settings as a mutable bean: how to reach it (name, address string, port,
 * connection type), which template and print type to use, page layout values, a footer, and flags
 * for which sections to show. Only the constructor sets values itself; every other method is a
 * plain getter or setter with no range or null checks, so callers must validate values such as
 * port or percentages before storing them.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

public class PrintInfo {
    private String printerName;
    private int printTemplate;
    private int printType;
    private String ipMac;
    private int port;
    private int connectType;
    /**
     * Starts false; only setSelected changes it.
     */
    private boolean isSelected;
    /**
     * Starts false; the object does not test any connection itself, so this is only what a caller
     * last set.
     */
    private boolean isConnected;
    private int pageType;
    private int ratioPercent;
    private String footer;
    private int pageNumber;
    private int paddingLeft;
    private int paddingRight;

    /**
     * The three display flags get no constructor value and so start false, meaning a new instance
     * shows none of these sections until a setter turns them on.
     */
    private boolean isShowInforRestaurant;
    private boolean isShowPriceInventoryItem;
    private boolean isShowServiceType;

    /**
     * Fields not assigned here keep Java defaults: null for printerName, ipMac and footer, and 0
     * for printTemplate, printType and connectType.
     */
    public PrintInfo() {
        this.pageNumber = 1;
        // 9100 is the port commonly used for raw TCP printing, so a network printer usually needs
        // no port change.
        this.port = 9100;
        this.pageType = 1;
        // Starts at 100, which is full scale if the value is read as a percentage.
        this.ratioPercent = 100;
        // Both paddings start at 1 rather than 0.
        paddingLeft = 1;
        paddingRight = 1;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public int getPrintTemplate() {
        return printTemplate;
    }

    public void setPrintTemplate(int printTemplate) {
        this.printTemplate = printTemplate;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    public String getIpMac() {
        return ipMac;
    }

    public void setIpMac(String ipMac) {
        this.ipMac = ipMac;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getRatioPercent() {
        return ratioPercent;
    }

    public void setRatioPercent(int ratioPercent) {
        this.ratioPercent = ratioPercent;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public boolean isShowInforRestaurant() {
        return isShowInforRestaurant;
    }

    public void setShowInforRestaurant(boolean showInforRestaurant) {
        isShowInforRestaurant = showInforRestaurant;
    }

    public boolean isShowPriceInventoryItem() {
        return isShowPriceInventoryItem;
    }

    public void setShowPriceInventoryItem(boolean showPriceInventoryItem) {
        isShowPriceInventoryItem = showPriceInventoryItem;
    }

    public boolean isShowServiceType() {
        return isShowServiceType;
    }

    public void setShowServiceType(boolean showServiceType) {
        isShowServiceType = showServiceType;
    }
}

/*
 * Does the work behind the invoice printer settings screen: it tests a connection to a printer,
 * prints a sample receipt, and stores a print option both in the database and in the in-memory
 * PrintOptionValues. One PrinterBusiness is kept and reused across connection tests while the
 * printer address stays the same. A test print builds a wrapper from a lazily created sample
 * invoice and detail list and hands it to the IPrintInvoiceProvider given at construction. Most
 * methods pass errors to MISACommon.handleException rather than to the caller, but
 * updatePrintOptionValuesStatic throws its reflection exceptions.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.invoice;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.PrintOptionValues;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.listener.IPrintInvoiceProvider;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusiness;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.worker.database.PrintOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;

public class InvoicePrinterSettingModel implements IInvoicePrinterSettingContract.IModel {

    private Context mContext;

    /**
     * Created on the first connection test and replaced whenever the printer address changes; see
     * initPrinterBusiness.
     */
    private PrinterBusiness mPrinterBusiness;

    /**
     * use for test print
     */
    private List<SAInvoiceDetail> mSAInvoiceDetailSample;
    /**
     * Built on first use by getSAInvoiceSample and then reused, so every test print shows the date
     * of the first one this model made.
     */
    private SAInvoice mSAInvoiceSample;
    /**
     * Does the actual printing of test receipts for printTest.
     */
    private IPrintInvoiceProvider mProvider;

    public InvoicePrinterSettingModel(Context context, IPrintInvoiceProvider provider) {
        this.mContext = context;
        this.mProvider = provider;
    }

    /**
     * method init printer business in case user change print info
     */
    private void initPrinterBusiness(PrintInfo printInfo) {
        // A null printInfo always yields a fresh PrinterBusiness that holds null.
        if (this.mPrinterBusiness == null || printInfo == null) {
            this.mPrinterBusiness = new PrinterBusiness(mContext, printInfo);
        } else if (this.mPrinterBusiness.getPrintInfo() != null && TextUtils.equals(this.mPrinterBusiness.getPrintInfo().getIpMac(), printInfo.getIpMac())) {
            this.mPrinterBusiness.setPrintInfo(printInfo);
        } else {
            // The address differs, or the stored PrintInfo is null, so a new PrinterBusiness is
            // created.
            this.mPrinterBusiness = new PrinterBusiness(mContext, printInfo);
        }
    }

    @Override
    public void connectToPrinter(PrintInfo printInfo, IConnectCallback iConnectCallback) {
        // Without a callback there is no way to report a result, so nothing is attempted.
        if (iConnectCallback == null) return;
        try {
            initPrinterBusiness(printInfo);
            mPrinterBusiness.connect(new IConnectCallback() {
                @Override
                public void onStartConnecting(String address) {
                    iConnectCallback.onStartConnecting(address);
                }

                @Override
                public void onConnectionCancelled(String address) {
                    iConnectCallback.onConnectionCancelled(address);
                }

                @Override
                public void onConnectionSuccess(String address) {
                    // The caller hears of success before the link is closed; the connection only
                    // proves the printer is reachable and is not kept open.
                    iConnectCallback.onConnectionSuccess(address);
                    // disconnect after connecting success
                    mPrinterBusiness.disconnect();
                }

                @Override
                public void onConnectionFailed(String address, String message) {
                    iConnectCallback.onConnectionFailed(address, message);
                }
            });
        } catch (Exception ex) {
            // If setup or connect throws, the callback receives nothing.
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void printTest(PrintInfo printInfo, PrinterBusinessWrap.IPrintCallback iPrintCallback) {
        try {
            // Each call builds a new wrapper, but the invoice and detail list inside it are the
            // cached samples, paired with the caller's printInfo and the current branch.
            PrintInfoWrapper printInfoWrapper = new PrintInfoWrapper();
            printInfoWrapper.setInvoice(getSAInvoiceSample());
            printInfoWrapper.setListDetail(getSAInvoiceDetailSample());
            printInfoWrapper.setPrintInfo(printInfo);
            printInfoWrapper.setBranch(MISACommon.getBranch());
            // The provider does the printing, and results reach iPrintCallback from there.
            mProvider.printInvoice(iPrintCallback, printInfoWrapper);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void updatePrintOption(String columnName, String value) {
        try {
            PrintOptionDL.getInstance().updatePrintOptionValue(columnName, value);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void updatePrintOptionValuesStatic(String columnName, String newValue) throws NoSuchFieldException, IllegalAccessException {
        // columnName must exactly match a field declared in PrintOptionValues; otherwise
        // getDeclaredField throws NoSuchFieldException to the caller.
        Field field = PrintOptionValues.class.getDeclaredField(columnName);

        PrintOptionValues printOptionValues = PrinterManager.getPrintOption();

        if (field != null) {
            // Needed because the field may be private.
            field.setAccessible(true);
            Class type = field.getType();
            // newValue is converted to the field's type, and a parse failure such as "abc" for a
            // double field throws NumberFormatException. A field of any type other than double,
            // int, boolean or String (or their wrappers) is left unchanged.
            if (type.isAssignableFrom(double.class) || type.isAssignableFrom(Double.class)) {
                field.set(printOptionValues, Double.parseDouble(newValue));
            } else if (type.isAssignableFrom(int.class) || type.isAssignableFrom(Integer.class)) {
                field.set(printOptionValues, Integer.parseInt(newValue));
            } else if (type.isAssignableFrom(boolean.class) || type.isAssignableFrom(Boolean.class)) {
                Integer intValue = Integer.getInteger(newValue);
                if (intValue != null) {
                    field.set(printOptionValues, intValue == 1 ? true : false);
                } else {
                    // Here the text must be exactly "1" to give true; "true", " 1" or null all
                    // give false.
                    field.set(printOptionValues, TextUtils.equals(newValue, "1") ? true : false);
                }
            } else if (type.isAssignableFrom(String.class)) {
                field.set(printOptionValues, newValue);
            }

        }
    }

    /**
     * method get sample SaInvoice use for test print
     */

    private SAInvoice getSAInvoiceSample() {
        try {
            if (mSAInvoiceSample == null) {
                mSAInvoiceSample = new SAInvoice();
                // The sample figures agree with each other and with the details: 70000 + 15000 =
                // 85000, minus a 10000 discount gives 75000, and 100000 received leaves 25000 to
                // return.
                mSAInvoiceSample.setAmount(85000.0);
                mSAInvoiceSample.setRefNo("0000001");
                mSAInvoiceSample.setOrderNo("1.1");
                mSAInvoiceSample.setDiscountAmount(10000.0);
                mSAInvoiceSample.setTotalAmount(75000.0);
                mSAInvoiceSample.setReceiveAmount(100000.0);
                mSAInvoiceSample.setReturnAmount(25000.0);
                mSAInvoiceSample.setBranchID("00000000-0000-0000-0000-000000000000");
                mSAInvoiceSample.setRefDate(MISACommon.getCurrentCalendar().getTime());
            }
            return mSAInvoiceSample;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            // On failure the wrapper gets a null invoice and printing goes ahead with it.
            return null;
        }
    }

    /**
     * method get sample list SAInvoiceDetail use for test print
     */
    private List<SAInvoiceDetail> getSAInvoiceDetailSample() {
        try {
            if (mSAInvoiceDetailSample == null) {
                mSAInvoiceDetailSample = new ArrayList<>();
                SAInvoiceDetail sAInvoiceDetailSample1 = new SAInvoiceDetail();
                // The IDs are random but created only once, together with the list, so repeated
                // test prints reuse them.
                sAInvoiceDetailSample1.setItemID(MISACommon.randomID());
                sAInvoiceDetailSample1.setRefDetailID(MISACommon.randomID());
                sAInvoiceDetailSample1.setItemName("Phở bò tái, nạm");
                sAInvoiceDetailSample1.setQuantity(2.0);
                sAInvoiceDetailSample1.setDescription("Không hành, không bột ngọt");
                sAInvoiceDetailSample1.setAmount(70000.0);
                mSAInvoiceDetailSample.add(sAInvoiceDetailSample1);

                SAInvoiceDetail sAInvoiceDetailSample2 = new SAInvoiceDetail();
                sAInvoiceDetailSample2.setRefDetailID(MISACommon.randomID());
                sAInvoiceDetailSample2.setItemID(MISACommon.randomID());
                sAInvoiceDetailSample2.setItemName("Nước khoáng thiên nhiên Lavie 350ml");
                sAInvoiceDetailSample2.setQuantity(1.0);
                sAInvoiceDetailSample2.setAmount(15000.0);
                mSAInvoiceDetailSample.add(sAInvoiceDetailSample2);
            }
            return mSAInvoiceDetailSample;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return null;
        }
    }

}

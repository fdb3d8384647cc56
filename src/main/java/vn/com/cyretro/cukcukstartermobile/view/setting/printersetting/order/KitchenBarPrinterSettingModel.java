/*
 * Backs the printer setting screen with printer work: it opens a check connection to a printer,
 * prints a fixed sample order through the order print provider, and writes option changes both to
 * storage via PrintOptionDL and, by reflection, into the in-memory PrintOptionValues from
 * PrinterManager. One PrinterBusiness is kept between connection attempts and reused while the
 * printer address stays the same. The sample order and its details are built once and cached, so
 * repeated test prints send the same ids and creation time.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.order;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.PrintKitchenBarInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.PrintOptionValues;
import vn.com.cyretro.cukcukstartermobile.listener.IPrintOrderProvider;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusiness;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.worker.database.PrintOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;

public class KitchenBarPrinterSettingModel implements IKitchenBarPrinterSettingContract.IModel {
    private IPrintOrderProvider mProvider;
    private Context mContext;
    /**
     * Reused across connect calls and replaced when the address changes, as decided in
     * initPrinterBusiness.
     */
    private PrinterBusiness mPrinterBusiness;
    private Order mOrderSample;
    private List<OrderDetail> mOrderDetailSample;

    public KitchenBarPrinterSettingModel(Context mContext, IPrintOrderProvider provider) {
        this.mContext = mContext;
        this.mProvider = provider;
    }

    /**
     * Khởi tạo business in
     */
    private void initPrinterBusiness(PrintInfo printInfo) {
        if (mPrinterBusiness == null || printInfo == null) {
            mPrinterBusiness = new PrinterBusiness(mContext, printInfo);
        } else {
            if (mPrinterBusiness.getPrintInfo() != null && TextUtils.equals(mPrinterBusiness.getPrintInfo().getIpMac(), printInfo.getIpMac())) {
                mPrinterBusiness.setPrintInfo(printInfo);
            } else {
                mPrinterBusiness = new PrinterBusiness(mContext, printInfo);
            }
        }
    }

    @Override
    public void connectToPrinter(PrintInfo printInfo, IConnectCallback callback) {
        // Without a callback nothing is attempted, so callers must pass one to learn the result.
        if (callback == null) return;
        try {
            initPrinterBusiness(printInfo);
            mPrinterBusiness.connect(new IConnectCallback() {
                @Override
                public void onStartConnecting(String deviceAddress) {
                    callback.onStartConnecting(deviceAddress);
                }

                @Override
                public void onConnectionCancelled(String deviceAddress) {
                    callback.onConnectionCancelled(deviceAddress);
                }

                @Override
                public void onConnectionSuccess(String deviceAddress) {
                    // The connection is only a check: right after reporting success the business
                    // disconnects, so printing later has to connect again.
                    callback.onConnectionSuccess(deviceAddress);
                    mPrinterBusiness.disconnect();
                }

                @Override
                public void onConnectionFailed(String deviceAddress, String errorMessage) {
                    callback.onConnectionFailed(deviceAddress, errorMessage);
                }
            });
        } catch (Exception e) {
            // Exceptions from setup or connect are logged and no callback method is called for
            // them.
            MISACommon.handleException(e);
        }
    }

    @Override
    public void printTest(PrintInfo printInfo, PrinterBusinessWrap.IPrintCallback callback) {
        try {
            // Pairs the cached sample order and details with the caller's printer info; the
            // provider does the printing and reports through the callback.
            PrintKitchenBarInfoWrapper printKitchenBarInfoWrapper = new PrintKitchenBarInfoWrapper();
            printKitchenBarInfoWrapper.setOrder(getOrderSample());
            printKitchenBarInfoWrapper.setOrderDetailList(getOrderDetailSample());
            printKitchenBarInfoWrapper.setPrintInfo(printInfo);
            mProvider.printOrder(printKitchenBarInfoWrapper, callback);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updatePrintOption(String fieldName, String value) {
        try {
            // Stores the value under fieldName; storage errors are logged, not thrown.
            PrintOptionDL.getInstance().updatePrintOptionValue(fieldName, value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updatePrintOptionValuesStatic(String fieldName, String value) throws NoSuchFieldException, IllegalAccessException {
        //Lấy trường tương ứng trong PrintOptionValues theo tên
        Field field = PrintOptionValues.class.getDeclaredField(fieldName);
        //Lấy đối tượng PrintOptionValues từ PrinterManager
        PrintOptionValues printOptionValues = PrinterManager.getPrintOption();
        if (field != null) {
            field.setAccessible(true);
            Class<?> type = field.getType();
            if (type.isAssignableFrom(double.class) || type.isAssignableFrom(Double.class)) {
                // Non-numeric text throws NumberFormatException to the caller, as does the int
                // branch.
                field.set(printOptionValues, Double.parseDouble(value));
            } else if (type.isAssignableFrom(int.class) || type.isAssignableFrom(Integer.class)) {
                field.set(printOptionValues, Integer.parseInt(value));
            } else if (type.isAssignableFrom(boolean.class) || type.isAssignableFrom(Boolean.class)) {
                Integer valueInt = Integer.getInteger(value);
                // When no integer comes back, the field becomes true only for the exact text "1",
                // so "0" or "true" give false.
                field.set(printOptionValues, valueInt == null
                        ? TextUtils.equals(value, "1") : valueInt == 1);
            } else if (type.isAssignableFrom(String.class)) {
                field.set(printOptionValues, value);
            }
        }
    }

    /**
     * Built on first use; its creation date is the time of that first call.
     */
    private Order getOrderSample() {
        if (mOrderSample == null) {
            mOrderSample = new Order();
            mOrderSample.setOrderID(MISACommon.randomID());
            mOrderSample.setOrderNo("1.1");
            mOrderSample.setCreatedDate(MISACommon.getCurrentCalendar().getTime());
            mOrderSample.setTableName("101");
            mOrderSample.setTableSymbol("A");
        }
        return mOrderSample;
    }

    /**
     * Eight entries in print order, each top-level item followed by its children linked through
     * ParentID: entry 1 has children 2 and 3, entry 4 has child 5, entry 6 has child 7, entry 8
     * has none. Children 3, 5 and 7 have no quantity set.
     */
    private List<OrderDetail> getOrderDetailSample() {
        if (mOrderDetailSample == null) {
            mOrderDetailSample = new ArrayList<>();
            OrderDetail orderDetail1 = new OrderDetail();
            orderDetail1.setOrderDetailID(MISACommon.randomID());
            orderDetail1.setItemName("Hồng trà");
            orderDetail1.setItemSizeName("M");
            orderDetail1.setTakeAwayItem(true);
            orderDetail1.setQuantity(1.0);
            mOrderDetailSample.add(orderDetail1);

            OrderDetail orderDetail2 = new OrderDetail();
            orderDetail2.setOrderDetailID(MISACommon.randomID());
            // Linking by the parent's generated id ties this line to entry 1.
            orderDetail2.setParentID(orderDetail1.getOrderDetailID());
            orderDetail2.setItemName("Trân châu đen");
            orderDetail2.setQuantity(2.0);
            mOrderDetailSample.add(orderDetail2);

            OrderDetail orderDetail3 = new OrderDetail();
            orderDetail3.setOrderDetailID(MISACommon.randomID());
            orderDetail3.setParentID(orderDetail1.getOrderDetailID());
            orderDetail3.setItemName("30 % Đường");
            mOrderDetailSample.add(orderDetail3);

            OrderDetail orderDetail4 = new OrderDetail();
            orderDetail4.setOrderDetailID(MISACommon.randomID());
            orderDetail4.setItemName("Trà sữa Kem cheese ");
            orderDetail4.setItemSizeName("L");
            orderDetail4.setDescription("Cốc nhựa");
            orderDetail4.setQuantity(1.0);
            mOrderDetailSample.add(orderDetail4);

            OrderDetail orderDetail5 = new OrderDetail();
            orderDetail5.setOrderDetailID(MISACommon.randomID());
            orderDetail5.setParentID(orderDetail4.getOrderDetailID());
            orderDetail5.setItemName("1 Thạch pudding");
            mOrderDetailSample.add(orderDetail5);

            OrderDetail orderDetail6 = new OrderDetail();
            orderDetail6.setOrderDetailID(MISACommon.randomID());
            orderDetail6.setItemName("Việt quất đá xay");
            orderDetail6.setQuantity(1.0);
            mOrderDetailSample.add(orderDetail6);

            OrderDetail orderDetail7 = new OrderDetail();
            orderDetail7.setOrderDetailID(MISACommon.randomID());
            orderDetail7.setParentID(orderDetail6.getOrderDetailID());
            orderDetail7.setItemName("50% Đá");
            mOrderDetailSample.add(orderDetail7);

            OrderDetail orderDetail8 = new OrderDetail();
            orderDetail8.setOrderDetailID(MISACommon.randomID());
            orderDetail8.setItemName("Trà sữa truyền thống ");
            orderDetail8.setItemSizeName("M");
            orderDetail8.setQuantity(1.0);
            mOrderDetailSample.add(orderDetail8);
        }
        return mOrderDetailSample;
    }
}

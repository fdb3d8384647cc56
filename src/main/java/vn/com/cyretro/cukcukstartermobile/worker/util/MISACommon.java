/*
 * Static helpers shared across the app, plus a few lazily created settings objects (branch, print
 * options, database options, number symbols) that live in static fields for the life of the
 * process. Some helpers are pure, such as formatting, text cleanup and gzip/Base64 packing. Others
 * read and write the key-value store returned by MISACache.getInstance(): the language code,
 * device ID, printer addresses and print settings, the last two as Gson JSON. reflectDBOptionValue
 * turns a list of DBOption rows into a DBOptionValues object and also rewrites the shared
 * separator symbols. Helpers such as getServiceType and isRestaurantUseTable read through
 * getDBOption, so they only see real values after setDBOption has stored a filled object; until
 * then they see defaults. Most helpers catch their own exceptions, pass them to handleException
 * and return a fallback such as "", null or an empty list.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import timber.log.Timber;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.AppSetting;
import vn.com.cyretro.cukcukstartermobile.base.MyApplication;
import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.entity.DBOption;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.entity.EmployeeInfo;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.PrintOptionValues;
import vn.com.cyretro.cukcukstartermobile.enums.EDeviceType;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.enums.EServiceType;
import vn.com.cyretro.cukcukstartermobile.enums.EnumIconType;
import vn.com.cyretro.cukcukstartermobile.enums.EnumServiceType;
import vn.com.cyretro.cukcukstartermobile.worker.database.DBOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.network.AuthService;
import vn.com.cyretro.cukcukstartermobile.worker.network.CommonService;
import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;
import vn.com.cyretro.cukcukstartermobile.worker.network.RegisterService;
import vn.com.cyretro.cukcukstartermobile.worker.network.SyncDownloadService;
import vn.com.cyretro.cukcukstartermobile.worker.network.SyncUploadService;

/**
 * @Title MISACommon
 */
public class MISACommon {
    /**
     * @fn getBranchID
     * @brief Trả về mã chi nhánh mặc định
     */
    public static String getBranchID() {
        // Returns a fixed identifier string. getBranch seeds its default Branch with the same
        // literal, so the two agree until setBranch installs a different branch.
        return "994c6fe5-da83-441b-a0e8-57a6fed98fb2";
    }

    /**
     * The Branch is created on first call and then cached, so every caller gets the same instance.
     */
    public static Branch getBranch() {
        if (mBranch == null) {
            mBranch = new Branch();
            mBranch.setBranchID("994c6fe5-da83-441b-a0e8-57a6fed98fb2");

        }
        return mBranch;
    }

    /**
     * Passing null here does not break callers: the next getBranch builds a new default Branch
     * with the fixed ID.
     */
    public static void setBranch(Branch mBranch) {
        MISACommon.mBranch = mBranch;
    }

    /**
     * Holds the current branch for the whole process; it is read and replaced only through
     * getBranch and setBranch.
     */
    private static Branch mBranch;

    /**
     * @fn isTab
     * @brief Cho biết có đang chạy trên máy tính bảng hay không
     */
    public static boolean isTab() {
        // Always reports phone mode, whatever the device.
        return false;
    }

    public static PrintOptionValues getPrintOption() {
        // Never returns null. getPrintInvoiceInfoSetting and getPrintKitchenBarInfoSetting rely on
        // this, because their "!= null" checks therefore always pass.
        if (mPrintOption == null) {
            mPrintOption = new PrintOptionValues();
        }
        return mPrintOption;
    }

    /**
     * Setting null only resets to a fresh default PrintOptionValues on the next getPrintOption
     * call.
     */
    public static void setPrintOption(PrintOptionValues mPrintOption) {
        MISACommon.mPrintOption = mPrintOption;
    }

    private static PrintOptionValues mPrintOption;

    public static DBOptionValues getDBOption() {
        // Until setDBOption stores a filled object, getRestaurantType, getServiceType,
        // isRestaurantUseTable and isNormalPayment all read the defaults of a new DBOptionValues.
        if (mDBOption == null) {
            mDBOption = new DBOptionValues();
        }
        return mDBOption;
    }

    public static void setDBOption(DBOptionValues mDBOption) {
        MISACommon.mDBOption = mDBOption;
    }

    private static DBOptionValues mDBOption;

    public static DecimalFormatSymbols getSymbol() {
        if (mSymbol == null) {
            mSymbol = new DecimalFormatSymbols();
            // The defaults are '.' for grouping and ',' for the decimal mark, so 1234567.5 would
            // show as "1.234.567,5". reflectDBOptionValue changes this same instance in place, so
            // any caller holding a reference sees the new separators.
            mSymbol.setGroupingSeparator('.');
            mSymbol.setDecimalSeparator(',');
        }
        return mSymbol;
    }

    public static void setSymbol(DecimalFormatSymbols mSymbol) {
        MISACommon.mSymbol = mSymbol;
    }

    private static DecimalFormatSymbols mSymbol;

    /**
     * Trả về trạng thái có mạng hay không
     *
     * @param context
     * @return
     */
    public static boolean checkNetwork(Context context) {
        // Reports only whether an active network is currently connected. Reachability of any
        // server is not checked.
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = conn.getActiveNetworkInfo();
        // No active network gives false, the same as a network that exists but is not connected.
        if (network != null && network.isConnected()) {
            return true;
        }
        return false;

    }


    /**
     * @param e
     * @brief Xử lý exception
     */
    public static void handleException(Exception e) {
        try {
            if (e != null) {
                // The frames are read from the exception itself, so the log shows where it was
                // thrown, not where handleException was called.
                StackTraceElement[] stackTraceArr = e.getStackTrace();
                String errorDetail = "";
                for (StackTraceElement stackTraceElement : stackTraceArr) {
                    // Each frame gets a ", " prefix, so the text starts with a comma: two frames A
                    // and B give ", A, B".
                    errorDetail += ", " + stackTraceElement.toString();
                }
                // The same detail goes to Timber at error level, with the message in front, and to
                // the Android log at debug level under the tag "Exception".
                Timber.e(e.getMessage() + ": " + errorDetail);
                Log.d("Exception", errorDetail);
            }
        } catch (Exception ex) {
            // Failures while building the log are printed here, so logging problems do not reach
            // the caller of handleException. A null exception is skipped silently.
            ex.printStackTrace();
        }

    }

    /**
     * @return UUID
     */
    public static String getUUID() {
        // Returns a random version-4 UUID in its 36-character text form; randomID produces values
        // the same way.
        return UUID.randomUUID().toString();
    }

    /**
     * format tiền có dấu phẩy hàng nghìn
     *
     * @param value
     * @return
     */
    public static String formatMoney(String value) {
        // Non-numeric or null text makes Double.valueOf throw. Unlike its neighbours, this method
        // does not catch that, so the exception reaches the caller.
        Double number = Double.valueOf(value);
        // The Vietnamese number format groups with '.' and uses ',' for decimals, so "1234.5"
        // becomes "1.234,5". The default NumberFormat keeps at most three fraction digits.
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale("vi", "VN"));
        return numberFormat.format(number);
    }

    /**
     * format tiền nhưng k lấy chữ số phần thập phân
     *
     * @param number
     * @return
     */
    public static String formatIntegerNumber(int number) {
        try {
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
            otherSymbols.setMonetaryDecimalSeparator('.');
            // Grouping uses '.', so 1234567 becomes "1.234.567" and -1234 becomes "-1.234". With
            // zero fraction digits, no decimal mark ever appears for int input.
            otherSymbols.setGroupingSeparator('.');
            DecimalFormat df = new DecimalFormat("###,###,###", otherSymbols);
            df.setMaximumFractionDigits(0);
            df.setMinimumFractionDigits(0);
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(number);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    /*
     * Chỉnh format tiền theo dạng chung
     * */
    public static String convertDoubleToString(Double number, int max, int min) {
        try {
            // Uses the device's default-locale symbols, not getSymbol, so separators follow the
            // phone setting. With an en-US default, max 2 and min 0, 1234.5 gives "1,234.5", and
            // min 2 gives "1,234.50".
            DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setDecimalFormatSymbols(otherSymbols);
            decimalFormat.setMaximumFractionDigits(max);
            decimalFormat.setMinimumFractionDigits(min);
            // Set grouping used
            decimalFormat.setGroupingUsed(true);
            return decimalFormat.format(number);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return "";
        }
    }

    public static String formatMoneyToDisplay(double money, String unit) {
        Locale locale = new Locale("vi", "VN");
        try {
            // Uses Vietnamese symbols and no fraction digits, with the default half-even rounding:
            // 1500000 and unit "đ" give "1.500.000đ", and 2.5 gives "2".
            DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(locale);
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setDecimalFormatSymbols(otherSymbols);
            decimalFormat.setMaximumFractionDigits(0);
            // Set grouping used
            decimalFormat.setGroupingUsed(true);
            String strMoney = decimalFormat.format(money);
            // A null or blank unit becomes "", so the result never ends in the text "null".
            String strUnit = getStringValue(unit);
            return strMoney + strUnit;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return "";
        }
    }

    /**
     * lấy giá trị không có null
     *
     * @param value
     * @return
     */
    public static String getStringValue(String value) {
        // Blank text counts as empty as well, so "  " returns "" rather than the spaces.
        if (!isNullOrEmpty(value)) {
            return value;
        } else {
            return "";
        }
    }

    public static String convertDateToStringToSync(Date date) {
        // Null in gives null out, whereas convertDateToString returns "" for a null date.
        if (date == null) {
            return null;
        }
        // The date part is formatted in the device's default time zone, with milliseconds and a
        // literal 'T' between date and time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        String dateFormat = simpleDateFormat.format(date);
        try {
            // Adds the zone offset in the "+07:00" style, computed by "ZZZZZ" for the current
            // instant, directly after the milliseconds.
            dateFormat = dateFormat + (new SimpleDateFormat("ZZZZZ", new Locale("vi", "VN")
            )).format(System.currentTimeMillis());
        } catch (Exception ex) {
            // If formatting the offset fails, the timestamp is still returned, just without an
            // offset.
            handleException(ex);
        }
        return dateFormat;
    }

    /**
     * ngăn view khỏi click lần nx trong thời gian cache
     *
     * @param view
     */
    public static void preventTwiceClickView(final View view) {
        if (view != null) {
            try {
                // The view stays unclickable for 500 ms, then the posted Runnable restores it. new
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread.
                view.setClickable(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 500);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * disable view khỏi click lần nx trong thời gian cache
     *
     * @param v
     */
    public static void disableView(final View v) {
        if (v != null) {
            try {
                // Disables the view, not just its clickability, for 500 ms and moves focus onto
                // it. The same Looper rule applies to the Handler here.
                v.setEnabled(false);
                v.requestFocus();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setEnabled(true);
                    }
                }, 500);
            } catch (Exception ex) {
                handleException(ex);
            }
        }
    }

    /**
     * Kiểm tra chuỗi có phải là null hoặc rỗng không
     *
     * @param value cần kiểm tra
     * @return true|false
     */
    public static boolean isNullOrEmpty(String value) {
        // Both null and text with only whitespace return true, because of the trim; " a " returns
        // false.
        if (value == null || value.trim().isEmpty())
            return true;
        return false;
    }


    /**
     * set ngôn ngữ theo ngôn ngữ đã cache
     *
     * @param context
     * @return
     */
    public static Context localizeLanguage(Context context) {
        // Vietnamese is the fallback when no language is cached or the cached code is not one of
        // "vi", "en" and "de", for example "fr".
        Locale defaultLocale = new Locale("vi", "VN");
        try {
            // Lấy ngôn ngữ đã lưu cache trong bộ nhớ đệm
            String locale = MISACache.getInstance().getString("KEY_Language");

            if (!isNullOrEmpty(locale)) {
                // The match here ignores case, so a cached "EN" selects en-US.
                if (locale.equalsIgnoreCase("vi")) {
                    defaultLocale = new Locale("vi", "VN");
                } else if (locale.equalsIgnoreCase("en")) {
                    defaultLocale = new Locale("en", "US");
                } else if (locale.equalsIgnoreCase("de")) {
                    defaultLocale = new Locale("de", "DE");
                }
            }

            // change locale of resources
            Resources res = context.getResources();

            Configuration conf = res.getConfiguration();

            // Both the given context's resources and the application's resources are updated, so
            // strings read through either one follow the chosen locale.
            Context currentContext = MyApplication.getInstance().getApplicationContext();
            Resources currentApplicationRes = currentContext.getResources();
            Configuration currentApplicationConf = currentApplicationRes.getConfiguration();

            // On API 26 and later a LocaleList becomes the default. On 17 to 25 a single locale is
            // set. Older versions assign the public locale field directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocaleList localeList = new LocaleList(defaultLocale);
                LocaleList.setDefault(localeList);
                conf.setLocales(localeList);
                conf.setLocale(defaultLocale);
                context.createConfigurationContext(conf);

                currentApplicationConf.setLocales(localeList);
                currentApplicationConf.setLocale(defaultLocale);
                currentContext.createConfigurationContext(currentApplicationConf);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                conf.setLocale(defaultLocale);
                Locale.setDefault(defaultLocale);
                context.createConfigurationContext(conf);

                currentApplicationConf.setLocale(defaultLocale);
                currentContext.createConfigurationContext(currentApplicationConf);
            } else {
                Locale.setDefault(defaultLocale);
                conf.locale = defaultLocale;

                currentApplicationConf.locale = defaultLocale;
            }

            // updateConfiguration is the step that applies the chosen locale to these existing
            // Resources objects.
            res.updateConfiguration(conf, res.getDisplayMetrics());

            currentApplicationRes.updateConfiguration(currentApplicationConf, currentApplicationRes.getDisplayMetrics());
        } catch (Exception ex) {
            handleException(ex);
        }

        // The same context object that came in is returned, with its resources now localised; any
        // exception leaves the locale as it was and is only logged.
        return context;
    }

    /**
     * Hiển thị bàn phím
     *
     * @param view
     * @param context
     */
    public static void showKeyBoard(View view, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The request to show the keyboard is followed by a forced toggle, so the keyboard
            // opens even if showSoftInput alone does not bring it up.
            imm.showSoftInput(view, 0);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    /**
     * Ẩn bàn phím
     *
     * @param view
     * @param context
     */
    public static void hideKeyBoard(View view, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // A null view or context throws inside the try, so it is only logged and the keyboard
            // stays as it is.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    /**
     * Ẩn bàn phím
     */
    public static void hideKeyBoard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // With no focused view there is no window token to hide from, so nothing happens.
            if (imm != null && activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    /**
     * Format pixel theo mật độ điểm ảnh
     *
     * @param dp
     * @return
     */
    public static int convertDpToPixel(int dp) {
        // The division is done in floats before multiplying. At 480 dpi the factor is 480/160 = 3.
        // At 240 dpi, 240/160 gives 1.5, and only the final pixel count is truncated to an int.
        return (int) (dp * (Resources.getSystem().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Bỏ dấu của chuỗi
     *
     * @param title
     * @return title
     */
    public static String removeVietnameseSign(String title) {
        String string = "";
        try {
            // NFD splits accented letters into a base letter plus combining marks, and the regex
            // removes the marks: "Phở" becomes "Pho" and "ế" becomes "e".
            String temp = Normalizer.normalize(title, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            string = pattern.matcher(temp).replaceAll("");
        } catch (Exception ex) {
            handleException(ex);
        }

        // Đ and đ are separate letters with no decomposition, so they are mapped by hand: "Đà"
        // becomes "Da". If normalising threw, for example on a null title, the result is "".
        string = string.replace("Đ", "D");
        string = string.replace("đ", "d");
        return string;
    }

    /**
     * Lấy chiều rộng màn hình khi kích hoạt activity
     *
     * @param activity
     * @return
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Metrics are read fresh on each call from the activity's default display, so the values
        // follow rotation.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        return width;
    }

    /**
     * Lấy chiều cao màn hình khi kích hoạt activity
     *
     * @param activity
     * @return
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        return height;
    }

    /**
     * Lấy ngôn ngữ đang bật
     *
     * @return
     */
    public static Locale getLanguageLocale() {
        Locale locale = null;
        try {
            String language = MISACache.getInstance().getString("KEY_Language");
            // TextUtils.equals needs an exact match, so null, "EN" or any other value falls
            // through to vi-VN.
            if (TextUtils.equals(language, "en")) {
                locale = new Locale("en", "US");
            } else if (TextUtils.equals(language, "de")) {
                locale = new Locale("de", "DE");
            } else {
                locale = new Locale("vi", "VN");
            }
        } catch (Exception ex) {
            handleException(ex);
            locale = new Locale("vi", "VN");
        }
        return locale;
    }

    /**
     * The same mapping, but as a language tag string, and from a code passed in rather than the
     * cached one: "en" gives "en-US", and anything else gives "vi-VN".
     */
    public static String getLanguageLocale(String language) {
        String locale = null;
        try {
            if (TextUtils.equals(language, "en")) {
                locale = "en-US";
            } else if (TextUtils.equals(language, "de")) {
                locale = "de-DE";
            } else {
                locale = "vi-VN";
            }
        } catch (Exception ex) {
            handleException(ex);
            locale = "vi-VN";
        }
        return locale;
    }

    /**
     * chuyển chuỗi về đối tượng date theo dạng truyền vào
     *
     * @param date   chuỗi ngày
     * @param patern dạng của chuỗi
     * @return date theo patern
     */
    public static Date convertStringToDate(String date, String patern) {
        Date result = null;
        if (!isNullOrEmpty(date)) {
            // Parsing uses the cached language's locale, which matters for text fields such as
            // month names in "MMM", and the device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patern, getLanguageLocale());
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            try {
                // Text that cannot be parsed is logged and gives null; empty or blank text gives
                // null without any attempt to parse.
                result = simpleDateFormat.parse(date);
            } catch (Exception ex) {
                handleException(ex);
            }
        }
        return result;
    }

    /**
     * lấy giá trị của đối tượng date theo dạng truyền vào
     *
     * @param date
     * @param patern
     * @return chuỗi dạng truyền vào
     */
    public static String convertDateToString(Date date, String patern) {
        if (date == null) {
            return "";
        }
        try {
            // An invalid pattern makes the SimpleDateFormat constructor throw, which is caught, so
            // the result is "".
            SimpleDateFormat sdf = new SimpleDateFormat(patern, getLanguageLocale());
            String result = sdf.format(date);

            return result;
        } catch (Exception ex) {
            handleException(ex);
            return "";
        }
    }

    /**
     * Thêm http:// nếu url chưa có giao thức
     * Mở trang web bằng tab tuỳ chỉnh trong ứng dụng.
     */
    public static void openWebsite(Context context, String url) {
        try {
            if (!isNullOrEmpty(url)) {
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // The tab's toolbar takes the app's primary colour, and custom animations are used
                // for opening and closing.
                builder.setToolbarColor(context.getResources().getColor(R.color.colorPrimary));

                // Cài đặt hoạt hình mở tab
                builder.setStartAnimations(context, R.anim.fragment_in, R.anim.fragment_out);
                builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                // kích hoat tab tuy chinh
                CustomTabsIntent customTabsIntent = builder.build();
                // A null or blank url does nothing. Launch failures are logged rather than thrown.
                customTabsIntent.launchUrl(context, Uri.parse(url));
            }
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    /**
     * Reset Service
     */
    public static void resetService() {
        try {
            // The five resets run in this order inside one try, so an exception in one skips the
            // ones after it.
            AuthService.reset();
            RegisterService.reset();
            CommonService.reset();
            SyncUploadService.reset();
            SyncDownloadService.reset();
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo pInfo = null;
        String version = "";
        try {
            // If the package cannot be found, version stays "".
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static boolean checkAppIsRun(Context context) {
        boolean isRunning = false;
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
            // Returns true only when a process with the app's package name (ignoring case) is at
            // foreground importance. Any exception leaves the result false.
            for (int i = 0; i < runningAppProcesses.size(); i++) {
                String foregroundProcess = context.getPackageName();
                if (runningAppProcesses.get(i).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (runningAppProcesses.get(i).processName
                            .equalsIgnoreCase(foregroundProcess)) {
                        isRunning = true;
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return isRunning;
    }

    /**
     * Lấy từ stream
     *
     * @param is Stream
     * @return string
     */
    public static String getStringFromStream(InputStream is) {
        try {
            // Decodes with the platform default charset. readLine drops line endings, so "a\nb"
            // comes back as "ab"; a read error gives "".
            BufferedReader bReader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = bReader.readLine()) != null) {
                sb.append(line);
            }

            return sb.toString();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return "";
    }

    public static Calendar getCurrentCalendar() {
        // The calendar is in GMT, so fields such as HOUR_OF_DAY give GMT values, not local time.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
    }

    public static String getDeviceID() {
        // The ID is generated once, stored under "DEVICE_ID" and reused later; a blank stored
        // value counts as missing and is replaced.
        String deviceID = MISACache.getInstance().getString("DEVICE_ID");
        if (isNullOrEmpty(deviceID)) {
            deviceID = "OAM_" + getUUID();
            MISACache.getInstance().putString("DEVICE_ID", deviceID);
        }
        return deviceID;
    }

    public static String resetDeviceID() {
        // Always makes a new ID and overwrites the stored one, so getDeviceID returns the new
        // value afterwards.
        String deviceID = "OAM_" + getUUID();
        MISACache.getInstance().putString("DEVICE_ID", deviceID);
        return deviceID;
    }

    public static String getHardwareId() {
        String hardwareId = "OA_HardwareId";
        try {
            // Only release builds read ANDROID_ID, with the "OAM_" prefix; other builds return the
            // fixed "OA_HardwareId". A failure while reading keeps the fixed value.
            if (AppSetting.isRelease) {
                hardwareId = "OAM_" + Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        return hardwareId;
    }

    public static String getDeviceName() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceType() {
        // Always reports the Android tablet type code as text, whatever isTab or the real device
        // is.
        return String.valueOf(EDeviceType.TABLET_ANDROID.getValue());
    }

    public static String getUserID() {
        return EmployeeInfo.getEmployeeInfo().getUserID();
    }

    public static String getUserName() {
        return EmployeeInfo.getEmployeeInfo().getUserName();
    }

    public static String getDomain() {
        // Builds the host name from the cached company code plus a fixed suffix.
        return MISACache.getInstance().getString("COMPANY_CODE") + ".pos.example";
    }

    /**
     * trả về thời điểm hiện tại
     */
    public static Date getCurrentDate() {
        // A Date is an instant, so the GMT calendar does not shift it: this is simply the current
        // time.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
    }

    /**
     * Lấy danh sách các địa chỉ ip máy in từ cache
     *
     * @return danh sách là EMPTY nếu có lỗi
     */
    public static List<String> getListIpAddressPrinter() {
        List<String> listIPAddress = null;
        try {
            // The TypeToken keeps the generic element type, so Gson builds an ArrayList of String
            // rather than a raw list.
            Type arrayAddressListType = new TypeToken<ArrayList<String>>() {
            }.getType();

            String jsonData = MISACache.getInstance().getString("CACHED_LIST_IP_ADDRESS_PRINTER");

            // A missing or empty cache entry skips parsing.
            if (!TextUtils.isEmpty(jsonData)) {
                listIPAddress = GsonHelper.getInstance().fromJson(jsonData, arrayAddressListType);
            }

            // Never returns null: an empty cache, a null parse result and a parse error all give a
            // new empty list.
            if (listIPAddress == null) {
                listIPAddress = new ArrayList<>();
            }
        } catch (Exception ex) {
            listIPAddress = new ArrayList<>();
            handleException(ex);
        }

        return listIPAddress;
    }

    /**
     * Trả về thông tin in hoá đơn
     *
     * @return
     */
    public static PrintInfo getPrintInvoiceInfoSetting() {

        PrintInfo printInfo = null;
        try {
            // Starts from a default PrintInfo, so a missing cache entry still returns an object.
            printInfo = new PrintInfo();
            String jsonData = MISACache.getInstance().getString("CACHED_PRINT_INVOICE_INFO");
            if (!isNullOrEmpty(jsonData)) {
                printInfo = GsonHelper.getInstance().fromJson(jsonData, PrintInfo.class);
            }
        } catch (Exception ex) {
            handleException(ex);
        }
        // getPrintOption never returns null, so this always runs. The number of copies, paper type
        // and footer from the print options replace the cached values.
        if (getPrintOption() != null) {
            printInfo.setPageNumber(getPrintOption().getNumberOfCopies());
            printInfo.setPageType(getPrintOption().getPaperType());
            printInfo.setFooter(getPrintOption().getInvoiceFooter());
        }
        return printInfo;
    }

    /**
     * Trả về thông tin in hoá đơn bếp bar
     */
    public static PrintInfo getPrintKitchenBarInfoSetting() {
        PrintInfo printInfo = null;
        try {
            printInfo = new PrintInfo();
            String jsonData = MISACache.getInstance().getString("CACHED_PRINT_KITCHEN_BAR_INFO");
            if (!isNullOrEmpty(jsonData)) {
                printInfo = GsonHelper.getInstance().fromJson(jsonData, PrintInfo.class);
            }
        } catch (Exception ex) {
            handleException(ex);
        }
        // Same override as for invoices, except that the footer is left as cached.
        if (getPrintOption() != null) {
            printInfo.setPageNumber(getPrintOption().getNumberOfCopies());
            printInfo.setPageType(getPrintOption().getPaperType());
        }
        return printInfo;
    }

    public static void savePrintInvoiceInfoSetting(PrintInfo printInfo) {
        // A null printInfo is ignored. Otherwise the whole object is stored as JSON and replaces
        // the previous entry.
        if (printInfo != null) {
            try {
                MISACache.getInstance().putString("CACHED_PRINT_INVOICE_INFO", GsonHelper.getInstance().toJson(printInfo));
            } catch (Exception ex) {
                handleException(ex);
            }
        }
    }

    public static void savePrintKitchenBarInfoSetting(PrintInfo printInfo) {
        if (printInfo != null) {
            try {
                MISACache.getInstance().putString("CACHED_PRINT_KITCHEN_BAR_INFO", GsonHelper.getInstance().toJson(printInfo));
            } catch (Exception ex) {
                handleException(ex);
            }
        }
    }

    /**
     * cache ip máy in đã in để querry đến sau
     *
     * @param ipAddress
     */
    public static void cacheListIpAddressPrinter(String ipAddress) {
        try {
            Type arrayAddressListType = new TypeToken<ArrayList<String>>() {
            }.getType();

            // Goes through getListIpAddressPrinter, so an unreadable cache starts again from an
            // empty list.
            List<String> listIPAddresses = getListIpAddressPrinter();

            boolean isExist = false;
            // Duplicates are found by exact match: if the cache holds ["A"], adding "A" leaves the
            // list as it is, but it is still written back.
            for (String item : listIPAddresses) {
                if (TextUtils.equals(item, ipAddress)) {
                    isExist = true;
                    break;
                }
            }

            if (isExist == false) {
                listIPAddresses.add(ipAddress);
            }

            String jsonData = GsonHelper.getInstance().toJson(listIPAddresses, arrayAddressListType);

            // The whole list is rewritten on every call; addresses are only ever added here, never
            // removed.
            MISACache.getInstance().putString("CACHED_LIST_IP_ADDRESS_PRINTER", jsonData);
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    public static String randomID() {
        // Returns a new random UUID string in the same way as getUUID.
        return UUID.randomUUID().toString();
    }

    /**
     * Trả về thư mục dữ liệu của ứng dụng
     *
     * @return
     */
    public static File getCukCukStarterDataPath() {
        File destinationFolder;

        // When FileUtils.hasSDCard() is true, the folder path is built by appending "data/" to the
        // text of the app's files directory path. Otherwise the system data directory is returned
        // unchanged.
        if (FileUtils.hasSDCard()) {
            Context ctw = new ContextWrapper(MyApplication.getInstance().getApplicationContext());
            String rootPath = ctw.getFilesDir().getAbsolutePath();

            String destinationFolderPath = rootPath + "data/";

            destinationFolder = new File(destinationFolderPath);

            // create folder
            destinationFolder.mkdirs();

            File file = new File(destinationFolder, "cukcuk.nomedia");
            try {
                // createNewFile returns false when the marker file exists, so calling this again
                // does nothing to the empty cukcuk.nomedia file.
                file.createNewFile();
            } catch (IOException ex) {
                handleException(ex);
            }
        } else {
            destinationFolder = Environment.getDataDirectory();
        }

        return destinationFolder;
    }

    /**
     * Đường dẫn tuyệt đối tới ảnh của món ăn
     */
    public static String getInventoryItemImageFullPath(String imagePath) {
        try {
            // Removes a fixed prefix and lowercases the three folder names "Noodle", "Cafe" and
            // "Tea", then appends the rest to DataCukCukIniter.mImageFolderFullPath. A null
            // imagePath is only logged and gives "".
            return DataCukCukIniter.mImageFolderFullPath
                    + imagePath.replace("pack://application:,,,/Images", "")
                    .replace("Noodle", "noodle")
                    .replace("Cafe", "cafe")
                    .replace("Tea", "tea");

        } catch (Exception ex) {
            handleException(ex);
        }
        return "";
    }

    public static ERestaurantType getRestaurantType() {
        // Maps the numeric restaurant type from the shared database options to its enum.
        return ERestaurantType.getRestaurantType(MISACommon.getDBOption().getRestaurantType());
    }

    /**
     * trả về loại dịch vụ nhà hàng
     */
    public static EServiceType getServiceType() {
        return EServiceType.getServiceType(MISACommon.getDBOption().getServiceType());
    }

    public static boolean isRestaurantUseTable() {
        return MISACommon.getDBOption().isUseTable();
    }

    public static EnumServiceType getEnumServiceType() {
        // Quick service takes priority. Otherwise the cached use-table flag chooses between TABLE
        // and ORDER.
        if (getServiceType() == EServiceType.QUICK_SERVICE) {
            return EnumServiceType.QUICK;
        } else if (isRestaurantUseTable()) {
            return EnumServiceType.TABLE;
        } else {
            return EnumServiceType.ORDER;
        }
    }

    /*
     * Hàm xác định kiểu loại hình nhà hàng
     * */
    public static EnumServiceType getEnumServiceType(int serviceType) {
        try {
            EServiceType eServiceType = EServiceType.getServiceType(serviceType);
            if (eServiceType == EServiceType.QUICK_SERVICE) {
                return EnumServiceType.QUICK;
            } else {
                // Reads the "StarterIsUseTable" row from the database rather than the cached
                // options. Only exactly "1" gives TABLE; any failure, such as a missing row, ends
                // in ORDER.
                String optionUseTable = DBOptionDL.getInstance().getDBOptionByName("StarterIsUseTable").getOptionValue();
                if (TextUtils.equals(optionUseTable, "1")) {
                    return EnumServiceType.TABLE;
                } else {
                    return EnumServiceType.ORDER;
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
        return EnumServiceType.ORDER;
    }

    public static boolean isNormalPayment() {
        return MISACommon.getDBOption().isNormalPayment();
    }

    /**
     * xoa bo nho dem
     */
    public static void clearCacheOnLogout() {
        try {
            // All five logout steps run in one try, so an exception stops the ones after it.
            // Locale and device ID entries stay in the cache.
            EmployeeInfo.clearUserInfo();
            MISACache.getInstance().putBoolean("IS_LOGIN", false);
            MISACache.getInstance().clearValue("ACCESS_TOKEN");
            MISACommon.resetService();
            BriteDatabaseManager.getInstance().closeDB();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public static String getTimeIsShowInOrder(Date modifiedDate) {
        try {
            // Whole minutes since modifiedDate: 150000 ms gives 2 and "2'". A future date is
            // clamped to "0'", and a null date gives "".
            long diff = getCurrentDate().getTime() - modifiedDate.getTime();

            if (diff < 0) {
                diff = 0;
            }

            return Math.abs(diff / (60 * 1000)) + "'";
        } catch (Exception ex) {
            handleException(ex);
            return "";
        }
    }

    /**
     * kiem tra là số thập phân hay nguyên
     */
    public static boolean isInteger(Double number) {
        // 3.0 gives true and 3.5 gives false. Infinity passes the floor test, so it is excluded
        // separately. NaN is never equal to itself, so it gives false.
        return number == Math.floor(number) && !Double.isInfinite(number);
    }

    /**
     * lấy tên database
     */
    public static String getDatabaseName() {
        // With COMPANY_CODE "abc" this gives "abc_cukcuk_stater.db", so each company code gets its
        // own database file.
        return String.format("%s_cukcuk_stater.db", MISACache.getInstance().getString("COMPANY_CODE"));
    }

    /**
     * Ham do du lieu nen
     *
     * @param str
     * @return
     * @throws IOException
     */
    public static String compress(String str) throws IOException {
        // A 4-byte little-endian header holds str.length() in chars, not bytes: "abc" gives 03 00
        // 00 00.
        byte[] a = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();
        ByteArrayOutputStream os = new ByteArrayOutputStream(str.length());
        GZIPOutputStream gos = new GZIPOutputStream(os);
        // The text is encoded with the platform default charset before gzip.
        gos.write(str.getBytes());
        gos.close();
        os.close();
        // The output is the header followed by the gzip bytes, encoded as Base64 DEFAULT, which
        // breaks lines with newlines.
        byte[] compressed = new byte[4 + os.toByteArray().length];
        System.arraycopy(a, 0, compressed, 0, 4);
        System.arraycopy(os.toByteArray(), 0, compressed, 4, os.toByteArray().length);
        return Base64.encodeToString(compressed, Base64.DEFAULT);
    }

    /**
     * Ham do du lieu gai nen
     *
     * @param str
     * @return
     * @throws IOException
     */
    public static String decompress(String str) throws IOException {
        String decompressed = "";
        byte[] result = Base64.decode(str, Base64.DEFAULT);
        // The 4-byte header is skipped without being read. Input of 4 bytes or fewer gives "".
        if (result.length > 4) {
            GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(result, 4, result.length - 4));
            ByteArrayOutputStream mem = new ByteArrayOutputStream();
            int b = 0;
            // Reads one byte at a time until the stream returns -1.
            while (b != -1) {
                b = gis.read();
                if (b != -1) {
                    mem.write(b);
                }
            }
            gis.close();
            mem.close();
            // The decompressed bytes are decoded as UTF-8.
            decompressed = new String(mem.toByteArray(), "UTF-8");
        }

        return decompressed;
    }

    /**
     * Dựa vào danh sách tùy chỉnh để thiết lập giá trị cho đối tượng
     * đã được khai báo ở [DBOptionValues.java]
     *
     * @param listDBOption
     * @return
     */
    public static DBOptionValues reflectDBOptionValue(List<DBOption> listDBOption) {
        DBOptionValues result = new DBOptionValues();
        if (listDBOption != null && !listDBOption.isEmpty()) {
            try {
                // Only fields declared in DBOptionValues itself are considered, not inherited
                // ones.
                Field[] fieldList = DBOptionValues.class.getDeclaredFields();

                for (Field field : fieldList) {
                    for (DBOption option : listDBOption) {
                        String optionValue = option.getOptionValue();
                        // A field matches when its name equals the option ID ignoring case: option
                        // "Abc" fills field "abc".
                        if (field.getName().equalsIgnoreCase(option.getOptionID())) {
                            // cho phép set value:
                            field.setAccessible(true);

                            Class<?> fieldType = field.getType();
                            // isAssignableFrom is true here only when the field's type is exactly
                            // that primitive or its wrapper.
                            if (fieldType.isAssignableFrom(double.class) || fieldType.isAssignableFrom(Double.class)) {
                                // set value double
                                try {
                                    // Text that does not parse as a double is logged, and the
                                    // field keeps its default.
                                    double valueToSet = Double.parseDouble(optionValue);
                                    field.set(result, valueToSet);
                                } catch (Exception ex) {
                                    handleException(ex);
                                }
                            } else if (fieldType.isAssignableFrom(int.class) || fieldType.isAssignableFrom(Integer.class)) {
                                // set value int
                                try {
                                    int valueToSet = Integer.parseInt(optionValue);
                                    field.set(result, valueToSet);
                                } catch (Exception ex) {
                                    handleException(ex);
                                }
                                // This second set runs after the guarded try/catch and is
                                // guarded the same way. An unparsable int is logged and the field
                                // keeps its default, while the loop goes on to the later fields.
                                try {
                                    field.set(result, Integer.parseInt(optionValue));
                                } catch (Exception ex) {
                                    handleException(ex);
                                }
                            } else if (fieldType.isAssignableFrom(boolean.class) || fieldType.isAssignableFrom(Boolean.class)) {
                                // set value boolean
                                try {
                                    // Only exactly "1" gives true, so "true" or "2" give false.
                                    // The integer fallback runs only if this set itself throws.
                                    field.set(result, TextUtils.equals(optionValue, "1"));
                                } catch (Exception ex) {
                                    handleException(ex);
                                    try {
                                        boolean valueToSet = Integer.parseInt(optionValue) > 0;
                                        field.set(result, valueToSet);
                                    } catch (Exception ex1) {
                                        handleException(ex1);
                                    }
                                }
                            } else if (fieldType.isAssignableFrom(String.class)) {
                                // set value String
                                field.set(result, optionValue);
                            }
                            // The first matching option wins; later options with the same ID are
                            // ignored for this field.
                            break;
                        }
                    }
                }
            } catch (Exception ex) {
                // A failure caught here stops the remaining fields, but result is still returned
                // with the fields set so far.
                handleException(ex);
            }
        }


        // Runs after filling the result: the first character of each separator option overwrites
        // the shared getSymbol symbols, so "," gives ','.
        if (!TextUtils.isEmpty(result.getGeneralDecimalSeparator())) {
            MISACommon.getSymbol().setDecimalSeparator(result.getGeneralDecimalSeparator().charAt(0));
        }

        if (!TextUtils.isEmpty(result.getGeneralGroupSeparator())) {
            MISACommon.getSymbol().setGroupingSeparator(result.getGeneralGroupSeparator().charAt(0));
        }

        return result;
    }

    /**
     * trả về đường dẫn icon
     *
     * @param iconType
     * @return
     */
    public static String getIconPath(int iconType) {
        // Maps the numeric icon type to a drawable name. Any type not listed falls to
        // "ic_do_uong".
        switch (EnumIconType.getEnumIconType(iconType)) {
            case Beer:
                return "ic_beer";
            case Bottle:
                return "ic_do_dong_chai";
            case Cafe:
                return "ic_coffee";
            case BBQ:
                return "ic_bit_tet";
            case Cocktail:
                return "ic_do_uong_coc";
            case Noodle:
                return "ic_pho_bun";
            case ButterCream:
                return "ic_banh_ngot";
            case IceCream:
                return "ic_kem";
            case Candy:
                return "ic_banh_keo";
            case Rice:
                return "ic_com_van_phong";
            case Pizza:
                return "ic_pizza";
            case Bread:
                return "ic_banh_mi";
            case MilkTea:
                return "ic_tra_sua";
            default:
                return "ic_do_uong";
        }
    }

    /**
     * Gửi Email
     *
     * @param mActivity
     * @param ccs
     * @param subject
     * @param text
     * @param attachments
     */
    public static void shareEmail(Activity mActivity, String[] ccs, String subject,
                                  String text, List<File> attachments) {
        // A null activity does nothing, because the activity is needed for the FileProvider and to
        // start the chooser.
        if (mActivity == null)
            return;

        String[] email;

        List<Uri> listURI = new ArrayList<>();

        //chi dinh kem cac file co ton tai
        if (attachments != null && !attachments.isEmpty()) {
            for (File item : attachments) {
                // Null or missing files are skipped, so only existing files are attached.
                if (item == null || !item.exists()) {
                    continue;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri contentUr = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", item);
                    listURI.add(contentUr);
                } else {
                    Uri contentUri = Uri.fromFile(item);
                    listURI.add(contentUri);
                }
            }
        }

        // Two or more files use ACTION_SEND_MULTIPLE. One or none use ACTION_SEND, with an
        // optional single stream.
        boolean isMultipleFiles = !listURI.isEmpty() && listURI.size() > 1;

        Intent intent;
        if (isMultipleFiles) {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            // The cast works because listURI was created as an ArrayList.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) listURI);
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            if (!listURI.isEmpty())
                intent.putExtra(Intent.EXTRA_STREAM, listURI.get(0));
        }

        // The email MIME type, together with a fixed target package, limits the intent to one mail
        // app.
        intent.setType("message/rfc822");

        String gmailPackageName = "com.google.android.gm";

        intent.setPackage(gmailPackageName);

        // ccs is indexed at 0 and 1 directly, so callers must pass at least two entries. ccs[1]
        // becomes the recipient and ccs[0] the CC, and this happens only when both are non-empty.
        if (!TextUtils.isEmpty(ccs[0]) && !TextUtils.isEmpty(ccs[1])) {
            email = new String[1];
            email[0] = ccs[1];

            intent.putExtra(Intent.EXTRA_EMAIL, email);
            intent.putExtra(Intent.EXTRA_CC, new String[]{ccs[0]});
        }

        if (!TextUtils.isEmpty(subject))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);

        if (!TextUtils.isEmpty(text))
            intent.putExtra(Intent.EXTRA_TEXT, text);

        // Shows a chooser titled "Email" around the prepared intent.
        mActivity.startActivity(Intent.createChooser(intent, "Email"));
    }
}

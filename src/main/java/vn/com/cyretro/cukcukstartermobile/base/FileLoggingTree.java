package vn.com.cyretro.cukcukstartermobile.base;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

import vn.com.cyretro.cukcukstartermobile.worker.util.MISAConstant;

/**
 * Timber tree ghi log ra logcat và ra file theo ngày (files/logs/log_yyyy-MM-dd.txt),
 * các file này được BugReportUtil đính kèm khi gửi báo lỗi.
 */
public class FileLoggingTree extends Timber.DebugTree {

    private final File logFolder;

    public FileLoggingTree(Context context) {
        logFolder = getLogFolder(context);
    }

    /**
     * Thư mục chứa file log (nằm trong files-path của FileProvider)
     */
    public static File getLogFolder(Context context) {
        return new File(context.getFilesDir(), MISAConstant.LOG_FOLDER);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        super.log(priority, tag, message, t);
        writeToFile(priority, tag, message);
    }

    private synchronized void writeToFile(int priority, String tag, String message) {
        Date now = new Date();
        logFolder.mkdirs();
        File file = new File(logFolder, "log_" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".txt");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
            writer.println(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " "
                    + priorityName(priority) + "/" + tag + ": " + message);
        } catch (IOException ex) {
            // Logging must never break the app; the line is only lost.
            Log.e("FileLoggingTree", "write log failed", ex);
        }
    }

    private static String priorityName(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            default:
                return "A";
        }
    }
}

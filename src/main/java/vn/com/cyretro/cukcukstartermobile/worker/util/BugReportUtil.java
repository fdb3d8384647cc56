/*
 * Gathers the non-empty log files from the logging folder on a new thread and hands them to a
 * listener, newest first.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.FileLoggingTree;
import vn.com.cyretro.cukcukstartermobile.base.MyApplication;

/**
 * Thu thập các file log (do FileLoggingTree ghi) để đính kèm khi gửi báo lỗi
 */
public class BugReportUtil {

    public interface ICollectionLogListener {
        void onCollected(List<File> attachFileList);

        void onError();
    }

    /**
     * Runs on a background thread, so the listener is called off the main thread. No log file at
     * all counts as an error.
     */
    public static void collectLog(final ICollectionLogListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // listFiles returns null when the folder is missing or cannot be read, which
                    // is handled below as no files.
                    File[] files = FileLoggingTree.getLogFolder(MyApplication.getInstance()).listFiles();
                    List<File> result = new ArrayList<>();
                    if (files != null) {
                        // Newest day first (names are log_yyyy-MM-dd.txt).
                        Arrays.sort(files);
                        // Arrays.sort orders File objects by path, so same-prefix names with
                        // zero-padded dates go oldest to newest and this loop walks them
                        // backwards.
                        for (int i = files.length - 1; i >= 0; i--) {
                            // Subfolders and empty files are skipped, so a folder holding only
                            // empty logs still ends in onError.
                            if (files[i].isFile() && files[i].length() > 0) {
                                result.add(files[i]);
                            }
                        }
                    }
                    if (result.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onCollected(result);
                    }
                } catch (Exception ex) {
                    // Any exception in the scan, including one thrown by onCollected, is logged
                    // and then reported through onError.
                    MISACommon.handleException(ex);
                    listener.onError();
                }
            }
        }).start();
    }
}

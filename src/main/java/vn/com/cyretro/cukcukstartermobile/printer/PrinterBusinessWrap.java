/*
 * Runs print jobs one at a time on a shared PrinterBusiness. While a job is in flight
 * (isPrinting), new calls are queued FIFO and replayed from the completion callbacks. Each job
 * connects if needed, with one reconnect attempt, then runs PrintTask, an AsyncTask that prints
 * synchronously and is rerun up to three more times on failure. The PrinterBusiness is reused
 * while the address stays the same and replaced when it changes. After the last queued job
 * finishes, the printer is disconnected.
 */
package vn.com.cyretro.cukcukstartermobile.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;

/**
 * Manager 1 hàng đợi in để in lên máy in.
 */
public class PrinterBusinessWrap {

    /**
     * Reused across jobs; null before the first job and after reset.
     */
    private PrinterBusiness mPrinterBusiness = null;
    private Context mContext = null;
    /**
     * Only one task is tracked; starting a new one cancels the previous.
     */
    private PrintTask mPrintTask;
    /**
     * Extra print attempts after the first failure, so a job gets at most four.
     */
    private final int MAX_RETRY = 3;
    /**
     * One reconnect after the first failure, so at most two connect attempts per job.
     */
    private final int MAX_RETRY_CONNECT = 1;
    private final Queue<QueuePrintItem> mQueue = new LinkedList<>();
    /**
     * True from the start of a job until its success, final print failure or final connect
     * failure; gates whether new jobs are queued.
     */
    private boolean isPrinting = false;
    /**
     * Held at wrapper level, not per task, so retries of one job share the count; reset on success
     * or final failure.
     */
    private int printRetryCount = 0;

    public PrinterBusinessWrap(Context context) {
        mContext = context;
    }

    /**
     * True only when nothing is queued and no job is in flight.
     */
    public boolean isPrinted() {
        return mQueue.isEmpty() && !isPrinting;
    }

    /**
     * Leaves the queue and any open connection untouched; the next printBitmaps builds a fresh
     * PrinterBusiness.
     */
    public void reset() {
        mPrinterBusiness = null;
        isPrinting = false;
        printRetryCount = 0;
    }

    /**
     * In Bitmaps
     */
    public void printBitmaps(final List<Pair<Bitmap, Integer>> bitmaps, final PrintInfo printInfo, final IPrintCallback callback) {
        try {
            // A queued item keeps its own PrintInfo and callback, so each job can target a
            // different printer.
            if (isPrinting) {
                Log.d("onPrint: ", "Add to queue");
                mQueue.add(new QueuePrintItem(printInfo, bitmaps, callback));
                return;
            }
            isPrinting = true;
            if (mPrinterBusiness == null) {
                mPrinterBusiness = new PrinterBusiness(mContext, printInfo);
            } else {
                // Null-safe address comparison. A second job to the same address reuses the
                // existing connection with the new PrintInfo; a different address replaces the
                // PrinterBusiness without disconnecting the old one here.
                if (!TextUtils.equals(mPrinterBusiness.getPrintInfo().getIpMac(), printInfo.getIpMac())) {
                    mPrinterBusiness = new PrinterBusiness(mContext, printInfo);
                } else {
                    mPrinterBusiness.setPrintInfo(printInfo);
                }
            }
            // A printer that is already connected skips connect and prints at once.
            if (!mPrinterBusiness.isConnected()) {
                mPrinterBusiness.connect(new IConnectCallback() {
                    // Counter lives in this callback instance, so each job gets its own connect
                    // retry budget.
                    int retryCount = 0;

                    @Override
                    public void onStartConnecting(String address) {
                        // Callers can see onPrePrint twice per job: here and again when PrintTask
                        // starts.
                        callback.onPrePrint();
                    }

                    @Override
                    public void onConnectionSuccess(String address) {
                        try {
                            retryCount = 0;
                            doPrintData(bitmaps, callback);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                            callback.onPrintError();
                        }
                    }

                    @Override
                    public void onConnectionFailed(String address, String message) {
                        try {
                            // Passing this keeps the same counter. The first failure (0 < 1)
                            // retries; the second gives up.
                            if (retryCount < MAX_RETRY_CONNECT) {
                                Log.d("onPrint: ", "Retry Connection");
                                retryCount++;
                                mPrinterBusiness.connect(this);
                                return;
                            }
                            retryCount = 0;
                            isPrinting = false;
                            callback.onConnectFailed();
                            // After giving up, the next queued job starts, possibly for another
                            // printer.
                            printNextInQueue();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                            callback.onConnectFailed();
                        }
                    }

                    @Override
                    public void onConnectionCancelled(String address) {
                        // Cancellation clears the flag, notifies the caller and starts the next
                        // queued job.
                        retryCount = 0;
                        isPrinting = false;
                        callback.onConnectFailed();
                        printNextInQueue();
                    }
                });
            } else {
                doPrintData(bitmaps, callback);
            }
        } catch (Exception e) {
            // A setup exception also releases isPrinting and moves on, so the queue is not
            // stalled.
            MISACommon.handleException(e);
            isPrinting = false;
            callback.onConnectFailed();
            printNextInQueue();
        }
    }

    /**
     * Starts the next queued job, if any; returns whether one was started.
     */
    private boolean printNextInQueue() {
        // Removes the head. isPrinting is already false, so the replayed call starts immediately
        // instead of requeueing.
        QueuePrintItem queuePrintItem = mQueue.poll();
        if (queuePrintItem != null) {
            printBitmaps(queuePrintItem.getBitmapPairList(), queuePrintItem.getPrintInfo(), queuePrintItem.getPrintCallback());
        }
        return queuePrintItem != null;
    }

    /**
     * Chạy task in
     */
    private void doPrintData(final List<Pair<Bitmap, Integer>> bitmaps, final IPrintCallback callback) {
        try {
            // A cancelled AsyncTask does not run onPostExecute, so a superseded task cannot fire
            // success or error callbacks.
            if (mPrintTask != null) {
                mPrintTask.cancel(true);
                mPrintTask = null;
            }
            // This inner callback turns the task result into retries and queue progress before
            // forwarding to the caller's callback.
            mPrintTask = new PrintTask(bitmaps, new IPrintCallback() {
                @Override
                public void onPrePrint() {
                    callback.onPrePrint();
                }

                @Override
                public void onPrintSuccess() {
                    try {
                        // State is cleared before notifying, so a print requested from inside
                        // onPrintSuccess starts at once rather than queueing.
                        printRetryCount = 0;
                        isPrinting = false;
                        callback.onPrintSuccess();
                        // The connection is kept only when another job started; otherwise it is
                        // closed.
                        if (!printNextInQueue()) {
                            mPrinterBusiness.disconnect();
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        callback.onPrintError();
                    }
                }

                @Override
                public void onPrintError() {
                    try {
                        // Example: failures with count 0, 1 and 2 rerun the task; at 3 it gives
                        // up, for four attempts. Reruns reuse the current connection without
                        // reconnecting.
                        if (printRetryCount < MAX_RETRY) {
                            Log.d("onPrint: ", "Retry Print");
                            printRetryCount++;
                            doPrintData(bitmaps, callback);
                        } else {
                            printRetryCount = 0;
                            isPrinting = false;
                            callback.onPrintError();
                            if (!printNextInQueue()) {
                                mPrinterBusiness.disconnect();
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        callback.onPrintError();
                    }
                }

                @Override
                public void onConnectFailed() {
                    callback.onConnectFailed();
                }
            });
            mPrintTask.execute();
        } catch (Exception e) {
            MISACommon.handleException(e);
            callback.onPrintError();
        }
    }

    /**
     * Giao diện callback
     */
    public interface IPrintCallback {
        void onPrePrint();

        void onPrintSuccess();

        void onPrintError();

        void onConnectFailed();
    }

    /**
     * Runs doPrintBitmapsNew on a background thread and reports the result through onPostExecute
     * on the main thread.
     */
    private class PrintTask extends AsyncTask<Void, Void, Boolean> {
        private List<Pair<Bitmap, Integer>> bitmapPrintList = null;
        private IPrintCallback callback = null;

        PrintTask(List<Pair<Bitmap, Integer>> bitmapPrintList, IPrintCallback callback) {
            this.bitmapPrintList = bitmapPrintList;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            callback.onPrePrint();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Reads the outer mPrinterBusiness when the task runs, not when it was created.
                return mPrinterBusiness.doPrintBitmapsNew(bitmapPrintList);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // doInBackground returns only true or false, never null, so unboxing always has a
            // value.
            if (success) {
                callback.onPrintSuccess();
            } else
                callback.onPrintError();
        }
    }

    /**
     * Holds one pending job's arguments until printNextInQueue replays them through printBitmaps.
     */
    class QueuePrintItem {
        private List<Pair<Bitmap, Integer>> bitmapPairList;
        private PrintInfo printInfo;
        private IPrintCallback printCallback;

        public QueuePrintItem(PrintInfo printInfo, List<Pair<Bitmap, Integer>> bitmapPairList, IPrintCallback printCallback) {
            this.printInfo = printInfo;
            this.bitmapPairList = bitmapPairList;
            this.printCallback = printCallback;
        }

        public IPrintCallback getPrintCallback() {
            return printCallback;
        }

        public void setPrintCallback(IPrintCallback printCallback) {
            this.printCallback = printCallback;
        }

        public PrintInfo getPrintInfo() {
            return printInfo;
        }

        public void setPrintInfo(PrintInfo printInfo) {
            this.printInfo = printInfo;
        }

        public List<Pair<Bitmap, Integer>> getBitmapPairList() {
            return bitmapPairList;
        }

        public void setBitmapPairList(List<Pair<Bitmap, Integer>> bitmapPairList) {
            this.bitmapPairList = bitmapPairList;
        }
    }
}

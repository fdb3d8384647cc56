/*
 * Runs a two-phase data sync with a server. Pending local change rows are uploaded in batches,
 * then server changes are downloaded and written into local tables. syncData is the entry point:
 * callSyncGroup uploads one batch at a time until the pending list is empty, and can then hand off
 * to startSyncDownload. The download sends one request per group ID, collects the responses in a
 * TreeMap, and applies them in group order inside database transactions once every response has
 * been counted. The outcome is posted on EventBus as EventSyncDone, and static flags defer any
 * request that arrives during a running sync until the download finishes.
 */
package vn.com.cyretro.cukcukstartermobile.worker.sync;

import android.text.TextUtils;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import vn.com.cyretro.cukcukstartermobile.base.AppSetting;
import vn.com.cyretro.cukcukstartermobile.base.MyApplication;
import vn.com.cyretro.cukcukstartermobile.entity.DBOption;
import vn.com.cyretro.cukcukstartermobile.entity.SyncDownloadData;
import vn.com.cyretro.cukcukstartermobile.entity.SyncDownloadResult;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SyncLastTimeBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SynchronizeDataBase;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.SyncUploadResult;
import vn.com.cyretro.cukcukstartermobile.entity.request.SyncDownloadParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.SyncGetChangeParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.SyncUploadParam;
import vn.com.cyretro.cukcukstartermobile.enums.EDeviceType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncType;
import vn.com.cyretro.cukcukstartermobile.event.EventSyncDone;
import vn.com.cyretro.cukcukstartermobile.worker.database.DBOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SyncLastTimeDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SynchronizeDataDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;
import vn.com.cyretro.cukcukstartermobile.worker.network.SyncDownloadService;
import vn.com.cyretro.cukcukstartermobile.worker.network.SyncUploadService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAConstant;

public class SynchronizeController {
    private static SynchronizeController INSTANCE;
    /**
     * True from the start of an upload until raiseLocalBroadcastSynchronizeDataDone posts a
     * result; while it is set, syncData only records a pending request.
     */
    private static boolean isSynchronizing;
    /**
     * Set when syncData is called during a running sync; the download callbacks check it after
     * posting their result to start one more sync.
     */
    private static boolean isWaiting;
    /**
     * Remembers that a deferred request asked for EnumSyncType.ALL, so the replay uses ALL instead
     * of TRANSACTION; cleared once the replay has been started.
     */
    private static boolean isSynchronizingAll;

    /**
     * Creates the controller on the first call and returns that same object on every later call.
     */
    public static SynchronizeController getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SynchronizeController();
        }
        return INSTANCE;
    }

    private SynchronizeController() {

    }

    private String[] tableCategory = {"AutoID", "DBOption", "InventoryItem", "InventoryItemAddition", "InventoryItemCategory", "InventoryItemCategoryAddition", "ItemAdditionMap"};


    /**
     * Đồng bộ dữ liệu lên server
     *
     * @param type Loại đồng bộ (EnumSyncType)
     */
    public void syncData(final int type, final boolean isDownload) {
        try {
            // Only a request to the JVM to collect garbage before the sync; the VM may ignore it.
            System.gc();
            // A call during a running sync is not queued per type: several such calls collapse
            // into one replay, and that replay is ALL if any of them asked for ALL.
            if (isSynchronizing) {
                isWaiting = true;
                if (type == EnumSyncType.ALL.getValue()) {
                    isSynchronizingAll = true;
                }
                return;
            }
            //kiểm tra xem có internet không
            if (!MISACommon.checkNetwork(MyApplication.getInstance().getApplicationContext())) {
                raiseLocalBroadcastSynchronizeDataDone(EnumSyncErrorType.ErrorService.getValue());
                // With no network, a deferred request is discarded instead of being kept for a
                // later replay.
                if (isWaiting) {
                    isWaiting = false;
                    isSynchronizingAll = false;

                }
                return;
            }
            // Set before the asynchronous upload starts, so calls arriving meanwhile are deferred;
            // only raiseLocalBroadcastSynchronizeDataDone clears it, which keeps it set through
            // the whole download when isDownload is true.
            isSynchronizing = true;
            startSyncUploadData(new IHandlerServiceResponse() {
                @Override
                public void onSuccess() {
                    try {
                        // After the upload, a download request goes on to fetch the server's data;
                        // the download step then reports the end of the sync.
                        if (isDownload) {
                            // type becomes the group type of the download's get-change parameters,
                            // and true is passed on so that a replayed request also downloads.
                            startSyncDownload(type, true);
                        } else {
                            raiseLocalBroadcastSynchronizeDataDone(EnumSyncErrorType.Success.getValue());
                        }
                    } catch (Exception ex) {
                        // If starting the download throws, any deferred request is dropped and
                        // ErrorSynData is posted, which also clears isSynchronizing.
                        isWaiting = false;
                        raiseLocalBroadcastSynchronizeDataDone(EnumSyncErrorType.ErrorSynData.getValue());
                    }
                }

                @Override
                public void onError(int errorType, String errorMessage) {
                    // Upload errors post the error code but leave isWaiting as it is, so a
                    // deferred request stays pending until some later download finishes.
                    raiseLocalBroadcastSynchronizeDataDone(errorType);
                }

            });
        } catch (Exception ex) {
            // Exceptions thrown before the asynchronous part, such as while reading the pending
            // rows, end the sync with ErrorService.
            raiseLocalBroadcastSynchronizeDataDone(EnumSyncErrorType.ErrorService.getValue());
            ex.printStackTrace();
        }

    }

    /**
     * Runs only the download phase; on either outcome it posts the result first and then replays a
     * deferred syncData call. On success the replay uses ALL or TRANSACTION; on error only a
     * deferred ALL request is replayed, and a deferred non-ALL request is dropped.
     */
    public void startSyncDownload(final int type, final boolean isDownload) {
        try {
            startSyncDownload(new IHandlerServiceResponse() {
                @Override
                public void onSuccess() {
                    // Posting first clears isSynchronizing, so the replayed syncData call below
                    // starts a new sync instead of being deferred again.
                    raiseLocalBroadcastSynchronizeDataDone(EnumSyncErrorType.Success.getValue());
                    if (isWaiting) {
                        isWaiting = false;
                        if (isSynchronizingAll) {
                            SynchronizeController.getInstance().syncData(EnumSyncType.ALL.getValue(), isDownload);
                        } else {
                            SynchronizeController.getInstance().syncData(EnumSyncType.TRANSACTION.getValue(), isDownload);
                        }
                        isSynchronizingAll = false;
                    }
                }

                @Override
                public void onError(int errorType, String erroMessage) {
                    raiseLocalBroadcastSynchronizeDataDone(errorType);
                    if (isWaiting) {
                        isWaiting = false;
                        if (isSynchronizingAll) {
                            SynchronizeController.getInstance().syncData(EnumSyncType.ALL.getValue(), isDownload);
                        }
                        isSynchronizingAll = false;
                    }
                }
            }, type);
        } catch (Exception e) {
            // A failure while building or sending the download request ends the sync with
            // ErrorService.
            MISACommon.handleException(e);
            raiseLocalBroadcastSynchronizeDataDone(EnumSyncErrorType.ErrorService.getValue());
        }
    }

    /**
     * start Sync UpLoad Data
     *
     * @param handlerServiceResponse kết qủa trả về dạng interface
     * @throws Exception
     */
    private void startSyncUploadData(IHandlerServiceResponse handlerServiceResponse) throws Exception {
        // Reads the pending change rows and hands over the list; callSyncGroup removes items from
        // this list as it forms batches, so the list must be mutable.
        callSyncGroup(handlerServiceResponse, SynchronizeDataDL.getInstance().getSyncData());
    }

    /**
     * Uploads one batch taken from the front of lisSynchronizeData. Once the server confirms the
     * batch and its rows are deleted locally, the method calls itself on the rest of the list
     * until the list is empty. A null or empty list builds no param and reports success at once.
     */
    private void callSyncGroup(IHandlerServiceResponse handlerServiceResponse, List<SynchronizeDataBase> lisSynchronizeData) {
        try {
            List<SynchronizeDataBase> lisSyncGroupData = getSyncGroupToUploadData(lisSynchronizeData);
            SyncUploadParam param = buildBodyToSyncUpload(lisSyncGroupData);
            if (param != null) {
                SyncUploadService.getInstance().syncUploadData(param)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String aString) {
                                try {
                                    // The response body is compressed text; after decompression it
                                    // is parsed as JSON into SyncUploadResult.
                                    String decompressData = MISACommon.decompress(aString);
                                    SyncUploadResult syncUploadResult = GsonHelper.getInstance().fromJson(decompressData, SyncUploadResult.class);
                                    // A batch counts as uploaded only when isSuccess is true and
                                    // the error type equals None; any other error type goes to the
                                    // handler unchanged.
                                    if (syncUploadResult.isSuccess() && syncUploadResult.getErrorType() == EnumSyncErrorType.None.getValue()) {
                                        // Local rows are deleted only after a confirmed upload, so
                                        // a rejected or failed request leaves them in place for
                                        // the next sync.
                                        if (deleteAfterUploadedSuccess(lisSyncGroupData)) {
                                            // By this point getSyncGroupToUploadData has removed
                                            // the batched items, so lisSynchronizeData holds only
                                            // the rows still to send.
                                            if (lisSynchronizeData != null && lisSynchronizeData.size() != 0) {
                                                callSyncGroup(handlerServiceResponse, lisSynchronizeData);
                                            } else {
                                                handlerServiceResponse.onSuccess();
                                            }
                                        } else {
                                            handlerServiceResponse.onError(EnumSyncErrorType.ErrorDeleteAfterUpload.getValue(), null);
                                        }
                                    } else {
                                        handlerServiceResponse.onError(syncUploadResult.getErrorType(), null);
                                    }
                                } catch (Exception ex) {
                                    MISACommon.handleException(ex);
                                    // Failures while decompressing or parsing are reported as
                                    // ErrorPaser.
                                    handlerServiceResponse.onError(EnumSyncErrorType.ErrorPaser.getValue(), null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e.getMessage());
                                // Network or transport failures are reported as Other; the
                                // exception message is only logged.
                                handlerServiceResponse.onError(EnumSyncErrorType.Other.getValue(), null);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                handlerServiceResponse.onSuccess();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            handlerServiceResponse.onError(EnumSyncErrorType.ErrorService.getValue(), null);
        }
    }

    /**
     * Tạo param đồng bộ lên từ dữ liệu lấy từ giỏ
     *
     * @param lisSyncData dữ liệu Sync Upload lấy từ giỏ
     */
    private SyncUploadParam buildBodyToSyncUpload(List<SynchronizeDataBase> lisSyncData) {
        // Returns null for a null or empty batch, and callSyncGroup treats that as nothing left to
        // upload; an exception while building is logged and also gives null.
        try {
            if (lisSyncData != null && lisSyncData.size() > 0) {
                SyncUploadParam syncUploadParam = new SyncUploadParam();
                syncUploadParam.setBranchID(MISACommon.getBranchID());
                syncUploadParam.setCompanyCode(MISACache.getInstance().getString("COMPANY_CODE"));
                // The batch is serialized to JSON and compressed, and setCompress(true) below
                // marks the payload as compressed.
                syncUploadParam.setData(MISACommon.compress(GsonHelper.getInstance().toJson(lisSyncData)));
                syncUploadParam.setDeviceID(MISACommon.getDeviceID());
                syncUploadParam.setUserID(MISACommon.getUserID());
                syncUploadParam.setCompress(true);
                syncUploadParam.setPackType(0);
                syncUploadParam.setResetVersion(-1);
                syncUploadParam.setProductType(MISAConstant.SYNC_PRODUCT_TYPE);
                return syncUploadParam;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    /**
     * Xoá gio đồng bộ
     *
     * @param lstSyncData danh sách giỏ đồng bộ
     * @return true: Xoa thanh cong, false: Xoao that bai
     */
    private boolean deleteAfterUploadedSuccess(List<SynchronizeDataBase> lstSyncData) {
        // Deletes the uploaded rows by ID inside one transaction; a null or empty list needs no
        // delete and counts as success.
        if (lstSyncData != null && lstSyncData.size() > 0) {
            BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();
            try {
                boolean result = SynchronizeDataDL.getInstance().deleteByID(lstSyncData);
                // markSuccessful runs whenever deleteByID returns without throwing; its boolean
                // result then decides which branch callSyncGroup takes.
                transaction.markSuccessful();
                return result;
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            } finally {
                // end() in finally commits or rolls back depending on whether markSuccessful ran,
                // and the manager's syncData is called after either outcome.
                transaction.end();
                BriteDatabaseManager.getInstance().syncData();
            }
        } else {
            return true;
        }

        return true;
    }

    /**
     * Laays các dữ liệu hoá đơn và tính số lượng tối đa của hoá đơn cần đồng bộ
     *
     * @param lstSyncData danh sach du lieu dong bo
     */
    private List<SynchronizeDataBase> getSyncGroupToUploadData(List<SynchronizeDataBase> lstSyncData) {
        // Moves items from the front of lstSyncData into a new batch and stamps each scanned item
        // with schema dbo and edit mode EDIT. Rows of any table other than SAInvoiceData are
        // always taken. Invoice rows are taken until ConfigNumberVoucherPerSyncPackage of them are
        // in the batch; the next invoice stops the scan.
        try {
            if (lstSyncData != null && lstSyncData.size() > 0) {
                int maxInvoiceSaveDrafts = AppSetting.ConfigNumberVoucherPerSyncPackage;
                int countInvoice = 0;
                //List sync.
                List<SynchronizeDataBase> lstSyncGroupData = new ArrayList<>();
                for (Iterator<SynchronizeDataBase> iterator = lstSyncData.iterator(); iterator.hasNext(); ) {
                    SynchronizeDataBase item = iterator.next();
                    item.setTableSchema("dbo");
                    item.setEditMode(EditMode.EDIT.getValue());
                    //Neu table la hoa dơn
                    if (item.getTableName().equalsIgnoreCase("SAInvoiceData")) {
                        if (countInvoice < maxInvoiceSaveDrafts) {
                            countInvoice++;
                            lstSyncGroupData.add(item);
                            iterator.remove();
                        } else {
                            // The invoice that stops the scan has already been stamped but stays
                            // in the list. If the first remaining row is an invoice and the limit
                            // is zero or less, the batch is empty and callSyncGroup reports
                            // success without uploading.
                            break;
                        }
                    } else {
                        lstSyncGroupData.add(item);
                        iterator.remove();
                        continue;
                    }
                }
                return lstSyncGroupData;
            }
            return null;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        return null;
    }

    /**
     * Nhóm lại các Table danh mục
     *
     * @param item : một bản đồng bộ
     * @return true: Table là danh  mục, false:Table khong phai danh muc
     */
    private boolean checkSyncToAddGroupCategory(SynchronizeDataBase item) {
        for (int i = 0; i < tableCategory.length; i++) {
            if (tableCategory[i].equalsIgnoreCase(item.getTableName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * start Sync DownLoad Data
     *
     * @param handlerServiceResponse kết qủa trả về dạng interface
     * @throws Exception
     */
    private void startSyncDownload(final IHandlerServiceResponse handlerServiceResponse, int groupType) throws Exception {
        // Requests a single download group, ID 82. From the get-change param only its
        // last-sync-time list is passed on, and buildSyncGetChange leaves that list empty.
        SyncGetChangeParam syncGetChangeParam = buildSyncGetChange(groupType);
        List<Integer> lstGroups = new ArrayList<>();
        lstGroups.add(82);
        syncDownLoad(lstGroups, syncGetChangeParam.getListSyncLastTime(), handlerServiceResponse);
    }


    /**
     * Đóng gói param để nhận nhóm dữ liệu đồng bộ từ server về
     *
     * @throws Exception
     */
    private SyncGetChangeParam buildSyncGetChange(int numberOfGroup) throws Exception {
        // Fills branch, token, company code and device type from the cache and the common helpers;
        // isFirst is set only when no last sync date has been cached yet.
        ArrayList<SyncLastTimeBase> lstSyncLastTimes = new ArrayList<>();
        SyncGetChangeParam syncParam = new SyncGetChangeParam();
        syncParam.setBranchID(MISACommon.getBranchID());
        syncParam.setToken(MISACache.getInstance().getString("ACCESS_TOKEN"));
        syncParam.setCompanyCode(MISACache.getInstance().getString("COMPANY_CODE"));
        syncParam.setVersion("4.4.0.1000");
        syncParam.setDeviceType(EDeviceType.TABLET_ANDROID.getValue());
        syncParam.setListSyncLastTime(lstSyncLastTimes);
        syncParam.setGroupType(numberOfGroup);
        if (MISACache.getInstance().getString("CACHE_LAST_SYNC_DATE") == null) {
            syncParam.setFirst(true);
        }

        // The reset version comes from a stored DBOption; a missing option, or a value that does
        // not parse as an int, leaves the param's default.
        DBOption option = DBOptionDL.getInstance().getResetVersion();
        if (option != null) {
            try {
                syncParam.setResetVersion(Integer.parseInt(option.getOptionValue()));
            } catch (Exception ex) {

            }
        }
        return syncParam;
    }

    /**
     * Number of group requests sent in the current download round; set to Integer.MAX_VALUE once
     * the round has been processed.
     */
    private int totalSyncGroup;

    /**
     * Number of group responses received so far, whether they succeeded or failed; compared with
     * totalSyncGroup to detect the last response.
     */
    private int startSyncGroup;

    /**
     * Results of the current round keyed by group ID; a TreeMap, so results are applied in
     * ascending group ID order whatever order the responses arrive in.
     */
    private TreeMap<Integer, SyncDownloadResult> syncDownloadStore;

    /**
     * hàm sử dụng api để gửi từng nhóm dữ liệu lên và api trả về dữ liệu tuơng ứng với các nhóm
     *
     * @param lstGroups danh sách nhóm
     */
    private void syncDownLoad(List<Integer> lstGroups, List<SyncLastTimeBase> lstSyncLastTimes, final IHandlerServiceResponse handlerServiceResponse) {
        // The round state is reset before any request is sent, because responses arrive on other
        // threads and increment startSyncGroup.
        totalSyncGroup = lstGroups.size();
        startSyncGroup = 0;
        syncDownloadStore = new TreeMap<>();
        for (Integer groupID : lstGroups) {
            SyncDownloadParam syncDownloadParam = buildBodyParamForServiceSyncDownload();
            syncDownloadParam.setGroupID(groupID);
            syncDownloadParam.setLastSyncDate(getLastSyncTimeByGroupID(groupID, lstSyncLastTimes));
            // Each request is sent without waiting for the previous one; checkLastDownloadRequest
            // detects when all of them have answered.
            syncDownloadByGroupID(syncDownloadParam, handlerServiceResponse);
        }
    }


    /**
     * Tạo param truyền xuông cho lớp service
     */
    private SyncDownloadParam buildBodyParamForServiceSyncDownload() {
        // Every request asks for the tables listed by getForceTableName, marks compression and
        // first sync, and carries a reset version of -1.
        SyncDownloadParam syncDownloadParam = new SyncDownloadParam();
        syncDownloadParam.setForceTableName(getForceTableName());
        syncDownloadParam.setDeviceType(EDeviceType.PC.getValue());
        syncDownloadParam.setCompress(true);
        syncDownloadParam.setFirst(true);
        syncDownloadParam.setProductType(MISAConstant.SYNC_PRODUCT_TYPE);
        syncDownloadParam.setDeviceID(MISACommon.getDeviceID());
        syncDownloadParam.setBranchID(MISACommon.getBranchID());
        syncDownloadParam.setCompanyCode(MISACache.getInstance().getString("COMPANY_CODE"));
        syncDownloadParam.setVersion("4.4.0.1000");
        syncDownloadParam.setResetVersion(-1);
        if (MISACache.getInstance().getString("CACHE_LAST_SYNC_DATE") == null) {
            syncDownloadParam.setFirst(true);
        }
        return syncDownloadParam;
    }

    /**
     * get danh sách các table dồng bộ bắt buộc
     */
    private String getForceTableName() {
        // Joins the names of the tables marked for forced sync and puts a ';' after each one, so
        // tables A and B give "A;B;". Returns null when there are none or when the query throws.
        try {
            String forceTableName = null;
            StringBuilder builderForcetable = new StringBuilder();
            List<SynchronizeDataBase> listData = SynchronizeDataDL.getInstance().getForceSynchronizeTable();
            if (listData != null && listData.size() > 0) {
                for (SynchronizeDataBase data : listData) {
                    builderForcetable.append(data.getTableName()).append(";");
                }
                forceTableName = builderForcetable.toString();
            }
            return forceTableName;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Both the response path and the error path record an outcome for the group and then count the
     * response, so checkLastDownloadRequest runs once for each answered request.
     */
    private void syncDownloadByGroupID(final SyncDownloadParam syncDownloadParam, final IHandlerServiceResponse handlerServiceResponse) {
        try {
            SyncDownloadService.getInstance().syncDownloadData(syncDownloadParam).observeOn(Schedulers.newThread()).subscribeOn(Schedulers.newThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String response) {
                    try {
                        String dataDecompress = MISACommon.decompress(response);
                        SyncDownloadResult result = GsonHelper.getInstance().fromJson(dataDecompress, SyncDownloadResult.class);
                        if (result.isSuccess() && result.getErrorType() == EnumSyncErrorType.None.getValue()) {
                            // Only a result with isSuccess true and error type None is stored as
                            // returned; anything else is stored as a failure placeholder through
                            // putFaildToWoker.
                            syncDownloadStore.put(syncDownloadParam.getGroupID(), result);
                        } else {
                            putFaildToWoker(syncDownloadParam);
                        }
                    } catch (Exception ex) {
                        putFaildToWoker(syncDownloadParam);
                        MISACommon.handleException(ex);
                    }
                    // The count goes up only after the store has been updated, so the final check
                    // sees this group's outcome.
                    startSyncGroup++;
                    // isFirst is the request's own flag, which
                    // buildBodyParamForServiceSyncDownload always sets to true.
                    checkLastDownloadRequest(handlerServiceResponse, syncDownloadParam.isFirst());
                }

                @Override
                public void onError(Throwable e) {
                    putFaildToWoker(syncDownloadParam);
                    startSyncGroup++;
                    checkLastDownloadRequest(handlerServiceResponse, syncDownloadParam.isFirst());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            // If the request cannot be sent, ErrorService is reported directly and the group is
            // never counted.
            handlerServiceResponse.onError(EnumSyncErrorType.ErrorService.getValue(), null);
        }
    }

    /**
     * Names of tables written by downloads, with no duplicates; it is kept on the singleton and
     * not cleared between rounds.
     */
    private ArrayList<String> listTableChanged = new ArrayList<>();

    /**
     * Synchronized because responses for different groups arrive on separate threads; only the
     * call that sees startSyncGroup reach totalSyncGroup applies the stored results.
     */
    private synchronized void checkLastDownloadRequest(IHandlerServiceResponse handlerServiceResponse, boolean isFirst) {
        if (startSyncGroup >= totalSyncGroup) { // check so luong group request
            //gan =  max de tranh lan sau ko check nua
            totalSyncGroup = Integer.MAX_VALUE;
            try {
                Iterator<Map.Entry<Integer, SyncDownloadResult>> iterator = syncDownloadStore.entrySet().iterator();
                // loopStatus holds the last result of handlerSyncDownloadQueue, where 1 means
                // applied; the loop stops at the first 0.
                int loopStatus = 1;
                int errorType = -1;
                while (iterator.hasNext() && loopStatus != 0) { //while dieu kien la status = 0 thi ket thuc vong lap
                    Map.Entry<Integer, SyncDownloadResult> entry = iterator.next();
                    // The first failed group stops the loop, so groups after it in key order are
                    // neither applied nor have their last-sync times updated.
                    if (entry.getValue() == null || !entry.getValue().isSuccess()) {
                        //khi request loi thi khong ghi trang thai request
                        errorType = entry.getValue().getErrorType();
                        loopStatus = 0;
                    } else {
                        //xu ly data tra ve va kiem tra loi
                        loopStatus = handlerSyncDownloadQueue(entry.getValue(), listTableChanged, isFirst);
                        if (loopStatus == 1) {
                            //neu xly thanh cong thi mới ghi trang thai request
                            SyncLastTimeBase syncLastTimeBase = new SyncLastTimeBase();
                            syncLastTimeBase.setGroupID(entry.getKey());
                            // A group's last-sync time is saved only after its data was applied in
                            // a committed transaction, so a failed group's stored time stays
                            // unchanged.
                            syncLastTimeBase.setSyncLastTime(entry.getValue().getLastSynDate());
                            try {
                                SyncLastTimeDL.getInstance().updateSyncLastTime(syncLastTimeBase);
                            } catch (Exception ex) {
                                // A failure while saving the time is only logged and does not fail
                                // the round.
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                // Reaching here with 1 means every group in the store was applied; only then is
                // the last sync date cached and success reported.
                if (loopStatus == 1) {
                    updateLastSyncTime();
                    handlerServiceResponse.onSuccess();
                } else if (loopStatus == 2) {
                    handlerServiceResponse.onError(EnumSyncErrorType.DELETE_DATA_USER.getValue(), null);
                } else if (loopStatus == 3) {
                    handlerServiceResponse.onError(EnumSyncErrorType.ResetVersion.getValue(), null);
                } else {
                    // errorType is still -1 when a group's data failed to apply, because only a
                    // failed request sets it; that case reports ErrorService.
                    if (errorType != -1) {
                        //se tra ve loi
                        handlerServiceResponse.onError(errorType, null);
                    } else {
                        handlerServiceResponse.onError(EnumSyncErrorType.ErrorService.getValue(), null);
                    }

                }
            } catch (Exception ex) {
                handlerServiceResponse.onError(EnumSyncErrorType.ErrorService.getValue(), null);
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * xử lí Queue đồng bộ Down
     *
     * @param syncDownloadResult : dữ liệu đồng bộ tải về
     * @param lstTableChanged    : danh sách table đã thay đổi
     * @return 1: thành công, 0: lỗi
     */
    private <T> int handlerSyncDownloadQueue(SyncDownloadResult syncDownloadResult, List<String> lstTableChanged, boolean isFirst) {
        // Applies each table block of one group's result inside a single transaction; a block
        // whose table has no matching DL class is skipped. The first block that returns 0 stops
        // the loop, and the transaction ends without markSuccessful, which rolls back the whole
        // group.
        BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();
        try {
            int isSuccess = 1;// 0: loi, 1: thanh cong
            for (final SyncDownloadData item : syncDownloadResult.getData()) {
                IEntityDAO<T> entityDAO = callHanderSyncData(item.getTableName());
                if (entityDAO != null) {
                    List<T> listInsertUpdatesTmp = null;
                    if (!TextUtils.isEmpty(item.getInsertUpdateList())) {
                        // InsertUpdateList is a JSON array string parsed with the DAO's array
                        // class; a null or empty string leaves the list null, so only deletions
                        // are applied for that table.
                        listInsertUpdatesTmp = Arrays.asList((T[]) GsonHelper.getInstance().fromJson(item.getInsertUpdateList(), entityDAO.getClassTypeList()));
                    }
                    item.setListInsertUpdateList(listInsertUpdatesTmp);
                    isSuccess = handerData(item, entityDAO, isFirst, listInsertUpdatesTmp, syncDownloadResult.getLastSynDate());
                    // A table is recorded as changed only when its block succeeded, and each name
                    // is added once.
                    if (isSuccess != 0 && item.getTableName() != null && !lstTableChanged.contains(item.getTableName())) {
                        lstTableChanged.add(item.getTableName());
                    }
                    if (isSuccess == 0) {
                        break;
                    }
                }
            }
            if (isSuccess == 1) {
                transaction.markSuccessful();
            }
            return isSuccess;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception, including a JSON parse error, returns 0, and the finally block then
            // ends the transaction without commit.
            return 0;
        } finally {
            transaction.end();
        }
    }

    /**
     * Lấy instance lớp DL ứng với table qua reflection
     *
     * @param tableName : tên table
     */
    private <T> IEntityDAO<T> callHanderSyncData(String tableName) {
        IEntityDAO<T> result = null;
        try {
            Class cl;
            // The DL class is resolved by convention:
            // "vn.com.cyretro.cukcukstartermobile.worker.database." + table name + "DL", with a
            // static getInstance(). A missing class or method returns null.
            cl = Class.forName("vn.com.cyretro.cukcukstartermobile.worker.database." + tableName + "DL");
            // invoke receives the Class object as its target, which reflection ignores when
            // calling a static method.
            result = (IEntityDAO<T>) cl.getDeclaredMethod("getInstance").invoke(cl);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * Hàm thực hiện xóa và lưu tiếp vào db
     *
     * @param syncDownloadData
     * @param <T>
     * @return 1: thành công, 0: lỗi khi lưu
     */
    public static <T> int handerData(SyncDownloadData syncDownloadData, IEntityDAO<T> entityDAO, boolean isFirst, List<T> listInsertUpdatesTmp, Date lastSynDate) throws Exception {
        // Deletions run before inserts and updates, so a key present in both lists is deleted and
        // then written again by saveFromSync. Only a false from saveFromSync returns 0; failures
        // in the delete step are logged inside deleteSyncDownload.
        deleteSyncDownload(entityDAO, syncDownloadData);
        boolean isSuccess = true;
        if (listInsertUpdatesTmp != null) {
            isSuccess = entityDAO.saveFromSync(listInsertUpdatesTmp);
        }
        if (!isSuccess) {
            return 0;//co loi khi luu;
        }
        return 1;//success
    }

    /**
     * Hàm thự hiện xoá dữ liệu trong table
     *
     * @param syncDownloadData: dữ liệu chứa danh sách bản ghi cần xóa
     */
    public static <T> boolean deleteSyncDownload(IEntityDAO<T> entityDAO, SyncDownloadData syncDownloadData) {
        // For each key the DAO deletes, the dependent detail rows are removed too, and any pending
        // local change row with that object ID is dropped so it is not uploaded later. Keys the
        // DAO does not delete are skipped, and false is returned only when an exception escapes.
        try {
            String[] listDelete = getListDeletes(syncDownloadData);
            if (listDelete != null) {
                for (int i = 0; i < listDelete.length; i++) {
                    if (entityDAO.deleteFromSync(listDelete[i])) {
                        deleteSyncDetailByMaster(entityDAO, syncDownloadData, listDelete[i]);

                        SynchronizeDataBase synchronizeDataBase = new SynchronizeDataBase();
                        synchronizeDataBase.setObjectID(listDelete[i]);
                        SynchronizeDataDL.getInstance().delete(synchronizeDataBase);
                    }
                }
            }
            return true;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return false;
        }
    }

    /**
     * Hàm thực hiện xoá các table chi tiết của bản ghi master
     *
     * @param entityDAO
     * @param syncDownloadData
     * @param key
     * @param <T>
     */
    private static <T> void deleteSyncDetailByMaster(IEntityDAO<T> entityDAO, SyncDownloadData syncDownloadData, String key) {
        // Only masters named Order or SAInvoice, compared case-insensitively, have detail rows
        // deleted; for any other table this does nothing, and errors are only logged.
        try {
            // escape dấu nháy đơn trong khóa trước khi ghép vào câu SQL
            String safeKey = key.replace("'", "''");
            //Nếu là table Order thì xóa  bảng OrderDetail
            if (syncDownloadData.getTableName().equalsIgnoreCase("Order")) {
                entityDAO.executeSQL("DELETE FROM [OrderDetail] WHERE OrderID ='" + safeKey + "'");
            }
            //Nếu là table SAInvoice thì xóa SAInvoiceDetail, SAInvoicePayment
            else if (syncDownloadData.getTableName().equalsIgnoreCase("SAInvoice")) {
                entityDAO.executeSQL("DELETE FROM [SAInvoiceDetail] WHERE RefID ='" + safeKey + "'");
                entityDAO.executeSQL("DELETE FROM [SAInvoicePayment] WHERE RefID ='" + safeKey + "'");
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm thực hiện phân tích đưa ra mảng chuỗi từ chuỗi chuyền vào
     *
     * @param syncDownloadData
     */
    public static String[] getListDeletes(SyncDownloadData syncDownloadData) {
        // Lower-cases the list in place on syncDownloadData, then splits it on ';', so "A1;B2"
        // gives ["a1", "b2"]. String.split drops trailing empty strings, so "a;b;" also gives two
        // keys, while an empty list string gives one empty key.
        String[] listDelete = null;
        if (syncDownloadData != null && syncDownloadData.getDeleteList() != null) {
            syncDownloadData.setDeleteList(syncDownloadData.getDeleteList().toLowerCase());
            listDelete = syncDownloadData.getDeleteList().split(";");
            if (listDelete != null && listDelete.length > 0) {
                return listDelete;
            }
        }
        return null;
    }

    /**
     * hàm lưu worker khi không thể gọi api
     *
     * @param syncDownloadParam
     */
    private void putFaildToWoker(SyncDownloadParam syncDownloadParam) {
        // Stores a result whose isSuccess is false under the group ID, so the final check stops at
        // this group and does not save its last-sync time.
        SyncDownloadResult syncDownloadResult = new SyncDownloadResult();
        syncDownloadResult.setSuccess(false);
        syncDownloadStore.put(syncDownloadParam.getGroupID(), syncDownloadResult);
    }

    private Date getLastSyncTimeByGroupID(Integer groupID, List<SyncLastTimeBase> lstSyncLastTimes) {
        return null;
    }

    /**
     * cập nhật lại thời gian gần nhất sync
     */
    private void updateLastSyncTime() {
        // Caches the current local time as text; buildSyncGetChange and
        // buildBodyParamForServiceSyncDownload check whether this key exists to decide if a sync
        // is the first one.
        MISACache.getInstance().putString("CACHE_LAST_SYNC_DATE", MISACommon.convertDateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Callbacks through which the upload and download phases report completion; they may be
     * invoked on the background threads that handle responses.
     */
    public interface IHandlerServiceResponse {

        /**
         * xử lí khi server trả về thành công
         */
        void onSuccess();


        /**
         * xử lí khi xảy ra lỗi
         */
        void onError(int errorType, String errorMeassage);
    }

    /**
     * Hàm đồng bộ xong hoặc thất bại
     *
     * @param syncResult kết quả đồng bộ
     */
    private void raiseLocalBroadcastSynchronizeDataDone(int syncResult) {
        // isSynchronizing is cleared before posting, so a subscriber that reacts to EventSyncDone
        // by calling syncData starts a new sync instead of being deferred.
        try {
            isSynchronizing = false;
            EventBus.getDefault().post(new EventSyncDone(syncResult));
            MISACache.getInstance().getString("CACHE_LAST_SYNC_DATE");
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

}

/*
 * Shows the device's images in a two-column grid that starts with a camera cell, and returns the
 * chosen file paths to the caller in the "SELECT_PICTURE_RESULT" extra. getData reads any
 * preselected paths and the multi-select flag, waits for storage read permission, then asks the
 * presenter to load images, which come back through displayImage. listPathSelected is the shared
 * selection state: the initial extras, picture taps and camera captures all write into it, and
 * displayImage marks cells checked from it. In single-select mode the first checked picture or
 * captured photo ends the screen at once; in multi-select mode the done button ends it.
 */
package vn.com.cyretro.cukcukstartermobile.view.common.selectimage;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseListDataMVPActivity;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.worker.util.FileUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;
import vn.com.cyretro.cukcukstartermobile.worker.util.Permission;

/**
 * Activity hiển thị danh sách những ảnh trong máy
 *
 */
public class SelectPictureActivity extends BaseListDataMVPActivity<SelectPicturePresenter>
        implements SelectPictureContract.View, ItemTakePictureCallback, ItemPictureCallback {

    //region field
    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.tvDone)
    TextView tvDone;

    /**
     * Taken from the "SELECT_MULTI_PICTURE" extra; it stays false when there are no extras or the
     * key is absent, so single selection is the default.
     */
    private boolean isMultiChose;
    /**
     * Selected paths in the order they were added; this list is returned as the result.
     */
    private ArrayList<String> listPathSelected = new ArrayList<>();
    /**
     * Camera output file: set in showCameraAction and read when the camera returns and by
     * deleteLastCapturedImage. On cancel it is cleared only if deleting the file succeeds.
     */
    private File mTmpFile;
    //endregion

    //region event
    private View.OnClickListener clickDone = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                // Returns the current selection with RESULT_OK, even when the list is empty.
                onSelectDone();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private View.OnClickListener clickBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Back reports RESULT_CANCELED with no paths, through onBack.
                onBack();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    //endregion

    //region presenter
    @Override
    protected SelectPicturePresenter createPresenter() {
        return new SelectPicturePresenter(this);
    }
    //endregion

    //region override
    @Override
    protected void getData() {
        try {
            List<String> paths = new ArrayList<>();
            if (getIntent().getExtras() != null) {
                // getStringArrayList returns null when the key is missing, which is why the null
                // check follows.
                paths = getIntent().getExtras().getStringArrayList("SELECT_PICTURE_RESULT");
                isMultiChose = getIntent().getExtras().getBoolean("SELECT_MULTI_PICTURE");
                // The extras may hold only the multi-select flag, with no preselected list.
                if (paths != null) {
                    listPathSelected.addAll(paths);
                }
            }
            // Glide loads are paused while the user drags and resumed once the list is idle, so
            // thumbnails are not fetched for cells that scroll past. SETTLING changes neither
            // state, so after a fling the loads stay paused until the list stops.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    try {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            Glide.with(recyclerView.getContext()).resumeRequests();
                        }
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            Glide.with(recyclerView.getContext()).pauseRequests();
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            imgBack.setOnClickListener(clickBack);
            tvDone.setOnClickListener(clickDone);
            // Images load only after read permission is granted. On refusal the screen shows a
            // toast and closes without setting a result here.
            Permission.checkReadExternalStorage(this).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        mPresenter.getAllShownImagesPath(SelectPictureActivity.this);
                    } else {
                        MISAToastInfo.showToast(SelectPictureActivity.this,
                                getString(R.string.msg_authority_for_picture),
                                false);
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void registerAdapter(MultiTypeAdapter adapter) {
        try {
            // The adapter picks a binder by item class: the single ItemTakePicture at position 0
            // shows the camera cell, and each ItemPicture shows a thumbnail.
            adapter.register(ItemTakePicture.class, new ItemTakePictureViewBinder(this));
            adapter.register(ItemPicture.class, new ItemPictureViewBinder(this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns; the camera cell takes one slot, like any picture.
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_picture;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    /**
     * Rebuilds the whole list: the camera cell first, then one ItemPicture per path in the
     * presenter's order, checked when the path equals an entry in listPathSelected. For example,
     * paths [a, b, c] with selection [b] give [camera, a, b checked, c]. Each path is compared
     * against the whole selection in turn.
     */
    @Override
    public void displayImage(List<String> listStringPaths) {
        try {
            mSwipe.setRefreshing(false);
            // Clearing first keeps a reload from duplicating cells.
            items.clear();
            items.add(new ItemTakePicture());
            if (listStringPaths != null && listStringPaths.size() > 0) {
                for (int i = 0; i < listStringPaths.size(); i++) {
                    boolean isCheck = false;
                    if (listPathSelected != null && listPathSelected.size() > 0) {
                        for (int j = 0; j < listPathSelected.size(); j++) {
                            // TextUtils.equals also counts two nulls as equal; otherwise it is
                            // ordinary string equality.
                            if (TextUtils.equals(listStringPaths.get(i), listPathSelected.get(j))) {
                                isCheck = true;
                                break;
                            }
                        }
                    }
                    items.add(new ItemPicture(listStringPaths.get(i), isCheck));
                }
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Camera permission is asked on each tap. On denial only a toast is shown and the screen stays
     * open, unlike the refusal of storage permission.
     */
    @Override
    public void takePicture() {
        try {
            Permission.checkCamera(this).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        showCameraAction();
                    } else {
                        MISAToastInfo.showToast(SelectPictureActivity.this,
                                getString(R.string.msg_authority_for_picture),
                                false);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The binder has already toggled the item, so isCheck is the new state. In single-select mode
     * a check replaces the whole selection with this path and finishes at once. In multi-select
     * mode the path is appended. An uncheck removes the first equal path through
     * ArrayList.remove(Object).
     */
    @Override
    public void selectPicture(ItemPicture itemPicture) {
        try {
            if (itemPicture != null) {
                if (itemPicture.isCheck()) {
                    if (!isMultiChose) {
                        listPathSelected.clear();
                        listPathSelected.add(itemPicture.getPath());
                        onSelectDone();
                    } else {
                        listPathSelected.add(itemPicture.getPath());
                    }
                } else {
                    listPathSelected.remove(itemPicture.getPath());
                }
            }
            // Redraws the check marks, since the binder changed only the model; this runs even for
            // a null item.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion

    //region method

    /**
     * Thực hiện callback kết quả lựa chọn picture
     */
    public void onSelectDone() {
        try {
            Intent intent = new Intent();
            // The selection list itself is put into the result intent, even when empty.
            intent.putStringArrayListExtra("SELECT_PICTURE_RESULT", listPathSelected);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thực hiện xóa ảnh mới chụp từ thư viện
     */
    public void deleteLastCapturedImage() {
        Cursor cursor = null;
        try {
            String[] projection = new String[]{
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media._ID,
            };

            // Rows come newest first by DATE_TAKEN, so the loop checks the most recent images
            // first.
            cursor =
                    getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            null,
                            null,
                            MediaStore.Images.Media.DATE_TAKEN + " DESC");

            while (cursor.moveToNext()) {
                String absolutePathOfImage = cursor
                        .getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                File file = new File(absolutePathOfImage);
                Log.e("FileCount", String.valueOf(file.getName()));
                // Picks the first readable, existing image whose name differs from mTmpFile but
                // whose byte length equals it, and deletes that media-store row by _ID; the break
                // limits this to one row. Example: with mTmpFile named x at 2048 bytes, the newest
                // row y at 2048 bytes is deleted, and a row named x is skipped. A null mTmpFile
                // throws here and goes to the catch.
                if (file.canRead() && file.exists()
                        && !file.getName().equalsIgnoreCase(mTmpFile.getName())
                        && file.length() == mTmpFile.length()) {
                    int delete = getContentResolver().delete(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=" + cursor.getString(cursor.getColumnIndex(
                                    MediaStore.Images.Media._ID)), null);
                    Log.e("FileCount", "Delete: " + file.getName() + ":" + String.valueOf(delete));
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        } finally {
            // Closing in finally releases the cursor after the break or after an exception.
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Thực hiện xử lý hành động sau khi chụp được ảnh
     *
     * @param file file ảnh vừa chụp
     */
    public void doAfterTakePicture(File file) {
        // In single-select mode the photo becomes the only selection and the screen finishes. In
        // multi-select mode the path is added and a checked ItemPicture is inserted at index 1,
        // right after the camera cell at 0; notifyItemInserted(1) updates only that cell instead
        // of rebuilding the list.
        try {
            String link = file.getAbsolutePath();
            if (!MISACommon.isNullOrEmpty(link)) {
                if (!isMultiChose) {
                    listPathSelected.clear();
                    listPathSelected.add(link);
                    onSelectDone();
                } else {
                    listPathSelected.add(link);
                    items.add(1, new ItemPicture(link, true));
                    mAdapter.notifyItemInserted(1);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị các ứng dụng sử dụng máy ảnh khi người dùng chạm vào nút chụp ảnh
     */
    private void showCameraAction() {
        try {
            // Used to launch the camera app if available
            Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // A null result means no app handles image capture; the else branch shows a toast
            // instead.
            if (pictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create a file to save the image
                try {
                    // If creation throws, the exception is only printed and mTmpFile keeps its
                    // earlier value; the exists check below decides whether the camera opens.
                    mTmpFile = FileUtils.createTmpFile(this);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                // Continue only if the File was successfully created
                if (mTmpFile != null && mTmpFile.exists()) {
                    // The authority is this app's package name plus ".provider"; FileProvider
                    // requires it to match a provider declared for the app.
                    Uri uriFile = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", mTmpFile);
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(pictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    // Grants read and write on the content URI to each activity that can handle
                    // the capture intent, so whichever camera app opens can write the image into
                    // the file.
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, uriFile, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // With EXTRA_OUTPUT the camera writes the full image into mTmpFile instead of
                    // returning only a thumbnail.
                    pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriFile);

                    RxActivityResult.on(this)
                            .startIntent(
                                    pictureIntent)
                            .subscribe(new DisposableObserver<Result<SelectPictureActivity>>() {
                                @Override
                                public void onNext(@NonNull Result<SelectPictureActivity> result) {
                                    try {
                                        if (result.resultCode() == RESULT_OK) {
                                            if (mTmpFile != null) {
                                                //update image in gallery
                                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                        Uri.fromFile(mTmpFile)));
                                                doAfterTakePicture(mTmpFile);
                                            }
                                            // Runs after doAfterTakePicture even in single-select
                                            // mode, where finish has already been called.
                                            deleteLastCapturedImage();
                                        } else {
                                            // On cancel the empty temp file is deleted once, and
                                            // mTmpFile is cleared only if the delete succeeds.
                                            if (mTmpFile != null && mTmpFile.exists()) {
                                                if (mTmpFile.delete()) {
                                                    mTmpFile = null;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        MISACommon.handleException(e);
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // Errors are only printed; the user sees no message.
                                    e.printStackTrace();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            } else {
                MISAToastInfo.showToast(
                        this,
                        getString(R.string.msg_warrning_device_not_support_camera),
                        true);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thực hiện sự kiện khi click vào nút back
     */
    public void onBack() {
        try {
            // The caller gets RESULT_CANCELED and an intent with no paths.
            setResult(RESULT_CANCELED, new Intent());
            finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion


}

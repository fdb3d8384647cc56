/*
 * Loads every image path from the external media store, newest by DATE_TAKEN first, and passes the
 * list to the view's displayImage. Rows with a null or empty path are dropped. Any failure,
 * including a null cursor, goes to MISACommon.handleException, and displayImage is then not
 * called.
 */
package vn.com.cyretro.cukcukstartermobile.view.common.selectimage;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class SelectPicturePresenter extends BasePresenter<SelectPictureContract.View> implements SelectPictureContract.Presenter {
    public SelectPicturePresenter(SelectPictureContract.View view) {
        super(view);
    }

    @Override
    public void getAllShownImagesPath(final AppCompatActivity context) {
        try {
            Uri uri;
            Cursor cursor;
            int column_index_data;
            String absolutePathOfImage;
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            String[] projection = {MediaStore.MediaColumns.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

            cursor = context.getContentResolver().query(uri, projection, null,
                    null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

            // Throws IllegalArgumentException if the DATA column is absent; the catch below
            // handles it.
            column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            List<String> listOfAllImages = new ArrayList<>();
            while (cursor.moveToNext()) {
                absolutePathOfImage = cursor.getString(column_index_data);
                if (!TextUtils.isEmpty(absolutePathOfImage)) {
                    listOfAllImages.add(absolutePathOfImage);
                }
            }
            // The cursor is closed before the view is called, so displayImage runs after it is
            // released.
            cursor.close();
            getView().displayImage(listOfAllImages);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

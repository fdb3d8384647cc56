/*
 * Drives picture selection for a new menu item from end to end. A Gallery content provider,
 * registered under MediaStore's authority, answers the picker's query with the paths in its static
 * array. newItem opens the add form in the café's first category, and each test passes through
 * SelectPictureActivity and the crop fragment. cropAndSave then checks the stored ImagePath, the
 * file on disk and the uploaded record. One test picks the gallery picture; the other backs out
 * first, then uses the camera tile with a registered camera activity whose output file the test
 * fills itself.
 */
package vn.com.cyretro.cukcukstartermobile.view.common.selectimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.view.common.selectimage.cropimage.CropImageFragment;
import vn.com.cyretro.cukcukstartermobile.view.setupinventory.MenuTestBase;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.addeditinventoryitem.AddEditInventoryItemFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.DataCukCukIniter;

/** A menu item's picture: chosen from the gallery or taken with the camera, cropped, saved under the app's /foods images. */
public class SelectPictureTest extends MenuTestBase {

    /** Stand-in for the device's media store: the gallery holds the pictures listed here. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric builds the provider instance itself; tests set it before the
         * picker queries. The empty default gives a cursor with no rows.
         */
        static String[] paths = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only these two columns are returned, whatever projection is asked for, and every row
            // gets the bucket name Camera.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (String path : paths) cursor.addRow(new Object[]{path, "Camera"});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A new item of the café's first category, named and priced; the gallery holds one picture. */
    private AddEditInventoryItemFragment newItem(String name) throws Exception {
        // Granted ahead of time, so the checks for camera and storage-read permissions succeed
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // From here on, queries to MediaStore.AUTHORITY reach Gallery instead of a media store.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        RecyclerView categories = openCategories(ERestaurantType.CAFE).getView().findViewById(R.id.rvData);
        // Points at cafe/cup.png under the app's image folder, so the chosen picture exists on
        // disk for the crop step.
        Gallery.paths = new String[]{DataCukCukIniter.mImageFolderFullPath + "/cafe/cup.png"};
        // Row 0 opens the first category; its fab then adds an item, and the add form becomes the
        // top fragment.
        tap(row(categories, 0));
        tap(top(), R.id.fab);
        AddEditInventoryItemFragment add = (AddEditInventoryItemFragment) top();
        ((EditTextInput) add.getView().findViewById(R.id.tvInventoryItemName)).setContent(name);
        enterPrice(((CCEditText) add.getView().findViewById(R.id.ccetPrice)).getEditText(), 29000);
        return add;
    }

    /** Crops the picture, saves the item and checks that it keeps the cropped file under /foods. */
    private void cropAndSave(AddEditInventoryItemFragment add, String name) throws Exception {
        // ccibOK confirms the crop; the add form must be on top again before saving.
        tap(top(), R.id.ccibOK);
        assertEquals(add, top());
        tap(add, R.id.btnSave);
        // ImagePath is kept relative to the image folder, so prefixing mImageFolderFullPath gives
        // the file; a length above zero shows the cropped image was written, not only named.
        String path = text("SELECT ImagePath FROM InventoryItem WHERE InventoryItemName = ?", name);
        assertTrue(path.startsWith("/foods/"));
        assertTrue(new File(DataCukCukIniter.mImageFolderFullPath + path).length() > 0);
        // The record sent to the backend must carry the same relative path.
        assertEquals(path, uploaded("InventoryItem", "InventoryItemName", name).get("ImagePath").getAsString());
    }

    @Test
    public void pictureChosenAndCroppedIsKeptByTheItem() throws Exception {
        AddEditInventoryItemFragment add = newItem("Cà phê muối");
        assertEquals(View.GONE, add.getView().findViewById(R.id.csMoreOptionDrinkTear).getVisibility()); // a café sells no sizes
        Activity menu = screen;

        tap(add, R.id.rlChooseImage);
        // settle followed the started activity, so screen is now the picker.
        assertEquals(SelectPictureActivity.class, screen.getClass());
        RecyclerView pictures = screen.findViewById(R.id.rvData);
        assertEquals(2, pictures.getAdapter().getItemCount()); // the camera tile and the gallery's picture
        // Row 1 is the gallery picture and row 0 the camera tile; choosing the picture finishes
        // the picker.
        tap(row(pictures, 1));
        assertTrue(screen.isFinishing());
        // Brings back the menu activity that was showing before the picker, so the crop step can
        // be checked on it.
        returnTo(menu);

        assertEquals(CropImageFragment.class, top().getClass());
        cropAndSave(add, "Cà phê muối");
        // A café item is saved with no size, so ItemSizeID is NULL.
        assertNull(text("SELECT ItemSizeID FROM InventoryItem WHERE InventoryItemName = 'Cà phê muối'"));
    }

    @Test
    public void backingOutKeepsNoPictureAndAPhotoFromTheCameraIsCropped() throws Exception {
        AddEditInventoryItemFragment add = newItem("Bạc xỉu");
        Activity menu = screen;
        tap(add, R.id.rlChooseImage);
        // imgBack leaves the picker without a choice; afterwards the add form, not a crop
        // fragment, must be on top.
        click(R.id.imgBack);
        returnTo(menu);
        assertEquals(add, top());

        // the camera tile, with a camera app that writes its photo where it is asked to
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE makes the package manager report a
        // camera app, so the camera tile can start its intent; Robolectric only records that
        // start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        tap(add, R.id.rlChooseImage);
        Activity picker = screen;
        tap(row((RecyclerView) picker.findViewById(R.id.rvData), 0));
        // The capture request is recorded, not run; the test plays the camera's part from here.
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        File[] taken = picker.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file in the app's pictures folder is the output file the picker asked the
        // camera to fill.
        assertEquals(1, taken.length);
        // Copying cup.png over that file stands in for the photo the camera would write.
        Files.copy(new File(DataCukCukIniter.mImageFolderFullPath, "cafe/cup.png").toPath(), taken[0].toPath(), StandardCopyOption.REPLACE_EXISTING);
        // RESULT_OK with an empty intent, as a camera returns after writing to the location it was
        // given.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        settle();
        assertTrue(picker.isFinishing());
        returnTo(menu);
        assertEquals(CropImageFragment.class, top().getClass());
        cropAndSave(add, "Bạc xỉu");
    }
}

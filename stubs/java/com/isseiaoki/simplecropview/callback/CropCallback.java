// Stand-in for SimpleCropView's crop callback: receives the cropped bitmap.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError();
}

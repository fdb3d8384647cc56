// Stand-in for SimpleCropView's save callback: receives the Uri the cropped image was written to.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError();
}

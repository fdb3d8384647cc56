// Stand-in for SimpleCropView's load callback: told whether the image was loaded into the view.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError();
}

/*
 * Holds one Uri, given at construction and replaceable through the setter, as a mutable event
 * object.
 */
package vn.com.cyretro.cukcukstartermobile.event;

import android.net.Uri;

public class EventCropImageResult {
    Uri outputUri;

    public EventCropImageResult(Uri outputUri) {
        this.outputUri = outputUri;
    }

    public Uri getOutputUri() {
        return outputUri;
    }

    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
    }
}

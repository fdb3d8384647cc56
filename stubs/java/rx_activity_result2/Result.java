// Stand-in for RxActivityResult's Result: the result code and data an activity started for a
// result sent back.
package rx_activity_result2;

import android.content.Intent;

/**
 * Has no targetUI(), unlike the library's Result, which also gives back the calling activity or
 * fragment.
 */
public class Result<T> {
    private final int resultCode;
    private final Intent data;

    Result(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int resultCode() {
        return resultCode;
    }

    public Intent data() {
        return data;
    }
}

/*
 * Checks runtime permissions and, when any is missing, asks the user through a UI-less fragment
 * attached to the activity. When everything is already granted, request returns
 * Observable.just(true). Otherwise the fragment hands out one PublishSubject per request code and
 * starts the system request when that subject is subscribed. When onRequestPermissionsResult
 * arrives, it emits one Boolean and completes.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * Xin quyền khi chạy, kết quả trả về dạng Observable&lt;Boolean&gt; (true: đã được cấp)
 */
public class Permission {

    private static final String TAG_FRAGMENT = "MISAPermissionFragment";

    public static Observable<Boolean> checkCamera(FragmentActivity activity) {
        return request(activity, Manifest.permission.CAMERA);
    }

    public static Observable<Boolean> checkReadExternalStorage(FragmentActivity activity) {
        return request(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Already granted gives true at once; otherwise the system asks the user through a headless
     * fragment when the result is subscribed.
     */
    private static Observable<Boolean> request(FragmentActivity activity, String... permissions) {
        boolean granted = true;
        // Every permission must be granted; with no permissions given, the result stays true.
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(TAG_FRAGMENT);
        if (fragment == null) {
            fragment = new PermissionFragment();
            // commitNow attaches the fragment synchronously, so it can call requestPermissions as
            // soon as the result is subscribed.
            fm.beginTransaction().add(fragment, TAG_FRAGMENT).commitNow();
        }
        return fragment.request(permissions);
    }

    /**
     * Fragment không giao diện nhận kết quả xin quyền
     */
    public static class PermissionFragment extends Fragment {
        /**
         * Pending requests keyed by request code; an entry is removed when its result arrives.
         */
        private final Map<Integer, PublishSubject<Boolean>> mSubjects = new HashMap<>();
        private int mLastRequestCode;

        Observable<Boolean> request(final String[] permissions) {
            // Codes run from 1 to 255 and then wrap: after 255 the counter reaches 256, which
            // masks to 0.
            final int requestCode = ++mLastRequestCode & 0xff;
            final PublishSubject<Boolean> subject = PublishSubject.create();
            mSubjects.put(requestCode, subject);
            // The system request starts on each subscription, so subscribing twice asks twice;
            // only the first result finds the subject.
            return subject.doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) {
                    requestPermissions(permissions, requestCode);
                }
            });
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PublishSubject<Boolean> subject = mSubjects.remove(requestCode);
            // Results for codes not in the map, such as a second answer for the same code, are
            // ignored.
            if (subject == null) {
                return;
            }
            // An empty result means the request was cancelled: not granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}

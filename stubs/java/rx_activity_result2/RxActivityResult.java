// Stand-in for RxActivityResult: starts an activity for a result from an activity or fragment and
// emits what it sends back. The round trip goes through a headless fragment added to the caller's
// activity, which calls startActivityForResult and receives onActivityResult.
package rx_activity_result2;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class RxActivityResult {
    private static final int REQUEST_CODE = 7001;

    private RxActivityResult() {
    }

    /**
     * Nothing to set up: each request uses the caller's own fragment manager.
     */
    public static void register(Application application) {
    }

    public static <T> Builder<T> on(T ui) {
        return new Builder<>(ui);
    }

    public static class Builder<T> {
        private final T ui;

        Builder(T ui) {
            this.ui = ui;
        }

        /**
         * Emits one Result when the started activity finishes, then completes. The caller must be a
         * FragmentActivity or a Fragment attached to one.
         */
        public Observable<Result<T>> startIntent(final Intent intent) {
            return Observable.create(new ObservableOnSubscribe<Result<T>>() {
                @Override
                public void subscribe(ObservableEmitter<Result<T>> emitter) {
                    FragmentActivity activity = ui instanceof Fragment
                            ? ((Fragment) ui).requireActivity() : (FragmentActivity) ui;
                    ResultFragment fragment = new ResultFragment();
                    fragment.intent = intent;
                    fragment.emitter = (ObservableEmitter) emitter;
                    activity.getSupportFragmentManager().beginTransaction()
                            .add(fragment, null).commitAllowingStateLoss();
                }
            });
        }
    }

    /**
     * Headless fragment that starts the intent once and removes itself when the result arrives.
     */
    public static class ResultFragment extends Fragment {
        Intent intent;
        ObservableEmitter<Result<?>> emitter;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // Re-created by the system without its request: nothing can be delivered.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            if (savedInstanceState == null) {
                startActivityForResult(intent, REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) return;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onNext(new Result<>(resultCode, data));
                emitter.onComplete();
            }
        }
    }
}

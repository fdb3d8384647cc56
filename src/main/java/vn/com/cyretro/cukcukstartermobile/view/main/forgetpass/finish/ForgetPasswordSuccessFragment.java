/*
 * Shows the last screen of the forgot-password flow. When its view is created, it binds its views,
 * clears the host's step label and hides the back icon, which leaves the login button as the way
 * out. That button finishes the host activity. The casts assume the host is
 * ForgetPasswordActivity; if a cast fails, the exception only goes to the common handler.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.finish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.MISAActivity;
import vn.com.cyretro.cukcukstartermobile.base.MISAFragment;
import vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.ForgetPasswordActivity;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ForgetPasswordSuccessFragment extends MISAFragment {

    public static ForgetPasswordSuccessFragment newInstance() {
        return new ForgetPasswordSuccessFragment();
    }

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_password_success, container, false);
        try {
            // The unbinder is kept so onDestroy can release the bindings. It stays null if binding
            // fails, and the null check in onDestroy allows for that.
            unbinder = ButterKnife.bind(this, view);
            ((ForgetPasswordActivity) getActivity()).showStep("");
            ((ForgetPasswordActivity) getActivity()).hindImageBack();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unbinding happens in onDestroy, not onDestroyView, so the bindings stay in place
            // until the fragment itself is destroyed.
            if (unbinder != null)
                unbinder.unbind();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @OnClick({
            R.id.btnStartLogin
    }
    )
    public void onclickLogin(){
        ((MISAActivity) getActivity()).finish();
    }
}

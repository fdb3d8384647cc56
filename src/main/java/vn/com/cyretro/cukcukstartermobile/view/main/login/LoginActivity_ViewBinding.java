/*
 * Connects LoginActivity to its views. The constructor looks up each required view by id under the
 * source view, stores it in the activity's fields, and attaches debouncing listeners that call
 * activity methods. It also keeps each clicked view so unbind() can reverse the work: unbind
 * clears the target, nulls every field and removes each listener. unbind must follow construction,
 * and it can run only once.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

/**
 * Binds LoginActivity's fields and click handlers to views in activity_login, and undoes all of it
 * in unbind(). The clear buttons get their listeners in initView.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * Each of these is kept only so unbind can remove the listener from the same view; the
   * activity's own field for that view is nulled separately.
   */
  private View tvVietnameseClick;
  private View tvEnglishClick;
  private View tvRegisterClick;
  private View btnLoginClick;
  private View imgHelpClick;
  private View tvForgetPasswordClick;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the ids can sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description string names the field in the error. A layout change that drops or retypes a
    // view therefore fails here, at bind time.
    target.lnButtonControl = Utils.findRequiredViewAsType(source, R.id.lnButtonControl, "field 'lnButtonControl'", LinearLayout.class);
    target.scrollviewControl = Utils.findRequiredViewAsType(source, R.id.scrollviewControl, "field 'scrollviewControl'", ScrollView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
    target.rgMode = Utils.findRequiredViewAsType(source, R.id.rgMode, "field 'rgMode'", RadioGroup.class);
    target.imgClearPhoneInput = Utils.findRequiredViewAsType(source, R.id.imgClearPhoneInput, "field 'imgClearPhoneInput'", AppCompatImageView.class);
    target.imgClearPasswordInput = Utils.findRequiredViewAsType(source, R.id.imgClearPasswordInput, "field 'imgClearPasswordInput'", AppCompatImageView.class);
    target.imgDotsSelectVietnamese = Utils.findRequiredViewAsType(source, R.id.imgDotsSelectVietnamese, "field 'imgDotsSelectVietnamese'", AppCompatImageView.class);
    target.imgDotsSelectEnglish = Utils.findRequiredViewAsType(source, R.id.imgDotsSelectEnglish, "field 'imgDotsSelectEnglish'", AppCompatImageView.class);
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast for the field, kept for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.tvVietnamese, "field 'tvVietnamese' and method 'tvSelectVietnamese'");
    target.tvVietnamese = Utils.castView(view, R.id.tvVietnamese, "field 'tvVietnamese'", TextView.class);
    tvVietnameseClick = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap calls tvSelectVietnamese once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter rather than this.target, so the call would
        // still reach the activity after unbind; unbind removes the listener to stop that.
        target.tvSelectVietnamese(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnglish, "field 'tvEnglish' and method 'tvSelectEnglish'");
    target.tvEnglish = Utils.castView(view, R.id.tvEnglish, "field 'tvEnglish'", TextView.class);
    tvEnglishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSelectEnglish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'tvRegisterClicked'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRegisterClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'btnLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginClicked(p0);
      }
    });
    target.lnPhoneInput = Utils.findRequiredViewAsType(source, R.id.lnPhoneInput, "field 'lnPhoneInput'", LinearLayout.class);
    target.lnPassInput = Utils.findRequiredViewAsType(source, R.id.lnPassInput, "field 'lnPassInput'", LinearLayout.class);
    // The help icon and the forgot-password link are bound to methods only.
    view = Utils.findRequiredView(source, R.id.imgHelp, "method 'imgHelpClicked'");
    imgHelpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHelpClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'onClickForgetPass'");
    tvForgetPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPass(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above still trips on a later call even if a step
    // below throws.
    this.target = null;

    // Nulling the activity's fields lets the views be released after teardown; after this, the
    // activity must not use these fields.
    target.lnButtonControl = null;
    target.scrollviewControl = null;
    target.edtPassword = null;
    target.edtPhoneNumber = null;
    target.rgMode = null;
    target.imgClearPhoneInput = null;
    target.imgClearPasswordInput = null;
    target.imgDotsSelectVietnamese = null;
    target.imgDotsSelectEnglish = null;
    target.tvVietnamese = null;
    target.tvEnglish = null;
    target.tvRegister = null;
    target.btnLogin = null;
    target.lnPhoneInput = null;
    target.lnPassInput = null;

    // Each listener is removed before its view reference is dropped, because the listener still
    // holds the activity.
    tvVietnameseClick.setOnClickListener(null);
    tvVietnameseClick = null;
    tvEnglishClick.setOnClickListener(null);
    tvEnglishClick = null;
    tvRegisterClick.setOnClickListener(null);
    tvRegisterClick = null;
    btnLoginClick.setOnClickListener(null);
    btnLoginClick = null;
    imgHelpClick.setOnClickListener(null);
    imgHelpClick = null;
    tvForgetPasswordClick.setOnClickListener(null);
    tvForgetPasswordClick = null;
  }
}

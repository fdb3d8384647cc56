/*
 * Wires EnterConfirmCodeFragment's fields to its layout and forwards input events to it. Every
 * listed view must exist with the stated type, or the lookup fails. Each text change in
 * etConfirmCode reaches etConfirmCodeTextChange from onTextChanged, including changes the fragment
 * makes with setText. Clicks on btnReSendCode pass through a debounced listener to
 * btnReSendCodeClicked. unbind removes both listeners, nulls every field and may run only once.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.enterconfirmcode;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class EnterConfirmCodeFragment_ViewBinding implements Unbinder {
  private EnterConfirmCodeFragment target;

  private View etConfirmCodeView;
  private TextWatcher etConfirmCodeTextWatcher;
  private View btnReSendCodeView;

  /**
   * The fragment is declared with a generic presenter type, but this binding uses the raw type and
   * so serves any subclass.
   */
  public EnterConfirmCodeFragment_ViewBinding(final EnterConfirmCodeFragment target, View source) {
    this.target = target;

    View view;
    target.tvConfirmCode1 = Utils.findRequiredViewAsType(source, R.id.tvConfirmCode1, "field 'tvConfirmCode1'", TextView.class);
    target.tvConfirmCode2 = Utils.findRequiredViewAsType(source, R.id.tvConfirmCode2, "field 'tvConfirmCode2'", TextView.class);
    target.tvConfirmCode3 = Utils.findRequiredViewAsType(source, R.id.tvConfirmCode3, "field 'tvConfirmCode3'", TextView.class);
    target.tvConfirmCode4 = Utils.findRequiredViewAsType(source, R.id.tvConfirmCode4, "field 'tvConfirmCode4'", TextView.class);
    // One lookup serves both the etConfirmCode field and its text watcher; the same view is kept
    // in etConfirmCodeView so unbind can detach the watcher.
    view = Utils.findRequiredView(source, R.id.etConfirmCode, "field 'etConfirmCode' and method 'etConfirmCodeTextChange'");
    target.etConfirmCode = Utils.castView(view, R.id.etConfirmCode, "field 'etConfirmCode'", EditText.class);
    etConfirmCodeView = view;
    etConfirmCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // An EditText's text is Editable, so the CharSequence passed to onTextChanged is cast to
        // Editable to match the fragment method's parameter.
        target.etConfirmCodeTextChange(Utils.castParam(p0, "onTextChanged", 0, "etConfirmCodeTextChange", 0, Editable.class));
      }

      // Only onTextChanged is forwarded; the before and after callbacks do nothing.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etConfirmCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnReSendCode, "field 'btnReSendCode' and method 'btnReSendCodeClicked'");
    target.btnReSendCode = Utils.castView(view, R.id.btnReSendCode, "field 'btnReSendCode'", Button.class);
    btnReSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the fragment can act on the same button it disables.
        target.btnReSendCodeClicked(p0);
      }
    });
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.ivDone, "field 'ivDone'", ImageView.class);
    target.tvContentInfo = Utils.findRequiredViewAsType(source, R.id.tvContentInfo, "field 'tvContentInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterConfirmCodeFragment target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of acting
    // on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmCode1 = null;
    target.tvConfirmCode2 = null;
    target.tvConfirmCode3 = null;
    target.tvConfirmCode4 = null;
    target.etConfirmCode = null;
    target.btnReSendCode = null;
    target.ivDone = null;
    target.tvContentInfo = null;

    ((TextView) etConfirmCodeView).removeTextChangedListener(etConfirmCodeTextWatcher);
    etConfirmCodeTextWatcher = null;
    etConfirmCodeView = null;
    // The click listener is detached before the view reference is dropped, so the fragment stops
    // receiving clicks.
    btnReSendCodeView.setOnClickListener(null);
    btnReSendCodeView = null;
  }
}

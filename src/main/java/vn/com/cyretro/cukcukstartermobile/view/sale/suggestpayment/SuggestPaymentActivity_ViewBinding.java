/*
 * Connects SuggestPaymentActivity's view fields to the views in its layout and routes taps on
 * btnOk and imgBack to onAccept and onBack. The one-argument constructor searches the window's
 * decor view, so it must run after the content view is set. unbind nulls the fields, detaches both
 * listeners and may run only once.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.suggestpayment;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.keybroad.CustomEditTextMoney;

/**
 * Binds the payment screen's views and its accept/back clicks; each lookup throws if the id is
 * missing from activity_suggest_payment.
 */
public class SuggestPaymentActivity_ViewBinding implements Unbinder {
  private SuggestPaymentActivity target;

  /**
   * These are kept only so unbind can remove the listeners, because the activity has no fields for
   * the two buttons.
   */
  private View viewBtnOk;

  private View viewImgBack;

  @UiThread
  public SuggestPaymentActivity_ViewBinding(SuggestPaymentActivity target) {
    // The decor view contains the whole window, so every id in the activity's layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestPaymentActivity_ViewBinding(final SuggestPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.lnMain = Utils.findRequiredViewAsType(source, R.id.lnMain, "field 'lnMain'", LinearLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", CustomEditTextMoney.class);
    target.tvReturnAmount = Utils.findRequiredViewAsType(source, R.id.tvReturnAmount, "field 'tvReturnAmount'", TextView.class);
    target.glSuggestMoney = Utils.findRequiredViewAsType(source, R.id.glSuggestMoney, "field 'glSuggestMoney'", GridLayout.class);
    target.rgPaymentType = Utils.findRequiredViewAsType(source, R.id.rgPaymentType, "field 'rgPaymentType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onAccept'");
    viewBtnOk = view;
    // DebouncingOnClickListener drops further taps until the main thread has finished handling the
    // current one, so one press cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccept(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestPaymentActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnMain = null;
    target.tvTotalAmount = null;
    target.edtAmount = null;
    target.tvReturnAmount = null;
    target.glSuggestMoney = null;
    target.rgPaymentType = null;

    // Removing the listeners drops their references to target, so the views no longer reach the
    // activity.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}

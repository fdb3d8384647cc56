/*
 * Connects RegisterActivity to its layout. The constructor looks up tvCountStep and imgBack in the
 * source view and fails if either is missing or has the wrong type. Clicks on imgBack go through a
 * debounced listener to imgBackClicked. unbind clears the field and the listener and may run only
 * once.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View imgBackView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the root searched for both views.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvCountStep = Utils.findRequiredViewAsType(source, R.id.tvCountStep, "field 'tvCountStep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBackClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountStep = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}

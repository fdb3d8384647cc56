/*
 * Binds IntroProductActivity to its layout with ButterKnife. The constructor finds the two text
 * views by id, stores them in the activity's fields, and routes clicks on the leading icon to
 * onBack through a debouncing listener. unbind undoes this once by clearing the fields and the
 * listener; a second call throws IllegalStateException.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.introproduct;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class IntroProductActivity_ViewBinding implements Unbinder {
  private IntroProductActivity target;

  private View imgLeadingIconView;

  public IntroProductActivity_ViewBinding(IntroProductActivity target) {
    // The one-argument form searches the window's decor view, so the lookups cover the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public IntroProductActivity_ViewBinding(final IntroProductActivity target, View source) {
    this.target = target;

    View view;
    target.tvIntroProduct = Utils.findRequiredViewAsType(source, R.id.tvIntroProduct, "field 'tvIntroProduct'", TextView.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgLeadingIcon, "method 'onBack'");
    // Kept only so unbind can remove the click listener later.
    imgLeadingIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroProduct = null;
    target.tvToolBarTitle = null;

    imgLeadingIconView.setOnClickListener(null);
    imgLeadingIconView = null;
  }
}

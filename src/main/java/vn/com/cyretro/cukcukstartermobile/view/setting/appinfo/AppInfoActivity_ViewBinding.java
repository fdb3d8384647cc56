package vn.com.cyretro.cukcukstartermobile.view.setting.appinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class AppInfoActivity_ViewBinding implements Unbinder {
  private AppInfoActivity target;

  private View imgBackClickView;

  private View cthelpClickView;

  @UiThread
  public AppInfoActivity_ViewBinding(AppInfoActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppInfoActivity_ViewBinding(final AppInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another class; the quoted text names
    // the field in that error.
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tvCopyright, "field 'tvCopyright'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onBack'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener drops a tap that follows too quickly after one being handled, so a
    // rapid double tap runs onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctHelp, "field 'cthelp' and method 'onHelp'");
    target.cthelp = Utils.castView(view, R.id.ctHelp, "field 'cthelp'", ConstraintLayout.class);
    cthelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCopyright = null;
    target.tvVersion = null;
    target.imgBack = null;
    target.cthelp = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    cthelpClickView.setOnClickListener(null);
    cthelpClickView = null;
  }
}

/*
 * Connects RetryPrintDialog to its layout: it looks up tvContent and both buttons in a source
 * view, routes button clicks through debouncing listeners to the dialog's skip and retry methods,
 * and releases all of them on unbind.
 */
package vn.com.cyretro.cukcukstartermobile.printer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class RetryPrintDialog_ViewBinding implements Unbinder {
  private RetryPrintDialog target;

  private View btnSkipView;
  private View btnRetryView;

  public RetryPrintDialog_ViewBinding(RetryPrintDialog dialog) {
    // Uses the window's decor view as the source, so the dialog's content must already be set.
    this(dialog, dialog.getWindow().getDecorView());
  }

  public RetryPrintDialog_ViewBinding(final RetryPrintDialog target, View source) {
    this.target = target;

    // ButterKnife's findRequired calls throw, naming the quoted field or method, when the id is
    // missing from the source.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'skip'");
    btnSkipView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'retry'");
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetryPrintDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Detaching the listeners stops clicks from reaching a dialog that has already been released.
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}

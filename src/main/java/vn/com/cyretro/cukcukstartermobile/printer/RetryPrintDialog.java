/*
 * Shows a dialog with a message plus Skip and Retry buttons, and hands each press to an
 * IDialogListener along with the dialog itself. Dismissing is therefore up to the listener. The
 * layout is inflated and bound through ButterKnife in the constructor, and the optional message is
 * applied during that binding.
 */
package vn.com.cyretro.cukcukstartermobile.printer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class RetryPrintDialog extends Dialog {

    private IDialogListener mIDialogListener;

    @BindView(R.id.tvContent)
    TextView tvContent;
    private String content;

    /**
     * Inflates the layout while content is still null, so the text stays as the layout defines it.
     */
    public RetryPrintDialog(Context context, IDialogListener listener) {
        super(context);
        try {
            // requestFeature has to run before setContentView, because Android rejects feature
            // requests once content has been added.
            if (getWindow() != null)
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            setContentView(initView());
            this.mIDialogListener = listener;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public RetryPrintDialog(Context context, String content, IDialogListener listener) {
        super(context);
        try {
            if (getWindow() != null)
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            // content must be set before initView, because initView copies it into tvContent.
            this.content = content;
            this.mIDialogListener = listener;
            setContentView(initView());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Back presses and outside taps cannot close the dialog, so it stays open until code
        // holding it dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        try {
            if (getWindow() != null) {
                // Width comes from the dialog_width dimension, and height wraps the content.
                int dialogWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.dialog_width);
                int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().setLayout(dialogWidth, dialogHeight);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public View initView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_retry_print, null, false);
        // Binding fills tvContent, which must happen before the text is set below.
        ButterKnife.bind(this, view);

        if (this.content != null)
            tvContent.setText(this.content);

        return view;
    }

    @OnClick(R.id.btnSkip)
    void skip(View sender) {
        try {
            MISACommon.disableView(sender);
            // With a null listener, a press has no effect beyond disabling the button.
            if (mIDialogListener != null) {
                mIDialogListener.onSkip(RetryPrintDialog.this);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick(R.id.btnRetry)
    void retry(View sender) {
        try {
            MISACommon.disableView(sender);
            if (mIDialogListener != null) {
                mIDialogListener.onRetryPrint(RetryPrintDialog.this);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public interface IDialogListener {
        void onSkip(RetryPrintDialog dialog);

        void onRetryPrint(RetryPrintDialog dialog);
    }
}

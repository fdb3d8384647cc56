/*
 * An overlay with three states: showLoading shows the spinner, hideLoading hides the whole view,
 * and showError shows a message with an optional retry button. Each call sets both the container
 * and the spinner visibility, so the calls can be made in any order.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import vn.com.cyretro.cukcukstartermobile.R;

public class ViewReportLoading extends ConstraintLayout {

    private View viewLoading;
    private View btnRetry;
    private TextView tvContent;

    public ViewReportLoading(Context context) {
        super(context);
        init(context);
    }

    public ViewReportLoading(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public ViewReportLoading(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View layout = inflate(context, R.layout.view_report_loading, this);
        viewLoading = layout.findViewById(R.id.viewLoading);
        btnRetry = layout.findViewById(R.id.btnRetry);
        tvContent = layout.findViewById(R.id.tvContent);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        viewLoading.setVisibility(VISIBLE);
        // Drops any retry listener left by showError, so taps on the button during loading do
        // nothing.
        btnRetry.setOnClickListener(null);
    }

    public void hideLoading() {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        setVisibility(INVISIBLE);
        viewLoading.setVisibility(INVISIBLE);
    }

    /**
     * Only the first extra flag is read. Omitting it, or passing false, shows the retry button.
     * The listener is attached even when the button is hidden.
     */
    public void showError(String message, OnClickListener onTryAgainOnClick, boolean... hideTryAgain) {
        setVisibility(VISIBLE);
        viewLoading.setVisibility(INVISIBLE);
        tvContent.setText(message);
        btnRetry.setOnClickListener(onTryAgainOnClick);
        if (hideTryAgain != null && hideTryAgain.length > 0 && hideTryAgain[0])
            btnRetry.setVisibility(GONE);
        else
            btnRetry.setVisibility(VISIBLE);
    }

}

/*
 * A ProgressDialog that uses the dialogStyle theme by default and replaces the standard content
 * with the view_custom_progress_dialog layout when created. Any failure during creation is passed
 * to MISACommon.handleException instead of being thrown.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.view_custom_progress_dialog);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

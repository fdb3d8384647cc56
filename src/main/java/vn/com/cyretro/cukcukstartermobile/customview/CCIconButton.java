/*
 * Button made of an optional icon and optional text inside an inflated root view, styled from XML
 * attributes at construction. Clicks, enabling and dimming are applied to that root view, not to
 * the outer layout.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class CCIconButton extends LinearLayout {


    private View root;
    private AppCompatImageView ivIcon;
    private TextView tvText;

    public CCIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CCIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_cc_icon_button, this);
        root = findViewById(R.id.root);
        ivIcon = findViewById(R.id.ivIcon);
        tvText = findViewById(R.id.tvText);
        //lay danh sach cac gia tri thuoc tinh
        TypedArray ta = null;
        try {
            ta = getContext().obtainStyledAttributes(attrs, R.styleable.CCIconButton, 0, 0);
            //Button
            Drawable drawable = ta.getDrawable(R.styleable.CCIconButton_icon_button_background);
            if (drawable != null) {
                root.setBackgroundDrawable(drawable);
            }

            // Text color is read as a raw color int and defaults to black when the attribute is
            // absent.
            int color = ta.getInt(R.styleable.CCIconButton_icon_button_text_color, Color.BLACK);
            tvText.setTextColor(color);

            // icon
            if (ta.hasValue(R.styleable.CCIconButton_icon_button_icon_src)) {
                // The icon and text views are each hidden when their attribute is absent, so a
                // button can show only an icon, only text, or both.
                ivIcon.setImageResource(ta.getResourceId(R.styleable.CCIconButton_icon_button_icon_src, 0));
                ivIcon.setVisibility(VISIBLE);
            }else {
                ivIcon.setVisibility(GONE);
            }

            if (ta.hasValue(R.styleable.CCIconButton_icon_button_icon_tint)) {
                // The tint is resolved through ContextCompat as a color resource id, reusing the
                // color variable.
                color = ta.getResourceId(R.styleable.CCIconButton_icon_button_icon_tint, R.color.black);
                ivIcon.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
            }

            if (ta.hasValue(R.styleable.CCIconButton_icon_button_text)) {
                String text = ta.getString(R.styleable.CCIconButton_icon_button_text);
                tvText.setVisibility(VISIBLE);
                tvText.setText(text);
            }else {
                tvText.setVisibility(GONE);
            }
        } catch (Exception e) {
            // A failure here skips the attributes that follow it; the TypedArray is still recycled
            // below.
            MISACommon.handleException(e);
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        try {
            root.setEnabled(enabled);
            if (enabled) {
                root.setAlpha(1f);
            } else {
                // Disabled buttons are dimmed to 46% opacity, and the root stops taking clicks.
                root.setAlpha(0.46f);
            }
            root.setClickable(enabled);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*
     * Set icon cho button
     *
     * @param int resId
     */
    public void setImageIconDrawable(int resId) {
        // Sets the image only, so an icon hidden for lack of icon_button_icon_src stays hidden.
        ivIcon.setImageResource(resId);
    }
    /*
     * set lang nghe click cho button
     *
     * @param OnClickListener listener
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener goes to the root view only and super is not called, so the outer layout
        // itself gets no listener.
        root.setOnClickListener(listener);
    }

    public void setText(String text) {
        // Text set here stays invisible if no text attribute was given in XML, because init hid
        // the view.
        tvText.setText(text);
    }
}

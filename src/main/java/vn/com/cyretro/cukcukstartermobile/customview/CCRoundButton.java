/*
 * Round button whose background is a StateListDrawable built from up to four drawable resource
 * ids, for normal, pressed, selected and disabled, with an optional tinted icon on top. init
 * inflates the views, and display reads the attributes and rebuilds the background. Each
 * background setter stores its id and calls display again with no attributes, so the stored ids
 * carry over. An id of -1 means unset, and that state is left out of the drawable.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class CCRoundButton extends FrameLayout {

    ImageView ivIcon;
    FrameLayout frBackground;

    /**
     * The value -1 marks an unset state; display skips such entries when building the
     * StateListDrawable.
     */
    private int backgroundNormal = -1;
    private int backgroundSelected = -1;
    private int backgroundPressed = -1;
    private int backgroundDisable = -1;

    /**
     * This constructor only inflates the views, so no background or icon is set until a background
     * setter runs display.
     */
    public CCRoundButton(Context context) {
        super(context);
        init(context);
    }

    public CCRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        display(context, attrs);
    }

    public CCRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        display(context, attrs);
    }

    /**
     * Khởi tạo view
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_cc_round_button, this, true);
        ivIcon = root.findViewById(R.id.ivIcon);
        frBackground = root.findViewById(R.id.frBackground);
    }

    /**
     * Hiển thị các attribute lên view
     */
    private void display(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CCRoundButton, 0, 0);
        try {
            backgroundNormal = typedArray.getResourceId(R.styleable.CCRoundButton_rb_backgroundNormal, backgroundNormal);
            backgroundPressed = typedArray.getResourceId(R.styleable.CCRoundButton_rb_backgroundPressed, backgroundPressed);
            backgroundSelected = typedArray.getResourceId(R.styleable.CCRoundButton_rb_backgroundSelected, backgroundSelected);
            backgroundDisable = typedArray.getResourceId(R.styleable.CCRoundButton_rb_backgroundDisable, backgroundDisable);
            // The icon is not kept in a field, so a rebuild without attributes leaves the current
            // image as it is.
            int icon = typedArray.getResourceId(R.styleable.CCRoundButton_rb_iconSrc, -1);
            if (icon != -1) {
                ivIcon.setImageResource(icon);
            }
            // StateListDrawable picks the first entry whose states match, so order matters:
            // pressed is checked before selected, and selected before disabled.
            StateListDrawable listDrawable = new StateListDrawable();
            if (backgroundPressed != -1) {
                listDrawable.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(backgroundPressed));
            }
            if (backgroundSelected != -1) {
                listDrawable.addState(new int[]{android.R.attr.state_selected}, getResources().getDrawable(backgroundSelected));
            }
            if (backgroundDisable != -1) {
                listDrawable.addState(new int[]{-android.R.attr.state_enabled}, getResources().getDrawable(backgroundDisable));
            }
            if (backgroundNormal != -1) {
                listDrawable.addState(new int[]{android.R.attr.state_enabled}, getResources().getDrawable(backgroundNormal));
                // The empty state set matches anything, so normal becomes the fallback when no
                // earlier entry applies; it is added last so it doesn't shadow the others.
                listDrawable.addState(new int[]{}, getResources().getDrawable(backgroundNormal));
            }
            // Tint is applied only when the attribute exists, so rebuilds from the setters keep
            // the existing color filter.
            if (typedArray.hasValue(R.styleable.CCRoundButton_rb_iconTint)) {
                int res = typedArray.getResourceId(R.styleable.CCRoundButton_rb_iconTint, R.color.colorPrimary);
                ivIcon.setColorFilter(ContextCompat.getColor(context, res), PorterDuff.Mode.SRC_IN);
            }
            // A fresh drawable replaces the old background on every call; when all ids are -1 it
            // has no entries.
            frBackground.setBackground(listDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Đổi màu icon của button
     *
     * @param iconColor : int
     */
    public void setIconTint(int iconColor) {
        try {
            if (ivIcon != null) {
                // iconColor is a color resource id resolved through ContextCompat, not a raw color
                // int.
                ivIcon.setColorFilter(ContextCompat.getColor(getContext(), iconColor), PorterDuff.Mode.SRC_IN);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * These setters store the id and rebuild the background through display; without attributes
     * it keeps the current ids.
     */
    public void setBackgroundNormal(int backgroundNormal) {
        this.backgroundNormal = backgroundNormal;
        display(getContext(), null);
    }

    public void setBackgroundSelected(int backgroundSelected) {
        this.backgroundSelected = backgroundSelected;
        display(getContext(), null);
    }

    public void setBackgroundPressed(int backgroundPressed) {
        this.backgroundPressed = backgroundPressed;
        display(getContext(), null);
    }

    public void setBackgroundDisable(int backgroundDisable) {
        this.backgroundDisable = backgroundDisable;
        display(getContext(), null);
    }
}

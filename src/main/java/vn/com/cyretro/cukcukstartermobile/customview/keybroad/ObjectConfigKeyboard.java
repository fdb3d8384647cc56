package vn.com.cyretro.cukcukstartermobile.customview.keybroad;

import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * <h1> Class chứa thông tin để config cho keyboard </h1>
 * <p>
 * Class {@link ObjectConfigKeyboard}
 * </p>
 */
public class ObjectConfigKeyboard {
    /**
     * {@link #curentEditText}: edt đang focus
     */
    public EditText curentEditText;
    /**
     * {@link #lnViewContent}: view content của màn đang sử dụng
     */
    public LinearLayout lnViewContent;
}

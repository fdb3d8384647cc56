package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Toggle nhiều trạng thái (nhãn từ android:entries); toàn bộ hành vi nằm ở ToggleButton
 */
public class MultiStateToggleButton extends ToggleButton {

    public MultiStateToggleButton(Context context) {
        super(context);
    }

    public MultiStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Chart marker that, when a point is highlighted, shows its y value formatted according to the
 * EMakerType given at construction. When the entry carries a String as its data, that text is
 * shown as a title. getOffset places the marker centred above the point.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.enums.EMakerType;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class MISAMarkerView extends MarkerView {
    private final TextView tvContent;
    private final TextView tvTitle;
    private EMakerType makerType;

    /**
     * layoutResource should contain TextViews with ids tvContent and tvTitle; a missing one is
     * looked up as null and refreshContent then skips it.
     */
    public MISAMarkerView(Context context, int layoutResource, EMakerType type) {
        super(context, layoutResource);
        this.makerType = type;

        // find the layout components
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (tvContent != null) {
            // Any type other than the three named cases falls back to money formatting. INTEGER
            // casts the float y, truncating toward zero, so 12.9 shows as 12.
            switch (makerType) {
                case MONEY:
                    tvContent.setText(NumberFormatUtils.getMoneyWithDouble(Double.valueOf(e.getY())));
                    break;
                case QUANTITY:
                    tvContent.setText(NumberFormatUtils.getQuantityWithDouble(Double.valueOf(e.getY())));
                    break;
                case INTEGER:
                    tvContent.setText(NumberFormatUtils.getIntegerWithDouble((int) e.getY()));
                    break;
                default:
                    tvContent.setText(NumberFormatUtils.getMoneyWithDouble(Double.valueOf(e.getY())));
                    break;
            }
        }
        if (tvTitle != null) {
            // Only String data produces a title; any other data, or none, hides the title view so
            // a previous entry's text does not linger.
            if (e.getData() instanceof String) {
                tvTitle.setVisibility(VISIBLE);
                tvTitle.setText((String) e.getData());
            } else {
                tvTitle.setVisibility(GONE);
            }
        }
        // Called last so the library measures the marker with the new text already set.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centred
        // above the point; a 120 by 60 view gets offset (-60, -60). Integer division drops the
        // half pixel for odd widths.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}

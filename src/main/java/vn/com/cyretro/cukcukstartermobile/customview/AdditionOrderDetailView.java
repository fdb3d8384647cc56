/*
 * One line of an order detail for a single addition: its name, a quantity with a leading plus, and
 * the money value in brackets. All three constructors inflate the same layout and look up the
 * three text views before bindData fills them.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class AdditionOrderDetailView extends LinearLayout {

    TextView tvAdditionName;
    TextView tvAdditionQuantity;
    TextView tvAdditionAmount;

    public AdditionOrderDetailView(Context context) {
        super(context);
        init();
    }

    public AdditionOrderDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdditionOrderDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_view_addition_order_detail, this);
        tvAdditionName = (TextView) findViewById(R.id.tvAdditionName);
        tvAdditionQuantity = (TextView) findViewById(R.id.tvAdditionQuantity);
        tvAdditionAmount = (TextView) findViewById(R.id.tvAdditionAmount);
    }

    /**
     * The bracketed value is additionUnitPrice formatted as money, not quantity times price. The
     * quantity is written as "+ " plus the formatted number plus a trailing space, and the amount
     * starts with a space. Placed side by side, the three views read as name, "+ qty" and
     * "(price)" with spaces between them.
     */
    public void bindData(String additionName, double additionQuantity, double additionUnitPrice) {
        tvAdditionName.setText(additionName);
        tvAdditionQuantity.setText("+ " + NumberFormatUtils.getQuantityWithDouble(additionQuantity) + " ");
        tvAdditionAmount.setText(" (" + NumberFormatUtils.formatMoneyBySymbol(additionUnitPrice) + ")");
    }
}

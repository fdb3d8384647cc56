/*
 * Draws a white saw-tooth edge filling the view. Each tooth hangs from the top edge down to the
 * bottom, and a tooth's height is the view height. The path zig-zags between y=0 and y=height, and
 * filling closes it back along the top.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class InvoiceBottomView  extends View {
    public InvoiceBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int stopperSize = height;
        Paint paint = new Paint() {
            {
                setStyle(Style.FILL);
                setColor(Color.WHITE);
            }
        };

        Path path = new Path();
        int i = 0;
        // Each loop pass advances i by two, adding one bottom point and one top point. For width
        // 100 and height 10, sizeCount is 11. After (0,10) and (10,0), the loop adds (20,10),
        // (30,0) and so on up to (100,10), (110,0), running past the right edge so the last tooth
        // reaches it.
        int sizeCount = (int) (width / stopperSize + 1);
        path.moveTo(0, 0);
        path.lineTo(0, stopperSize);
        path.lineTo(stopperSize, 0);
        for (i = 2; i < sizeCount; i++) {
            path.lineTo(i * stopperSize, stopperSize);
            i++;
            path.lineTo(i * stopperSize, 0);
        }
        canvas.drawPath(path, paint);
    }
}

/*
 * Shows a number badge beside one line of text whose first part is black and whose second part is
 * blue. init inflates the layout and finds both text views, and setText fills them.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;

public class SpanableStringWithIndexBadge extends RelativeLayout {
    private Context context;
    TextView tvIndex;
    TextView tvContent;

    public SpanableStringWithIndexBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpanableStringWithIndexBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {
        inflate(context, R.layout.view_spanable_string_index_badge, this);
        this.context = context;
        tvIndex = findViewById(R.id.tvIndex);
        tvContent = findViewById(R.id.tvContent);
    }

    /**
     * Both strings must be non-null because their lengths bound the spans. For example, setText(3,
     * "Done: ", "5 items") puts 3 in the badge and shows "Done: 5 items" with the first six
     * characters black and the rest blue.
     */
    public void setText(int index, String hightLightText, String content) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        tvIndex.setText(index + "");
        Spannable textSuccess = new SpannableString(hightLightText);
        // SPAN_EXCLUSIVE_EXCLUSIVE stops each colour from spreading to text inserted later at its
        // edges.
        textSuccess.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0,
                hightLightText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(textSuccess);
        Spannable textPrice = new SpannableString(content);
        textPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 0,
                content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(textPrice);
        tvContent.setText(stringBuilder, TextView.BufferType.SPANNABLE);

    }
}

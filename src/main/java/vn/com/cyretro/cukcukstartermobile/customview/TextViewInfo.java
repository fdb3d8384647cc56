/*
 * A labelled info row made of a content text, a label and an optional image on the right. When
 * there is content, the hint string moves into the label; when there is none, the hint shows
 * inside the empty content field and the label is blank. The attribute constructors apply
 * tvi_content, tvi_hint and tvi_imageRight once through display, and setContent switches between
 * the two states later.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class TextViewInfo extends LinearLayout {
    private TextView tvContent;
    private TextView tvLabel;
    private ImageView imgRight;

    /**
     * String resource of the hint: -1 when the attribute is missing, and 0 when the one-argument
     * constructor skipped display; setContent needs it to name a real string.
     */
    private int contentHintId;

    public TextViewInfo(Context context) {
        super(context);
        init(context);
    }

    public TextViewInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        display(context, attrs);

    }

    public TextViewInfo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // display must run after init, because it writes into the views that init looks up.
        init(context);
        display(context, attrs);
    }

    private void init(Context context) {
        try {
            inflate(context, R.layout.view_text_view_info, this);
            tvLabel = findViewById(R.id.tvLabel);
            tvContent = findViewById(R.id.tvContent);
            imgRight = findViewById(R.id.imgRight);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void display(Context context, AttributeSet attrs) {
        TypedArray attributesArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewInfo, 0, 0);

        try {

            // -1 marks an absent attribute for each of these three lookups.
            int imgRightId = attributesArray.getResourceId(R.styleable.TextViewInfo_tvi_imageRight, -1);
            int contentTextId = attributesArray.getResourceId(R.styleable.TextViewInfo_tvi_content, -1);
            contentHintId = attributesArray.getResourceId(R.styleable.TextViewInfo_tvi_hint, -1);

            if (imgRightId != -1) {
                imgRight.setImageDrawable(getResources().getDrawable(imgRightId));
            }
            if (contentTextId != -1) {
                tvContent.setText(getResources().getString(contentTextId));
                if (contentHintId != -1) {
                    tvLabel.setText(getResources().getString(contentHintId));
                }
            } else {
                if (contentHintId != -1) {
                    tvContent.setHint(getResources().getString(contentHintId));
                }
                tvLabel.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            attributesArray.recycle();
        }
    }

    public void setContent(String content) {
        try {
            // Non-empty text puts the hint into the label, while null or empty text clears both
            // and falls back to the hint inside the content field.
            if (!MISACommon.isNullOrEmpty(content)) {
                tvContent.setText(content);
                // If contentHintId is not a valid string resource, getString throws here after the
                // content has already been set, and the exception goes to
                // MISACommon.handleException.
                tvLabel.setText(getResources().getString(contentHintId));
            } else {
                tvContent.setText("");
                tvContent.setHint(getResources().getString(contentHintId));
                tvLabel.setText("");
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public String getContent() {
        try {
            return tvContent.getText().toString();
        } catch (Exception e) {
            MISACommon.handleException(e);
            // An empty string is returned instead of propagating a failure while reading the text.
            return "";
        }
    }
}

// Stand-in for MaterialShowcaseView (a guided-tour overlay renderer): a plain view that keeps the
// target and texts it is given and draws nothing.
package uk.co.deanwild.materialshowcaseview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public class MaterialShowcaseView extends FrameLayout {
    private View target;
    private int contentAlign;
    private String contentText;
    private String contentInsideText;
    private String contentNext;
    private boolean circleShape;
    private boolean dismissOnTouch;
    private int radius;

    public MaterialShowcaseView(Context context) {
        super(context);
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(FragmentActivity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setContentAlign(int gravity) {
            view.contentAlign = gravity;
            return this;
        }

        public Builder setContentText(int resId) {
            return setContentText(view.getContext().getString(resId));
        }

        public Builder setContentText(String text) {
            view.contentText = text;
            return this;
        }

        public Builder setContentInsideText(String text) {
            view.contentInsideText = text;
            return this;
        }

        public Builder setContentNext(String text) {
            view.contentNext = text;
            return this;
        }

        public Builder withCircleShape() {
            view.circleShape = true;
            return this;
        }

        public Builder withRectangleShape() {
            view.circleShape = false;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setRadius(int radius) {
            view.radius = radius;
            return this;
        }

        /**
         * Only hands back the view and never attaches it to the activity, whereas the real library
         * places the overlay on the activity's window when it is shown.
         */
        public MaterialShowcaseView build() {
            return view;
        }
    }
}

// Stand-in for MaterialShowcaseSequence (a guided-tour overlay renderer): keeps the tour's items;
// as no overlay is drawn, a started tour has nothing to show and is over at once.
package uk.co.deanwild.materialshowcaseview;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private OnSequenceItemDismissedListener listener;

    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView itemView, int position);

        void onFinish(MaterialShowcaseView itemView);

        void onIgnore(MaterialShowcaseView itemView);
    }

    public MaterialShowcaseSequence(FragmentActivity activity) {
    }

    public void addSequenceItem(MaterialShowcaseView view) {
        items.add(view);
    }

    public void setOnItemDismissedListener(OnSequenceItemDismissedListener listener) {
        this.listener = listener;
    }

    /**
     * Empty here, so no item is shown and the listener is never called, whereas the library shows
     * the first item and moves on as each is dismissed.
     */
    public void start() {
    }

    public boolean isRunning() {
        return false;
    }

    public void skip() {
    }
}

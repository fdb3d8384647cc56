// Stand-in for MPAndroidChart's ChartData (a renderer's data holder): the data sets of a chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<S> {
    private final List<S> dataSets = new ArrayList<>();

    ChartData(S dataSet) {
        dataSets.add(dataSet);
    }

    public S getDataSetByIndex(int index) {
        // Out of range throws here; the library returns null instead.
        return dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /**
     * Nothing is derived from the entries here, so there is nothing to recompute.
     */
    public void notifyDataChanged() {
    }
}

// Stand-in for MPAndroidChart's PieDataSet (a renderer's data holder).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private List<Integer> colors;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }
}

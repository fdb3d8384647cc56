// Stand-in for MPAndroidChart's BarData (a renderer's data holder).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<IBarDataSet> {
    public BarData(BarDataSet dataSet) {
        super(dataSet);
    }
}

// Stand-in for MPAndroidChart's PieData (a renderer's data holder) with its value-text settings.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    private boolean drawValues = true;
    private int valueTextColor;
    private float valueTextSize;

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}

// Stand-in for MPAndroidChart's Y axis (a renderer's setting holder).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private float[] gridDash;
    private float axisMinimum;
    private int gridColor;
    private float gridLineWidth = 1f;
    private YAxisLabelPosition position;
    /**
     * 0 until set; the library's default leaves 10 percent space at the top.
     */
    private float spaceTop;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}

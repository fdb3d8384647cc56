// Stand-in for MPAndroidChart's X axis (a renderer's setting holder).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    private int labelCount;
    /**
     * Null until set; the library defaults to TOP.
     */
    private XAxisPosition position;

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}

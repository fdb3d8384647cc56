// Stand-in for MPAndroidChart's chart base (a renderer): a plain view that keeps the data and the
// settings it is given and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;

public abstract class Chart<T> extends View {
    private T data;
    private String noDataText;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private boolean touchEnabled = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        // The library also recomputes axes and legend before redrawing.
        invalidate();
    }

    public void setNoDataText(String text) {
        // Never drawn here; the library shows it while the chart has no data.
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Nothing is drawn, so there is nothing to animate.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }
}

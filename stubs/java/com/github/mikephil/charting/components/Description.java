// Stand-in for MPAndroidChart's chart description (a renderer's setting holder).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }
}

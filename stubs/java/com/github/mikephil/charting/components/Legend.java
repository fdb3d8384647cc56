// Stand-in for MPAndroidChart's chart legend (a renderer's setting holder).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

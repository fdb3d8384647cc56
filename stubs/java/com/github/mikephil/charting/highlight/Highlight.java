// Stand-in for MPAndroidChart's Highlight: the selected point a marker is shown for.
package com.github.mikephil.charting.highlight;

public class Highlight {
}

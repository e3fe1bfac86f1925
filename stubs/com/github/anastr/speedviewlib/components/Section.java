// Stand-in for SpeedView library: a gauge section (Section): its colour and the gauge it belongs
// to. Setting the colour redraws the gauge.
package com.github.anastr.speedviewlib.components;

import com.github.anastr.speedviewlib.SpeedView;

public class Section {
    private int color;
    public SpeedView gauge;

    public Section(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        if (gauge != null) {
            gauge.invalidateGauge();
        }
    }
}

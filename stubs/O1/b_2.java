// Stand-in for SpeedView library: a gauge section (Section): f its colour, a the gauge it belongs
// to. Setting color keeps it in f and redraws the gauge (a.l()).
package O1;

import com.github.anastr.speedviewlib.SpeedView;

public class b_2 {
    public int f;
    public SpeedView a;

    public b_2(int color) {
        this.f = color;
    }

    public int getColor() {
        return f;
    }

    public void setColor(int color) {
        f = color;
        if (a != null) {
            a.l();
        }
    }
}

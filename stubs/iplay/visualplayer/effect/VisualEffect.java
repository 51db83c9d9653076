// Stand-in for the visualizer renderer's effect iplay.visualplayer.effect.VisualEffect (the renderer is not part
// of this build): it keeps the fill colour that VisualizerSurfaceView draws its shape in; the other settings
// tune beat, hue and logo rendering, which a stand-in does not do.
package iplay.visualplayer.effect;

import android.graphics.Color;

public class VisualEffect {
    private int fillColor = Color.WHITE;

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setHueColor(boolean hueColor) {
    }

    public void setKeyCol(int keyCol) {
    }

    public void setScaleBeat(boolean scaleBeat) {
    }

    public void setSizeLogo(int sizeLogo) {
    }

    public void setSensivity(float sensivity) {
    }
}

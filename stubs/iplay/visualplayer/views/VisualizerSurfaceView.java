// Stand-in for the visualizer renderer's view iplay.visualplayer.views.VisualizerSurfaceView (the renderer is not
// part of this build): a plain view that shows a solid circle in the selected effect's fill colour while started,
// and nothing once stopped.
package iplay.visualplayer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import iplay.visualplayer.effect.VisualEffect;

public class VisualizerSurfaceView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private VisualEffect effect;
    private boolean started;

    public VisualizerSurfaceView(Context context) {
        super(context);
    }

    public VisualizerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is one effect, whatever the id. */
    public void setEffectById(int id) {
        if (effect == null) {
            effect = new VisualEffect();
        }
        invalidate();
    }

    public VisualEffect getEffect() {
        return effect;
    }

    public void startVisualizer() {
        started = true;
        invalidate();
    }

    public void stopVisualizer() {
        started = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (started && effect != null) {
            paint.setColor(effect.getFillColor());
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        }
    }
}

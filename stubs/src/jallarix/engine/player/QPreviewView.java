/*
 * Stand-in for the video engine's renderer: the surface the player shows the storyboard on. No
 * video is decoded here: at the current time it fills the clip area when an enabled clip plays,
 * and draws each effect shown at that time as an outlined box.
 */
package jallarix.engine.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import jallarix.engine.storyboard.QEffect;
import jallarix.engine.storyboard.QStoryboard;

public class QPreviewView extends View {
    private final Paint clipPaint = new Paint();
    private final Paint effectPaint = new Paint();
    private final Set<Integer> disabledClips = new HashSet<>();
    private QStoryboard storyboard;
    private int time;

    public QPreviewView(Context context) {
        this(context, null);
    }

    public QPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipPaint.setColor(Color.DKGRAY);
        effectPaint.setColor(Color.YELLOW);
        effectPaint.setStyle(Paint.Style.STROKE);
        effectPaint.setStrokeWidth(4);
    }

    public void setStoryboard(QStoryboard storyboard) {
        this.storyboard = storyboard;
        invalidate();
    }

    /**
     * Shows the storyboard at this time.
     */
    public void showTime(int time) {
        this.time = time;
        invalidate();
    }

    public void setClipEnabled(int clipIndex, boolean enabled) {
        if (enabled) {
            disabledClips.remove(clipIndex);
        } else {
            disabledClips.add(clipIndex);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (storyboard == null) {
            return;
        }
        int clipIndex = storyboard.getClipIndexAt(time);
        if (clipIndex >= 0 && !disabledClips.contains(clipIndex)) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), clipPaint);
        }
        for (int group : storyboard.getEffectGroups()) {
            for (QEffect effect : storyboard.getEffects(group)) {
                if (effect.isShownAt(time)) {
                    canvas.drawRect(effect.centerX - effect.width / 2, effect.centerY - effect.height / 2,
                            effect.centerX + effect.width / 2, effect.centerY + effect.height / 2, effectPaint);
                }
            }
        }
    }
}

/*
 * Stand-in for one effect of the video engine's storyboard (a sticker, a collage image...). The
 * native engine is not part of this program: this keeps the effect's file, its time range on the
 * storyboard and its box on the surface.
 */
package jallarix.engine.storyboard;

public class QEffect {
    public String path;
    public int start;
    public int length;
    public float centerX;
    public float centerY;
    public float width;
    public float height;

    /**
     * True when the effect is shown at this storyboard time (both ends included).
     */
    public boolean isShownAt(int time) {
        return time >= start && time <= start + length;
    }
}

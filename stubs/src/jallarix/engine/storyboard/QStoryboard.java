/*
 * Stand-in for the video engine's storyboard. The native engine is not part of this program: this
 * keeps the clips one after another (their files and durations) and the effects laid over them,
 * per effect group, so that every editor of a group sees the same effects.
 */
package jallarix.engine.storyboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jallarix.engine.base.QEngine;

public class QStoryboard {

    /**
     * One clip: its media file and how long it plays, in milliseconds.
     */
    public static class Clip {
        public final String path;
        public final int duration;

        public Clip(String path, int duration) {
            this.path = path;
            this.duration = duration;
        }
    }

    private final QEngine engine;
    private final List<Clip> clips = new ArrayList<>();
    private final Map<Integer, List<QEffect>> effects = new TreeMap<>();

    public QStoryboard(QEngine engine) {
        this.engine = engine;
    }

    public QEngine getEngine() {
        return engine;
    }

    public void addClip(String path, int duration) {
        clips.add(new Clip(path, duration));
    }

    public List<Clip> getClips() {
        return Collections.unmodifiableList(clips);
    }

    /**
     * The clips' durations added up.
     */
    public int getDuration() {
        int duration = 0;
        for (Clip clip : clips) {
            duration += clip.duration;
        }
        return duration;
    }

    /**
     * Where the clip starts on the storyboard.
     */
    public int getClipStart(int clipIndex) {
        int start = 0;
        for (int i = 0; i < clipIndex && i < clips.size(); i++) {
            start += clips.get(i).duration;
        }
        return start;
    }

    /**
     * The index of the clip that plays at this time (the last clip at the very end), or -1 when
     * there are no clips.
     */
    public int getClipIndexAt(int time) {
        int clipEnd = 0;
        for (int i = 0; i < clips.size(); i++) {
            clipEnd += clips.get(i).duration;
            if (time < clipEnd) {
                return i;
            }
        }
        return clips.size() - 1;
    }

    /**
     * The groups that hold effects, in ascending order.
     */
    public Set<Integer> getEffectGroups() {
        return effects.keySet();
    }

    /**
     * The group's effects, bottom first; the list itself, so changes to it change the storyboard.
     */
    public List<QEffect> getEffects(int group) {
        List<QEffect> list = effects.get(group);
        if (list == null) {
            list = new ArrayList<>();
            effects.put(group, list);
        }
        return list;
    }
}

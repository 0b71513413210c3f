/*
 * Stand-in for the video engine's engine object (jallarix.engine.base.QEngine). The native engine
 * and its renderer are not part of this program: this object keeps the parameters it was started
 * with and the templates handed to it, by template id.
 */
package jallarix.engine.base;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class QEngine {

    /**
     * The parameters the engine is started with.
     */
    public static class Param {
        public float playbackSpeed;
        public boolean hwEncodeEnabled;
        public boolean hwDecodeEnabled;
        public Locale locale;
    }

    private Param param;
    private final Map<Long, String> templates = new LinkedHashMap<>();

    public synchronized void init(Param param) {
        this.param = param;
    }

    public synchronized boolean isInited() {
        return param != null;
    }

    public synchronized Param getParam() {
        return param;
    }

    public synchronized void addTemplate(long templateId, String path) {
        templates.put(templateId, path);
    }

    /**
     * The path of a template handed to the engine, or null for one it does not know.
     */
    public synchronized String getTemplatePath(long templateId) {
        return templates.get(templateId);
    }
}

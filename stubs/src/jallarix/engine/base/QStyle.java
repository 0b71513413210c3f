/*
 * Stand-in for the video engine's style/template reader (jallarix.engine.base.QStyle). The engine
 * and its template files are not part of this program: a template the engine was handed is
 * described by one adjustable effect property with the engine's default range 0..100.
 */
package jallarix.engine.base;

public class QStyle {

    /**
     * One adjustable property of a template's effect.
     */
    public static class QEffectPropertyInfo {
        public int id;
        public int min_value;
        public int max_value;
    }

    /**
     * The adjustable properties of a template the engine knows, or null for one it does not know.
     */
    public static QEffectPropertyInfo[] getIEPropertyInfo(QEngine engine, long templateId) {
        if (engine.getTemplatePath(templateId) == null)
            return null;
        QEffectPropertyInfo info = new QEffectPropertyInfo();
        info.id = 1;
        info.min_value = 0;
        info.max_value = 100;
        return new QEffectPropertyInfo[] {info};
    }
}

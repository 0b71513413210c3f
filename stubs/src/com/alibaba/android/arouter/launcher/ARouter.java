/*
 * Stand-in for ARouter's launcher (com.alibaba:arouter-api). The real library finds its routes by
 * scanning the APK's dex files or through its Gradle plugin, neither of which exists here: a
 * service interface is looked up through java.util.ServiceLoader (META-INF/services).
 */
package com.alibaba.android.arouter.launcher;

import java.util.Iterator;
import java.util.ServiceLoader;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /**
     * The program's implementation of the service interface, or null when it has none.
     */
    public <T> T navigation(Class<? extends T> service) {
        Iterator<? extends T> services = ServiceLoader.load(service, service.getClassLoader()).iterator();
        return services.hasNext() ? services.next() : null;
    }
}

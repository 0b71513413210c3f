/*
 * Stand-in for the RxConfig remote config client (com.rxconfig.app.RxConfigApp); the remote
 * config service is not part of this program. A fetch takes the system properties named
 * rxconfig.<key> as the fetched values; a key that was not fetched gives the caller's default.
 */
package com.rxconfig.app;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RxConfigApp {
    private static final String PREFIX = "rxconfig.";
    private static final RxConfigApp INSTANCE = new RxConfigApp();

    private volatile RxConfigNode node1 = new RxConfigNode(Collections.emptyMap());

    public static RxConfigApp get() {
        return INSTANCE;
    }

    public RxConfigNode getNode1() {
        return node1;
    }

    public void fetch() {
        Map<String, String> values = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PREFIX)) {
                values.put(name.substring(PREFIX.length()), System.getProperty(name));
            }
        }
        node1 = new RxConfigNode(values);
    }
}

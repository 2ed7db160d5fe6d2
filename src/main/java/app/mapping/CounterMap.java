/*
 * Keeps a map from string keys to Double counts; register stores 0.0 for the key under the
 * object's lock, so registering a key again resets its count.
 */
package app.mapping;

import java.util.HashMap;
import java.util.Map;

public final class CounterMap {
    public final Map counts;

    public CounterMap()
    {
        this.counts = new HashMap();
    }

    public final synchronized void register(String s) {
        this.counts.put(s, 0d);
    }
}

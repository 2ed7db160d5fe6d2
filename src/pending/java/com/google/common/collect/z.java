/*
 * Keeps a map j from keys to collections of values, and g() returns whatever the supplier l yields
 * as a new value collection. Custom serialization writes l and j, then reading restores both and
 * recomputes the total k.
 */
package com.google.common.collect;

import checks.Conditions;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import suppliers.ValueSupplier;

public class z<K, V> extends c_2<K, V> {

    /**
     * Transient, so default serialization skips it; writeObject and readObject carry it
     * explicitly, in the same order as the map.
     */
    public transient ValueSupplier<? extends List<V>> l;

    public z(Map<K, Collection<V>> map, ValueSupplier<? extends List<V>> factory) {
        super(map);
        Objects.requireNonNull(factory);
        this.l = factory;
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        l = (ValueSupplier<? extends List<V>>) stream.readObject();
        Map<K, Collection<V>> map = (Map<K, Collection<V>>) stream.readObject();
        j = map;
        // Recompute the total number of values from the restored map.
        k = 0;
        for (Collection<V> collection : map.values()) {
            // Each restored collection goes through Conditions.checkArgument with a non-empty test
            // before its size is added; for example, lists of sizes 2 and 3 give k = 5.
            Conditions.checkArgument(!collection.isEmpty());
            k += collection.size();
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeObject(l);
        stream.writeObject(j);
    }

    @Override
    public Collection<V> g() {
        return l.get();
    }
}

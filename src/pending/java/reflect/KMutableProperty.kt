/*
 * Adds a setter, typed as both KSuspendFunction and Function1<V, Unit>.
 */
package reflect

public interface KMutableProperty<V> : KProperty0<V>, KProperty<V> {
    public val setter: Setter<V>

            public interface Setter<V> : KSuspendFunction<V>, Function1<V, Unit>
}

/*
 * Describes a property read without a receiver, through get(), its getter or delegate.
 */
package reflect

public interface KProperty0<out V> : KProperty<V>, Function0<V> {

    public fun get(): V

    public val delegate: Any?

    public val getter: Getter<V>

            public interface Getter<out V> : KProperty.Accessor<V>, Function0<V>
}

/*
 * Adds const and lateinit flags to a callable, plus an Accessor type.
 */
package reflect

public interface KProperty<out V> : KCallable<V> {
    public val isConst: Boolean
    public val isLateinit: Boolean

            public interface Accessor<out V> : KFunction<V>
}

/*
 * Describes a property read from one receiver of type T via get.
 */
package reflect

public interface KProperty1<T, out V> : KProperty<V>, Function1<T, V> {

    public fun get(receiver: T): V
}

/*
 * Declares a KFunction returning Unit, carrying a type parameter V.
 */
package reflect

public interface KSuspendFunction<out V> : KFunction<Unit>

/*
 * Marks a Function returning R that also exposes an integer arity property.
 */
package app.reflect

public interface ArityFunction<R> : Function<R> {

    public val arity: Int
}

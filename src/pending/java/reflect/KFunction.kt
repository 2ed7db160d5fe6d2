/*
 * Marks a callable that is also a Function, restating isSuspend.
 */
package reflect

public interface KFunction<out R> : KCallable<R>, Function<R> {

    override val isSuspend: Boolean
}

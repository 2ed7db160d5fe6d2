/*
 * Declares a callable that takes no arguments and returns R.
 */
package functional

interface Function0<out R> : Function<R> {
    operator fun invoke(): R
}

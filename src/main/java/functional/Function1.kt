package functional

/**
 * Contravariant P1: a Function1<Any, R> may be used where Function1<String, R> is expected.
 */
interface Function1<in P1, out R> : Function<R> {
    /**
     * Invokes the function with the specified argument.
     */
    operator fun invoke(p1: P1): R
}

/*
 * Declares a four-argument function type that has no invoke method.
 */
package functional

interface Function4<in P1, in P2, in P3, in P4, out R> : Function<R>

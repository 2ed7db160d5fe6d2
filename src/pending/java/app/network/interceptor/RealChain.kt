/*
 * Chain built from an interceptor list and an index into it.
 */
package app.network.interceptor

class RealChain(
  private val interceptors: List<Interceptor>,
  private val index: Int,
) : Chain

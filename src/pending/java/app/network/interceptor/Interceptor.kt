package app.network.interceptor

import kotlinx.coroutines.flow.Flow
import q2.c_2
import q2.d_2
import q2.o_2

/**
 * Turns a request into the flow of its responses.
 */
interface Interceptor {
  /**
   * The type parameter D ties a request to the responses it yields.
   */
  fun <D : o_2.a_2> intercept(request: c_2<D>, chain: Chain): Flow<d_2<D>>
}

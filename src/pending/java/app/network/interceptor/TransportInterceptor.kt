/*
 * Routes a request to one of two flow providers by the type of its operation and runs the
 * resulting flow on the given dispatcher.
 */
package app.network.interceptor

import data.request.FlowProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import q2.c_2
import q2.d_2
import q2.l_2
import q2.o_2
import q2.q_2

/**
 * Fetches the response through the network transport, on the given dispatcher.
 */
class TransportInterceptor(
  private val networkTransport: FlowProvider,
  private val subscriptionNetworkTransport: FlowProvider,
  private val dispatcher: CoroutineDispatcher,
) : Interceptor {

  override fun <D : o_2.a_2> intercept(request: c_2<D>, chain: Chain): Flow<d_2<D>> {
    // q_2 operations go to the network transport and l_2 operations to the subscription transport;
    // any other type throws IllegalStateException during intercept itself.
    return when (request.a) {
      is q_2<*> -> {
        networkTransport.fetch(request)
      }
      is l_2<*> -> {
        subscriptionNetworkTransport.fetch(request)
      }
      else -> error("")
    }.flowOn(dispatcher)
  }

}

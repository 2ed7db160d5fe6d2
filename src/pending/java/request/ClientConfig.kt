/*
 * Client configuration that keeps the given cache, network, disk, interceptors and retry policy.
 * It builds its own ClientContext, plus a scope made from the cache, the disk and that context's
 * dispatcher. It then passes itself, together with a query, to p2.a_2 for both single and stream
 * execution.
 */
package request

import q2.f_2
import q2.j_2
import q2.l_2
import q2.q_2
import ui.b0_2
import ui.m0_2

class ClientConfig private constructor(
    val cache: z2.a_2,
    val network: f_2,
    val disk: z2.a_2,
    val interceptors: List<x2.a_2>,
    val retryPolicy: j_2,
    dispatcher: b0_2,
    logger: r2.g_2?,
    headers: List<r2.f_2>?,
    debug: Boolean?,
    strict: Boolean?,
    verbose: Boolean?,
    option: Boolean?,
    builder: Builder
) {

    val context: ClientContext

    val logger: r2.g_2?

    val headers: List<r2.f_2>?

    val debug: Boolean?

    val strict: Boolean?

    val verbose: Boolean?

    val scope: x2.d_2

    init {
        // The dispatcher, logger, headers and flags passed in are not used: a shared dispatcher and nulls take their place.
        val defaultDispatcher = m0_2.c
        context = ClientContext(defaultDispatcher, e.d_2.b(defaultDispatcher))
        this.logger = null
        this.headers = null
        this.debug = null
        this.strict = null
        this.verbose = null
        // This line must come after context is assigned, because it reads context.dispatcher.
        this.scope = x2.d_2(cache, disk, context.dispatcher)
    }

    fun <D> execute(query: l_2<D>) = p2.a_2(this, query)

    /**
     * Makes the same call as execute; only the query type differs.
     */
    fun <D> executeStream(query: q_2<D>) = p2.a_2(this, query)

    class Builder {
        val items = mutableListOf<x2.a_2>()
        val parts = mutableListOf<a3.e_2>()
        val headerBuilder = f_2.a_2()
        var fallback: j_2 = q2.g_2.b
        var name: String? = null
        var converter: a3.c_2? = null
        var adapter: b3.e_2? = null
    }
}

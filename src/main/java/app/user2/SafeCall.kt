package app.user2

import app.network2.ApiExecutor
import app.ui.route.Result
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

/** One GraphQL call of the user repository, its outcome as a Result (the name the flow bodies use for ApiExecutor.execute). */
internal suspend fun <D : Operation.Data> safeCall(call: suspend () -> ApolloResponse<D>): Result<D> = ApiExecutor.execute(call)

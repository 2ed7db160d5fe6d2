/*
 * Fetches all NPS events through a GraphQL query and emits a flow of Result lists. It starts with
 * Loading holding an empty list, then forwards a Failure or emits Success with the mapped list.
 * Each edge that has a node becomes one NpsData holding the event id and question text, with null
 * in three fields and -1 in the last.
 */
package app.user2

import app.executor.ApiExecutor
import app.graphql.GetAllNpsEventsQuery
import app.ui.route.Result
import app.user.NpsData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<List<NpsData>>>.npsEventsCoroutine(
    dataSource: UserDataSource
) {
    val initialValue = ArrayList<NpsData>()
    // Loading carries an empty list rather than null, so collectors hold a list before any data
    // arrives.
    emit(Result.Loading(initialValue))

    val response = ApiExecutor.execute {
        dataSource.calvaVoGraphApi.query(
            GetAllNpsEventsQuery()
        ).execute()
    }

    when (response) {
        is Result.Failure -> emit(Result.Failure(response.errorResponse))
        is Result.Success -> {
            val successMapping = response.data.let { data ->
                buildList {
                    // Null connections, edge lists, edges and nodes are skipped. For example,
                    // three edges with one null node give two items, and a null allNpsEvents gives
                    // an empty Success.
                    data.allNpsEvents?.edges?.forEach {
                        it?.let {
                            it.node?.let { node ->
                                add(
                                    NpsData(
                                        node.eventId,
                                        null,
                                        node.questionText,
                                        null,
                                        null,
                                        -1
                                    )
                                )
                            }
                        }
                    }
                }
            }
            emit(Result.Success(successMapping))
        }
        else -> {}
    }
}

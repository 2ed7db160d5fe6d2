/*
 * Fetches comic corner posts with one GraphQL query and emits the outcome into a flow collector:
 * first Loading, then Failure or Success. load runs the query inside ApiExecutor.execute. It then
 * maps each returned edge into a CornersWidgetData with a header, a body and an optional footer.
 */
package app.corners

import app.graphql.GetComicCornerStoriesQuery
import app.ui.route.Result
import app.util.toFooter
import com.calvavo.datastore.models.widget.ServerWidgetActions
import com.calvavo.datastore.models.widget.ServerWidgetDataFooter
import com.calvavo.jumpingmindsdata.corners.CornersWidgetData
import com.calvavo.jumpingmindsdata.inspire.Body
import com.calvavo.jumpingmindsdata.inspire.Header
import com.calvavo.jumpingmindsdata.inspire.User
import kotlinx.coroutines.flow.FlowCollector
import mutation.CornersMapper
import network.ApiExecutor

class ComicCornerDataLoader(private val repository: CornersDataSource) {

    suspend fun load(collector: FlowCollector<Result<List<CornersWidgetData>>>) {
        // This is emitted before the query runs, so a collector always sees Loading first. It
        // carries an empty list, not null.
        collector.emit(Result.Loading(listOf()))

        val response = ApiExecutor.execute {
            repository.graphApi.query(GetComicCornerStoriesQuery(5)).execute()
        }

        when (response) {
            is Result.Failure -> {
                collector.emit(Result.Failure(response.errorResponse))
            }
            is Result.Success -> {
                val result = response.data

                val items = result.comicCornerPosts?.edges?.mapIndexed { _, edge ->
                    val node = edge?.node!!
                    return@mapIndexed CornersWidgetData(
                        id = node.id,
                        header = Header(
                            user = User(
                                id = node.id,
                                username = node.user?.username!!,
                                userImageUrl = node.user?.profile?.displayPic!!
                            )
                        ),
                        body = Body(
                            title = node.title,
                            content = node.content,
                            iconUrl = node.media?.firstOrNull()?.image
                        ),
                        footer = try {
                            // actions is turned into a string and parsed by Gson as a JSON array
                            // of ServerWidgetActions. Any exception is printed and the footer
                            // becomes null, so the post is still emitted.
                            CornersMapper.gson.fromJson(
                                node.actions.toString(),
                                Array<ServerWidgetActions>::class.java
                            ).toList().let {
                                ServerWidgetDataFooter(it)
                            }.toFooter()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        },
                        isExpanded = false
                    )
                }

                // When comicCornerPosts or edges is missing, this emits Success with an empty
                // list.
                collector.emit(Result.Success(items ?: listOf()))
            }
            else -> Unit
        }

    }
}

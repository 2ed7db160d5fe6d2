/*
 * Loads one page of widgets and emits a loading state, then either a success or an error. When
 * channelId has text, it fetches that channel's widgets and keeps only WIDGET_POST entries.
 * Otherwise it fetches general posts and keeps every widget. On success, the next-page value taken
 * from the response's second element is paired with the widgets so the caller can request the
 * following page.
 */
package app.inspire

import app.chat.state.Resource
import app.chat.state.Status
import app.mapper.toWidget
import app.network.Result
import app.network3.executeApiCallWithHeaders
import com.calvavo.jumpingmindsdata.inspire.Widget
import com.calvavo.jumpingmindsdata.inspire.WidgetType
import kotlinx.coroutines.flow.FlowCollector
import ui.ChatUtils

class InspirePostsForChannel(
    private val channelId: String?,
    private val dataSource: InspireDataSource,
) {

    suspend operator fun invoke(scope: FlowCollector<Resource<Pair<String?, List<Widget>>>>) {
        scope.emit(Resource(Status.LOADING, null, null))
        when (val response = executeApiCallWithHeaders(apiCall = {
            if (channelId.isNullOrBlank().not()) {
                dataSource.calvaVoApi.getWidgets(channelId!!)
            } else {
                dataSource.calvaVoApi.getPosts()
            }
        })) {
            is Result.Success -> {
                // A null or blank channelId returns every mapped widget. A channel id keeps only
                // widgets whose type is WIDGET_POST.
                val widgets = response.data.first.map { it.toWidget() }.run {
                    if (channelId.isNullOrBlank()) {
                        this
                    } else {
                        filter { it.type == WidgetType.WIDGET_POST }
                    }
                }
                // The first element is whatever is stored under "next-page" in the response's
                // second element, and it may be null.
                scope.emit(
                    Resource(Status.SUCCESS,
                        Pair<String?, List<Widget>>(
                            response.data.second["next-page"], widgets
                        ), null
                    )
                )
            }

            is Result.Failure -> {
                val exception = response.exception
                // The collector itself is passed to the logger, and the error is emitted only
                // after logging.
                ChatUtils.logCrashlyticsException(
                    scope,
                    exception,
                    "Error fetching inspire data"
                )
                scope.emit(
                    Resource(Status.ERROR,
                        null,
                        exception.toString()
                    )
                )
            }
        }
    }
}

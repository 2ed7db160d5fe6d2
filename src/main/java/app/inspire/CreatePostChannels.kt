package app.inspire

import app.chat.state.Resource
import app.chat.state.Status
import inspire.InspireChannelType
import app.network.Result
import app.network3.executeApiCallWithRetry
import app.raltedex.RalteDexUtils
import inspire.InspireChannelData
import kotlinx.coroutines.flow.FlowCollector
import ui.ChatUtils

class CreatePostChannels(private val dataSource: InspireDataSource) {

    /**
     * Emits Loading first, then exactly one Success or Error for the single channel fetch.
     */
    suspend operator fun invoke(scope: FlowCollector<Resource<List<InspireChannelData>>>) {
        scope.emit(Resource(Status.LOADING, null, null))
        when (val response = executeApiCallWithRetry(apiCall = {
            dataSource.calvaVoApi.getChannels()
        })) {
            is Result.Success -> {
                val data = response.data.mapNotNull {
                    // A channel type matching no default mode is skipped here, so only that one
                    // channel is dropped rather than the whole call failing.
                    val channelType = InspireChannelType.values().firstOrNull { mode ->
                        mode.name == it.type
                    } ?: return@mapNotNull null
                    InspireChannelData(
                        it.id,
                        it.name,
                        it.display_name,
                        it.channelIcon,
                        channelType
                    )
                }.filter {
                    // Only MEDITATE and ACTIVITY channels survive. Filtering runs after mapping,
                    // so unknown types have already been skipped.
                    it.type == InspireChannelType.MEDITATE || it.type == InspireChannelType.ACTIVITY
                }
                scope.emit(Resource(Status.SUCCESS, data, null))
            }

            is Result.Failure -> {
                val exception = response.exception
                ChatUtils.logCrashlyticsException(
                    scope,
                    exception,
                    "Error fetching inspire data"
                )
                scope.emit(Resource(Status.ERROR, null, exception.toString()))

            }
        }
    }
}

/*
 * Fetches peace corner screens for an optional corner id and emits Loading, then Failure or
 * Success, into the given flow collector. transform runs GetPeaceCornerScreensQuery inside
 * ApiExecutor.execute and maps each non-null screen node into FlowCornerData. Font size and family
 * keys are resolved through CornersMapper. The mapping matches MCornerDataLoader field for field;
 * only the query and its root field differ.
 */
package app.corners

import app.graphql.GetPeaceCornerScreensQuery
import app.ui.route.Result
import com.apollographql.apollo3.api.Optional
import com.calvavo.jumpingmindsdata.corners.FlowCornerData
import com.calvavo.jumpingmindsdata.corners.FlowCornerTextData
import com.calvavo.jumpingmindsdata.corners.FlowCornerTextItem
import kotlinx.coroutines.flow.FlowCollector
import mutation.CornersMapper
import network.ApiExecutor

class MCornerDataTransformer(
    private val repository: CornersDataSource,
    private val cornerId: String?,
) {

    suspend fun transform(collector: FlowCollector<Result<List<FlowCornerData>>>) {
        // A null payload marks Loading. It is emitted before the request, so it always comes
        // before the outcome.
        collector.emit(Result.Loading(null))

        val response = ApiExecutor.execute {
            // cornerId is passed as Optional.Absent when null, which leaves the variable out of
            // the request, and as Optional.Present otherwise.
            repository.graphApi.query(
                GetPeaceCornerScreensQuery(
                    if (cornerId == null) Optional.Absent else Optional.Present(cornerId)
                )
            ).execute()
        }

        // A Result that is neither Failure nor Success emits nothing, so the collector has seen
        // only Loading.
        when (response) {
            is Result.Failure -> {
                collector.emit(Result.Failure(response.errorResponse))
            }
            is Result.Success -> {
                // A missing allPeaceCornerScreens or edges list gives Success with an empty list.
                // Null edges or nodes are dropped, so three edges with two present nodes give two
                // items.
                collector.emit(Result.Success(
                    response.data
                        .allPeaceCornerScreens
                        ?.edges
                        ?.mapNotNull { edge ->
                            val node = edge?.node ?: return@mapNotNull null
                            return@mapNotNull FlowCornerData(
                                backgroundImageUrl = node.backgroundImageUrl,
                                textData = FlowCornerTextData(
                                    description1 = node.textData?.description1?.let {
                                        // Each description is null when textData or that
                                        // description is missing. Otherwise its text, mapped size
                                        // and parsed font form the item.
                                        FlowCornerTextItem(
                                            it.text,
                                            CornersMapper.fontSizeFromKey(it.size.rawValue),
                                            CornersMapper.parseFont(it.fontFamily.rawValue),
                                        )
                                    },
                                    description2 = node.textData?.description2?.let {
                                        // The size is mapped from the enum's raw key with fontSizeFromKey,
                                        // as for description1.
                                        FlowCornerTextItem(
                                            it.text,
                                            CornersMapper.fontSizeFromKey(it.size.rawValue),
                                            CornersMapper.parseFont(it.fontFamily.rawValue),
                                        )
                                    },
                                ),
                                playMusic = node.playMusic,
                                playBreathingAnimation = node.playBreathingMusic,
                                imageUrl = node.imageUrl,
                            )
                        }
                        ?: listOf()
                ))
            }
            else -> Unit
        }

    }
}

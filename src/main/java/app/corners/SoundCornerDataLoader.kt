/*
 * Runs the sound corner query once per collection and turns each post node into a SoundItemData,
 * emitting one Result: Failure with the error response, Success with the built list, or Loading
 * for any other execute result. Unlike the reaction updaters, nothing is emitted before the
 * network call.
 */
package app.corners

import app.network2.ApiExecutor
import app.graphql.SoundCornerDataQuery
import app.sound.SoundItemData
import app.ui.route.Result
import app.user.BaseUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.time.Instant

class SoundCornerDataLoader(private val repository: CornersRepository) {
    suspend operator fun invoke(): Flow<Result<List<SoundItemData>>> =
        flow {
            when (val result = ApiExecutor.execute {
                repository.calvaVoGraphApi.query(SoundCornerDataQuery()).execute()
            }) {
                is Result.Failure -> emit(Result.Failure(result.errorResponse))
                is Result.Success -> {
                    // A missing edge or node, or an item without image or media, is skipped
                    val stories = result.data.soundCornerPosts?.edges?.let { edges ->
                        edges.mapNotNull {
                            val node = it?.node ?: return@mapNotNull null
                            // Videos win over audio: a node with both uses only the first video
                            // entry; a node with neither gets three nulls and is dropped below.
                            val (featuredImage, audio, description) = when {
                                !node.video.isNullOrEmpty() -> {
                                    val v = node.video.firstOrNull()
                                    Triple(v?.thumbnailUrl, v?.video, v?.description)
                                }
                                node.audio.isNullOrEmpty() -> Triple(null, null, null)
                                else -> {
                                    val a = node.audio.firstOrNull()
                                    Triple(a?.thumbnailUrl, a?.audio, a?.description)
                                }
                            }
                            // A blank image or media URL drops just this item.
                            if (featuredImage.isNullOrBlank() || audio.isNullOrBlank())
                                return@mapNotNull null
                            else
                                SoundItemData(
                                    id = node.id,
                                    thumbnailUrl = featuredImage,
                                    playbackUrl = audio,
                                    author = node.user?.let {
                                        // userId and createdAt are stored via toString, so the
                                        // author's id and creation time are strings.
                                        BaseUser(
                                            it.userId.toString(),
                                            it.username,
                                            it.displayPic,
                                            it.createdAt.toString()
                                        )
                                    },
                                    title = node.title,
                                    subtitle = node.content,
                                    createdAt = try {
                                        // Only the first 19 characters, the seconds-precision
                                        // local part, are kept and read as UTC: a value ending
                                        // T10:15:30+02:00 becomes T10:15:30.0Z, so any offset and
                                        // fraction are dropped, not applied.
                                        Instant.parse(node.publishedAt.toString().substring(0, 19) + ".0Z")
                                    } catch (e: Exception) {
                                        // A publishedAt that is null (text "null"), a string under
                                        // 19 characters or any unparsable text only leaves
                                        // createdAt null; the item is still kept.
                                        null
                                    },
                                    credits = description ?: ""
                                )
                        }
                    }
                    // Null stories (no posts or edges) reach callers
                    // as an empty Success, not a Failure.
                    emit(Result.Success(stories.orEmpty()))
                }
                else -> emit(Result.Loading())
            }
        }
}

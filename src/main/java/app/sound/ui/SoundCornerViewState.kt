/*
 * State of the sound corner screen. Both resources start as Loading with null data, and no
 * reaction is recorded.
 */
package app.sound.ui

import app.sound.SoundCornerReactionResponse
import app.sound.SoundItemData
import app.ui.route.Result

data class SoundCornerViewState(
    val soundCornerResource: Result<List<SoundItemData>> = Result.Loading(null),
    val submitReactionResource: Result<List<SoundCornerReactionResponse>> = Result.Loading(null),
    val reactionSubmitted: String? = null
)

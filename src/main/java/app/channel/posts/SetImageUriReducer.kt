/*
 * Reducer that stores the picked image Uri as selectedImageUri in a state copy.
 */
package app.channel.posts

import android.net.Uri

class SetImageUriReducer(
    private val imageUri: Uri
) : Function1<InspireViewState, InspireViewState> {

    override fun invoke(state: InspireViewState): InspireViewState {
        return state.copy(selectedImageUri = imageUri)
    }
}

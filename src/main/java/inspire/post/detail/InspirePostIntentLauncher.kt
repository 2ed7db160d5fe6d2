/*
 * Launches the given intent through the fragment's image picker launcher. Nothing happens while
 * that launcher is null.
 */
package inspire.post.detail

import android.content.Intent
import com.calvavo.inspire.post.InspirePostFragment

class InspirePostIntentLauncher(private val fragment: InspirePostFragment): (Intent) -> Unit{
    override fun invoke(intent: Intent) {
        fragment.imagePickerLauncher?.launch(intent)
    }
}

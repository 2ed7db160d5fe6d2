/*
 * Inflates the feeling row with DataBindingUtil and returns it as FeelingBinding, so the layout's
 * binding must be that class.
 */
package app.ui.binding2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.calvavo.R

/** A feeling row (list_item_mood_option, bound as FeelingBinding). */
object ListItemMoodOptionBinding {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FeelingBinding =
        DataBindingUtil.inflate(inflater, R.layout.list_item_mood_option, parent, attachToParent)
}

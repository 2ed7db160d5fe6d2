/*
 * Feedback card list item: bind shows count as the subtitle, fills caption and title from remote
 * config strings, and makes the whole card call onClick.
 */
package profile

import androidx.databinding.ViewDataBinding
import app.binding.ProfileFieldsBindingBase
import app.home.HomeRemoteConfig
import app.view.BindingItem
import com.calvavo.R

class FeedbackCardItem(
    private val count: Int,
    private val remoteConfig: HomeRemoteConfig,
    @JvmField val onClick: () -> Unit
) : BindingItem<ViewDataBinding>(R.layout.item_feedback) {
    /**
     * The cast assumes item_feedback's binding extends ProfileFieldsBindingBase, and any other
     * binding throws ClassCastException.
     */
    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as ProfileFieldsBindingBase).apply {
            subtitle = count.toString()
            caption = remoteConfig.remoteConfigManager.getString("profile__feedback_card_title")
            title = remoteConfig.remoteConfigManager.getString("profile__feedback_card_desc")
            root.setOnClickListener { onClick() }
        }
    }
}

/*
 * Rebuilds the whole settings list each time a SettingViewState arrives and hands it to the
 * Groupie adapter. Each row gets its own click handler built around the fragment, and row titles
 * come from the fragment's string resources. Because every emission builds the list again from
 * scratch, a row's text and handler always match the latest state.
 */
package app.analytics2

import app.ui.items.FooterItem
import app.ui.items.NicknameItem
import app.ui.items.SettingItem
import com.calvavo.R
import com.calvavo.settings.SettingsFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Builds the settings list from the state: the nickname field, one row per item with its click
 * handler, the follow-us row with the social icons, and the legal links.
 */
class SettingsListObserver(
    private val fragment: SettingsFragment,
    private val adapter: GroupAdapter<GroupieViewHolder>,
) : (SettingViewState) -> Unit {

    override fun invoke(state: SettingViewState) {
        // Rows appear in this order on screen. The version footer's empty lambda makes it a row
        // that does nothing when tapped.
        val items = listOf(
            NicknameItem(state.userName.orEmpty(), NickNameSubmitClick(fragment)),
            item(R.string.item_edit_login_title, EditLoginClick(fragment, state)),
            item(R.string.item_edit_profile_title, EditProfileClick(fragment)),
            item(R.string.item_personalize_app_title, PersonalizeAppClick(fragment)),
            item(R.string.item_give_feedback_title, FeedbackClickHandler(fragment)),
            item(R.string.item_help_title, HelpClickHandler(fragment)),
            SettingItem(
                title = fragment.getString(R.string.item_follow_us_title),
                description = "",
                showIcons = SOCIAL_ICONS,
                onClick = SocialMediaClickHandler(fragment)
            ),
            item(R.string.item_delete_account_title, DeleteAccountClick(fragment)),
            FooterItem(fragment.getString(R.string.term_condition), TermsClick(fragment)),
            FooterItem(fragment.getString(R.string.privacy_policy), PrivacyPolicyClick(fragment)),
            FooterItem(state.versionDetails) {},
        )
        // update replaces the shown list with this one, so a row left out of the list disappears
        // from the screen.
        adapter.update(items)
    }

    /**
     * Builds a plain arrow row with an empty description, under the string resource given by
     * title.
     */
    private fun item(title: Int, onClick: (String) -> Unit) =
        SettingItem(title = fragment.getString(title), description = "", showIcons = ARROW, onClick = onClick)

    /**
     * These values go to SettingItem.showIcons to pick the row's trailing icons.
     */
    private companion object {
        const val ARROW = 1
        const val SOCIAL_ICONS = 2
    }
}

package wallet

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.advisor.criteria.CriteriaItem
import app.adapter.PaymentInputAdapter
import app.base.MutationInputAdapter
import app.databinding3.ActionButtonBaseBinding
import app.databinding3.PackItemBinding
import app.profile.model.Channel2
import app.remoteconfig.RemoteConfigManager2
import app.ui.route.ErrorResponse
import app.view.BindingItem
import com.calvavo.R
import com.calvavo.profile.WalletTransactionsFragment
import com.xwray.groupie.GroupAdapter
import feedback2.FeedbackConfig

/** A remote-config JSON value read as [c] (null when absent or unreadable). */
fun <T> RemoteConfigManager2.getObject(key: String, c: Class<T>): T? = getJsonConfig(key, c)

/** The app version the wallet's "email us" mail names. */
val MutationInputAdapter.versionName: String
    get() = FeedbackConfig.APP_VERSION

/** The build number that goes with [versionName]. */
val MutationInputAdapter.versionCode: Int
    get() = 2020601

/** Premium cohorts are the paying ones (CH3, CH4), the ones that hold subscriptions and premium minutes. */
fun Channel2.Companion.isPremium(channel: Channel2?): Boolean = isMidRange(channel)

/** The subscription kind a premium cohort's pack is sold as; null for the others. */
fun subscriptionForCohort(cohortType: String?): payment.SubscriptionFor? = when (Channel2.fromValue(cohortType)) {
    Channel2.CH3 -> payment.SubscriptionFor.FREE_CHATS
    Channel2.CH4 -> payment.SubscriptionFor.DAILY_FREE_CHATS
    else -> null
}

/** The "add mins" tile is tapped as a whole (the binding marks the include nullable; the layout always has it). */
val PackItemBinding?.ctaView: View
    get() = checkNotNull(this) { "layout_available_prem_mins is missing" }.root

/** The active-subscription card's button. */
val ActionButtonBaseBinding.ctaView: View
    get() = actionButton

/** [app.view.sendFeedbackEmail] called on the activity. */
fun FragmentActivity.sendFeedbackEmail(emailAddress: String?, userName: String, appVersion: String, subject: String, body: String) =
    app.view.sendFeedbackEmail(this, emailAddress, userName, appVersion, subject, body)

/** The activity the fragment is attached to, or null. */
fun Fragment.currentActivity(): FragmentActivity? = activity

/** Opens the "email us" mail with the user's name and the app version. */
fun WalletTransactionsFragment.launchEmailUsEvent(email: String, userId: String, appVersion: String, subject: String, body: String) =
    EventLauncherLambda(this, email, userId, appVersion, subject, body).invoke()

/** Shows an API error the app's standard way. */
object DefaultActionHandler {
    fun dispatch(errorResponse: ErrorResponse, activity: FragmentActivity) =
        PaymentInputAdapter.alternateInstance.dispatch(errorResponse, activity)
}

/** The "loading more" row at the end of the transactions list. */
class LoadStateAdapter : BindingItem<ViewDataBinding>(R.layout.view_progress_loader)

/** Drops the loading row once a page has arrived. */
fun GroupAdapter<*>.removeLoadState() {
    for (i in groupCount - 1 downTo 0) {
        val group = getTopLevelGroup(i)
        if (group is LoadStateAdapter) remove(group)
    }
}

/** The cash wallet's FAQ rows; the last one draws no connector below it. */
fun criteriaItems(faqs: List<criteria.CriteriaModel>): List<CriteriaItem> =
    faqs.mapIndexed { index, faq ->
        CriteriaItem(faq.id, faq.type, faq.title, faq.description, faq.ctaText).apply {
            isLast = index == faqs.lastIndex
            isEnabled = true
        }
    }

/*
 * Derives everything the wallet screens show from one immutable snapshot of inputs: remote-config
 * strings and objects, the wallet and subscription request results, and cohort data. Every derived
 * field is set once in init, in order, because later fields read earlier ones. wallets feeds the
 * two wallet lookups and canRedeem, and activeSubscriptions feeds the chat counts and texts.
 * Missing config objects become empty lists, and requests that have not succeeded become null.
 * copy() calls the primary constructor, so it reruns init and recomputes every derived field.
 */
package wallet

import app.base.MutationInputAdapter
import app.criteria.toCriteriaModels
import app.profile.model.Channel2
import app.profile.model.CurrencyType
import app.profile.model.User2
import app.profile.model.UserCohortData
import app.profile.model.UserWallet
import app.profile.model.WalletTransaction
import app.ui.route.Result
import com.calvavo.core.remoteconfig.models.Criteria
import criteria.CriteriaModel
import java.time.Duration
import java.time.Instant
import payment.ActiveSubscriptionItem
import payment.SubscriptionFor

data class WalletViewState(
    val profileRemoteConfig: RemoteConfigHolder,
    val buildInfo: MutationInputAdapter,
    val user: User2?,
    val selectedAmountOption: Int?,
    val redeemWalletResource: Result<UserWallet>,
    val premMinTransactions: List<WalletTransaction>?,
    val walletsResource: Result<List<UserWallet>?>,
    val premMinTransactionsResource: Result<UserWallet?>,
    val activeSubscriptionResource: Result<List<ActiveSubscriptionItem>?>,
    val userCohortData: UserCohortData?,
    @JvmField val subscriptionFor: SubscriptionFor?
) {
    val redeemAmountOptions: List<Int>
    @JvmField val availableAmountTitle: String
    @JvmField val redeemOptionTitle: String
    @JvmField val redeemOptionDesc: String
    @JvmField val redeemCtaTitle: String
    val redeemSuccessDialogTitle: String
    val redeemSuccessDialogDesc: String
    val cashWalletFaqs: List<CriteriaModel>
    @JvmField val subscriptionPackCta: String
    @JvmField val activeSubscriptionPack: String
    @JvmField val addMinsText: String
    val emailUs: String
    val emailUsSubject: String
    val emailUsBody: String
    @JvmField val isLoading: Boolean
    val wallets: List<UserWallet>?
    val premMinsWallet: UserWallet?
    val jmCashWallet: UserWallet?
    @JvmField val canRedeem: Boolean
    val appVersion: String
    val userId: String?
    @JvmField val isFreeCohortEligible: Boolean
    val activeSubscriptions: List<ActiveSubscriptionItem>?
    val totalFreeChats: Int?
    val cohortBonusChats: Int
    @JvmField val freeChatsLeftText: String
    @JvmField val validityText: String

    init {
        // When getObject returns null, the amount options fall back to an empty list.
        redeemAmountOptions =
            profileRemoteConfig.remoteConfig.getObject("user_wallet__redeem_amount_options", Array<Int>::class.java)
                ?.let { it.toList() }
                ?: emptyList()
        profileRemoteConfig.remoteConfig.getString("peer_chat_guidelines_query_text")
        availableAmountTitle = profileRemoteConfig.remoteConfig.getString("user_wallet__available_amount_title")
        redeemOptionTitle = profileRemoteConfig.remoteConfig.getString("user_wallet__redeem_option_title")
        redeemOptionDesc = profileRemoteConfig.remoteConfig.getString("user_wallet__redeem_option_desc")
        redeemCtaTitle = profileRemoteConfig.remoteConfig.getString("user_wallet__redeem_cta_title")
        redeemSuccessDialogTitle = profileRemoteConfig.remoteConfig.getString("profile__redeem_success_dialog_title")
        redeemSuccessDialogDesc = profileRemoteConfig.remoteConfig.getString("profile__redeem_success_dialog_desc")
        profileRemoteConfig.remoteConfig.getString("peer_chat_guidelines_query_email")
        // The config criteria are converted through toCriteriaModels, and a null object leaves the
        // FAQ list empty.
        cashWalletFaqs =
            profileRemoteConfig.remoteConfig.getObject("profile__cash_wallet_faqs", Array<Criteria>::class.java)?.let {
                toCriteriaModels(
                    it.toList()
                )
            } ?: emptyList()
        subscriptionPackCta = profileRemoteConfig.remoteConfig.getString("wallet_transactions__subscription_pack_cta")
        activeSubscriptionPack = profileRemoteConfig.remoteConfig.getString("wallet_transactions__active_subscription_pack")
        addMinsText = profileRemoteConfig.remoteConfig.getString("wallet_transaction__add_mins")
        emailUs = profileRemoteConfig.remoteConfig.getString("email_us")
        emailUsSubject = profileRemoteConfig.remoteConfig.getString("email_us_subject")
        emailUsBody = profileRemoteConfig.remoteConfig.getString("email_us_body")
        // The state is loading while either the wallet request or the subscription request is in
        // flight. The transaction and redeem results do not affect it.
        isLoading = walletsResource is Result.Loading ||
            activeSubscriptionResource is Result.Loading
        // Any result other than success leaves wallets null. Both wallet lookups and canRedeem
        // then fall back to their defaults.
        wallets = if (walletsResource is Result.Success) walletsResource.data else null
        // firstOrNull takes the first wallet of each currency type, so a later wallet of the same
        // type is ignored.
        premMinsWallet = wallets?.firstOrNull { it.currencyType == CurrencyType.PREMIUM_MINUTES }
        jmCashWallet = wallets?.firstOrNull { it.currencyType == CurrencyType.JM_CASH }
        // A chosen amount is needed, and it must not exceed the cash balance truncated to an
        // integer. For example, a balance of 99.9 and an option of 100 give 99 >= 100, which is
        // false. A missing cash wallet counts as 0.
        canRedeem = selectedAmountOption != null && (jmCashWallet?.balance?.toInt() ?: 0) >= selectedAmountOption
        // For example, versionName 2.3 and versionCode 41 give "2.3-41".
        appVersion = "${buildInfo.versionName}-${buildInfo.versionCode}"
        userId = user?.username
        // Eligibility needs the remote switch to be on, a mid-range channel, and no initial chats
        // left. A null initialChatsLeft counts as 0 and passes.
        isFreeCohortEligible =
            if (profileRemoteConfig.remoteConfig.config.getBoolean("wallet_transaction__active_subscription_enabled"))
                Channel2.isMidRange(Channel2.fromValue(userCohortData?.cohortType)) &&
                userCohortData?.initialChatsLeft.let { it ?: 0 } <= 0
            else false
        activeSubscriptions = if (activeSubscriptionResource is Result.Success) activeSubscriptionResource.data else null
        // CH4 cohorts sum each subscription's noFreeChats, and every other cohort sums
        // noDailyFreeChats. For example, daily counts of 3 and 5 give 8. The total is null without
        // successful subscriptions and 0 for an empty list.
        totalFreeChats = activeSubscriptions?.sumBy {
            if (userCohortData?.cohortType == Channel2.CH4.value) it.noFreeChats
            else it.noDailyFreeChats
        }
        // Only CH3 cohorts add their own freeChatsLeft as bonus chats, with null counting as 0.
        // Other cohorts add 0.
        cohortBonusChats =
            if (Channel2.fromValue(userCohortData?.cohortType) == Channel2.CH3) userCohortData?.freeChatsLeft ?: 0 else 0
        // %1 becomes the chats left across all subscriptions plus the bonus, and %2 becomes the
        // total. For example, chats left of 2 and 1, a bonus of 4 and a total of 8 give 7 and 8.
        // Without subscriptions both show 0, and the bonus is dropped.
        freeChatsLeftText = profileRemoteConfig.remoteConfig.getString("user__cohort_free_chats_left")
            .replace(
                "%1",
                "${activeSubscriptions?.let { subscriptions -> subscriptions.sumBy { it.freeChatsLeft } + cohortBonusChats } ?: 0}"
            )
            .replace(
                "%2",
                "${totalFreeChats ?: 0}"
            )
        // The expiry timestamp is cut to second precision and read as UTC; an unparsable value yields null.
        val expiryDate =
            try {
                // Only the first subscription's expiry is read. A null expiry becomes the text
                // "null", whose substring throws and is caught, and so does any string shorter
                // than 19 characters.
                Instant.parse("${activeSubscriptions?.firstOrNull()?.expiryDate.toString().substring(0, 19)}.0Z")
            } catch (e: Exception) {
                null
            }?.let {
                // The count is whole days left plus one, so an expiry later today shows 1. For
                // example, 36 hours ahead gives toDays 1 and a result of 2. Expiries more than a
                // day past give 0 or less.
                Duration.between(
                    Instant.now(),
                    it
                ).toDays().toInt() + 1
            }
        // The branches are checked in order. CH3 with subscriptions shows the day count, or 0 if
        // the expiry was unreadable. CH4 with subscriptions shows a fixed title. Everything else,
        // including having no subscriptions, shows the no-pack text.
        validityText = when {
            !activeSubscriptions.isNullOrEmpty() && Channel2.fromValue(userCohortData?.cohortType) == Channel2.CH3
            -> profileRemoteConfig.remoteConfig.getString("user__cohort_daily_chats_pack_validity_title")
                .replace(
                    "%1",
                    "${expiryDate ?: 0}"
                )
            !activeSubscriptions.isNullOrEmpty() && Channel2.fromValue(userCohortData?.cohortType) == Channel2.CH4
            -> profileRemoteConfig.remoteConfig.getString("user__cohort_free_chats_pack_validity_title")
            else
            -> profileRemoteConfig.remoteConfig.getString("wallet_transactions__no_active_subscription_pack")
        }
    }


}

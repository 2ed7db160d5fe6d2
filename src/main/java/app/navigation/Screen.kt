/*
 * Lists each app destination as a singleton subclass of a sealed Screen, and each one carries a
 * fixed dotted route string. The dot-separated segments follow the app's structure (onboarding,
 * home, corners, chats, profile, plus, inspire). Any code that handles screens can therefore use
 * an exhaustive when over Screen, or match on the route text.
 */
package app.navigation

/**
 * Because the class is sealed, every subclass must be declared here, so a new destination needs a
 * new object in this file. The route is a val, so it is fixed per object.
 */
sealed class Screen(val route: String) {
    object Splash : Screen("app.splash")
    object WebView2 : Screen("app.webview")
    object Tnc : Screen("app.tnc")
    object PrivacyPolicy : Screen("app.privacypolicy")
    object Faqs : Screen("app.faqs")
    object Sos : Screen("app.sos")
    object HelpAndResources : Screen("app.helpandresources")
    object InstagramLink : Screen("app.socialmedia.instagram")
    object LinkedinLink : Screen("app.socialmedia.linkedin")
    object TwitterLink : Screen("app.socialmedia.twitter")

    /**
     * Onboarding screens share the app.onboarding prefix. The four tag screens sit one level
     * deeper, under personalinfo. Mantra and AppTheme use a personalise segment, not personalinfo.
     */
    object OnboardingIntro : Screen("app.onboarding.intro")
    object OnboardingDisclaimer: Screen("app.onboarding.disclaimer")
    object OnboardingContact : Screen("app.onboarding.contact")
    object OnboardingValidation: Screen("app.onboarding.validation")
    object OnboardingPersonalInfo: Screen("app.onboarding.personalinfo")
    object AgeTag: Screen("app.onboarding.personalinfo.agetag")
    object EducationTag: Screen("app.onboarding.personalinfo.educationtag")
    object IssueTag: Screen("app.onboarding.personalinfo.issuetag")
    object ProfessionTag: Screen("app.onboarding.personalinfo.professiontag")
    object Mantra : Screen("app.onboarding.personalise.mantra")
    object AppTheme : Screen("app.onboarding.personalise.apptheme")

    /**
     * Home and its tabs share the app.home prefix. Every later group nests under that prefix too.
     */
    object Home: Screen("app.home")
    object Cytevia: Screen("app.home.cytevia")
    object Chats: Screen("app.home.chats")
    object Notifications: Screen("app.home.notifications")
    object Profile: Screen("app.home.profile")

    object Corners: Screen("app.home.corners")
    object Plus: Screen("app.home.plus")

    /**
     * Corner destinations extend the app.home.corners route that Corners itself uses.
     */
    object Peace: Screen("app.home.corners.peace")
    object Comic: Screen("app.home.corners.comic")
    object Music: Screen("app.home.corners.music")
    object Morning: Screen("app.home.corners.morning")
    object FeedbackCorner: Screen("app.home.corners.feedback")
    object Mood: Screen("app.home.corners.mood")

    // Chats
    object RalteDex : Screen("app.home.chats.raltedex")
    /**
     * The chat list screens extend the app.home.chats route of Chats.
     */
    object UserChats : Screen("app.home.chats.userchats")
    object AdviserChats: Screen("app.home.chats.adviserchats")
    object FavMWarriorChats : Screen("app.home.chats.favmwarriorchats")

    object ProfileFeedback: Screen("app.home.profile.feedback")
    object Settings2: Screen("app.home.profile.settings")
    object SettingsFeedback: Screen("app.home.profile.settings.feedback")
    /**
     * These two routes keep capital letters, unlike every other route here. String comparison in
     * Kotlin is case-sensitive, so matching them needs the exact casing.
     */
    object BecomeMWarriorOptions: Screen("app.home.profile.BecomeMWarriorOptions")
    object BecomeMWarriorProgress: Screen("app.home.profile.BecomeMWarriorProgress")

    /**
     * These routes sit under app.home.plus. PlusIssueTag and PlusMood are separate objects from
     * the onboarding IssueTag and the corner Mood, and their routes differ.
     */
    object PlusIssueTag: Screen("app.home.plus.issuetag")
    object PlusMood: Screen("app.home.plus.mood")
    object ChatLimit: Screen("app.home.plus.chatlimit")
    object FindMWarrior: Screen("app.home.plus.findmwarrior")
    object PlusError: Screen("app.home.plus.error")

    /**
     * The inspire routes use app.home.inspire, but no Inspire object declares that route on its
     * own.
     */
    object InspireHome: Screen("app.home.inspire.home")
    object InspireCreate: Screen("app.home.inspire.create")
    object InspireDetail: Screen("app.home.inspire.detail")

    /**
     * Subscriptions sits directly under app.home. Transactions and Redeem use the profile prefix,
     * even though they are declared next to it.
     */
    object Subscriptions: Screen("app.home.subscriptions")
    object Transactions: Screen("app.home.profile.transactions")
    object Redeem: Screen("app.home.profile.redeem")
}

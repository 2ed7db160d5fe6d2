/*
 * Gathers the injector, entry point and callback interfaces of many features into one abstract
 * type, so a single object extending it can be cast to any of them. Among these are the five
 * personalinfo injectors, to which the personalinfo fragment bases cast their generated component.
 * That cast succeeds for any object that extends this class.
 */
package app.base;

/**
 * Declares no members of its own. Every method comes from the listed interfaces, so a concrete
 * subclass must implement all of them, and a feature whose injector should be served through this
 * type needs its interface listed here.
 */
public abstract class AllFeaturesEntryPoint implements app.advisor.progress.BottomSheetComponent,
        app.advisor.progress.CongratulationsListener, app.advisor.progress.BecomeMwarriorOptionsInjector,
        app.advisor.progress.MwarriorProgressInjector, app.ui.base.FragmentEntryPoint, app.ui.base.SheetEntryPoint,
        app.fragments.FragmentInjector, app.corners.injection.CornersFragmentInjector,
        app.comic.hilt.ComicCornerInjector, app.sections.SectionFragmentInjector,
        app.corners.mood.MoodFragmentInjector, app.corners.mood.MoodSheetInjector, app.sound.ui.DataPayloadAdapter,
        app.home.HomeFragmentInjector, app.home.BaseFragmentInjector, app.chat5.ChatRequestErrorInjector,
        app.chat5.ChatRequestFeelingsInjector, app.chat5.ChatRequestFindingInjector,
        app.chat5.ChatRequestIntroInjector, app.chat5.ChatRequestIssuesInjector, app.chat5.ChatRequestLimitInjector,
        app.conversations.SettingsFragmentInjector, app.conversations.ConversationListFragmentInjector,
        app.conversations.ProfileFragmentInjector, app.conversations.DetailFragmentInjector,
        dashboard.DashboardFragmentInjector, app.fragment.NotificationsFragmentInjector,
        app.home.profile.FragmentInjector, app.home.profile.BottomSheetDialogInjector,
        app.home.profile.ProfileFragmentInjector, app.home.profile.SheetFragmentInjector,
        app.channel.posts.FragmentInjector, app.inspire.post.detail.ConversationListState,
        app.inspire.post.detail.HeaderClickListener, app.inspire.post.detail.FooterClickListener,
        app.onboarding.ContactFragmentInjector, app.onboarding.DisclaimerFragmentInjector,
        app.onboarding.IntroFragmentInjector, app.onboarding.ValidationFragmentInjector,
        app.payments.ui.SubscriptionsFragmentInjector, app.raltedex.RalteDexCallback,
        app.raltedex.GuidelinesSheetComponent, app.raltedex.FeedbackSheetComponent,
        wallet.RedeemFragmentInjector, wallet.TransactionsFragmentInjector,
        app.screens.ScreenFragmentInjector, mantra.MantraInjector, personalinfo.AgeFragmentInjector,
        personalinfo.EducationFragmentInjector, personalinfo.IntroFragmentInjector,
        personalinfo.IssuesFragmentInjector, personalinfo.ProfessionFragmentInjector, app.theme.ChatDataAdapter,
        app.analytics2.ChatsBottomSheetInjector, app.analytics2.SettingsFragmentInjector,
        app.pages.PageFragmentInjector, app.panels.PanelFragmentInjector,
        app.dialogs.DialogFragmentInjector, lg.a_2.b_2, ng.a_2 {
}

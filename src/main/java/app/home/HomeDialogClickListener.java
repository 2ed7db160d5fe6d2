/*
 * Handles a click on the home chats action: it opens a dialog based on remote-config state and
 * then reports the click to analytics. If chat requests are under maintenance, a SuccessDialog is
 * filled from a JSON config. If the user is blacklisted, a BlacklistDialog is filled from another
 * config. Each branch stores its dialog label in the static UserMapping.cachedValue, and that
 * shared value becomes the tracked CTA text. All inputs are fixed when the listener is
 * constructed.
 */
package app.home;

import android.content.Context;
import android.view.View;

import app.fragments.BlacklistDialog;
import app.fragments.SuccessDialog;
import app.mapping.UserMapping;
import app.view.BaseFragment;

import com.calvavo.R;
import com.calvavo.core.remoteconfig.models.ChatRequestUnderMaintenanceStr;
import com.calvavo.core.remoteconfig.models.UserBlacklistedStr;
import com.calvavo.home.HomeViewModel;

@SuppressWarnings("ClassCanBeRecord")
public final class HomeDialogClickListener implements View.OnClickListener {
    public final HomeRemoteConfig homeRemoteConfig;
    public final Context context;
    public final boolean isBlacklisted;
    public final HomeViewModel viewModel;
    public final BaseFragment fragment;
    public final androidx.fragment.app.FragmentActivity activity;

    public HomeDialogClickListener(HomeRemoteConfig homeRemoteConfig, Context context, boolean isBlacklisted, HomeViewModel viewModel, BaseFragment fragment, androidx.fragment.app.FragmentActivity activity) {
        this.homeRemoteConfig = homeRemoteConfig;
        this.context = context;
        this.isBlacklisted = isBlacklisted;
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Maintenance takes precedence over blacklisting. When neither holds, no dialog opens and
        // UserMapping.cachedValue keeps whatever an earlier click stored, and that value is tracked.
        if (homeRemoteConfig.isChatRequestUnderMaintenance()) {
            Object parsed = homeRemoteConfig.getRemoteConfigManager().getJsonConfig(
                    "home__is_chat_request_under_maintenance_strings",
                    ChatRequestUnderMaintenanceStr.class
            );
            // Throws NullPointerException when the maintenance strings config is missing, so this
            // branch fails instead of silently showing no dialog.
            kotlin.jvm.internal.Intrinsics.checkNotNull(parsed);
            ChatRequestUnderMaintenanceStr parseStr = (ChatRequestUnderMaintenanceStr) parsed;

            var builder = new SuccessDialog.SuccessDialogBuilder(context);
            builder.setTitle(parseStr.getTitle());
            builder.setMessage(parseStr.getDescription());
            builder.setButtonText(parseStr.getSuccessCta());
            builder.setIconRes(R.drawable.ic_under_maintainance);
            builder.setShowCloseButton(Boolean.TRUE);
            // The dialog button passes the view model, parsed strings and fragment on to
            // UnderMaintenanceClickListener.
            builder.setOnButtonClick(new UnderMaintenanceClickListener(viewModel, parseStr, fragment));
            builder.build().show();
            UserMapping.cachedValue = context.getString(R.string.dialog_under_maintenence);
        } else if (isBlacklisted) {
            UserBlacklistedStr str = homeRemoteConfig.getRemoteConfigManager().getJsonConfig(
                    "home__is_user_blacklisted_strings",
                    UserBlacklistedStr.class
            );
            // A missing blacklist config skips the dialog, but the label below is still stored and
            // tracked.
            if (str != null) {
                var dialogBuilder = new BlacklistDialog.BlacklistDialogBuilder(context);

                dialogBuilder.setTitle(str.getTitle());
                dialogBuilder.setSubtitle(str.getDescription());
                dialogBuilder.setPrimaryButtonText(str.getSuccessCta());
                dialogBuilder.setSecondaryButtonText(str.getDismissCta());
                dialogBuilder.setHeaderText(homeRemoteConfig.getRemoteConfigManager().getString("mwarrior_request_rejected_bottom_query"));
                dialogBuilder.setIconRes(R.drawable.ic_black_listed);
                // The primary button is handled with the parsed strings and fragment, and the
                // secondary button navigates using the activity.
                dialogBuilder.setFirstButtonListener(new UserBlacklistedClickListener(viewModel, str, fragment));
                dialogBuilder.setSecondButtonListener(new ActivityNavigationClickListener(viewModel, activity));

                new BlacklistDialog(dialogBuilder).show();
            }
            UserMapping.cachedValue = context.getString(R.string.dialog_user_blacklisted);
        }
        String ctaText = UserMapping.cachedValue;
        // Runs on every click, whichever branch ran or if none did.
        viewModel.getAnalytics().trackCtaClicked(
                false,
                "",
                "app.home.chats",
                ctaText,
                false,
                null,
                null
        );
    }
}

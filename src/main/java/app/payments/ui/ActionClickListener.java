/*
 * Routes clicks from many unrelated screens through one listener class. Each instance captures a
 * target object and an integer type; onClick switches on the type, casts the target to the class
 * that branch expects and forwards the click to it. A type paired with a target of another class
 * therefore throws ClassCastException at click time. Each branch returns right after its work, and
 * any type outside 0 to 12 falls to the footer branch.
 */
package app.payments.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.view.FragmentExtKt;
import com.calvavo.R;
import com.calvavo.core.remoteconfig.models.ReportTag;
import com.calvavo.payments.SubscriptionsFragment;
import com.calvavo.profile.WalletTransactionsFragment;
import com.calvavo.profile.mantra.MantraFragment;
import com.calvavo.profile.mantra.MantraViewModel;
import com.calvavo.profile.personalinfo.PersonalInfoProfessionFragment;
import com.calvavo.profile.theme.BackgroundThemeFragment;
import com.calvavo.profile.theme.BackgroundThemeViewModel;
import app.conversations.FavWarriorOrStickerItem;
import app.navigation.destinations.PaymentsDestination;
import app.ui.items.FooterItem;
import app.ui.items.NicknameItem;
import app.binding4.NotificationSettingsBottomSheetBinding;
import mantra.SubmitMantraAction;
import app.analytics2.NotificationSettingsBottomSheet;
import app.raltedex.FavoriteListItem;
import app.raltedex.RalteDexGuidelinesDialog;
import app.profile.model.UserTag;
import report.ReportBottomSheet;
import payment.SubscriptionFor;
import payment.SubscriptionItem;
import theme.SaveOrContinueHandler;
import wallet.WalletViewState;

import java.util.ArrayList;
import java.util.Objects;

// Shared click listener; the type selects which target handles the click.
public final class ActionClickListener implements View.OnClickListener {
  /**
   * The branch selector is fixed at construction; each case in onClick shows which class it
   * expects target to be.
   */
  public final int type;

  public final Object target;

  public ActionClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View arg0) {
    switch (this.type) {
      case 0:
        {
          // The item's payload is cast to SubscriptionItem here, while type 9 casts the same field
          // to UserTag, so the type must match what the item actually holds.
          SubscriptionListItem item = (SubscriptionListItem) this.target;
          item.onItemClick.invoke((SubscriptionItem) item.item);
          return;
        }
      case 1:
        {
          SubscriptionsFragment fragment = (SubscriptionsFragment) this.target;
          // Pops the back stack first, then logs the click. The close label falls back to an empty
          // string when the fragment has no context, as after it is detached.
          androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
          PrimaryCtaTracker tracker = fragment.getPaymentAnalyticsLogger();
          Context context = fragment.getContext();
          String closeLabel = null;
          if (context != null) {
            closeLabel = context.getString(R.string.close);
          }
          tracker.trackPrimaryCtaClick(closeLabel == null ? "" : closeLabel, fragment.getScreen().getRoute(), null, false, null);
          return;
        }
      case 2:
        {
          FavoriteListItem item = (FavoriteListItem) this.target;
          item.onItemClicked(arg0);
          return;
        }
      case 3:
        {
          RalteDexGuidelinesDialog dialog = (RalteDexGuidelinesDialog) this.target;
          // Reports the fixed event key to the listener and dismisses, then opens a chooser for a
          // SENDTO intent whose mailto: address is the dialog's subtitle.
          dialog.onContinueListener.invoke("raltedex_guidelines__query_tv_clicked");
          dialog.dismiss();
          Intent emailIntent = new Intent("android.intent.action.SENDTO");
          emailIntent.setData(Uri.parse("mailto:" + dialog.getSubtitle()));
          dialog.startActivity(Intent.createChooser(emailIntent, "Send email"));
          return;
        }
      case 4:
        {
          FavWarriorOrStickerItem item = (FavWarriorOrStickerItem) this.target;
          // Duration 0 is Toast.LENGTH_SHORT; the toast is shown before the item's callback
          // receives its data as a String.
          Toast.makeText(item.getContext(), "sending sticker...", 0).show();
          item.onClick.invoke((String) item.data);
          return;
        }
      case 5:
        {
          ReportBottomSheet sheet = (ReportBottomSheet) this.target;
          ArrayList reasons = new ArrayList<>();
          Iterable reportTags = sheet.reportTags;
          // Initial capacity is the tag count when reportTags is a Collection, and 10 otherwise.
          ArrayList tagTexts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(reportTags, 10));
          for (ReportTag tag : (Iterable<ReportTag>) reportTags) {
            tagTexts.add(tag.getText());
          }
          reasons.addAll(tagTexts);
          String otherText = sheet.otherText;
          // The other text always goes last, as an empty string if it is null; with tags Spam and
          // Abuse and no other text, the listener receives "[Spam, Abuse, ]". The sheet is
          // dismissed whether or not a listener is set.
          reasons.add(otherText != null ? otherText : "");
          ReportBottomSheet.Listener listener = sheet.listener;
          if (listener != null) {
            listener.onReportSubmitted(reasons.toString());
          }
          sheet.dismiss();
          return;
        }
      case 6:
        {
          WalletTransactionsFragment fragment = (WalletTransactionsFragment) this.target;
          SubscriptionFor subscriptionFor = ((WalletViewState) fragment.getViewModel().getState()).subscriptionFor;
          // String.valueOf on a null value yields the text "null", so that string is what reaches
          // the payments destination when the state has no subscriptionFor.
          String subscription = String.valueOf(subscriptionFor != null ? subscriptionFor.getValue() : null);
          FragmentExtKt.navigateWithAction(fragment, new PaymentsDestination(subscription, 0, false), null);
          return;
        }
      case 7:
        {
          MantraFragment fragment = (MantraFragment) this.target;
          MantraViewModel viewModel = fragment.getViewModel();
          // Throws NullPointerException before dispatch if the fragment has no view model.
          Objects.requireNonNull(viewModel);
          viewModel.dispatch(new SubmitMantraAction(viewModel, false));
          return;
        }
      case 8:
        {
          PersonalInfoProfessionFragment fragment = (PersonalInfoProfessionFragment) this.target;
          fragment.getViewModel().save(false, fragment.getScreen());
          return;
        }
      case 9:
        {
          SubscriptionListItem item = (SubscriptionListItem) this.target;
          item.onItemClick.invoke((UserTag) item.item);
          return;
        }
      case 10:
        {
          BackgroundThemeFragment fragment = (BackgroundThemeFragment) this.target;
          BackgroundThemeViewModel viewModel = fragment.getViewModel();
          Objects.requireNonNull(viewModel);
          // Same flow as type 7, but it dispatches SaveOrContinueHandler instead.
          viewModel.dispatch(new SaveOrContinueHandler(viewModel, false));
          return;
        }
      case 11:
        {
          NotificationSettingsBottomSheet sheet = (NotificationSettingsBottomSheet) this.target;
          NotificationSettingsBottomSheetBinding binding = sheet.binding;
          CharSequence txtNoOfChats = binding.noOfChatsText.getText();
          // Increments the number shown, so "4" becomes "5"; null or blank text resets it to "0".
          // Text that is not an integer makes parseInt throw NumberFormatException.
          if (txtNoOfChats != null && !kotlin.text.StringsKt.isBlank(txtNoOfChats)) {
            if (txtNoOfChats.length() > 0) {
              String next = String.valueOf(Integer.parseInt(txtNoOfChats.toString()) + 1);
              NotificationSettingsBottomSheetBinding currentBinding = sheet.binding;
              currentBinding.noOfChatsText.setText(next);
              return;
            }
          }
          NotificationSettingsBottomSheetBinding currentBinding = sheet.binding;
          currentBinding.noOfChatsText.setText("0");
          return;
        }
      case 12:
        {
          NicknameItem item = (NicknameItem) this.target;
          item.submitNickname();
          return;
        }
      // Any type not listed above, negative ones included, treats the target as a footer item.
      default:
        {
          FooterItem item = (FooterItem) this.target;
          item.onClick.invoke();
          return;
        }
    }
  }
}

/*
 * Click handler for RalteDexFragment controls, chosen by actionId. Action 0 logs a CTA click,
 * hides the keyboard and shows a WebViewBottomSheet with a help page. Action 1 reports an
 * extension response with false. Any other id logs a timer-bar click and opens the guidelines
 * sheet.
 */
package app.raltedex;

import android.view.View;

import app.view.FragmentExtKt;
import com.calvavo.R;
import com.calvavo.raltedex.RalteDexFragment;

public final class RalteDexClickListener implements View.OnClickListener {
  // Selects which click action this listener performs.
  public final int actionId;
  public final RalteDexFragment fragment;

  public RalteDexClickListener(RalteDexFragment ralteDexFragment, int i) {
    this.actionId = i;
    this.fragment = ralteDexFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.actionId) {
      case 0: {
        RalteDexFragment ralteDexFragment = this.fragment;
        AnalyticsTracker analyticsLogger = ralteDexFragment.getAnalyticsLogger();
        String string = ralteDexFragment.getString(R.string.raltedex_ask_cytevia_cta);
        analyticsLogger.trackPrimaryCtaClicked(string, ralteDexFragment.getScreen().getRoute(),
            "app.home.chats.raltedex.info");
        FragmentExtKt.hideKeyboardFor(ralteDexFragment);
        WebViewBottomSheet webViewBottomSheet = new WebViewBottomSheet("https://help.example/ask");
        // Shown through the child fragment manager so the sheet belongs to this fragment; the tag
        // lets the fragment manager find it by name.
        webViewBottomSheet.show(ralteDexFragment.getChildFragmentManager(), "cyteviaQuickAction");
        return;
      }
      case 1: {
        RalteDexFragment ralteDexFragment = this.fragment;
        // Passes false here, while StickerClickListener's default branch passes true to the same
        // method.
        ralteDexFragment.trackExtensionResponse(ralteDexFragment.getScreen().getRoute(), false);
        return;
      }
      default: {
        RalteDexFragment ralteDexFragment = this.fragment;
        ralteDexFragment.getAnalyticsLogger().trackPrimaryCtaClicked("timer_bar_clicked", "app.home.chats.raltedex", null);
        ralteDexFragment.showGuidelinesSheet();
        return;
      }
    }
  }
}

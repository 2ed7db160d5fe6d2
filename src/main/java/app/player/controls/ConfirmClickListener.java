/*
 * Serves two click actions behind one listener that holds three captured objects and a kind. Kind
 * 0 replaces the player's track selection for one track type with a single chosen track, then
 * re-enables that type. Every other kind runs the onboarding disclaimer confirmation: it either
 * reports a missing age acceptance or tracks the call-to-action and moves to the contact screen.
 * Each of the three objects must have the runtime type its branch casts it to.
 */
package app.player.controls;

import android.view.View;
import android.widget.Toast;

import app.databinding2.DisclaimerBindingBase;
import app.navigation.destinations.OnboardingContactDestination;
import app.onboarding.OnboardingAnalytics;
import app.onboarding.OnboardingViewState;
import app.view.FragmentExtKt;

import com.calvavo.R;
import com.calvavo.onboarding.OnboardingDisclaimerFragment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.source.TrackGroup;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Object secondTarget;
    public final Object state;
    public final Object target;

    public ConfirmClickListener(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.target = obj;
        this.secondTarget = obj2;
        this.state = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                com.google.android.exoplayer2.ui.c_2.l_2 adapter = (com.google.android.exoplayer2.ui.c_2.l_2) this.target;
                TrackGroup trackGroup = (TrackGroup) this.secondTarget;
                com.google.android.exoplayer2.ui.c_2.k_2 trackInfo = (com.google.android.exoplayer2.ui.c_2.k_2) this.state;
                // With no player set, the click does nothing.
                Player player = adapter.this$0.U;
                if (player != null) {
                    TrackSelectionParameters parameters = player.getTrackSelectionParameters();
                    com.google.common.collect.ImmutableMap overrideMap = parameters.overrides;
                    // The overrides map in the parameters is a Guava ImmutableMap, so it is copied
                    // into a HashMap before entries are removed.
                    HashMap hashMap = new HashMap(overrideMap);
                    TrackSelectionOverride override = new TrackSelectionOverride(trackGroup, com.google.common.collect.ImmutableList.of(Integer.valueOf(trackInfo.b)));
                    int overrideType = override.getType();
                    // Drops every existing override of the same track type, so at most one
                    // override per type survives. Example: an override on group A of that type
                    // exists and track 2 of group B is chosen; A's entry is removed and B then
                    // maps to [2].
                    Iterator it = hashMap.values().iterator();
                    while (it.hasNext()) {
                        if (((TrackSelectionOverride) it.next()).getType() == overrideType) {
                            it.remove();
                        }
                    }
                    hashMap.put(override.mediaTrackGroup, override);
                    // clearOverrides is needed because buildUpon carries over the old overrides;
                    // only the surviving and new ones are added back.
                    TrackSelectionParameters.Builder overrides = parameters.buildUpon().clearOverrides();
                    for (Object kept : hashMap.values()) overrides.addOverride((TrackSelectionOverride) kept);
                    // Removing the type from the disabled set re-enables that track type if it had
                    // been switched off.
                    HashSet hashSet = new HashSet(parameters.disabledTrackTypes);
                    hashSet.remove(trackInfo.a.getType());
                    Player currentPlayer = adapter.this$0.U;
                    // The player is read again and must still be non-null; requireNonNull throws
                    // otherwise.
                    Objects.requireNonNull(currentPlayer);
                    currentPlayer.setTrackSelectionParameters(overrides.setDisabledTrackTypes(hashSet).build());
                    adapter.A(trackInfo.c);
                    adapter.this$0.s0.dismiss();
                    return;
                }
                return;
            default:
                OnboardingDisclaimerFragment onboardingDisclaimerFragment = (OnboardingDisclaimerFragment) this.target;
                DisclaimerBindingBase disclaimerBindingBase = (DisclaimerBindingBase) this.secondTarget;
                OnboardingViewState onboardingViewState = (OnboardingViewState) this.state;
                int disclaimerValue = OnboardingDisclaimerFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onboardingDisclaimerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disclaimerBindingBase, "$this_setClickListeners");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onboardingViewState, "$state");
                // The check uses the view model's current state, not the state captured at
                // construction, so an acceptance made after the listener was attached is seen.
                OnboardingViewState currentState = onboardingDisclaimerFragment.getViewModel().getCurrentState();
                if (!currentState.eighteenPlusAccepted) {
                    String string = onboardingDisclaimerFragment.getString(R.string.app_18_years_unchecked_error);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_18_years_unchecked_error)");
                    // Toast duration 0 is Toast.LENGTH_SHORT; the same message is reported as an
                    // app error, and the click ends without navigating.
                    Toast.makeText(onboardingDisclaimerFragment.requireContext(), string, 0).show();
                    onboardingDisclaimerFragment.getAnalyticsLogger().reportAppError(null, string, null, currentState.isPhoneNumberLoginEnabled);
                    return;
                }
                // The tracked label is the CTA view's text at click time, while the phone-login
                // flag comes from the captured state rather than the current one.
                onboardingDisclaimerFragment.getAnalyticsLogger().trackPrimaryCtaClicked(disclaimerBindingBase.ctaLabel.getText().toString(), "app.onboarding.disclaimer", "app.onboarding.contact", false, onboardingViewState.isPhoneNumberLoginEnabled, null);
                // The contact destination is created with two empty strings and two false flags.
                FragmentExtKt.navigateWithAction(onboardingDisclaimerFragment, new OnboardingContactDestination("", "", false, false), null);
                return;
        }
    }
}

package mantra;

import android.view.View;

import com.calvavo.profile.mantra.MantraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MantraFocusListener implements View.OnFocusChangeListener {
    public final MantraFragment fragment;

    public MantraFocusListener(MantraFragment mantraFragment) {
        this.fragment = mantraFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // Every focus change, gained or lost, puts the new focus state into the view model's state.
        this.fragment.getViewModel().reduce(new EditModeReducer(hasFocus));
    }
}

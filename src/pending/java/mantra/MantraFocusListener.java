package mantra;

import android.view.View;

import com.calvavo.profile.mantra.MantraFragment;

import intrinsics.Intrinsics;

public final class MantraFocusListener implements View.OnFocusChangeListener {
    public final MantraFragment fragment;

    public MantraFocusListener(MantraFragment mantraFragment) {
        this.fragment = mantraFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int marker = MantraFragment.classInitMarker;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // Every focus change, gained or lost, dispatches the new focus state to the view model.
        this.fragment.getViewModel().dispatch(new LabelFormatter(hasFocus));
    }
}

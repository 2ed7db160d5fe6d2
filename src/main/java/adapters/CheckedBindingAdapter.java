package adapters;

import android.widget.CompoundButton;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * The binding adapter for the checked state of check boxes and switches.
 */
public final class CheckedBindingAdapter {

    private CheckedBindingAdapter() {
    }

    /** Sets the state only when it differs, so no change listener fires for an unchanged value. */
    public static void setChecked(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }
}

package app.fragment;

import app.binding.ListScreenBindingBase;
import callback.BindingCallback;

/**
 * Holds one list-screen binding; each invoke calls i0(0) on that binding's list.
 */
public final class BindingCreatedCallback implements BindingCallback {
    public final ListScreenBindingBase binding;

    public BindingCreatedCallback(ListScreenBindingBase viewModel) {
        this.binding = viewModel;
    }

    @Override
    public final void invoke() {
        ListScreenBindingBase binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_onBindingCreated");
        binding.list.i0(0);
    }
}

package app.fragment;

import app.binding.ListScreenBindingBase;
import com.xwray.groupie.OnAsyncUpdateListener;

/**
 * Holds one list-screen binding; each completed list update scrolls that binding's list to the top.
 */
public final class BindingCreatedCallback implements OnAsyncUpdateListener {
    public final ListScreenBindingBase binding;

    public BindingCreatedCallback(ListScreenBindingBase viewModel) {
        this.binding = viewModel;
    }

    @Override
    public final void onUpdateComplete() {
        ListScreenBindingBase binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_onBindingCreated");
        binding.itemList.scrollToPosition(0);
    }
}

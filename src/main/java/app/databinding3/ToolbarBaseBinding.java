/*
 * Declares the app bar binding with its toolbar and navigation icon views, a boxed visibility
 * value that the abstract setter fills, and a static inflate helper.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import com.calvavo.R;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    /**
     * Set in the static block, so it is not a compile-time constant and is read at run time.
     */
    public static final int DEFAULT_VALUE;
    public Boolean toolbarVisible;
    public final MaterialToolbar toolbar;
    public final AppCompatImageView navigationIcon;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToolbarBaseBinding(
            Object bindingComponent, View rootView, int localFieldCount, MaterialToolbar toolbar, AppCompatImageView navigationIcon) {
        super(bindingComponent, rootView, localFieldCount);
        
        this.toolbar = toolbar;
        this.navigationIcon = navigationIcon;
    }

    public abstract void setToolbarVisible(Boolean bool);

    /** Inflates view_app_bar (a merge layout) into root through the app's mapper, which binds it. */
    public static ToolbarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so any binding adapters it supplies apply.
        // inflateInternal is reachable here because this class extends ViewDataBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_app_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

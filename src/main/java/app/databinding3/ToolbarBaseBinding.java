package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base for toolbar layouts. It keeps the toolbar and back button views and declares one bound
 * value, toolbarVisible.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public Boolean toolbarVisible;
    public final MaterialToolbar toolbar;
    public final AppCompatImageView backBtn;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToolbarBaseBinding(
            Object bindingComponent, View rootView, int localFieldCount, MaterialToolbar toolbar, AppCompatImageView backBtn) {
        super(bindingComponent, rootView, localFieldCount);
        
        this.toolbar = toolbar;
        this.backBtn = backBtn;
    }

    public abstract void setToolbarVisible(Boolean bool);
}

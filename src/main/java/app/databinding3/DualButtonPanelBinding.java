/*
 * Declares the abstract binding for a panel with two buttons, an icon, and title and subtitle
 * texts. It stores those views as final fields for the implementation class to update.
 */
package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class DualButtonPanelBinding extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatImageView icon;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    /**
     * The barrier, recycler view and guideline are passed in to match the layout's view list, but
     * they are not kept as fields.
     */
    public DualButtonPanelBinding(Object component, View view, int localFieldCount, Barrier barrier, AppCompatButton btn1, AppCompatButton btn2, RecyclerView recyclerView, Guideline guideline, AppCompatImageView imageView, MaterialTextView title, MaterialTextView subtitle) {
        super(component, view, localFieldCount);
        this.primaryButton = btn1;
        this.secondaryButton = btn2;
        this.icon = imageView;
        this.titleText = title;
        this.subtitleText = subtitle;
    }
}

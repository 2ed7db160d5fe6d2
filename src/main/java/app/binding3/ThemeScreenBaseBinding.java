/*
 * Abstract binding for the theme screen. It exposes a container, two buttons, a progress bar, an
 * icon, a list and the binding of an included quote layout. It also holds an enabled flag and a
 * BackgroundThemeViewState item, which the subclass setters write.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.databinding3.AbstractQuoteBinding;
import theme.BackgroundThemeViewState;

public abstract class ThemeScreenBaseBinding extends ViewDataBinding {

  public final LinearLayout container;
  public final AbstractQuoteBinding includedBinding;
  public final AppCompatImageView iconView;
  public final MaterialButton primaryButton;
  public final ProgressBar progressBar;
  public final MaterialButton secondaryButton;
  public final RecyclerView recyclerView;
  /**
   * Writing these fields directly skips the dirty bit and the rebind request that the setters add.
   */
  public Boolean mEnabled;
  public BackgroundThemeViewState mItem;
  /**
   * Arguments are stored under matching names. includedBinding is a nested binding object, not a
   * view.
   */
  public ThemeScreenBaseBinding(Object bindingComponent, View root, int localFieldCount,
                         LinearLayout container, MaterialButton primaryButton,
                         ProgressBar progressBar, AbstractQuoteBinding includedBinding,
                         AppCompatImageView iconView, MaterialButton secondaryButton,
                         RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);

    this.container = container;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.includedBinding = includedBinding;
    this.iconView = iconView;
    this.secondaryButton = secondaryButton;
    this.recyclerView = recyclerView;
  }
  public abstract void setEnabled(Boolean enabled);

  public abstract void setItem(BackgroundThemeViewState item);
}

/*
 * Holds the copy icon, delete icon, container and text view of a small row layout, along with the
 * content variable that a subclass sets through setContent.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class CopyDeleteBinding extends ViewDataBinding {
  public final AppCompatImageView copyIcon;

  public final AppCompatImageView deleteIcon;

  public final LinearLayoutCompat container;

  public final TextView text;
  // fields
  public String content;

  public CopyDeleteBinding(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final AppCompatImageView copyIcon,
      final AppCompatImageView deleteIcon,
      final LinearLayoutCompat container,
      final TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyIcon = copyIcon;
    this.deleteIcon = deleteIcon;
    this.container = container;
    this.text = text;
  }

  public abstract void setContent(String value);
}

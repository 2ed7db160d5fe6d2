/*
 * Holds the root row and sticker image view of a sticker layout; with no variables declared, the
 * binding only supplies view references.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class StickerBinding extends ViewDataBinding {
  public final LinearLayoutCompat root;

  public final AppCompatImageView sticker;

  public StickerBinding(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final LinearLayoutCompat root,
      final AppCompatImageView sticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.sticker = sticker;
  }
}

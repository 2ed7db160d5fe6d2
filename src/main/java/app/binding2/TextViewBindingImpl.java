/*
 * Binds a text and a Boolean to a rounded chip. setVisible sets bit 1, setText sets bit 2 and
 * invalidateAll sets bit 4. executeBindings writes the text under mask 6 and, under mask 5, picks
 * the text colour and container background from the Boolean. No id mapping is passed, so slot 0 is
 * the container and slot 1 is the text view.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class TextViewBindingImpl extends TextViewBinding {
  public long mDirtyFlags = -1L;

  // binding declarations
  public final ConstraintLayout container;

  public TextViewBindingImpl(final DataBindingComponent bindingComponent, final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
  }

  private TextViewBindingImpl(
      final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
    super(
        bindingComponent,
        view,
        0,
        (TextView) bindings[1]);
    this.textView.setTag(null);
    this.container =
        (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    int localColorTextViewValue = 0;
    Boolean visible = this.visible;
    final String text = this.text;
    Drawable localDrawableUtilsGetDrawableContainerContextBgRectRoundedBlue25 =
        null;
    // Mask 5 is bit 1 (visible) plus bit 4 (full rebind).
    final long dirtyFlags0 = dirtyFlags & 5;
    if (dirtyFlags0 != 0) {
      // A null visible unboxes to false. For example, setVisible(TRUE) selects
      // textColorPrimaryInverse and bg_rect_rounded_blue_25, while FALSE or null selects black
      // text on bg_rect_rounded_blue_outline_25.
      boolean valueGet = ViewDataBinding.safeUnbox(visible);
      if (dirtyFlags0 != 0) {
        dirtyFlags = dirtyFlags | (valueGet ? 16 : 8) | (valueGet ? 64 : 32);
      }
      if (valueGet) {
        localColorTextViewValue =
            ViewDataBinding.getColorFromResource(this.textView, R.color.textColorPrimaryInverse);
      } else {
        localColorTextViewValue = ViewDataBinding.getColorFromResource(this.textView, R.color.black);
      }
      if (valueGet) {
        localDrawableUtilsGetDrawableContainerContextBgRectRoundedBlue25 =
            app.view.util.DrawableUtils.getDrawable(
                this.container.getContext(), R.drawable.bg_rect_rounded_blue_25);
      } else {
        localDrawableUtilsGetDrawableContainerContextBgRectRoundedBlue25 =
            app.view.util.DrawableUtils.getDrawable(
                this.container.getContext(), R.drawable.bg_rect_rounded_blue_outline_25);
      }
    }
    // Mask 6 is bit 2 (text) plus bit 4, so the text and the style update independently of each
    // other.
    if ((dirtyFlags & 6) != 0) {
      adapters.TextBindingAdapters.setText(this.textView, text);
    }
    if ((dirtyFlags & 5) != 0) {
      // Colour and background are applied only when the style inputs changed, so a text-only
      // update leaves them untouched.
      this.textView.setTextColor(localColorTextViewValue);
      app.view.util.ViewUtils.setBackground(
          this.container,
          localDrawableUtilsGetDrawableContainerContextBgRectRoundedBlue25);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 is in both masks, so a full rebind applies both the text and the style.
      this.mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public void setVisible(final Boolean value) {
    this.visible = value;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(161);
    requestRebind();
  }

  @Override
  public void setText(final String value) {
    this.text = value;
    synchronized (this) {
      this.mDirtyFlags |= 2;
    }
    notifyPropertyChanged(183);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

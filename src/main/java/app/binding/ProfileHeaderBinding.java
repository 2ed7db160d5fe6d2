/*
 * Binds a wallet item state to a header with an icon, three text views and two backgrounds.
 * setData stores the state and sets bit 0x1, invalidateAll sets 0x2, and executeBindings applies
 * all seven view properties when either bit is set. When data is non-null, each value comes from
 * the state's getters. When data is null, all three texts show the close string, the root gets a
 * textColorBannerWhite color drawable, the action text gets bg_rect_rounded_gray_5 and
 * colorPrimaryDark, and the icon is ic_diamond_prem_min.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

import adapters.TextBindingAdapters;
import profile.WalletItemViewState;
import resources.ColorResolver;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

public class ProfileHeaderBinding extends ProfileHeaderBindingBase {

  public long dirtyFlags = -1;
  @NonNull
  public final ConstraintLayout root;

  public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  /**
   * Slot 0 is an outer FrameLayout; slot 2 is the icon, and slots 4, 3 and 5 are the primary,
   * secondary and tertiary texts.
   */
  private ProfileHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0,
        (AppCompatImageView) bindings[2],
        (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[5]);
    this.icon.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    // root is the ConstraintLayout in slot 1, distinct from the FrameLayout in slot 0.
    this.root = (ConstraintLayout) bindings[1];
    this.root.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.tertiaryText.setTag(null);

    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full invalidation; bindDirtyFlags (mask 0x3) treats it the same as a data
      // change.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setData(WalletItemViewState data) {
    this.data = data;
    synchronized (this) {
      // 200 is also the id that setVariable routes to setData.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(200);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once into a local so every getter call in this pass sees the same object.
    WalletItemViewState data = this.data;
    long dataDirtyFlags = dirtyFlags & 0x3L;
    boolean dataNotNull;

    // Non-null data sets the bits 0x8, 0x20, 0x80, 0x200, 0x800, 0x2000 and 0x8000 that gate each
    // getter below. Null data sets the partner bits instead, so no getter or resource lookup on
    // the state runs. Example: setData(x) gives mask 0x1, 0x1 & 0x3 is nonzero, x is non-null, and
    // 0x8 enables getWalletDescription.
    if (dataDirtyFlags != 0) {
      dataNotNull = data != null;
      if (dataDirtyFlags != 0) {
        if (dataNotNull) {
          dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L;
        } else {
          dirtyFlags = dirtyFlags | 0x4L | 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L;
        }
      }
    } else {
      dataNotNull = false;
    }
    String dataActionText = (dirtyFlags & 0x2000L) != 0 && data != null ? data.getWalletCTATitle() : null;
    String dataSubtitle = (dirtyFlags & 0x8L) != 0 && data != null ? data.getWalletDescription() : null;
    Drawable dataBackground;
    // The state supplies drawable resource ids, which are resolved through the root view's
    // context.
    if ((dirtyFlags & 0x20L) != 0) {
      int backgroundRes = data != null ? data.getItemBackgroundResource() : 0;
      Context context = getRoot().getContext();
      dataBackground = ContextCompat.getDrawable(context, backgroundRes);
    } else {
      dataBackground = null;
    }
    int dataActionTextColor;
    if ((dirtyFlags & 0x80L) != 0) {
      // The state supplies a color resource id, which ColorResolver turns into a color int.
      int actionTextColorRes = data != null ? data.getWalletCtaTitleResource() : 0;
      dataActionTextColor = ColorResolver.getColor(getRoot().getContext(), actionTextColorRes);
    } else {
      dataActionTextColor = 0;
    }
    Drawable dataIcon;
    if ((dirtyFlags & 0x8000L) != 0) {
      int iconRes = data != null ? data.getWalletImageResource() : 0;
      dataIcon = DrawableUtils.getDrawable(getRoot().getContext(), iconRes);
    } else {
      dataIcon = null;
    }
    Drawable dataActionBackground;
    if ((dirtyFlags & 0x800L) != 0) {
      int actionBackgroundRes = data != null ? data.getCtaBackgroundResource() : 0;
      Context context = getRoot().getContext();
      dataActionBackground = ContextCompat.getDrawable(context, actionBackgroundRes);
    } else {
      dataActionBackground = null;
    }
    String dataTitle = (dirtyFlags & 0x200L) != 0 && data != null ? data.getAmount() : null;
    long bindDirtyFlags = dirtyFlags & 0x3L;
    String secondaryValue;
    Drawable rootBackground;
    Drawable tertiaryBackground;
    int tertiaryTextColor;
    Drawable iconDrawable;
    String tertiaryValue;
    // Each view value takes the state-derived value when data is non-null and a fixed resource
    // otherwise; each fallback resource is resolved with the context of the view it goes on.
    if (bindDirtyFlags != 0) {
      secondaryValue = dataNotNull ? dataSubtitle : secondaryText.getResources().getString(R.string.close);
      rootBackground = dataNotNull ? dataBackground
          : new ColorDrawable(getColorFromResource(root, R.color.textColorBannerWhite));
      tertiaryTextColor = dataNotNull ? dataActionTextColor
          : getColorFromResource(tertiaryText, R.color.colorPrimaryDark);
      if (!dataNotNull) {
        // With null data the 0x200 gate left dataTitle null, so it is replaced here by the close
        // string.
        dataTitle = primaryText.getResources().getString(R.string.close);
      }
      tertiaryBackground = dataNotNull ? dataActionBackground
          : DrawableUtils.getDrawable(tertiaryText.getContext(), R.drawable.bg_rect_rounded_gray_5);
      tertiaryValue = !dataNotNull ? tertiaryText.getResources().getString(R.string.close) : dataActionText;
      iconDrawable = dataNotNull ? dataIcon
          : DrawableUtils.getDrawable(icon.getContext(), R.drawable.ic_diamond_prem_min);
    } else {
      // With neither bit set the apply block below is skipped, so these defaults never reach a
      // view.
      dataTitle = null;
      tertiaryValue = null;
      secondaryValue = null;
      rootBackground = null;
      tertiaryBackground = null;
      tertiaryTextColor = 0;
      iconDrawable = null;
    }
    if (bindDirtyFlags != 0) {
      ViewUtils.setImageDrawable(icon, iconDrawable);
      ViewUtils.setBackground(root, rootBackground);
      TextBindingAdapters.setText(primaryText, dataTitle);
      TextBindingAdapters.setText(secondaryText, secondaryValue);
      ViewUtils.setBackground(tertiaryText, tertiaryBackground);
      TextBindingAdapters.setText(tertiaryText, tertiaryValue);
      tertiaryText.setTextColor(tertiaryTextColor);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 200 is reported as not set.
        if (200 == variableId) {
            setData((WalletItemViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

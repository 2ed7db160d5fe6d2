/*
 * Binds a ChatRequestNotificationItemHeader to a chat request card with a banner and two buttons;
 * the view fields themselves live in ProfileSummaryBinding. setViewModel stores the header and
 * sets bit 1, invalidateAll sets bit 2, and both call requestRebind, which later runs
 * executeBindings. That pass takes a snapshot of the flags and clears them under the lock. It then
 * turns the header's resource ids into colours, drawables and a title, and applies them to the
 * banner and buttons. Any value the header leaves null, and every value when no header is set,
 * falls back to a fixed resource.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;

import app.conversations.ChatRequestNotificationItemHeader;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;
import androidx.core.content.ContextCompat;

public class ChatRequestItemBinding extends ProfileSummaryBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set. The constructor's invalidateAll replaces this with 2, so the first
    * pass takes the full-invalidation path.
    */
   public long mDirtyFlags = -1L;
   /** The banner (slot 1), kept by the base as tvTitle. */
   public final TextView bannerText = tvTitle;

   static {
      sViewsWithIds.put(R.id.container_parent, 4);
      sViewsWithIds.put(R.id.iv_user_profile, 5);
      sViewsWithIds.put(R.id.tv_username, 6);
      sViewsWithIds.put(R.id.tv_time_chat_request, 7);
      sViewsWithIds.put(R.id.tv_feeling, 8);
      sViewsWithIds.put(R.id.tv_feeling_name, 9);
      sViewsWithIds.put(R.id.tv_issue, 10);
      sViewsWithIds.put(R.id.tv_issue_name, 11);
      sViewsWithIds.put(R.id.guideline_for_text, 12);
      sViewsWithIds.put(R.id.profile_match_percent, 13);
      sViewsWithIds.put(R.id.match_percent, 14);
      sViewsWithIds.put(R.id.profile_match, 15);
   }

   public ChatRequestItemBinding(DataBindingComponent bindingComponent, View root) {
      // Sixteen slots: the root at 0, slots 4 to 15 found through sViewsWithIds, and slots 1 to 3
      // found by their binding tags.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
   }

   private ChatRequestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatButton)bindings[3], (AppCompatButton)bindings[2], (ConstraintLayout)bindings[4], (Guideline)bindings[12], (ShapeableImageView)bindings[5], (AppCompatTextView)bindings[14], (TextView)bindings[1], (AppCompatTextView)bindings[15], (AppCompatImageView)bindings[13], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[10], (TextView)bindings[11], (TextView)bindings[7], (TextView)bindings[6]);
      this.secondaryButton.setTag(null);
      this.primaryButton.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.bannerText.setTag(null);
      // Lets DataBindingUtil.getBinding(root) return this binding.
      root.setTag(R.id.dataBinding, this);
      // Makes the banner and buttons get their fallback values even before any view model is set.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // The flags are read and cleared under the same lock that setViewModel and invalidateAll
      // use. A change that arrives during this pass therefore sets fresh bits and requests another
      // pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Read once into a local, so the whole pass works from one view model.
      ChatRequestNotificationItemHeader viewModel = this.viewModel;
      // Bit 1 marks a new view model, bit 2 a full invalidation; the higher bits select which resources get resolved.
      long viewModelDirty = dirtyFlags & 3L;
      Integer secondaryBackgroundRes;
      Integer primaryBackgroundRes;
      Integer primaryTextColorRes;
      Integer secondaryTextColorRes;
      boolean hasSecondaryTextColor;
      boolean hasViewModel;
      boolean hasSecondaryBackground;
      boolean hasPrimaryBackground;
      boolean hasPrimaryTextColor;
      if (viewModelDirty != 0L) {
         // Each button resource id stays null when the header is null, and that null later selects
         // the fallback resource.
         if (viewModel != null) {
            secondaryBackgroundRes = viewModel.getRejectCTABackground();
            primaryBackgroundRes = viewModel.getAcceptCTABackground();
            primaryTextColorRes = viewModel.getAcceptCTATextColour();
            secondaryTextColorRes = viewModel.getRejectCTATextColour();
         } else {
            secondaryBackgroundRes = null;
            primaryBackgroundRes = null;
            primaryTextColorRes = null;
            secondaryTextColorRes = null;
         }

         // Assumed true here, then cleared below if the reject text colour id is null.
         hasSecondaryTextColor = true;
         if (viewModel != null) {
            hasViewModel = true;
         } else {
            hasViewModel = false;
         }

         // With a view model, bits 32 (banner background), 512 (title) and 2048 (banner text
         // colour) mark those values to be read from it. Without one, bits 16, 256 and 1024 are
         // set instead, and those three values are never resolved.
         if (viewModelDirty != 0L) {
            if (hasViewModel) {
               dirtyFlags = dirtyFlags | 32L | 512L | 2048L | 131072L;
            } else {
               dirtyFlags = dirtyFlags | 16L | 256L | 1024L | 65536L;
            }
         }

         if (secondaryBackgroundRes != null) {
            hasSecondaryBackground = true;
         } else {
            hasSecondaryBackground = false;
         }

         if (primaryBackgroundRes != null) {
            hasPrimaryBackground = true;
         } else {
            hasPrimaryBackground = false;
         }

         if (primaryTextColorRes != null) {
            hasPrimaryTextColor = true;
         } else {
            hasPrimaryTextColor = false;
         }

         if (secondaryTextColorRes == null) {
            hasSecondaryTextColor = false;
         }

         // Each button value sets one bit of a pair: the higher bit (8192, 128, 8, 32768) when the
         // header supplied an id, the lower bit otherwise. For example, if
         // getAcceptCTABackground() returns an id, 128 is set and primaryBackground is loaded. If
         // getRejectCTATextColour() returns null, 16384 is set and secondaryTextColor stays 0.
         if ((dirtyFlags & 3L) != 0L) {
            if (hasSecondaryBackground) {
               dirtyFlags |= 8192L;
            } else {
               dirtyFlags |= 4096L;
            }
         }

         if ((dirtyFlags & 3L) != 0L) {
            if (hasPrimaryBackground) {
               dirtyFlags |= 128L;
            } else {
               dirtyFlags |= 64L;
            }
         }

         if ((dirtyFlags & 3L) != 0L) {
            if (hasPrimaryTextColor) {
               dirtyFlags |= 8L;
            } else {
               dirtyFlags |= 4L;
            }
         }

         if ((dirtyFlags & 3L) != 0L) {
            if (hasSecondaryTextColor) {
               dirtyFlags |= 32768L;
            } else {
               dirtyFlags |= 16384L;
            }
         }
      } else {
         // Neither bit 1 nor bit 2 is set, so bindingDirty below is also zero and no view is
         // touched.
         secondaryBackgroundRes = null;
         primaryBackgroundRes = null;
         primaryTextColorRes = null;
         secondaryTextColorRes = null;
         hasSecondaryBackground = false;
         hasSecondaryTextColor = false;
         hasViewModel = false;
         hasPrimaryBackground = false;
         hasPrimaryTextColor = false;
      }

      int primaryTextColor;
      // Bit 8 is set only when primaryTextColorRes is non-null, so safeUnbox here never sees a
      // missing id. The same pairing guards bits 32768, 8192 and 128 below.
      if ((dirtyFlags & 8L) != 0L) {
         int colorRes = ViewDataBinding.safeUnbox(primaryTextColorRes);
         primaryTextColor = ContextCompat.getColor(this.getRoot().getContext(), colorRes);
      } else {
         primaryTextColor = 0;
      }

      int bannerTextColor;
      if ((dirtyFlags & 2048L) != 0L) {
         // The banner values are read straight from the header, because no local copy was kept for
         // them above.
         int colorRes = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getTextColour() : null);
         bannerTextColor = ContextCompat.getColor(this.getRoot().getContext(), colorRes);
      } else {
         bannerTextColor = 0;
      }

      int secondaryTextColor;
      if ((dirtyFlags & 32768L) != 0L) {
         int colorRes = ViewDataBinding.safeUnbox(secondaryTextColorRes);
         secondaryTextColor = ContextCompat.getColor(this.getRoot().getContext(), colorRes);
      } else {
         secondaryTextColor = 0;
      }

      String title;
      if ((dirtyFlags & 512L) != 0L) {
         int titleRes = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getTitle() : null);
         title = this.getRoot().getContext().getString(titleRes);
      } else {
         title = null;
      }

      Drawable secondaryBackground;
      if ((dirtyFlags & 8192L) != 0L) {
         int drawableRes = ViewDataBinding.safeUnbox(secondaryBackgroundRes);
         Context context = this.getRoot().getContext();
         secondaryBackground = ContextCompat.getDrawable(context, drawableRes);
      } else {
         secondaryBackground = null;
      }

      Drawable bannerBackground;
      if ((dirtyFlags & 32L) != 0L) {
         int drawableRes = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getBackgroundRes() : null);
         Context context = this.getRoot().getContext();
         bannerBackground = ContextCompat.getDrawable(context, drawableRes);
      } else {
         bannerBackground = null;
      }

      Drawable primaryBackground;
      if ((dirtyFlags & 128L) != 0L) {
         int drawableRes = ViewDataBinding.safeUnbox(primaryBackgroundRes);
         Context context = this.getRoot().getContext();
         primaryBackground = ContextCompat.getDrawable(context, drawableRes);
      } else {
         primaryBackground = null;
      }

      // These are the same two bits as viewModelDirty, and they gate both choosing the final
      // values and applying them.
      long bindingDirty = dirtyFlags & 3L;
      Drawable primaryButtonBackground;
      String bannerTitle;
      Drawable secondaryButtonBackground;
      int secondaryButtonTextColor;
      int bannerColor;
      Drawable bannerDrawable;
      int primaryButtonTextColor;
      if (bindingDirty != 0L) {
         // Each value takes the resolved resource or a fixed fallback. Text colours fall back to
         // textColorPrimaryInverse for the primary button and banner, and to textColorHighlight
         // for the secondary button. Backgrounds fall back to the rounded blue shapes, and the
         // title falls back to screen_title_notifications.
         primaryButtonTextColor = hasPrimaryTextColor ? primaryTextColor : ViewDataBinding.getColorFromResource(this.primaryButton, R.color.textColorPrimaryInverse);
         bannerDrawable = !hasViewModel ? DrawableUtils.getDrawable(this.bannerText.getContext(), R.drawable.bg_new_user_notification_banner) : bannerBackground;
         primaryButtonBackground = hasPrimaryBackground ? primaryBackground : DrawableUtils.getDrawable(this.primaryButton.getContext(), R.drawable.bg_rect_rounded_blue_20);
         bannerTitle = hasViewModel ? title : this.bannerText.getResources().getString(R.string.screen_title_notifications);
         bannerColor = hasViewModel ? bannerTextColor : ViewDataBinding.getColorFromResource(this.bannerText, R.color.textColorPrimaryInverse);
         secondaryButtonBackground = hasSecondaryBackground ? secondaryBackground : DrawableUtils.getDrawable(this.secondaryButton.getContext(), R.drawable.bg_rect_rounded_blue_40_outline);
         secondaryButtonTextColor = hasSecondaryTextColor ? secondaryTextColor : ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.textColorHighlight);
      } else {
         primaryButtonBackground = null;
         bannerDrawable = null;
         bannerTitle = null;
         secondaryButtonBackground = null;
         secondaryButtonTextColor = 0;
         primaryButtonTextColor = 0;
         bannerColor = 0;
      }

      // All values are written together, and only on a new view model or a full invalidation. The
      // banner's visibility follows whether a view model is present.
      if (bindingDirty != 0L) {
         ViewUtils.setBackground(this.secondaryButton, secondaryButtonBackground);
         this.secondaryButton.setTextColor(secondaryButtonTextColor);
         ViewUtils.setBackground(this.primaryButton, primaryButtonBackground);
         this.primaryButton.setTextColor(primaryButtonTextColor);
         ViewUtils.setBackground(this.bannerText, bannerDrawable);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerText, bannerTitle);
         this.bannerText.setTextColor(bannerColor);
         ViewUtils.setVisible(this.bannerText, hasViewModel);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // True from construction until the first pass, and again after each setViewModel or
      // invalidateAll.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public void setViewModel(ChatRequestNotificationItemHeader viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 1 makes the next pass re-read every value from the new header.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(21);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 21, the same id setViewModel announces. Any other id returns
        // false and changes nothing. A value of another type under id 21 fails the cast with
        // ClassCastException.
        if (21 == variableId) {
            setViewModel((ChatRequestNotificationItemHeader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so it has no observable field changes to
        // report.
        return false;
    }
}

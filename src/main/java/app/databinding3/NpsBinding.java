/*
 * Updates two buttons, a star image and two text views from six bound values: button text,
 * subtitle, pending flag, loading flag, description and title. Setters store the value, OR a bit
 * into mDirtyFlags under the lock, report the property id and request a rebind. executeBindings
 * copies and clears the bits, computes visibility, colour and backgrounds, and writes only the
 * views whose masks match. invalidateAll sets 64, which every mask includes, so the first pass
 * fills every view.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.view.util.DrawableUtils;
import app.view.util.LiveDataBindingKt;

public class NpsBinding extends NpsBaseBinding {
    /**
     * Maps the list, barrier and guideline ids to slots 6, 7 and 8 of the 9-slot array;
     * executeBindings updates none of them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 button text, 2 subtitle, 4 pending, 8 loading, 16 description, 32 title, 64 full
     * rebind. Each view mask is 64 plus its input bit, and access happens under synchronized(this)
     * once construction is done.
     */
    public long mDirtyFlags;
    public NpsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private NpsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is not passed to the superclass; it only has its tag
        // cleared below.
        super(bindingComponent, root, 0, (Barrier) bindings[7], (AppCompatButton) bindings[5],
                (AppCompatButton) bindings[4], (RecyclerView) bindings[6], (Guideline) bindings[8],
                (AppCompatImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.btnInspire.setTag(null);
        this.btnSubmit.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.starImage.setTag(null);
        this.tvDescription.setTag(null);
        this.tvHeading.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the bits in one locked step, so a setter running during the pass
        // leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CharSequence buttonText = this.mButtonText;
        CharSequence subtitle = this.mSubtitle;
        Boolean isPending = this.mIsPending;
        Boolean isLoading = this.mIsLoading;
        CharSequence description = this.mDescription;
        CharSequence title = this.mTitle;
        // TextUtils.isEmpty is true for null and empty text alike, so either case passes false to
        // visible() for the submit button or the description view.
        boolean buttonTextVisible = (dirtyFlags & 65L) != 0 ? !TextUtils.isEmpty(buttonText) : false;
        boolean tvDescVisible = (dirtyFlags & 66L) != 0 ? !TextUtils.isEmpty(subtitle) : false;
        long pendingFlags = dirtyFlags & 68L;
        int tvDescTxtColor;
        Drawable btnSubmitBg;
        Drawable btnInspireBg;
        if (pendingFlags != 0L) {
            // safeUnbox maps null to false. Example: pending true gives the gray text colour, the
            // purple gradient on the inspire button and the gray outline on submit; false or null
            // gives colorPrimary, the blue gradient and the blue outline.
            boolean isPending_1 = ViewDataBinding.safeUnbox(isPending);
            if (pendingFlags != 0L) {
                long flags;
                long extraFlag;
                if (isPending_1) {
                    flags = dirtyFlags | 0x100L | 0x400L;
                    extraFlag = 4096L;
                } else {
                    flags = dirtyFlags | 0x80L | 0x200L;
                    extraFlag = 2048L;
                }
                dirtyFlags = flags | extraFlag;
            }
            tvDescTxtColor = isPending_1
                    ? ViewDataBinding.getColorFromResource(this.btnSubmit, R.color.text_colour_gray)
                    : ViewDataBinding.getColorFromResource(this.btnSubmit, R.color.colorPrimary);
            btnInspireBg = DrawableUtils.getDrawable(this.btnInspire.getContext(),
                    isPending_1 ? R.drawable.bg_btn_purple_gradient : R.drawable.bg_rect_rounded_gradient_blue_10);
            Context context;
            int backgroundId;
            if (isPending_1) {
                context = this.btnSubmit.getContext();
                backgroundId = R.drawable.bg_rect_rounded_gray_10_outline;
            } else {
                context = this.btnSubmit.getContext();
                backgroundId = R.drawable.bg_rect_rounded_blue_40_outline;
            }
            btnSubmitBg = DrawableUtils.getDrawable(context, backgroundId);
        } else {
            btnInspireBg = null;
            btnSubmitBg = null;
            tvDescTxtColor = 0;
        }
        long loadingFlags = dirtyFlags & 72L;
        // The star image's visibility follows the loading flag, with null counting as false.
        boolean isDescVisible = loadingFlags != 0L ? ViewDataBinding.safeUnbox(isLoading) : false;
        long descriptionFlags = dirtyFlags & 80L;
        // The description both fills the inspire button and decides whether visible() gets true
        // for it.
        boolean descriptionVisible = descriptionFlags != 0L ? !TextUtils.isEmpty(description) : false;
        long titleFlags = dirtyFlags & 96L;
        if(descriptionFlags != 0L) {
            LiveDataBindingKt.visible(this.btnInspire, descriptionVisible);
            TextBindingAdapters.setText(this.btnInspire, description);
        }
        if((dirtyFlags & 68L) != 0) {
            LiveDataBindingKt.setBackground(this.btnInspire, btnInspireBg);
            LiveDataBindingKt.setBackground(this.btnSubmit, btnSubmitBg);
            // Submit's text colour and both backgrounds change together with the pending flag.
            this.btnSubmit.setTextColor(tvDescTxtColor);
        }
        if((dirtyFlags & 65L) != 0) {
            LiveDataBindingKt.visible(this.btnSubmit, buttonTextVisible);
            TextBindingAdapters.setText(this.btnSubmit, buttonText);
        }
        if(loadingFlags != 0L) {
            LiveDataBindingKt.visible(this.starImage, isDescVisible);
        }
        if((dirtyFlags & 66L) != 0) {
            LiveDataBindingKt.visible(this.tvDescription, tvDescVisible);
            TextBindingAdapters.setText(this.tvDescription, subtitle);
        }
        if(titleFlags != 0L) {
            TextBindingAdapters.setText(this.tvHeading, title);
        }
    }

    /**
     * True while any bit is set, including bits added after executeBindings took its copy.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gd_guidelines_recycler_view, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.guilde_center, 8);
    }

    /**
     * Each setter stores the field, sets its bit under the lock, reports the property id, then
     * requests a rebind. Bit 16 reaches only the inspire button.
     */
    @Override
    public void setDescription(CharSequence description) {
        this.mDescription = description;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * Bit 1 sets the submit button's text and visibility.
     */
    @Override
    public void setButtonText(CharSequence buttonText) {
        this.mButtonText = buttonText;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }

    /**
     * Bit 4 switches both buttons' backgrounds and the submit text colour.
     */
    @Override
    public void setIsPending(Boolean isPending) {
        this.mIsPending = isPending;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setIsLoading(Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(169);
        requestRebind();
    }

    /**
     * Bit 2 sets the description view's text and visibility.
     */
    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    /**
     * Bit 32 only sets the heading text; the title never hides a view.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.mTitle = title;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    /**
     * An unknown id returns false and changes nothing; a value of the wrong type for a known id
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setDescription((CharSequence) variable);
        } else if (182 == variableId) {
            setButtonText((CharSequence) variable);
        } else if (18 == variableId) {
            setIsPending((Boolean) variable);
        } else if (169 == variableId) {
            setIsLoading((Boolean) variable);
        } else if (38 == variableId) {
            setSubtitle((CharSequence) variable);
        } else if (187 == variableId) {
            setTitle((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so there is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

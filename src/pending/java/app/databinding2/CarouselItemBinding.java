package app.databinding2;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;
import androidx.core.content.ContextCompat;
import adapters.TextBindingAdapters;

/**
 * Binds a carousel item with no variables. Each pass clears the three texts and sets a fixed
 * drawable.
 */
public class CarouselItemBinding extends CarouselItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_thumb1, 5);
        sViewsWithIds.put(R.id.img_thumb2, 6);
        sViewsWithIds.put(R.id.img_thumb3, 7);
    }

    public CarouselItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: 0 is the root LinearLayout, 1 to 4 are the bound views, and 5 to 7 are the
        // thumbs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CarouselItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7],
                (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);

        // The constructor's invalidateAll replaces -1 with 2.
        mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        Drawable imageSrc = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 3) != 0) {
            dirtyFlags |= 4;
        }

        if ((dirtyFlags & 8) != 0) {
            Context context = this.getRoot().getContext();
            ContextCompat.getDrawable(context, 0);
        }

        if ((dirtyFlags & 3) != 0) {
            // The drawable is looked up on every pass that matches mask 3. invalidateAll sets bit
            // 2, so the first bind always loads it.
            imageSrc = DrawableUtils.getDrawable(this.thumbnailImage.getContext(), R.drawable.onboarding_carousel_raltedex);
        }

        if ((dirtyFlags & 3) != 0) {
            // All three texts are set to null, whatever the layout held before.
            TextBindingAdapters.setText(this.nameText, null);
            ViewUtils.setImageDrawableIfNotNull(this.thumbnailImage, imageSrc);
            TextBindingAdapters.setText(this.descriptionText, null);
            TextBindingAdapters.setText(this.actionText, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment; only bit 2 survives a full invalidate.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

/*
 * Implements the settings row binding with dirty bits: setTitle, setSubtitle and setVisibilityMode
 * mark bits 1, 2 and 4, and invalidateAll marks bit 8. executeBindings copies and clears those
 * bits under a lock, then updates visibility from the mode and writes the two texts only when a
 * matching bit is set. Each setter also notifies its property id and requests a rebind, so the
 * views change later in one pass.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;
import com.calvavo.settings.RippleSwitch;

import app.view.util.ViewUtils;
import adapters.TextBindingAdapters;

public class SocialSettingsBindingImpl extends SocialSettingsBinding {

    public long mDirtyFlags = -1;

    /**
     * Only the three social icons are found by id, in slots 8 to 10; the views in slots 0 to 7
     * have their tags cleared in the constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_instagram, 8);
        viewIds.put(R.id.iv_linkedin, 9);
        viewIds.put(R.id.iv_twitter, 10);
    }

    public SocialSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private SocialSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 2 becomes the title text and slot 1 the subtitle text, while slot 0 is the root
        // layout.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[3],
                (ShapeableImageView)bindings[8], (ShapeableImageView)bindings[9], (ShapeableImageView)bindings[10],
                (LinearLayout)bindings[5], (LinearLayout)bindings[6], (LinearLayout)bindings[7],
                (RippleSwitch)bindings[4], (ConstraintLayout) bindings[0], (TextView)bindings[2], (TextView)bindings[1]);

        this.imageView.setTag(null);

        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.optionThree.setTag(null);

        this.toggleSwitch.setTag(null);
        this.rootLayout.setTag(null);

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        // set binding.
        root.setTag(R.id.dataBinding, this);

        // Sets bit 8, which falls in all three masks used by executeBindings, so the first pass
        // applies visibility, title and subtitle.
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long flags;

        Integer sub_visibilityMode;

        boolean vModel;

        boolean networkMode;

        boolean linkedinVisible;

        // Title text is shown when the mode is 0 or 2.
        boolean titleVisible;

        String localTitle;
        String localSub_Title;

        synchronized(this) {
            // Copied and cleared in one locked step, so a setter that runs during this pass leaves
            // its bit for the next pass.
            flags = this.mDirtyFlags;

            this.mDirtyFlags = 0;
        }

        localTitle = this.title;

        localSub_Title = this.subtitle;
        sub_visibilityMode = this.visibilityMode;

        linkedinVisible = false;

        vModel = false;
        networkMode = false;
        titleVisible = false;

        if ((flags & 12L) != 0) {

            // safeUnbox turns a null mode into 0, so an unset mode takes the mode 0 layout.
            int localVModel = ViewDataBinding.safeUnbox(sub_visibilityMode);

            vModel = localVModel == 2;

            networkMode = localVModel == 0;

            // Exactly one of the three flags is true for modes 0, 1 and 2, and any other value
            // leaves all three false.
            linkedinVisible = localVModel == 1;

            if ((flags & 12L) != 0) {

                if (networkMode) {

                    flags |= 32;
                }

                else {

                    flags |= 16;
                }
            }
        }

        // Mask 12 covers bits 4 and 8, so only a mode change or a full invalidation reapplies
        // visibility; setTitle or setSubtitle alone skip this block.
        if ((flags & 12L) != 0) {

            titleVisible = networkMode || vModel;

            // Mode 0 shows the image and title, mode 1 shows the three options and hides the
            // image, switch and title, and mode 2 shows the switch and title; for mode 5 every
            // view in this block is hidden, and the subtitle is never hidden here.
            ViewUtils.setVisible(imageView, networkMode);
            ViewUtils.setVisible(optionOne, linkedinVisible);

            ViewUtils.setVisible(optionTwo, linkedinVisible);
            ViewUtils.setVisible(optionThree, linkedinVisible);

            ViewUtils.setVisible(toggleSwitch, vModel);
            ViewUtils.setVisible(titleText, titleVisible);
        }

        // Mask 9 covers bits 1 and 8: after setTitle flags is 1, and 1 & 9 = 1 writes the title,
        // while 1 & 12 and 1 & 10 are both 0.
        if ((flags & 9L) != 0) {

            TextBindingAdapters.setText(this.titleText, localTitle);
        }

        // Mask 10 covers bits 2 and 8, so the subtitle is written after setSubtitle or
        // invalidateAll.
        if ((flags & 10L) != 0) {

            TextBindingAdapters.setText(this.subtitleText, localSub_Title);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {

            this.mDirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    public void setTitle(String title) {

        this.title = title;

        synchronized(this) {

            this.mDirtyFlags |= 1;
        }

        // Notifies observers with the same id that setVariable routes to setTitle, before the
        // rebind is requested.
        notifyPropertyChanged(38);

        requestRebind();
    }

    @Override
    public void setVisibilityMode(Integer visibilityMode) {

        this.visibilityMode = visibilityMode;

        synchronized(this) {

            this.mDirtyFlags |= 4;
        }

        notifyPropertyChanged(170);

        requestRebind();
    }

    @Override
    public void setSubtitle(String sub_title) {

        this.subtitle = sub_title;

        synchronized(this) {

            this.mDirtyFlags |= 2;
        }

        notifyPropertyChanged(187);

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, and unknown ids
        // return false without changing anything.
        if (38 == variableId) {
            setTitle((String) variable);
        } else if (170 == variableId) {
            setVisibilityMode((Integer) variable);
        } else if (187 == variableId) {
            setSubtitle((String) variable);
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

/*
 * Binds a selectable mantra item: the selected flag switches the root background, both icon tints
 * and the title color between a selected and an unselected look, and the label sets the title
 * text. setLabel marks bit 0x1, setSelected marks bit 0x2 and invalidateAll marks bit 0x4.
 * executeBindings restyles when 0x2 or 0x4 is set and rewrites the text when 0x1 or 0x4 is set.
 */
package app.binding3;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

public class UserMantraBindingImpl extends UserMantraBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    // measured dirty indicator
    public long dirtyFlags = -1L;

    public UserMantraBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots and no includes: slot 0 is the root layout, slot 1 the second icon, slot 2
        // the first icon and slot 3 the title view. The private constructor passes slot 2 as
        // firstIcon and slot 1 as secondIcon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private UserMantraBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (TextView) bindings[3]);
        firstIcon.setTag(null);
        secondIcon.setTag(null);
        titleView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        // The root layout is kept as a field because the selection background is applied to it.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset share the lock with the setters, so a bit marked during this pass
        // survives for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewsHasSelectedTrueFirstIconColorResourceColorOnPrimaryViewsHasSelectedFalseFirstIconColorResourceTextColorHighlight = 0;
        java.lang.String label = mLabel;
        java.lang.Boolean selected = mSelected;
        int titleViewColorColorOnPrimaryTitleViewColorTextColorHighlightSelected = 0;
        int firstIconColorResourceColorOnPrimarySecondIconColorResourceColorTextColorHighlight = 0;
        android.graphics.drawable.Drawable viewsHasSelectedTrueOrRootLayoutContextDrawableBgUserMantraSelectedRootLayoutContextDrawableBgUserMantra = null;

        // Mask 0x6 covers bits 0x2 and 0x4. A null mSelected unboxes to false, which gives the
        // unselected look.
        if ((dirtyFlags & 0x6L) != 0) {
            // read selected, null counts as false
            boolean selectedBoolean = ViewDataBinding.safeUnbox(selected);

            if ((dirtyFlags & 0x6L) != 0) {
                if (selectedBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (selectedBoolean) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }


            // Example: selected true gives colorOnPrimary for both icon tints and the title, with
            // bg_user_mantra_selected as the background, while false or null gives
            // textColorHighlight and bg_user_mantra. Each color is resolved against the view it is
            // later applied to.
            firstIconColorResourceColorOnPrimarySecondIconColorResourceColorTextColorHighlight = ((selectedBoolean) ? (ViewDataBinding.getColorFromResource(secondIcon, R.color.colorOnPrimary)) : (ViewDataBinding.getColorFromResource(secondIcon, R.color.textColorHighlight)));
            viewsHasSelectedTrueFirstIconColorResourceColorOnPrimaryViewsHasSelectedFalseFirstIconColorResourceTextColorHighlight = ((selectedBoolean) ? (ViewDataBinding.getColorFromResource(firstIcon, R.color.colorOnPrimary)) : (ViewDataBinding.getColorFromResource(firstIcon, R.color.textColorHighlight)));
            viewsHasSelectedTrueOrRootLayoutContextDrawableBgUserMantraSelectedRootLayoutContextDrawableBgUserMantra = DrawableUtils.getDrawable((selectedBoolean) ? (rootLayout.getContext()) : (rootLayout.getContext()), (selectedBoolean) ? (R.drawable.bg_user_mantra_selected) : (R.drawable.bg_user_mantra));
            titleViewColorColorOnPrimaryTitleViewColorTextColorHighlightSelected = ((selectedBoolean) ? (ViewDataBinding.getColorFromResource(titleView, R.color.colorOnPrimary)) : (ViewDataBinding.getColorFromResource(titleView, R.color.textColorHighlight)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setImageTintList exists only from API 21, so on older devices the icons keep their
            // tint while the title color and background still change.
            if (getBuildSdkInt() >= 21) {
                this.firstIcon.setImageTintList(ColorStateList.valueOf(viewsHasSelectedTrueFirstIconColorResourceColorOnPrimaryViewsHasSelectedFalseFirstIconColorResourceTextColorHighlight));
                this.secondIcon.setImageTintList(ColorStateList.valueOf(firstIconColorResourceColorOnPrimarySecondIconColorResourceColorTextColorHighlight));
            }
            this.titleView.setTextColor(titleViewColorColorOnPrimaryTitleViewColorTextColorHighlightSelected);

            ViewUtils.setBackground(this.rootLayout, viewsHasSelectedTrueOrRootLayoutContextDrawableBgUserMantraSelectedRootLayoutContextDrawableBgUserMantra);
        }
        // Mask 0x5 covers bits 0x1 and 0x4. For example, after setLabel alone the flags are 0x1:
        // 0x1 & 0x6 = 0 skips the restyle, and only the text is written.
        if ((dirtyFlags & 0x5L) != 0) {

            TextBindingAdapters.setText(this.titleView, label);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces the initial -1, leaving only bit 0x4, which passes both masks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        // Stored before the bit is marked, so a pass that sees bit 0x1 also sees the new label.
        this.mLabel = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 113 is the id that setVariable routes to setLabel, and 161 below likewise routes to
        // setSelected.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Values of the wrong type throw ClassCastException, and any other id returns false.
        if (113 == variableId) {
            setLabel((String) variable);
        } else if (161 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing is ever marked dirty from here.
        return false;
    }
}

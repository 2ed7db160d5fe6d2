/*
 * Binds three string variables of a card layout to its views, re-applying only the text whose
 * variable changed since the last pass. Each setter stores its value, sets one bit in mDirtyFlags
 * under the instance lock, notifies listeners and requests a rebind. executeBindings later takes
 * and clears those bits under the same lock and updates each view whose mask matches.
 * invalidateAll sets a bit that every mask includes, so the constructor's call pushes all three
 * values at once.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;
import adapters.TextBindingAdapters;

public class ConnectBinding extends CardBinding {

    /**
     * Gives the slots in the bindings array for views that mapBindings finds by ID (4 to 7); slots
     * 0 to 3 are filled from view tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatars, 4);
        sViewsWithIds.put(R.id.avatar_mwarrior, 5);
        sViewsWithIds.put(R.id.iv_connect_arrow, 6);
        sViewsWithIds.put(R.id.avatar_user, 7);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x8 before
     * any binding runs. Bits: 0x1 subtitle, 0x2 title, 0x4 footer, 0x8 everything.
     */
    public long mDirtyFlags = -1L;


    public ConnectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout's views are mapped before the super constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    @Override
    public void setTitle(String Title) {
        // The lock guards only the flag word: a concurrent executeBindings either picks this bit
        // up or leaves it set for the next pass.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 187 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String Subtitle = subtitle;
        String Title = title;
        String Footer = footer;
        // Each mask pairs one variable's bit with 0x8. For example, setTitle and setSubtitle
        // before a pass leave flags 0x3: 0x3 & 0xc is 0, so the footer view is skipped, while 0x3
        // & 0xa and 0x3 & 0x9 both match.
        long footerbooleanpackItems6 = dirtyFlags & 0xcL;
        long footerbooleanaddedSubtitle7 = dirtyFlags & 0xaL;
        long footerbooleanaddedMobilenumber = dirtyFlags & 0x9L;

        if (footerbooleanpackItems6 != 0) {
            TextBindingAdapters.setText(icon, Footer);
        }
        if (footerbooleanaddedMobilenumber != 0) {
            TextBindingAdapters.setText(subtitleView, Subtitle);
        }
        if (footerbooleanaddedSubtitle7 != 0) {
            TextBindingAdapters.setText(titleView, Title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, but no pending update is lost, because 0x8 is part of
            // every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Casts fixed slots of the mapped array to the view types the parent constructor expects, so a
     * view of another type at a slot fails here with ClassCastException. It passes 0 local fields.
     */
    private ConnectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[7],
                (LinearLayoutCompat) bindings[4], (MaterialButton) bindings[3], (AppCompatImageView) bindings[6],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // Tags are cleared once the views are mapped, and the root's dataBinding tag then points
        // at this binding so it can be looked up from the view.
        icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        subtitleView.setTag(null);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setFooter(String footer) {
        this.footer = footer;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the three setter ids, which lets callers detect an
        // unknown variable. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (187 == variableId) {
            setTitle((String) variable);
        } else if (31 == variableId) {
            setFooter((String) variable);
        } else if (34 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because 0 local fields were passed to the
        // superclass, so there is never a change to react to.
        return false;
    }
}

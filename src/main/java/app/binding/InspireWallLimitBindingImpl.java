/*
 * Binds a description, a subtitle and a click listener to the inspire wall limit view and its
 * included header. Each setter stores its value, sets its own bit (description 0x8, listener 0x2,
 * subtitle 0x4), notifies its property id and requests a rebind. invalidateAll sets 0x10 and
 * invalidates the header too. executeBindings writes each text and hides its view when the text is
 * empty. It then hands the listener to the header and runs the header's pending bindings.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapters;
import app.databinding3.TextActionBinding;
import app.view.util.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

public class InspireWallLimitBindingImpl extends InspireWallLimitBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set until invalidateAll narrows them to 0x10.
     */
    public long dirtyFlags = -1L;

    static {
        // Seven slots in all; the header layout is included under the root at slot 0 into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"header_create_chat_request"}, new int[]{3}, new int[]{R.layout.header_create_chat_request});

        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are filled by id. The texts at slots 1 and 2 and the root at slot 0 have
        // their tags cleared in the constructor.
        sViewsWithIds.put(R.id.iv_image_limit, 4);
        sViewsWithIds.put(R.id.go_to_inspire_wall_btn, 5);
        sViewsWithIds.put(R.id.description_view2, 6);
    }

    public InspireWallLimitBindingImpl(DataBindingComponent bindingComponent,
                                       View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // receives the tagged views, mapped once from the layout
    private InspireWallLimitBindingImpl(DataBindingComponent bindingComponent,
                                        View root, Object[] bindings) {
        // Through the parent constructor, the tvSubtitle field receives the slot 1 view. That is
        // the view whose tag is cleared below and whose text executeBindings sets.
        super(bindingComponent, root, 1,
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[6],
                (MaterialButton) bindings[5],
                (TextActionBinding) bindings[3],
                (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[1]);

        this.tvDescription.setTag(null);

        // Registers the header so its rebind requests go through this binding.
        if (header != null) {
            setContainedBinding(this.header);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.tvSubtitle.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized(this) {
            // Bit 0x8 is paired with 0x10 in the description mask below.
            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(124);
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }

        // This is the same id, 187, that setVariable routes to this setter.
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final View.OnClickListener clickListener = this.clickListener;

        final String subtitle = this.subtitle;
        final String description = this.description;
        // Each mask pairs a setter's bit with the 0x10 refresh bit: 0x12 for the listener, 0x14
        // for the subtitle and 0x18 for the description.
        final long s4 = dirtyFlags & 0x12L;
        final long s5 = dirtyFlags & 0x14L;
        final long s8 = dirtyFlags & 0x18L;
        boolean hasDescription = false;
        boolean hasSubtitle = false;

        if (s5 != 0L) {
            // TextUtils.isEmpty treats null and the empty string alike, so either one hides the
            // subtitle.
            hasSubtitle = !TextUtils.isEmpty(subtitle);
        }

        if (s8 != 0L) {
            hasDescription = !TextUtils.isEmpty(description);
        }

        // Example: setDescription("") leaves 0x8, so s8 is non-zero. The view gets the empty text,
        // and false is passed to ViewUtils.setVisible.
        if (s8 != 0L) {
            TextBindingAdapters.setText(this.tvDescription, description);
            ViewUtils.setVisible(this.tvDescription, hasDescription);
        }

        if (s4 != 0L) {
            // The listener goes to the header binding, which applies it in its own pass.
            this.header.setClickListener(clickListener);
        }

        if (s5 != 0L) {
            TextBindingAdapters.setText(this.tvSubtitle, subtitle);
            ViewUtils.setVisible(this.tvSubtitle, hasSubtitle);
        }

        // Runs last, so the header binds the listener set just above.
        executeBindingsOn(header);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x10, which all three masks include.
            dirtyFlags = 0x10L;
        }

        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0)
                return true;
        }

        // Pending work in the header also counts.
        if (header.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the owner too, so its lifecycle-aware data is observed.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes 38, 124 and 187 to the three setters; an unknown id returns false and changes
        // nothing.
        if (38 == variableId) {
            setDescription((String) variable);
        } else if (124 == variableId) {
            setClickListener((View.OnClickListener) variable);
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

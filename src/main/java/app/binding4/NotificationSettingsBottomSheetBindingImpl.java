/*
 * Wires the notification settings sheet: mapBindings fills fifteen slots, twelve through view ids
 * and one holding the included heading layout, and the constructor passes them to the base class
 * by index. The binding owns the included heading, forwarding invalidation, pending checks, the
 * lifecycle owner and binding execution to it. Its only own dirty bit, 4, makes the next
 * executeBindings fill the heading's title and subtitle from string resources.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

import app.databinding3.TextPairBinding;

public class NotificationSettingsBottomSheetBindingImpl extends NotificationSettingsBottomSheetBinding {

    public long mDirtyFlags = -1;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {

        // Fifteen matches the slot count given to mapBindings in the public constructor; slot 0
        // holds the scroll view and slot 1 the layout that contains the include.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);

        // Inside the slot 1 layout, include_item_heading_h4 is bound into slot 2, which the
        // constructor casts to TextPairBinding and stores as includedHeading.
        includedLayouts.setIncludes(1, new String[] {"include_item_heading_h4"}, new int[] {2},
                new int[] {R.layout.include_item_heading_h4});

        viewIds = new SparseIntArray();

        viewIds.put(R.id.notification_settings_bottom_sheet_dismiss, 3);
        viewIds.put(R.id.notification_preferences_recycler_view, 4);
        viewIds.put(R.id.no_of_chat_txt, 5);
        viewIds.put(R.id.notification_settings_chat_counter, 6);
        viewIds.put(R.id.llMinus, 7);
        viewIds.put(R.id.txt_minus, 8);
        viewIds.put(R.id.txt_no_of_chats, 9);
        viewIds.put(R.id.llPlus, 10);
        viewIds.put(R.id.txt_plus, 11);
        viewIds.put(R.id.cb_flexible_For_high_match, 12);
        viewIds.put(R.id.cb_flexible_hours_on_weekend, 13);
        viewIds.put(R.id.btn_done, 14);
    }

    public NotificationSettingsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                      View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts,
                viewIds));
    }

    private NotificationSettingsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                      View root, Object[] bindings) {

        // The minus, count and plus text fields come from slots 8, 9 and 11, the done button from
        // slot 14 and the two checkboxes from slots 12 and 13.
        super(bindingComponent, root, 1, (MaterialButton)bindings[14],
                (AppCompatCheckBox)bindings[12], (AppCompatCheckBox)bindings[13],
                (LinearLayoutCompat)bindings[7], (LinearLayoutCompat)bindings[10], (AppCompatTextView)bindings[5],
                (RecyclerView)bindings[4], (AppCompatImageView)bindings[3], (ConstraintLayout)bindings[6],
                (TextPairBinding)bindings[2], (AppCompatTextView)bindings[8],
                (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[11]);

        ((NestedScrollView)bindings[0]).setTag(null);

        ((ConstraintLayout)bindings[1]).setTag(null);

        // Link the included heading binding to this one.
        ViewDataBinding heading = this.includedHeading;
        // setContainedBinding makes this binding the heading's container, so rebinds the heading
        // requests run through this binding's executeBindings.
        if (heading != null) {
            setContainedBinding(heading);
        }

        root.setTag(R.id.dataBinding, this);

        // Sets bit 4 and invalidates the heading, so the first executeBindings writes both heading
        // strings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long flags;

        synchronized(this) {
            // Reading and clearing under the lock means a bit set by invalidateAll during this
            // pass survives for the next pass instead of being lost.
            flags = this.mDirtyFlags;

            this.mDirtyFlags = 0;
        }

        // Bit 4 is set only by invalidateAll; right after construction flags is 4, so both strings
        // are looked up, while a later pass with flags 0 skips the resource lookups.
        if ((flags & 4) != 0) {

            // set dynamic values.
            this.includedHeading.setTitle(getRoot().getResources().getString(R.string.item_notification_setting_desc));

            this.includedHeading.setSubtitle(getRoot().getResources().getString(R.string.item_choose_slot));
        }
        // Runs even when no own bit is set, so changes pending only in the heading are still
        // applied.
        executeBindingsOn(this.includedHeading);
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            if (mDirtyFlags != 0) {

                return true;
            }
        }

        // The sheet counts as pending when either its own flags or the heading's bindings are
        // dirty.
        if (this.includedHeading.hasPendingBindings()) {

            return true;
        }
        else {

            return false;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {

            this.mDirtyFlags = 4;
        }

        // Invalidating the heading as well keeps both bindings in step, so one full rebind
        // refreshes the sheet and its heading.
        this.includedHeading.invalidateAll();

        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner wbc) {

        super.setLifecycleOwner(wbc);

        // Forwarding the owner lets the included heading follow the same lifecycle as the sheet.
        this.includedHeading.setLifecycleOwner(wbc);
    }

    @Override
    public void setFlexibleEnabled(Boolean isFlexibleEnabled) {

    }

    /**
     * No variable ids are handled here, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Fills the banner card binding from its view tree and has no variables to bind. The public
 * constructor maps the tree once into an eight-slot array, and the private constructor hands the
 * slots to the parent. invalidateAll, executeBindings and hasPendingBindings only set, clear and
 * test a single dirty bit, so a rebind writes nothing to the views.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class ChatRequestWidgetBindingImpl extends ChatRequestWidgetBinding {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds =
                new SparseIntArray();
        // Every child view is found by id, in slots 1 to 7. Only the outer ConstraintLayout at
        // slot 0 remains, and the constructor clears its tag.
        sViewsWithIds.put(R.id.container_parent, 1);
        sViewsWithIds.put(R.id.guideline_for_text, 2);
        sViewsWithIds.put(R.id.guideline_for_image, 3);
        sViewsWithIds.put(R.id.iv_main, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_subtitle_icon, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
    }

    public ChatRequestWidgetBindingImpl(DataBindingComponent bindingComponent,
                                        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // receives the tagged views, mapped once from the layout
    private ChatRequestWidgetBindingImpl(DataBindingComponent bindingComponent,
                                         View root, Object[] bindings) {
        // Slot 3 holds guideline_for_image and slot 2 holds guideline_for_text, matching the
        // parameter order of guidelineForImage then guidelineForText.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (Guideline) bindings[3],
                (Guideline) bindings[2],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[5]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Sets the single dirty bit, so hasPendingBindings reports work until the first pass
        // clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a story layout and drives its included reactions row. Setters for corners, view model,
 * click listener and position each set a dirty bit and request a rebind. executeBindings fills two
 * text views from the corners data, forwards the other three variables to the reactions binding,
 * then runs that binding's own pass in the same call. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on the child, so parent and child stay in step.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;
import com.calvavo.jumpingmindsdata.corners.CornersWidgetData;
import com.calvavo.jumpingmindsdata.inspire.Body;
import com.calvavo.jumpingmindsdata.inspire.Header;
import com.calvavo.jumpingmindsdata.inspire.User;

import app.corners.injection.ItemViewModel;
import adapters.TextBindingAdapters;

public class StoryBinding extends BaseStoryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The reactions layout is included under the root (slot 0) and its binding lands in slot
        // 3; the array covers 13 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_reactions"}, new int[]{3}, new int[]{R.layout.layout_reactions});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 4 to 12. Slots 1 and 2, the two text views that receive bound
        // text, are found through the layout's binding tags.
        sViewsWithIds.put(R.id.icon_close_comic_stories, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.prev, 6);
        sViewsWithIds.put(R.id.skip, 7);
        sViewsWithIds.put(R.id.imgStory, 8);
        sViewsWithIds.put(R.id.storyAuthorLayout, 9);
        sViewsWithIds.put(R.id.userProfileImage, 10);
        sViewsWithIds.put(R.id.storyPublishedTime, 11);
        sViewsWithIds.put(R.id.verticalGuidelineAuthorContainer, 12);
    }

    public final BaseReactionsBinding layoutReactions;
    public final MaterialTextView publishedTimeText;
    /**
     * Bits: 1 corners, 2 click listener, 4 view model, 8 position, 16 everything. The field has no
     * initialiser; the constructor sets it to -1 before invalidateAll replaces that with 16.
     */
    public long mDirtyFlags;

    public StoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private StoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base field timeText and slot 2 becomes publishedTimeText; the other
        // slots go to the base constructor in the order it lists.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (ShapeableImageView) bindings[8], (LinearLayout) bindings[5], (View) bindings[6], (View) bindings[7], (MaterialTextView) bindings[1], (ConstraintLayout) bindings[9], (MaterialTextView) bindings[11], (ShapeableImageView) bindings[10], (Guideline) bindings[12]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.layoutReactions = (BaseReactionsBinding) bindings[3];
        // The included reactions layout is bound through this binding.
        if (this.layoutReactions != null) {
            setContainedBinding(this.layoutReactions);
        }
        this.publishedTimeText = (MaterialTextView) bindings[2];
        this.publishedTimeText.setTag(null);
        this.timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Also invalidates the reactions binding, so both layouts are fully rebound on the
            // next pass.
            this.mDirtyFlags = 16L;
        }
        this.layoutReactions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the reactions binding has dirty flags, so
        // a caller waiting on this binding also waits on the child.
        if (this.layoutReactions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner wVar) {
        super.setLifecycleOwner(wVar);
        // Passing the owner on ties the reactions binding to the same lifecycle owner as this
        // layout.
        this.layoutReactions.setLifecycleOwner(wVar);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ItemViewModel itemViewModel;
        String storyTitle = null;
        int position = 0;
        // Flags are taken and cleared under the lock, so a setter that runs during this pass marks
        // a fresh bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CornersWidgetData corners = this.corners;
        View.OnClickListener clickListener = this.clickListener;
        itemViewModel = this.viewModel;
        position = this.position;
        String authorName = null;
        // Walks corners to its header and body, and the header to its user. Any null step leaves
        // the matching string null rather than failing; with corners null, both text views are
        // given null.
        if ((dirtyFlags & 17) != 0) {
            Body bodyComponet = null;
            Header headerComponent = null;
            User user = null;
            if (corners != null) {
                headerComponent = corners.getHeader();
                bodyComponet = corners.getBody();
            }
            if (headerComponent != null) {
                // component2 returns the second component. The header's second component is the
                // user, and the user's own second component is what goes to timeText.
                user = headerComponent.component2();
            }
            if (bodyComponet != null) {
                storyTitle = bodyComponet.component2();
            }
            if (user != null) {
                authorName = user.component2();
            }
        }
        // Each mask pairs one variable bit with 16: 20 for view model, 18 for click listener, 24
        // for position. A full pass therefore pushes all three into the reactions binding.
        if ((dirtyFlags & 20) != 0) {
            this.layoutReactions.setViewModel(itemViewModel);
        }
        if ((dirtyFlags & 18) != 0) {
            this.layoutReactions.setClickListener(clickListener);
        }
        if ((dirtyFlags & 24) != 0) {
            this.layoutReactions.setPosition(position);
        }
        if ((dirtyFlags & 17) != 0) {
            // The body's second component goes to publishedTimeText and the user's to timeText.
            // Both are written together whenever corners changed or everything is dirty.
            TextBindingAdapters.setText(this.publishedTimeText, storyTitle);
            TextBindingAdapters.setText(this.timeText, authorName);
        }
        // Runs the reactions binding's pending bindings now, after its setters above, so the
        // forwarded values show in this pass instead of waiting for the child's own scheduled
        // rebind.
        executeBindingsOn(this.layoutReactions);
    }

    @Override
    public void setCorners(CornersWidgetData cornersWidgetData) {
        this.corners = cornersWidgetData;
        synchronized (this) {
            // Example: setCorners alone leaves flags at 1. Only the mask 17 checks match, so the
            // two texts change and the reactions binding gets no setter calls, though its own
            // pending bindings still run.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void setViewModel(ItemViewModel itemViewModel) {
        this.viewModel = itemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(130);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(132);
        requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(184);
        requestRebind();
    }

    /**
     * Ids 25, 130, 132 and 184 map to corners, view model, click listener and position. The
     * reactions binding is fed through its typed setters, not through these ids. A null value for
     * 184 throws NullPointerException on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setCorners((CornersWidgetData) variable);
        } else if (130 == variableId) {
            setViewModel((ItemViewModel) variable);
        } else if (132 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (184 == variableId) {
            setPosition((Integer) variable);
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

package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Bits: 0x1 profile, 0x2 selected, 0x4 full rebind. profileLayout follows selection, the texts
 * come from the profile, and the match texts show only when both are set.
 */
public class MwarriorProfileBinding extends IncludeChatRequestAcceptedBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvavo.R.id.mwarrior_profile_img_container, 5);
        sViewsWithIds.put(com.calvavo.R.id.mwarrior_profile_img, 6);
        sViewsWithIds.put(com.calvavo.R.id.profile_match_percent, 7);
        sViewsWithIds.put(com.calvavo.R.id.profile_match, 8);
    }
    // status bits
    public long mDirtyFlags = -1L;
    
    public MwarriorProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 to 4 are found by tag, 5 to 8 by the ids below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MwarriorProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]
            ,(com.google.android.material.imageview.ShapeableImageView) bindings[6]
            ,(android.widget.FrameLayout) bindings[5]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[8]
            ,(android.widget.LinearLayout) bindings[7]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[3]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.profileLayout.setTag(null);
        this.profileInfoView.setTag(null);
        this.percentView.setTag(null);
        this.matchView.setTag(null);
        this.matchLabelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x5, 0x6 and 0x7 masks, so a full rebind recomputes and
                // rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProfile(@Nullable app.chatrequest.ChatRequestAcceptedViewState Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        app.chatrequest.ChatRequestAcceptedViewState profile = mProfile;
        java.lang.Boolean selected = mSelected;

        // bits above 0x4 only mark which values this pass has to compute
        boolean profileNotNull = false;
        if ((dirtyFlags & 0x7L) != 0) {
            profileNotNull = ((profile) != (null));
            if ((dirtyFlags & 0x5L) != 0) {
                // Each bit set here marks one value to compute later: 0x10 desc1, 0x40
                // profileMatch, 0x100 desc2 and 0x4000 username from the profile. The other set
                // marks the fallbacks.
                if (profileNotNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (profileNotNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        boolean isSelected = false;
        if ((dirtyFlags & 0x6L) != 0) {
            isSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        java.lang.String profileMatch = null;
        if ((dirtyFlags & 0x40L) != 0 && profile != null) {
            profileMatch = profile.profileMatch;
        }
        java.lang.String username = null;
        if ((dirtyFlags & 0x4000L) != 0 && profile != null) {
            username = profile.mwarriorUsername;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // If only the profile changed (dirty 0x1), the 0x6 check above skips the unboxing.
            // This step loads the current selection so selectedWithProfile does not use a stale
            // false.
            isSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        java.lang.String desc2 = null;
        boolean desc2NotNull = false;
        if ((dirtyFlags & 0x100L) != 0) {
            if (profile != null) {
                desc2 = profile.chatAcceptedDesc2;
            }
            desc2NotNull = desc2 != null;
        }
        java.lang.String desc1 = null;
        boolean desc1NotNull = false;
        if ((dirtyFlags & 0x10L) != 0) {
            if (profile != null) {
                desc1 = profile.chatAcceptedDesc1;
            }
            desc1NotNull = desc1 != null;
        }

        boolean showDesc1 = false;
        boolean showDesc2 = false;
        if ((dirtyFlags & 0x5L) != 0) {
            showDesc1 = profileNotNull && desc1NotNull;
            if (!profileNotNull) {
                profileMatch = null;
            }
            showDesc2 = profileNotNull && desc2NotNull;
            if (!profileNotNull) {
                // With no profile, percentView falls back to the mwarrior_username string resource
                // and profileInfoView is cleared.
                username = this.percentView.getResources().getString(com.calvavo.R.string.mwarrior_username);
            }
            dirtyFlags |= showDesc1 ? 0x100000L : 0x80000L;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= showDesc2 ? 0x1000L : 0x800L;
            }
        }
        else {
            // Reached when only the selection changed. The texts are not rebound in that case,
            // because the 0x5 check at the end fails.
            profileMatch = null;
            username = null;
        }

        boolean selectedWithProfile = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // The match texts need both a profile and a selection. Either one missing hides them.
            selectedWithProfile = profileNotNull && isSelected;
            if (selectedWithProfile) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
            }
        }
        // Reads desc2 again when 0x100 was not set, e.g. when only the selection changed, so
        // desc2NotNull is accurate.
        if ((dirtyFlags & 0x11000L) != 0) {
            if (profile != null) {
                desc2 = profile.chatAcceptedDesc2;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                desc2NotNull = desc2 != null;
            }
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            if (profile != null) {
                desc1 = profile.chatAcceptedDesc1;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                desc1NotNull = desc1 != null;
            }
        }

        boolean desc1Visible = false;
        boolean desc2Visible = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // A null description hides its view even when a profile is selected.
            desc1Visible = selectedWithProfile && desc1NotNull;
            desc2Visible = selectedWithProfile && desc2NotNull;
        }
        java.lang.String desc1Text = null;
        java.lang.String desc2Text = null;
        // A text is cleared to null when the profile is missing or that description is null.
        if ((dirtyFlags & 0x5L) != 0) {
            desc2Text = showDesc2 ? desc2 : null;
            desc1Text = showDesc1 ? desc1 : null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Follows the selection alone. A selected card with no profile stays visible and shows
            // the fallback username.
            app.view.util.ViewUtils.setVisible(this.profileLayout, isSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // profileMatch feeds profileInfoView and username feeds percentView. The view names do
            // not match the values.
            adapters.TextBindingAdapters.bindText(this.profileInfoView, profileMatch);
            adapters.TextBindingAdapters.bindText(this.percentView, username);
            adapters.TextBindingAdapters.bindText(this.matchView, desc1Text);
            adapters.TextBindingAdapters.bindText(this.matchLabelView, desc2Text);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            app.view.util.ViewUtils.setVisible(this.matchView, desc1Visible);
            app.view.util.ViewUtils.setVisible(this.matchLabelView, desc2Visible);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (200 == variableId) {
            setProfile((app.chatrequest.ChatRequestAcceptedViewState) variable);
        } else if (98 == variableId) {
            setSelected((Boolean) variable);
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

/*
 * Concrete binding for the profile sheet. Eight setters each store a value, set one bit in
 * dirtyFlags, notify observers and request a rebind, and executeBindings turns the collected bits
 * into visibility and text updates. The bits are 0x1 headline, 0x2 team name, 0x4 location, 0x8
 * name, 0x10 bio, 0x20 tagline, 0x40 role, 0x80 verified and 0x100 full refresh; each update mask
 * pairs one or two of these with 0x100. Inside executeBindings, bits from 0x200 up are added to
 * the local copy to record which branch the role and team checks took.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.view.util.ViewUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;

public class ProfileBinding extends ProfileBaseBinding {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags = -1L;

    static {
        viewIndices = new SparseIntArray();

        // These views are found by id and placed in slots 13 to 19 of the twenty-slot array; the
        // views passed from slots 0 to 12 come from binding tags.
        viewIndices.put(R.id.user_profile_img_container, 13);
        viewIndices.put(R.id.user_profile_img, 14);
        viewIndices.put(R.id.profile_match_tv, 15);
        viewIndices.put(R.id.smiles_spread_icon, 16);
        viewIndices.put(R.id.smiles_spread_tv, 17);
        viewIndices.put(R.id.total_chats_icon, 18);
        viewIndices.put(R.id.total_chats_tv, 19);
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIndices));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (AppCompatButton) bindings[12],
                (LinearLayout) bindings[9],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11],
                (LinearLayout) bindings[1],
                (AppCompatTextView) bindings[15],
                (ConstraintLayout) bindings[5],
                (AppCompatTextView) bindings[6],
                (AppCompatImageView) bindings[16],
                (AppCompatTextView) bindings[17],
                (ConstraintLayout) bindings[7],
                (AppCompatTextView) bindings[8],
                (AppCompatImageView) bindings[18],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[4],
                (ShapeableImageView) bindings[14],
                (FrameLayout) bindings[13],
                (AppCompatTextView) bindings[3]
        );

        // Binding tags are reset to null once the views are mapped; bindings[0], the outer
        // ConstraintLayout, is only cleared here and is not kept as a field.
        actionButton.setTag(null);
        roleTeamRow.setTag(null);
        nameText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];

        constraintLayout.setTag(null);
        roleText.setTag(null);
        teamText.setTag(null);
        verifiedBadge.setTag(null);
        bioContainer.setTag(null);
        bioText.setTag(null);
        locationRow.setTag(null);
        locationText.setTag(null);
        headlineText.setTag(null);
        taglineText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLocation(String location) {
        this.location = location;
        synchronized (this) {
            // 0x4 is the location bit; executeBindings checks it together with 0x100 as mask
            // 0x104.
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(190);
        requestRebind();
    }

    @Override
    public void setVerified(Boolean verified) {
        this.verified = verified;

        synchronized (this) {
            dirtyFlags |= 128L;
        }

        notifyPropertyChanged(150);
        requestRebind();
    }

    @Override
    public void setName(String name) {
        this.name = name;

        synchronized (this) {
            dirtyFlags |= 8L;
        }

        notifyPropertyChanged(149);
        requestRebind();
    }

    @Override
    public void setTagline(String tagline) {
        this.tagline = tagline;

        synchronized (this) {
            dirtyFlags |= 32L;
        }

        notifyPropertyChanged(197);
        requestRebind();
    }

    @Override
    public void setHeadline(String headline) {
        this.headline = headline;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(194);
        requestRebind();
    }

    @Override
    public void setBio(String bio) {
        this.bio = bio;

        synchronized (this) {
            dirtyFlags |= 16L;
        }

        notifyPropertyChanged(175);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        String headlineValue = headline;
        String teamNameValue = teamName;
        String locationValue = location;
        String nameValue = name;
        String bioValue = bio;
        String taglineValue = tagline;
        String roleValue = role;
        Boolean verifiedValue = verified;

        // Null means hidden: the headline shows only when its bit or a full refresh is set and the
        // value is non-null.
        boolean headlineVisible = (flags & 0x101L) != 0L && headlineValue != null;
        // 0x102 is the team bit plus full refresh; bit 0x400 records a present team name and 0x200
        // an absent one.
        long teamNameFlags = flags & 0x102L;
        boolean teamNameVisible;
        if (teamNameFlags != 0L) {
            teamNameVisible = teamNameValue != null;
            if (teamNameFlags != 0L) {
                flags |= teamNameVisible ? 0x400L : 0x200L;
            }
        } else {
            teamNameVisible = false;
        }
        boolean locationVisible = (flags & 0x104L) != 0L ? locationValue != null : false;
        boolean bioVisible = (flags & 0x110L) != 0L ? bioValue != null : false;
        // The row holding role and team depends on both values, so its mask 0x142 reacts to the
        // role bit, the team bit or a full refresh.
        long roleRowFlags = flags & 0x142L;
        boolean roleVisible;
        if (roleRowFlags != 0L) {
            roleVisible = roleValue != null;
            if (roleRowFlags != 0L) {
                // 0x1000 records a present role and 0x800 a missing one; 0x800 is what triggers
                // the team check further down.
                flags |= roleVisible ? 0x1000L : 0x800L;
            }
            if ((flags & 0x140L) != 0L) {
                // 16384 and 8192 repeat that outcome for the role-only mask 0x140.
                flags |= roleVisible ? 16384L : 8192L;
            }
        } else {
            roleVisible = false;
        }
        // A null verified value unboxes to false.
        boolean verifiedVisible = (flags & 0x180L) != 0L ? ViewDataBinding.safeUnbox(verifiedValue) : false;
        // Without a role the team name decides whether the row is shown.
        if ((flags & 0x800L) != 0L) {
            // Example: after setRole(null) alone the flags are 0x40, so teamNameFlags was 0 and
            // teamNameVisible started false. 0x800 was set above, so here teamNameVisible becomes
            // true when a team name exists. That keeps the row visible even though teamText itself
            // is not rewritten in this pass.
            teamNameVisible = teamNameValue != null;
            if ((flags & 0x102L) != 0L) {
                flags |= teamNameVisible ? 0x400L : 0x200L;
            }
        }
        long roleFlags = flags & 0x140L;
        // roleValue is used below only when roleFlags is non-zero, and then it is null exactly
        // when the role is hidden.
        if (roleFlags == 0L || !roleVisible) {
            roleValue = null;
        }
        long rowFlags = flags & 0x142L;
        // The row shows if either part does. On a full refresh with role null and team "A", this
        // gives false || true, so the row is visible and only teamText shows inside it.
        boolean rowVisible = rowFlags != 0L ? (roleVisible || teamNameVisible) : false;
        long teamFlags = 0x102L & flags;
        String shownTeamName = teamFlags != 0L ? (teamNameVisible ? teamNameValue : null) : null;

        if ((flags & 0x100L) != 0L) {
            // Runs only when 0x100 is set, which only invalidateAll does in this class, so the
            // button's nested scrolling is switched off on full refreshes and not on value
            // changes.
            ViewUtils.enableNestedScrolling(this.actionButton, false);
        }
        if (rowFlags != 0L) {
            ViewUtils.setVisible(this.roleTeamRow, rowVisible);
        }
        // Name and tagline are written even when null, with no visibility change.
        if ((flags & 0x108L) != 0L) {
            TextBindingAdapters.setText(this.nameText, nameValue);
        }
        if (roleFlags != 0L) {
            ViewUtils.setVisible(this.roleText, roleVisible);
            TextBindingAdapters.setText(this.roleText, roleValue);
        }
        if (teamFlags != 0L) {
            ViewUtils.setVisible(this.teamText, teamNameVisible);
            TextBindingAdapters.setText(this.teamText, shownTeamName);
        }
        if ((flags & 0x180L) != 0L) {
            ViewUtils.setVisible(this.verifiedBadge, verifiedVisible);
        }
        if ((flags & 0x110L) != 0L) {
            ViewUtils.setVisible(this.bioContainer, bioVisible);
            TextBindingAdapters.setText(this.bioText, bioValue);
        }
        if ((flags & 0x104L) != 0L) {
            ViewUtils.setVisible(this.locationRow, locationVisible);
            TextBindingAdapters.setText(this.locationText, locationValue);
        }
        if ((flags & 0x101L) != 0L) {
            ViewUtils.setVisible(this.headlineText, headlineVisible);
            TextBindingAdapters.setText(this.headlineText, headlineValue);
        }
        if ((flags & 0x120L) != 0L) {
            TextBindingAdapters.setText(this.taglineText, taglineValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask, so this one bit makes the next executeBindings rewrite all
            // views and rerun the button setup.
            dirtyFlags = 256L;
        }

        requestRebind();
    }

    @Override
    public void setRole(String role) {
        this.role = role;

        synchronized (this) {
            dirtyFlags |= 64L;
        }

        notifyPropertyChanged(117);
        requestRebind();
    }

    @Override
    public void setTeamName(String teamName) {
        this.teamName = teamName;

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(118);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a non-null value of the wrong type for a known id fails its
        // cast.
        boolean variableSet = true;
        if (190 == variableId) {
            setLocation((String) variable);
        } else if (150 == variableId) {
            setVerified((Boolean) variable);
        } else if (149 == variableId) {
            setName((String) variable);
        } else if (197 == variableId) {
            setTagline((String) variable);
        } else if (194 == variableId) {
            setHeadline((String) variable);
        } else if (175 == variableId) {
            setBio((String) variable);
        } else if (117 == variableId) {
            setRole((String) variable);
        } else if (118 == variableId) {
            setTeamName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 local fields), so field changes are never handled
        // here.
        return false;
    }
}

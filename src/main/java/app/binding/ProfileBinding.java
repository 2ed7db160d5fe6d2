/*
 * Binds a profile screen. Fifteen setters each store one layout variable, set their own dirty bit
 * and request a rebind. executeBindings later turns the changed variables into visibility, enabled
 * state, alpha, progress, text and drawables across the views held by ProfileFormBinding. The bit
 * 0x80000, set by invalidateAll, is part of every mask in executeBindings, so a full rebind
 * refreshes every view group, while a single setter refreshes only the group its bit gates.
 * setVariable maps generic variable ids onto the setters, and setIsDisabled routes an inverted
 * value through setIsEnabled.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.util.ViewUtils;

public class ProfileBinding extends ProfileFormBinding {

    /**
     * Maps untagged views by id to slots 27 to 45 of the 46-slot array. Slots 0 to 26 are filled
     * from the layout's binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.calvavo.R.id.iv_setting, 27);
        VIEW_IDS.put(com.calvavo.R.id.iv_profile_container, 28);
        VIEW_IDS.put(com.calvavo.R.id.iv_profile_pic, 29);
        VIEW_IDS.put(com.calvavo.R.id.container_stats1, 30);
        VIEW_IDS.put(com.calvavo.R.id.iv_smile, 31);
        VIEW_IDS.put(com.calvavo.R.id.tv_smile_count, 32);
        VIEW_IDS.put(com.calvavo.R.id.tv_smile_text, 33);
        VIEW_IDS.put(com.calvavo.R.id.divider_stats, 34);
        VIEW_IDS.put(com.calvavo.R.id.container_stats2, 35);
        VIEW_IDS.put(com.calvavo.R.id.iv_chats, 36);
        VIEW_IDS.put(com.calvavo.R.id.tv_chat_count, 37);
        VIEW_IDS.put(com.calvavo.R.id.tv_chat_text, 38);
        VIEW_IDS.put(com.calvavo.R.id.jm_wallets_recycler_view, 39);
        VIEW_IDS.put(com.calvavo.R.id.mwarrior_layout, 40);
        VIEW_IDS.put(com.calvavo.R.id.mwarrior_constraint_layout, 41);
        VIEW_IDS.put(com.calvavo.R.id.tv_steps_count, 42);
        VIEW_IDS.put(com.calvavo.R.id.start_btn, 43);
        VIEW_IDS.put(com.calvavo.R.id.icon_briefcase, 44);
        VIEW_IDS.put(com.calvavo.R.id.cytevia_hello_iv, 45);
    }

    /**
     * The root ConstraintLayout from slot 0. It is not among the views passed to super, so it is
     * kept here, and executeBindings uses it for the overscroll hint.
     */
    public final ConstraintLayout rootLayout;

    /**
     * From slot 19 and also not passed to super. It is shown only while the form is locked against
     * editing.
     */
    public final AppCompatImageView profileImageView;
    /** The tagged text of slot 7, kept by the base as hintText. */
    public final AppCompatTextView phoneText = hintText;
    /** The layout's isEnabled variable; the base names it by its negation, isDisabled. */
    public Boolean isEnabled;
    /**
     * Holds one bit per variable, from 1 (isChecked) up to 0x40000 (website), plus 0x80000 for a
     * full rebind. executeBindings may OR in higher bits during a pass to record which branch a
     * value took.
     */
    public long mDirtyFlags;

    public ProfileBinding(DataBindingComponent $bindingComponent, View $root) {
        // The 46 slots cover every index used below, 0 to 45.
        this($bindingComponent, $root, ViewDataBinding.mapBindings($bindingComponent, $root, 46, null, VIEW_IDS));
    }

    private ProfileBinding(
        DataBindingComponent $bindingComponent,
        View $root,
        Object[] bindings
    ) {
        // The casts are listed in the base constructor's parameter order, which is why the slot
        // numbers jump around. Reordering them would bind views to the wrong fields.
        super(
            $bindingComponent,
            $root,
            0,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[30],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[35],
            (android.widget.ScrollView) bindings[3],
            (androidx.appcompat.widget.AppCompatTextView) bindings[12],
            (android.view.View) bindings[34],
            (androidx.appcompat.widget.AppCompatImageView) bindings[17],
            (androidx.appcompat.widget.AppCompatImageView) bindings[44],
            (androidx.appcompat.widget.AppCompatImageView) bindings[36],
            (androidx.appcompat.widget.AppCompatImageView) bindings[6],
            (androidx.appcompat.widget.AppCompatImageView) bindings[5],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[28],
            (androidx.appcompat.widget.AppCompatImageView) bindings[29],
            (androidx.appcompat.widget.AppCompatImageButton) bindings[27],
            (androidx.appcompat.widget.AppCompatImageView) bindings[31],
            (androidx.recyclerview.widget.RecyclerView) bindings[39],
            (android.widget.ProgressBar) bindings[26],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[41],
            (android.widget.LinearLayout) bindings[40],
            (androidx.appcompat.widget.AppCompatSeekBar) bindings[11],
            (com.google.android.material.card.MaterialCardView) bindings[4],
            (com.google.android.material.card.MaterialCardView) bindings[14],
            (androidx.appcompat.widget.AppCompatEditText) bindings[16],
            (androidx.appcompat.widget.AppCompatTextView) bindings[15],
            (androidx.appcompat.widget.AppCompatTextView) bindings[18],
            (android.view.View) bindings[20],
            (androidx.appcompat.widget.AppCompatTextView) bindings[9],
            (androidx.appcompat.widget.AppCompatTextView) bindings[8],
            (androidx.appcompat.widget.AppCompatTextView) bindings[7],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
            (android.widget.LinearLayout) bindings[22],
            (androidx.appcompat.widget.AppCompatTextView) bindings[24],
            (androidx.appcompat.widget.AppCompatTextView) bindings[25],
            (com.google.android.material.card.MaterialCardView) bindings[21],
            (androidx.appcompat.widget.AppCompatTextView) bindings[23],
            (androidx.appcompat.widget.AppCompatImageView) bindings[45],
            (androidx.appcompat.widget.AppCompatImageView) bindings[43],
            (androidx.appcompat.widget.AppCompatTextView) bindings[1],
            (android.widget.TextView) bindings[37],
            (android.widget.TextView) bindings[38],
            (android.widget.TextView) bindings[32],
            (android.widget.TextView) bindings[33],
            (androidx.appcompat.widget.AppCompatTextView) bindings[42],
            (androidx.appcompat.widget.AppCompatTextView) bindings[13],
            (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // A value of -1 marks everything dirty until invalidateAll at the end replaces it with the
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        // Each tagged view has its binding tag cleared once mapBindings has located it.
        this.scrollView.setTag(null);
        this.headerText.setTag(null);
        this.avatarImage.setTag(null);
        this.thumbnailImage.setTag(null);
        this.coverImage.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImageView = (AppCompatImageView) bindings[19];
        this.profileImageView.setTag(null);
        this.volumeSlider.setTag(null);
        this.primaryCard.setTag(null);
        this.secondaryCard.setTag(null);
        this.inputField.setTag(null);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        this.divider.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.phoneText.setTag(null);
        this.footerLayout.setTag(null);
        this.chipRow.setTag(null);
        this.leadingText.setTag(null);
        this.trailingText.setTag(null);
        this.summaryCard.setTag(null);
        this.badgeText.setTag(null);
        this.countText.setTag(null);
        this.helperText.setTag(null);
        this.counterText.setTag(null);
        // Registers this binding on the root so the library can look it up from the view.
        $root.setTag(com.calvavo.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Every setter follows this order: store the field, OR its bit under the lock, notify
     * observers of the property id, then schedule a rebind. No setter touches views itself. A true
     * isChecked hides primaryCard, and null counts as false.
     */
    @Override
    public void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    /**
     * Only counterText depends on phone, through bit 0x4000.
     */
    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(119);
        requestRebind();
    }

    /**
     * While saving, captionText switches to org_id_added and footerText is shown, with avatarImage
     * and inputField hidden. When not saving, or on null, the reverse holds and captionText shows
     * add_organisation_id.
     */
    @Override
    public void setIsSaving(Boolean isSaving) {
        this.isSaving = isSaving;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(136);
        requestRebind();
    }

    /**
     * When verified, trailingText gets the blue-outline background and the plain share icon.
     * Otherwise, including null, it gets the gradient background and the white icon.
     */
    @Override
    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(141);
        requestRebind();
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    /**
     * The name value is written into phoneText.
     */
    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(143);
        requestRebind();
    }

    /**
     * A false or null value locks the form: avatarImage and inputField are disabled,
     * profileImageView and divider are shown, and secondaryCard drops to alpha 0.6.
     */
    @Override
    public void setIsEditable(Boolean isEditable) {
        this.isEditable = isEditable;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(144);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    /**
     * Besides leadingText, website also feeds the chipRow test, because its bit is part of the
     * 0xc0080 mask that recomputes bioMissing.
     */
    @Override
    public void setWebsite(String website) {
        this.website = website;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    /**
     * A false or null value hides summaryCard. setIsDisabled is the inverted way in.
     */
    @Override
    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }

    /**
     * A null bio hides badgeText, and it also hides chipRow when website is null too.
     */
    @Override
    public void setBio(String bio) {
        this.bio = bio;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(158);
        requestRebind();
    }

    /**
     * Drives the progress of volumeSlider, and a null value unboxes to 0.
     */
    @Override
    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    /**
     * A true value shows progressBar, while false or null hides it.
     */
    @Override
    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(173);
        requestRebind();
    }

    /**
     * Runs on the rebind that the setters request. Each block first checks its variable's bit or
     * 0x80000. Values for clean groups keep their defaults, but each is applied only under the
     * same mask it was computed under, so no default reaches a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot-and-clear under the lock keeps a setter that runs mid-pass from being lost,
            // because it re-marks its bit and requests another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean isChecked = this.isChecked;
        String email = this.email;
        Boolean isSaving = this.isSaving;
        Integer maxLength = this.maxLength;
        String title = this.title;
        Boolean isPublic = this.isPublic;
        String bio = this.bio;
        String address = this.address;
        Boolean isEditable = this.isEditable;
        Boolean isVerified = this.isVerified;
        Boolean isEnabled = this.isEnabled;
        String phone = this.phone;
        String name = this.name;
        Boolean isSelected = this.isSelected;
        String website = this.website;
        boolean defaultValue = false;
        boolean checked = (dirtyFlags & 0x80001L) != 0L ? ViewDataBinding.safeUnbox(isChecked) : false;
        long savingFlags = dirtyFlags & 0x80008L;
        boolean notSaving;
        boolean saving;
        String orgIdText;
        if (savingFlags != 0L) {
            saving = ViewDataBinding.safeUnbox(isSaving);
            if (savingFlags != 0L) {
                dirtyFlags |= saving ? 2097152L : 1048576L;
            }
            if (saving) {
                orgIdText = captionText.getResources().getString(com.calvavo.R.string.org_id_added);
            } else {
                orgIdText = captionText.getResources().getString(com.calvavo.R.string.add_organisation_id);
            }
            // notSaving is the inverse of saving, so a null isSaving shows avatarImage and
            // inputField.
            notSaving = ViewDataBinding.safeUnbox(!saving);
        } else {
            saving = false;
            orgIdText = null;
            notSaving = false;
        }
        int progress;
        if ((dirtyFlags & 0x80010L) != 0L) {
            // safeUnbox turns a null maxLength into 0, which puts the slider at 0.
            progress = ViewDataBinding.safeUnbox(maxLength);
        } else {
            progress = 0;
        }
        // A null title later hides trailingText.
        boolean titleMissing = (dirtyFlags & 0x80020L) != 0L ? title == null : false;
        boolean publicShown;
        boolean privateShown;
        if ((dirtyFlags & 0x80040L) != 0L) {
            // A null isPublic unboxes to false, which selects the private set of views.
            publicShown = ViewDataBinding.safeUnbox(isPublic);
            privateShown = ViewDataBinding.safeUnbox(!publicShown);
        } else {
            publicShown = false;
            privateShown = false;
        }
        long bioFlags = dirtyFlags & 0xc0080L;
        boolean bioMissing;
        if (bioFlags != 0L) {
            if (bio == null) {
                bioMissing = true;
            } else {
                bioMissing = false;
            }
            if (bioFlags != 0L) {
                // For example, setBio(null) alone gives dirty 0x80. bioFlags is then nonzero,
                // bioMissing becomes true, and bit 0x20000000 is added, so website is checked
                // below even though its own bit is clear.
                if (bioMissing) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            bioMissing = false;
        }
        long editableFlags = dirtyFlags & 0x80200L;
        boolean editable;
        float alpha;
        boolean lockedShown;
        if (editableFlags != 0L) {
            editable = ViewDataBinding.safeUnbox(isEditable);
            boolean locked = !editable;
            if (editableFlags != 0L) {
                dirtyFlags |= locked ? 8388608L : 4194304L;
            }
            // Locked means isEditable is false or null. A value of 0.6 dims secondaryCard and 1.0
            // restores it.
            alpha = locked ? 0.6F : 1.0F;
            lockedShown = ViewDataBinding.safeUnbox(locked);
        } else {
            editable = false;
            alpha = 0.0F;
            lockedShown = false;
        }
        long verifiedFlags = dirtyFlags & 0x80400L;
        Drawable shareBackground;
        Drawable shareIcon;
        if (verifiedFlags != 0L) {
            boolean verified = ViewDataBinding.safeUnbox(isVerified);
            if (verifiedFlags != 0L) {
                long flags;
                long extraFlag;
                if (verified) {
                    flags = dirtyFlags | 0x2000000L;
                    extraFlag = 134217728L;
                } else {
                    flags = dirtyFlags | 0x1000000L;
                    extraFlag = 67108864L;
                }
                dirtyFlags = flags | extraFlag;
            }
            Context context;
            int backgroundRes;
            if (verified) {
                context = trailingText.getContext();
                backgroundRes = com.calvavo.R.drawable.bg_rect_rounded_blue_outline_50;
            } else {
                context = trailingText.getContext();
                backgroundRes = com.calvavo.R.drawable.bg_rect_rounded_gradient_blue_50;
            }
            shareBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, backgroundRes);
            shareIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(trailingText.getContext(),
                    verified ? com.calvavo.R.drawable.ic_referral_share_link
                    : com.calvavo.R.drawable.ic_referral_share_link_white);
        } else {
            shareBackground = null;
            shareIcon = null;
        }
        long enabledFlags = dirtyFlags & 0x80800L;
        // Null isEnabled unboxes to false, so disabled becomes true and summaryCard is hidden. For
        // example, setIsEnabled(true) gives disabled false, and the card stays visible.
        boolean disabled = enabledFlags != 0L
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(isEnabled))) : false;
        long phoneFlags = dirtyFlags & 0x84000L;
        long nameFlags = dirtyFlags & 0x88000L;
        long selectedFlags = dirtyFlags & 0xa0000L;
        boolean selected = selectedFlags != 0L ? ViewDataBinding.safeUnbox(isSelected) : false;
        long websiteFlags = dirtyFlags & 0xc0000L;
        boolean websiteMissing = websiteFlags != 0L && website == null;
        // websiteMissing starts from website's own bit. The 0x20000000 bit set for a null bio
        // forces a fresh check, so contactMissing never sees a stale false.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            websiteMissing = website == null;
        }
        long contactFlags = dirtyFlags & 0xc0080L;
        boolean contactMissing;
        if (contactFlags != 0L) {
            // chipRow is hidden only when both bio and website are null. Bio null with website
            // null gives true, and any non-null bio gives false.
            contactMissing = bioMissing ? websiteMissing : defaultValue;
        } else {
            contactMissing = false;
        }
        // Only on a full rebind after invalidateAll()
        if ((dirtyFlags & 0x80000L) != 0L) {
            ViewUtils.enableNestedScrolling(scrollView, true);
            ViewUtils.showOverScrollHint(rootLayout, true);
            ViewUtils.addBottomNavMargin(summaryCard);
            ViewUtils.enableNestedScrolling(countText, true);
        }
        if ((dirtyFlags & 0x80040L) != 0L) {
            ViewUtils.setVisible(headerText, publicShown);
            ViewUtils.setVisible(thumbnailImage, publicShown);
            ViewUtils.setVisible(coverImage, privateShown);
            ViewUtils.setVisible(labelText, publicShown);
            ViewUtils.setVisible(valueText, privateShown);
            ViewUtils.setVisible(phoneText, privateShown);
            ViewUtils.setVisible(footerLayout, privateShown);
            ViewUtils.setVisible(helperText, privateShown);
        }
        if ((dirtyFlags & 0x80008L) != 0L) {
            ViewUtils.setVisible(avatarImage, notSaving);
            ViewUtils.setVisible(inputField, notSaving);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(captionText, orgIdText);
            ViewUtils.setVisible(footerText, saving);
        }
        if ((dirtyFlags & 0x80200L) != 0L) {
            avatarImage.setEnabled(editable);
            ViewUtils.setVisible(profileImageView, lockedShown);
            inputField.setEnabled(editable);
            ViewUtils.setVisible(divider, lockedShown);
            // View.setAlpha exists only from API 11, so older builds skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                secondaryCard.setAlpha(alpha);
            }
        }
        if (selectedFlags != 0L) {
            ViewUtils.setVisible(progressBar, selected);
        }
        if ((dirtyFlags & 0x80010L) != 0L) {
            SeekBar bar = volumeSlider;
            // Comparing first avoids calling setProgress when the slider already shows this value.
            if (progress != bar.getProgress()) {
                bar.setProgress(progress);
            }
        }
        if ((dirtyFlags & 0x80001L) != 0L) {
            ViewUtils.setGone(primaryCard, checked);
        }
        if ((0x80002L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelText, email);
        }
        if ((0x80100L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueText, address);
        }
        if (nameFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phoneText, name);
        }
        if (contactFlags != 0L) {
            ViewUtils.setGone(chipRow, contactMissing);
        }
        if (websiteFlags != 0L) {
            ViewUtils.setGone(leadingText, websiteMissing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(leadingText, website);
        }
        if ((dirtyFlags & 0x80020L) != 0L) {
            ViewUtils.setGone(trailingText, titleMissing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(trailingText, title);
        }
        if ((dirtyFlags & 0x80400L) != 0L) {
            ViewUtils.setBackground(trailingText, shareBackground);
            AppCompatTextView view = trailingText;
            // checkNotNullParameter throws if the drawable lookup returned null, before the icon
            // is placed at the start edge.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareIcon, "drawable");
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(shareIcon, null, null, null);
        }
        if (enabledFlags != 0L) {
            ViewUtils.setGone(summaryCard, disabled);
        }
        if ((dirtyFlags & 0x80080L) != 0L) {
            ViewUtils.setGone(badgeText, bioMissing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(badgeText, bio);
        }
        if (phoneFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(counterText, phone);
        }
    }

    /**
     * Returns true while any bit awaits executeBindings, including one raised by a setter after
     * the last pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 524288 is 0x80000, the full-rebind bit contained in every mask of executeBindings.
            this.mDirtyFlags = 524288L;
        }
        requestRebind();
    }

    /**
     * A true value shows headerText, thumbnailImage and labelText. False or null shows coverImage,
     * valueText, phoneText, footerLayout and helperText instead.
     */
    @Override
    public void setIsPublic(Boolean isPublic) {
        this.isPublic = isPublic;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * The email value appears in labelText, which is visible only while isPublic is true.
     */
    @Override
    public void setEmail(String email) {
        this.email = email;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setPlaceholder(String placeholder) {}

    @Override
    public void setDescription(String description) {}

    /**
     * Keeps isDisabled and forwards its negation. For example, true gives isEnabled false and
     * hides summaryCard, while null passes null on, which also hides the card.
     */
    @Override
    public void setIsDisabled(Boolean isDisabled) {
        this.isDisabled = isDisabled;
        setIsEnabled(isDisabled == null ? null : !isDisabled);
    }

    /**
     * Returns false for ids this layout does not declare, so a caller can tell the variable was
     * ignored. A value of the wrong type throws ClassCastException at its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (97 == variableId) {
            setIsChecked((Boolean) variable);
        } else if (119 == variableId) {
            setPhone((String) variable);
        } else if (136 == variableId) {
            setIsSaving((Boolean) variable);
        } else if (141 == variableId) {
            setIsVerified((Boolean) variable);
        } else if (142 == variableId) {
            setAddress((String) variable);
        } else if (143 == variableId) {
            setName((String) variable);
        } else if (144 == variableId) {
            setIsEditable((Boolean) variable);
        } else if (155 == variableId) {
            setTitle((String) variable);
        } else if (156 == variableId) {
            setWebsite((String) variable);
        } else if (157 == variableId) {
            setIsEnabled((Boolean) variable);
        } else if (158 == variableId) {
            setBio((String) variable);
        } else if (160 == variableId) {
            setMaxLength((Integer) variable);
        } else if (173 == variableId) {
            setIsSelected((Boolean) variable);
        } else if (1 == variableId) {
            setIsPublic((Boolean) variable);
        } else if (2 == variableId) {
            setEmail((String) variable);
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

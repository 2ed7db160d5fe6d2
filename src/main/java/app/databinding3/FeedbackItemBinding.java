/*
 * Fills a card's views from nine bound values: liked, pinned, read, sent and selected flags, a
 * badge count, and time, name and message strings. Each setter stores its value, ORs one bit into
 * dirtyFlags under the lock, reports the property id and requests a rebind. executeBindings takes
 * and clears those bits in one locked step, derives display values, then updates only the views
 * whose input bits are set. invalidateAll sets 0x800, a bit that every view mask includes, so the
 * first pass after construction refreshes all views.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import adapters.DimensionUtils;
import adapters.TextBindingAdapters;
import app.view.util.DrawableUtils;
import app.view.util.LiveDataBindingKt;

public class FeedbackItemBinding extends ChatCardBinding {
    /**
     * Maps three view ids to slots 8, 9 and 10 of the 11-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits, read and written under synchronized(this) once construction is done:
     * 0x1 liked, 0x4 pinned, 0x8 read, 0x10 badge count, 0x20 time, 0x40 sent, 0x100 name, 0x200
     * selected, 0x400 message, 0x800 full rebind. Higher bits appear only on executeBindings'
     * local copy, where they record which branch ran.
     */
    public long dirtyFlags;
    public FeedbackItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FeedbackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the superclass expects; if the layout puts a different view
        // type at a slot, construction fails with ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4],
                (CircularProgressIndicator) bindings[7], (AppCompatTextView) bindings[10],
                (MaterialCardView) bindings[9], (TextView) bindings[1], (FrameLayout) bindings[8],
                (View) bindings[3]);
        this.dirtyFlags = -1;
        // Clears the tag of each bound view, the root layout included.
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        this.progressIndicator.setTag(null);
        this.hintView.setTag(null);
        this.dividerView.setTag(null);
        // Stores this binding on root under the dataBinding id, so code holding only the view can
        // look the binding up.
        root.setTag(com.calvavo.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the field in one locked step, so a setter that runs during the pass
        // keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean isLiked = this.isLiked;
        Boolean isPinned = this.isPinned;
        Boolean isRead = this.isRead;
        Integer badgeCount = this.badgeCount;
        String timeText = this.timeText;
        Boolean isSent = this.isSent;
        String nameText = this.nameText;
        Boolean isSelected = this.isSelected;
        String messageText = this.messageText;
        boolean isLiked_1;
        String titleSubtitle;
        Drawable drawable;
        float padding;
        boolean notLiked;
        // 0xa41 means liked, sent, selected or full rebind. The liked flag feeds the subtitle
        // (0x801) and also the hint badge, which depends on sent and selected as well.
        if ((dirtyFlags & 0xa41L) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset liked flag gives the pending
            // look.
            isLiked_1 = ViewDataBinding.safeUnbox(isLiked);
            if ((dirtyFlags & 0x801L) != 0L) {
                long flags;
                long extraFlag;
                if (isLiked_1) {
                    flags = dirtyFlags | 0x8000L | 0x80000L;
                    extraFlag = 33554432L;
                } else {
                    flags = dirtyFlags | 0x4000L | 0x40000L;
                    extraFlag = 16777216L;
                }
                dirtyFlags = flags | extraFlag;
            }
            if ((dirtyFlags & 0x801L) != 0L) {
                // Example: liked true gives the completed string, the light green gradient and
                // margin_base padding; false or null gives the pending string, the gray pending
                // background and margin_large.
                titleSubtitle = isLiked_1
                        ? this.subtitleView.getResources().getString(com.calvavo.R.string.criteria_status_completed)
                        : this.subtitleView.getResources().getString(com.calvavo.R.string.criteria_status_pending);
                Context context = this.subtitleView.getContext();
                drawable = isLiked_1
                        ? DrawableUtils.getDrawable(context, com.calvavo.R.drawable.bg_light_green_gradient)
                        : DrawableUtils.getDrawable(context, com.calvavo.R.drawable.bg_rect_rounded_pending_gray);
                if (isLiked_1) {
                    padding = this.subtitleView.getResources().getDimension(com.calvavo.R.dimen.margin_base);
                } else {
                    padding = this.subtitleView.getResources().getDimension(com.calvavo.R.dimen.margin_large);
                }
            } else {
                titleSubtitle = null;
                drawable = null;
                padding = 0.0F;
            }
            notLiked = !isLiked_1;
            if ((dirtyFlags & 0xa41L) != 0L) {
                if (notLiked) {
                    // Sets 0x8000000 when !isLiked already settles !isLiked || isSelected, or
                    // 0x4000000 when isSelected must still be unboxed further down.
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            // Nothing liked-related changed; every later use of these defaults sits behind the
            // 0xa41 or 0x801 mask, so they are never applied.
            titleSubtitle = null;
            drawable = null;
            isLiked_1 = false;
            padding = 0.0F;
            notLiked = false;
        }
        // Pinned picks the divider's background: the light green gradient when true, and the
        // translucent black rounded shape when false or null.
        long pinnedFlags = dirtyFlags & 0x804L;
        Drawable viewTopDrawable;
        if (pinnedFlags != 0L) {
            boolean isPinned_1 = ViewDataBinding.safeUnbox(isPinned);
            if (pinnedFlags != 0L) {
                dirtyFlags |= isPinned_1 ? 131072L : 65536L;
            }
            if (isPinned_1) {
                viewTopDrawable = DrawableUtils.getDrawable(this.dividerView.getContext(),
                        com.calvavo.R.drawable.bg_light_green_gradient);
            } else {
                viewTopDrawable = DrawableUtils.getDrawable(this.dividerView.getContext(),
                        com.calvavo.R.drawable.bg_rect_rounded_black_alpha10_5);
            }
        } else {
            viewTopDrawable = null;
        }
        // Read feeds the divider rule isRead || isSent || isSelected, so a read, sent, selected or
        // full-rebind bit (0xa48) recomputes it.
        long readFlags = dirtyFlags & 0xa48L;
        boolean isRead_1;
        if (readFlags != 0L) {
            isRead_1 = ViewDataBinding.safeUnbox(isRead);
            if (readFlags != 0L) {
                if (isRead_1) {
                    // 0x80000000 means isRead already settles isRead || isSent; 0x40000000 makes
                    // the next step unbox isSent.
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            isRead_1 = false;
        }
        int progress = (dirtyFlags & 0x810L) != 0L ? ViewDataBinding.safeUnbox(badgeCount) : 0;
        boolean timeSet;
        if ((dirtyFlags & 0x820L) != 0L) {
            // The time view's visibility depends only on non-null, so an empty string still counts
            // as set.
            timeSet = timeText != null;
        } else {
            timeSet = false;
        }
        // Unboxed when sent, selected or full rebind is dirty. 0x100000000 (not selected) later
        // asks for isSent to finish isSelected || isSent.
        long selectedFlags = dirtyFlags & 0xa40L;
        boolean isSelected_1;
        if (selectedFlags != 0L) {
            isSelected_1 = ViewDataBinding.safeUnbox(isSelected);
            if (selectedFlags != 0L) {
                if (isSelected_1) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            isSelected_1 = false;
        }
        boolean isSent_1;
        if ((dirtyFlags & 0x40000000L) != 0L) {
            isSent_1 = ViewDataBinding.safeUnbox(isSent);
        } else {
            isSent_1 = false;
        }
        if ((dirtyFlags & 0x4000000L) != 0L) {
            // When none of sent, selected or full rebind was dirty, isSelected still holds the
            // default false from above, so a liked item unboxes it here to finish !isLiked ||
            // isSelected.
            isSelected_1 = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 0xa40L) != 0L) {
                if (isSelected_1) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        // isLiked_2 is !isLiked || isSelected. Example: liked true and selected false give false,
        // which sets 0x100000 so that isSent is unboxed next for the hint badge.
        long likedFlags = dirtyFlags & 0xa41L;
        boolean isLiked_2;
        if (likedFlags != 0L) {
            if (notLiked) {
                isLiked_2 = true;
            } else {
                isLiked_2 = isSelected_1;
            }
            if (likedFlags != 0L) {
                if (isLiked_2) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            isLiked_2 = false;
        }
        // textSaved is isRead || isSent; when it is false, 0x1000 asks for isSelected to finish
        // the divider rule.
        long readSentFlags = dirtyFlags & 0xa48L;
        boolean textSaved;
        if (readSentFlags != 0L) {
            if (isRead_1) {
                textSaved = true;
            } else {
                textSaved = isSent_1;
            }
            if (readSentFlags != 0L) {
                if (textSaved) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            textSaved = false;
        }
        // isSent is needed for the hint badge only when !isLiked || isSelected came out false.
        if ((dirtyFlags & 0x100000L) != 0L) {
            isSent_1 = ViewDataBinding.safeUnbox(isSent);
        }
        // Covers the case where none of sent, selected or full rebind was dirty, so isSelected was
        // never unboxed above.
        if ((dirtyFlags & 0x1000L) != 0L) {
            isSelected_1 = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 0xa40L) != 0L) {
                if (isSelected_1) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        boolean dividerInvisible;
        // Example: read false, sent false and selected true give true, which is passed to
        // invisible() for the divider.
        if ((dirtyFlags & 0xa48L) != 0L) {
            if (textSaved) {
                dividerInvisible = true;
            } else {
                dividerInvisible = isSelected_1;
            }
        } else {
            dividerInvisible = false;
        }
        // hintBadge is !isLiked || isSelected || isSent. Example: liked true, selected false and
        // sent true give true for visible() on hintView.
        boolean hintBadge = (dirtyFlags & 0xa41L) != 0L ? isLiked_2 ? true : isSent_1 : false;
        if ((dirtyFlags & 0x100000000L) != 0L) {
            isSent_1 = ViewDataBinding.safeUnbox(isSent);
        }
        // Sent or selected true gives the root layout a margin_medium top margin and the footer
        // textColorSecondary; both false give margin_none and textColorPrimary.
        long marginFlags = dirtyFlags & 0xa40L;
        float subtitleMarginTop;
        int textColor;
        if (marginFlags != 0L) {
            // From here on isSent_1 also covers the selected state
            if (isSelected_1) {
                isSent_1 = true;
            }
            if (marginFlags != 0L) {
                long flags;
                long extraFlag;
                if (isSent_1) {
                    flags = dirtyFlags | 0x800000L;
                    extraFlag = 536870912L;
                } else {
                    flags = dirtyFlags | 0x400000L;
                    extraFlag = 268435456L;
                }
                dirtyFlags = flags | extraFlag;
            }
            subtitleMarginTop = this.rootLayout.getResources().getDimension(
                    isSent_1 ? com.calvavo.R.dimen.margin_medium : com.calvavo.R.dimen.margin_none);
            if (isSent_1) {
                textColor = ViewDataBinding.getColorFromResource(this.footerView, com.calvavo.R.color.textColorSecondary);
            } else {
                textColor = ViewDataBinding.getColorFromResource(this.footerView, com.calvavo.R.color.textColorPrimary);
            }
        } else {
            textColor = 0;
            isSent_1 = false;
            subtitleMarginTop = 0.0F;
        }
        // Views are written only after every value is computed, each one behind the mask of the
        // inputs it depends on.
        if ((dirtyFlags & 0xa40L) != 0L) {
            LiveDataBindingKt.marginTop(this.rootLayout, subtitleMarginTop);
            LiveDataBindingKt.invisible(this.subtitleView, isSent_1);
            this.footerView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x801L) != 0L) {
            LiveDataBindingKt.visible(this.avatarView, isLiked_1);
            LiveDataBindingKt.setBackground(this.subtitleView, drawable);
            View view = this.subtitleView;
            // Start and end padding both take the dimension converted to pixels. The second call
            // reads back the start value just set, so both sides keep it while top and bottom stay
            // unchanged.
            view.setPaddingRelative(DimensionUtils.toPixelSize(padding), view.getPaddingTop(), view.getPaddingEnd(),
                    view.getPaddingBottom());
            View view1 = this.subtitleView;
            int paddingEnd = DimensionUtils.toPixelSize(padding);
            view1.setPaddingRelative(view1.getPaddingStart(), view1.getPaddingTop(), paddingEnd, view1.getPaddingBottom());
            TextBindingAdapters.setText(this.subtitleView, titleSubtitle);
        }
        if ((dirtyFlags & 0x820L) != 0L) {
            LiveDataBindingKt.visible(this.titleView, timeSet);
            TextBindingAdapters.setText(this.titleView, timeText);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            TextBindingAdapters.setText(this.footerView, messageText);
        }
        if ((dirtyFlags & 0x810L) != 0L) {
            this.progressIndicator.setProgress(progress);
        }
        if ((dirtyFlags & 0xa41L) != 0L) {
            LiveDataBindingKt.visible(this.hintView, hintBadge);
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            TextBindingAdapters.setText(this.hintView, nameText);
        }
        if ((dirtyFlags & 0xa48L) != 0L) {
            LiveDataBindingKt.invisible(this.dividerView, dividerInvisible);
        }
        if ((dirtyFlags & 0x804L) != 0L) {
            LiveDataBindingKt.setBackground(this.dividerView, viewTopDrawable);
        }
    }

    /**
     * True while any bit in the field is set, including bits a setter added after executeBindings
     * took its copy.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Overwrites the bits with 0x800 instead of ORing, since that one bit is in every mask and so
     * covers every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2048L;
        }
        requestRebind();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.calvavo.R.id.marker_container, 8);
        viewIdMap.put(com.calvavo.R.id.item_card, 9);
        viewIdMap.put(com.calvavo.R.id.good_feedback_count_tv, 10);
    }

    /**
     * Every setter keeps this order: store the field, set its bit under the lock, report the
     * property id, then request a rebind, so the scheduled pass finds both the value and the bit.
     * Bit 0x10 reaches only the progress indicator.
     */
    @Override
    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(151);
        requestRebind();
    }

    /**
     * Bit 0x1 recomputes the avatar, the subtitle's text, background and padding, and the hint
     * badge.
     */
    @Override
    public void setLiked(Boolean isLiked) {
        this.isLiked = isLiked;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public void setMessageText(String messageText) {
        this.messageText = messageText;
        synchronized(this) {
            this.dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public void setNameText(String nameText) {
        this.nameText = nameText;
        synchronized(this) {
            this.dirtyFlags |= 256L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public void setPinned(Boolean isPinned) {
        this.isPinned = isPinned;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public void setRead(Boolean isRead) {
        this.isRead = isRead;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }

    /**
     * Bit 0x200 recomputes the root margin, the subtitle's invisible state, the footer colour, the
     * hint badge and the divider.
     */
    @Override
    public void setSelected(Boolean isSelected) {
        this.isSelected = isSelected;
        synchronized(this) {
            this.dirtyFlags |= 512L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    /**
     * Bit 0x40 reaches the same views as selected, through the same three masks.
     */
    @Override
    public void setSent(Boolean isSent) {
        this.isSent = isSent;
        synchronized(this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public void setTimeText(String timeText) {
        this.timeText = timeText;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setSubtitle(String subtitle) {
    }

    /**
     * Ids match those each setter reports. An unknown id returns false and changes nothing; a
     * value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setBadgeCount((Integer) variable);
        } else if (74 == variableId) {
            setLiked((Boolean) variable);
        } else if (104 == variableId) {
            setMessageText((String) variable);
        } else if (27 == variableId) {
            setNameText((String) variable);
        } else if (71 == variableId) {
            setPinned((Boolean) variable);
        } else if (85 == variableId) {
            setRead((Boolean) variable);
        } else if (68 == variableId) {
            setSelected((Boolean) variable);
        } else if (92 == variableId) {
            setSent((Boolean) variable);
        } else if (103 == variableId) {
            setTimeText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This binding registers no observable fields (it passes 0 local fields to the superclass), so
     * there is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

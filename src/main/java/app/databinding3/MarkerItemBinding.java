/*
 * Keeps a marker-item layout in step with eleven variables held by the parent class: strings for
 * title, subtitle, hint, footer and button text, a click listener, and five visibility flags. Each
 * setter stores its value, sets its own bit in dirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears the bits, derives visibility, texts, drawables
 * and dimensions from the flags, and writes only to views whose inputs changed. invalidateAll sets
 * one bit that every write step tests, and that is how the constructor forces the first full pass.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.DimensionUtils;
import adapters.TextBindingAdapters;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;
import com.calvavo.R;

public class MarkerItemBinding extends DetailBinding  {

    /**
     * Gives the marker_container view slot 8 in the mapped array, which the constructor casts to
     * FrameLayout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Set of pending work. Bits 0x1 to 0x400 each mark one variable, 0x800 means rebind
     * everything, and executeBindings adds higher bits while it runs. The field starts as all
     * ones, and the constructor's invalidateAll then narrows it to 0x800.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.marker_container, 8);
    }

    public MarkerItemBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Walks the root for nine views, and the private constructor casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }

    private MarkerItemBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[6],
                (ConstraintLayout) bindings[0], (AppCompatButton) bindings[7], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3], (TextView) bindings[1], (FrameLayout) bindings[8],
                (View) bindings[4]);
        // Resets each bound view's tag to null once mapping has used it.
        this.iconView.setTag(null);
        this.hintView.setTag(null);
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask executeBindings tests (0xa71, 0x851, 0xc00 and the
                // rest), so this one bit reruns every step.
                this.dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // The bits are taken and the field cleared in one locked step, so a setter that runs
        // meanwhile leaves its bit for the next pass instead of losing it.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Works from local copies of the variables, read once after the flags are taken.
        Boolean showIcon = this.showIcon;
        String buttonText = this.buttonText;
        Boolean showButton = this.showButton;
        Boolean showAction = this.showAction;
        String hint = this.hint;
        Boolean showHint = this.showHint;
        String subtitle = this.subtitle;
        android.view.View.OnClickListener clickListener = this.clickListener;
        String title = this.title;
        Boolean showDivider = this.showDivider;
        String footer = this.footer;
        float floatDimenSubtitle;
        Drawable drawableSubtitle;
        String stringSubtitle;
        boolean iconHidden;
        boolean iconShown;
        // The low bits mark changed variables; the higher bits record which side of each condition was taken.
        if ((dirtyFlags & 0xa71L) != 0L) {
            // safeUnbox turns a null showIcon into false, so an unset flag behaves like a hidden
            // icon.
            iconShown = safeUnbox(showIcon);
            if ((dirtyFlags & 0x851L) != 0L) {
                if (iconShown) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x801L) != 0L) {
                if (iconShown) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x80000000L | 0x8000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x40000000L | 0x4000000000L;
                }
            }
            // When showIcon changed, the subtitle's look is worked out ahead of time. True gives
            // the completed string, margin_base padding and the success background; false or null
            // gives the pending string, margin_large and the pending background.
            if ((dirtyFlags & 0x801L) != 0L) {
                stringSubtitle = subtitleView.getResources()
                        .getString(iconShown ? R.string.criteria_status_completed
                        : R.string.criteria_status_pending);
                if (iconShown) {
                    floatDimenSubtitle = subtitleView.getResources().getDimension(R.dimen.margin_base);
                } else {
                    floatDimenSubtitle = subtitleView.getResources().getDimension(R.dimen.margin_large);
                }
                if (iconShown) {
                    drawableSubtitle = DrawableUtils.getDrawable(subtitleView.getContext(),
                            R.drawable.bg_rect_rounded_success_20);
                } else {
                    drawableSubtitle = DrawableUtils.getDrawable(subtitleView.getContext(),
                            R.drawable.bg_rect_rounded_pending_20);
                }
            } else {
                // With no showIcon change, these nulls and zero are never applied, because the
                // step that writes them uses the same 0x801 test.
                stringSubtitle = null;
                drawableSubtitle = null;
                floatDimenSubtitle = 0.0F;
            }
            long dirtyFlagsIconHidden = dirtyFlags & 0xa21L;
            if (dirtyFlagsIconHidden != 0L) {
                // iconHidden is the negation of the unboxed flag, so a null showIcon counts as
                // hidden.
                iconHidden = !iconShown;
                if (dirtyFlagsIconHidden != 0L) {
                    dirtyFlags |= iconHidden ? 34359738368L : 17179869184L;
                }
            } else {
                iconHidden = false;
            }
        } else {
            stringSubtitle = null;
            drawableSubtitle = null;
            iconShown = false;
            floatDimenSubtitle = 0.0F;
            iconHidden = false;
        }
        // showButton only chooses the divider background: true gives the success drawable, and
        // false or null gives the faint black one.
        long dirtyFlagsShowButton = dirtyFlags & 0x804L;
        Drawable drawableDivider;
        if (dirtyFlagsShowButton != 0L) {
            boolean buttonShown = safeUnbox(showButton);
            if (dirtyFlagsShowButton != 0L) {
                dirtyFlags |= buttonShown ? 8388608L : 4194304L;
            }
            if (buttonShown) {
                drawableDivider = DrawableUtils.getDrawable(dividerView.getContext(),
                        R.drawable.bg_rect_rounded_success_5);
            } else {
                drawableDivider = DrawableUtils.getDrawable(dividerView.getContext(),
                        R.drawable.bg_rect_rounded_black_alpha10_5);
            }
        } else {
            drawableDivider = null;
        }
        // Mask 0xa28 covers showAction, showHint, showDivider and full rebind, which are the
        // inputs of divider visibility.
        long dirtyFlagsShowAction = dirtyFlags & 0xa28L;
        boolean actionShown;
        if (dirtyFlagsShowAction != 0L) {
            actionShown = safeUnbox(showAction);
            if (dirtyFlagsShowAction != 0L) {
                // The recorded side tells later steps whether showHint still has to be read; bit
                // 0x1000000000 means the action is off.
                dirtyFlags |= actionShown ? 137438953472L : 68719476736L;
            }
        } else {
            actionShown = false;
        }
        boolean hasHint;
        if ((dirtyFlags & 0x810L) != 0L) {
            // The hint view's visibility depends only on hint being non-null, not on showHint.
            hasHint = hint != null;
        } else {
            hasHint = false;
        }
        long dirtyFlagsListener = dirtyFlags & 0xaa3L;
        boolean noClickListener;
        if (dirtyFlagsListener != 0L) {
            // A missing listener is one of the ways the action button ends up hidden.
            noClickListener = clickListener == null;
            if (dirtyFlagsListener != 0L) {
                dirtyFlags |= noClickListener ? 134217728L : 67108864L;
            }
        } else {
            noClickListener = false;
        }
        long dirtyFlagsShowDivider = dirtyFlags & 0xa20L;
        boolean dividerShown;
        if (dirtyFlagsShowDivider != 0L) {
            dividerShown = safeUnbox(showDivider);
            if (dirtyFlagsShowDivider != 0L) {
                if (dividerShown) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        } else {
            dividerShown = false;
        }
        boolean buttonHidden;
        // Bit 0x4000000 was set above only when a listener exists, so this branch catches a
        // listener paired with null button text.
        if ((dirtyFlags & 0x4000000L) != 0L && buttonText == null) {
            buttonHidden = true;
        } else {
            buttonHidden = false;
        }
        boolean hintShown;
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            hintShown = safeUnbox(showHint);
        } else {
            hintShown = false;
        }
        if ((dirtyFlags & 0x400000000L) != 0L) {
            dividerShown = safeUnbox(showDivider);
            if ((dirtyFlags & 0xa20L) != 0L) {
                if (dividerShown) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        }
        long dirtyFlagsButtonHidden = dirtyFlags & 0xaa3L;
        if (dirtyFlagsButtonHidden != 0L) {
            // Together with the check above, buttonHidden ends up true when either the listener or
            // the button text is null. For example, a listener with null text gives true.
            if (noClickListener) {
                buttonHidden = true;
            }
            if (dirtyFlagsButtonHidden != 0L) {
                dirtyFlags |= buttonHidden ? 8589934592L : 4294967296L;
            }
        } else {
            buttonHidden = false;
        }
        long dirtyFlagsTitlePartial = dirtyFlags & 0xa21L;
        boolean titleShownPartial;
        // titleShownPartial is true when the icon is hidden; otherwise it takes showDivider, which
        // was read only after bit 0x400000000 recorded that the icon is shown.
        if (dirtyFlagsTitlePartial != 0L) {
            if (iconHidden) {
                titleShownPartial = true;
            } else {
                titleShownPartial = dividerShown;
            }
            if (dirtyFlagsTitlePartial != 0L) {
                dirtyFlags |= titleShownPartial ? 33554432L : 16777216L;
            }
        } else {
            titleShownPartial = false;
        }
        long dirtyFlagsDividerPartial = dirtyFlags & 0xa28L;
        boolean dividerHiddenPartial;
        if (dirtyFlagsDividerPartial != 0L) {
            // dividerHiddenPartial is showAction or, when the action is off, showHint.
            if (actionShown) {
                dividerHiddenPartial = true;
            } else {
                dividerHiddenPartial = hintShown;
            }
            if (dirtyFlagsDividerPartial != 0L) {
                dirtyFlags |= dividerHiddenPartial ? 131072L : 65536L;
            }
        } else {
            dividerHiddenPartial = false;
        }
        // Bit 0x100000000 means the button is not hidden, so showIcon must be known for
        // buttonHiddenOrIconShown. It is read again here because the first block may have been
        // skipped, for example when only clickListener changed.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            iconShown = safeUnbox(showIcon);
            if ((dirtyFlags & 0x851L) != 0L) {
                if (iconShown) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x801L) != 0L) {
                if (iconShown) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x80000000L | 0x8000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x40000000L | 0x4000000000L;
                }
            }
        }
        // The icon and divider have not already made the title visible, so showHint decides it.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            hintShown = safeUnbox(showHint);
        }
        // Bit 0x10000 means neither the action nor the hint hides the divider, so showDivider is
        // read for the final answer.
        if ((dirtyFlags & 0x10000L) != 0L) {
            dividerShown = safeUnbox(showDivider);
            if ((dirtyFlags & 0xa20L) != 0L) {
                if (dividerShown) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        }
        boolean dividerHidden;
        // Worked case: showAction false, showHint false and showDivider true give dividerHidden
        // true, while all three false keep the divider shown.
        if ((dirtyFlags & 0xa28L) != 0L) {
            if (dividerHiddenPartial) {
                dividerHidden = true;
            } else {
                dividerHidden = dividerShown;
            }
        } else {
            dividerHidden = false;
        }
        boolean titleShown;
        if ((dirtyFlags & 0xa21L) != 0L) {
            // The title view is visible when showIcon is false or null, or when showDivider or
            // showHint is true.
            titleShown = titleShownPartial ? true : hintShown;
        } else {
            titleShown = false;
        }
        long dirtyFlagsButtonOrIcon = dirtyFlags & 0xaa3L;
        boolean buttonHiddenOrIconShown;
        if (dirtyFlagsButtonOrIcon != 0L) {
            if (buttonHidden) {
                buttonHiddenOrIconShown = true;
            } else {
                buttonHiddenOrIconShown = iconShown;
            }
            if (dirtyFlagsButtonOrIcon != 0L) {
                dirtyFlags |= buttonHiddenOrIconShown ? 2097152L : 1048576L;
            }
        } else {
            buttonHiddenOrIconShown = false;
        }
        // Bit 0x100000 means the button is visible and the icon is off, so showDivider becomes the
        // next deciding input.
        if ((dirtyFlags & 0x100000L) != 0L) {
            dividerShown = safeUnbox(showDivider);
            if ((dirtyFlags & 0xa20L) != 0L) {
                if (dividerShown) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        }
        // Mask 0x851 covers showIcon, hint, subtitle and full rebind. With the icon off the hint
        // view gets hint, and with the icon on it gets subtitle.
        String hintText = (dirtyFlags & 0x851L) != 0L ? !iconShown ? hint : subtitle : null;
        long dirtyFlagsButtonOrDivider = dirtyFlags & 0xaa3L;
        boolean buttonHiddenOrDivider;
        if (dirtyFlagsButtonOrDivider != 0L) {
            if (buttonHiddenOrIconShown) {
                buttonHiddenOrDivider = true;
            } else {
                buttonHiddenOrDivider = dividerShown;
            }
            if (dirtyFlagsButtonOrDivider != 0L) {
                dirtyFlags |= buttonHiddenOrDivider ? 32768L : 16384L;
            }
        } else {
            buttonHiddenOrDivider = false;
        }
        // Bit 0x10000000000 (divider off) or 0x4000 (button still not hidden) means showHint is
        // needed for the container margin or for the action button.
        if ((dirtyFlags & 0x10000004000L) != 0L) {
            hintShown = safeUnbox(showHint);
        }
        // The action button is hidden when the listener or the button text is null, or when
        // showIcon, showDivider or showHint is true. For example, a listener and text with every
        // flag false keeps it visible.
        boolean actionButtonHidden = (dirtyFlags & 0xaa3L) != 0L ? buttonHiddenOrDivider ? true : hintShown : false;
        long dirtyFlagsContainerMargin = dirtyFlags & 0xa20L;
        float floatDimenContainer;
        if (dirtyFlagsContainerMargin != 0L) {
            // hintShown is reused here to mean showDivider or showHint. True gives the container
            // margin_medium and hides subtitleView; false gives margin_none and shows it.
            if (dividerShown) {
                hintShown = true;
            }
            if (dirtyFlagsContainerMargin != 0L) {
                dirtyFlags |= hintShown ? 536870912L : 268435456L;
            }
            floatDimenContainer = container.getResources()
                    .getDimension(hintShown ? R.dimen.margin_medium : R.dimen.margin_none);
        } else {
            floatDimenContainer = 0.0F;
            // The reset keeps hintShown from carrying an earlier meaning, and the step that writes
            // it runs under the same 0xa20 test.
            hintShown = false;
        }
        // Applied only when showIcon changed or on a full rebind.
        if ((dirtyFlags & 0x801L) != 0L) {
            ViewUtils.setVisible(iconView, iconShown);
            ViewUtils.setBackground(subtitleView, drawableSubtitle);
            // Start and end padding both get the same pixel size from the dimension, and top and
            // bottom keep their current values.
            subtitleView.setPaddingRelative(DimensionUtils.toPixelSize(floatDimenSubtitle), subtitleView.getPaddingTop(),
                    subtitleView.getPaddingEnd(), subtitleView.getPaddingBottom());
            int paddingEnd = DimensionUtils.toPixelSize(floatDimenSubtitle);
            subtitleView.setPaddingRelative(subtitleView.getPaddingStart(), subtitleView.getPaddingTop(), paddingEnd,
                    subtitleView.getPaddingBottom());
            TextBindingAdapters.setText(subtitleView, stringSubtitle);
        }
        // Each remaining write is guarded by its own mask, so a change to one variable touches
        // only the views derived from it. Footer (0x400) and title text (0x100) depend on nothing
        // else.
        if ((dirtyFlags & 0x810L) != 0L) {
            ViewUtils.setVisible(hintView, hasHint);
        }
        if ((dirtyFlags & 0x851L) != 0L) {
            TextBindingAdapters.setText(hintView, hintText);
        }
        if ((dirtyFlags & 0xa20L) != 0L) {
            ViewUtils.setLayoutMargin(container, floatDimenContainer);
            ViewUtils.setHidden(subtitleView, hintShown);
        }
        if ((dirtyFlags & 0xaa3L) != 0L) {
            ViewUtils.setHidden(actionButton, actionButtonHidden);
        }
        if ((0x880L & dirtyFlags) != 0L) {
            // The listener is attached even when the button ends up hidden.
            actionButton.setOnClickListener(clickListener);
        }
        if ((0x802L & dirtyFlags) != 0L) {
            TextBindingAdapters.setText(actionButton, buttonText);
        }
        if ((0xc00L & dirtyFlags) != 0L) {
            TextBindingAdapters.setText(footerView, footer);
        }
        if ((dirtyFlags & 0xa21L) != 0L) {
            ViewUtils.setVisible(titleView, titleShown);
        }
        if ((0x900L & dirtyFlags) != 0L) {
            TextBindingAdapters.setText(titleView, title);
        }
        if ((dirtyFlags & 0xa28L) != 0L) {
            ViewUtils.setHidden(dividerView, dividerHidden);
        }
        if ((dirtyFlags & 0x804L) != 0L) {
            ViewUtils.setBackground(dividerView, drawableDivider);
        }
    }

    @Override
    public void setHint(@Nullable final String value) {
        // Every setter follows this pattern: store the field, set its bit under the lock, notify
        // property observers and request a rebind. Several calls made before the rebind runs are
        // served by one executeBindings pass.
        this.hint = value;
        synchronized(this) {
                // 0x10 reaches the hint view's visibility and its text.
                this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setShowButton(@Nullable final Boolean value) {
        // 0x4 only changes the divider's background drawable.
        this.showButton = value;
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setShowHint(@Nullable final Boolean value) {
        // Bit 0x20 is showHint. It affects title, dividerView, action button, container margin and
        // subtitle visibility.
        this.showHint = value;
        synchronized(this) {
                this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(@Nullable final Boolean value) {
        // 0x200 feeds the title, divider, action button, container margin and subtitle visibility
        // steps.
        this.showDivider = value;
        synchronized(this) {
                this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setShowAction(@Nullable final Boolean value) {
        // 0x8 affects only the divider's visibility.
        this.showAction = value;
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable final String value) {
        // 0x2 sets the button text and also feeds whether the button is hidden.
        this.buttonText = value;
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable final android.view.View.OnClickListener value) {
        // 0x80 reruns both the listener assignment and the action button visibility step.
        this.clickListener = value;
        synchronized(this) {
                this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setShowIcon(@Nullable final Boolean value) {
        // 0x1 reaches the icon, subtitle look, hint text, title visibility and action button
        // steps.
        this.showIcon = value;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setFooter(@Nullable final String value) {
        this.footer = value;
        synchronized(this) {
                this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable final String value) {
        this.title = value;
        synchronized(this) {
                this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable final String value) {
        this.subtitle = value;
        synchronized(this) {
                // 0x40 only changes the hint view's text, and it only shows there while the icon
                // is on.
                this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }
}

/*
 * Binds a list screen with header, subheader, footer, value and action texts around a recycler and
 * a button, using no variables. setVariable accepts none, so each full pass starts from
 * invalidateAll's 0x400 bit. executeBindings snapshots and clears the flags, then works through
 * chains of derived bits that decide which visibility, margin and label expressions to evaluate.
 * It finally pushes margins, visibility and text to the views whose masks are hit.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.view.util.ViewUtils;
import com.calvavo.R;

public class CriteriaStepsBinding extends ListScreenBindingBase2 {

    public long dirtyFlags = -1L;

    public CriteriaStepsBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, no includes and no id map: every bound view is found by its binding tag,
        // with slot 0 as the ConstraintLayout root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private CriteriaStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: root 0, button 7, recycler 5, then
        // text views 3, 2, 6, 4 and 1.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatButton) bindings[7], (RecyclerView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);

        this.root.setTag(null);
        this.button.setTag(null);
        this.recycler.setTag(null);
        this.headerText.setTag(null);
        this.subheaderText.setTag(null);
        this.footerText.setTag(null);
        this.valueText.setTag(null);
        this.actionText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view; invalidateAll then
        // schedules the first full pass.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each bit of the snapshot marks a binding expression that has to be evaluated again.
        long subheaderFlags = dirtyFlagsSnapshot & 0x561L;
        int subheaderDirty;
        // Mask 0x561 covers the subheader inputs plus 0x400. When it is hit, subheaderDirty
        // becomes 1 and derived bit 0x400000000 is set.
        if (subheaderFlags != 0L) {
            if (subheaderFlags != 0L) {
                dirtyFlagsSnapshot |= 0x400000000L;
            }
            subheaderDirty = 1;
        } else {
            subheaderDirty = 0;
        }
        // The header follows the same pattern, with mask 0x562 and derived bit 0x40000.
        long headerFlags = dirtyFlagsSnapshot & 0x562L;
        int headerDirty;
        if (headerFlags != 0L) {
            if (headerFlags != 0L) {
                dirtyFlagsSnapshot |= 0x40000L;
            }
            headerDirty = 1;
        } else {
            headerDirty = 0;
        }
        long valueMarginFlags = dirtyFlagsSnapshot & 0x410L;
        float valueTopMargin;
        if (valueMarginFlags != 0L) {
            // safeUnbox gives false for the null Boolean, so the value text gets the margin_none
            // dimension and bit 0x20000000 is set.
            boolean largeMargin = ViewDataBinding.safeUnbox((Boolean) null);
            if (valueMarginFlags != 0L) {
                dirtyFlagsSnapshot |= largeMargin ? 1073741824L : 536870912L;
            }
            valueTopMargin = largeMargin ? valueText.getResources().getDimension(R.dimen.margin_xxl)
                    : valueText.getResources().getDimension(R.dimen.margin_none);
        } else {
            valueTopMargin = 0.0F;
        }
        float unfocusedMargin;
        float focusedMargin;
        boolean isReasons;
        // isReasons picks the recycler margins: true gives margin_medium on top and margin_xs
        // below, false gives margin_base and margin_large. It also sets 0x1000000000 or
        // 0x800000000; the latter enables the step label below.
        if ((dirtyFlagsSnapshot & 0x520L) != 0L) {
            isReasons = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlagsSnapshot & 0x420L) != 0L) {
                if (isReasons) {
                    dirtyFlagsSnapshot = dirtyFlagsSnapshot | 0x400000L | 0x10000000L;
                } else {
                    dirtyFlagsSnapshot = dirtyFlagsSnapshot | 0x200000L | 0x8000000L;
                }
            }
            if ((dirtyFlagsSnapshot & 0x520L) != 0L) {
                if (isReasons) {
                    dirtyFlagsSnapshot |= 0x1000000000L;
                } else {
                    dirtyFlagsSnapshot |= 0x800000000L;
                }
            }
            if ((dirtyFlagsSnapshot & 0x420L) != 0L) {
                focusedMargin = this.recycler.getResources().getDimension(isReasons ? R.dimen.margin_medium : R.dimen.margin_base);
                unfocusedMargin = this.recycler.getResources().getDimension(isReasons ? R.dimen.margin_xs : R.dimen.margin_large);
            } else {
                focusedMargin = 0.0F;
                unfocusedMargin = 0.0F;
            }
        } else {
            focusedMargin = 0.0F;
            unfocusedMargin = 0.0F;
            isReasons = false;
        }
        // The action chain uses mask 0x5e0, marks derived bit 0x1000 and records that its inputs
        // are dirty.
        long actionFlags = dirtyFlagsSnapshot & 0x5e0L;
        int actionDirty;
        if (actionFlags != 0L) {
            if (actionFlags != 0L) {
                dirtyFlagsSnapshot |= 0x1000L;
            }
            actionDirty = 1;
        } else {
            actionDirty = 0;
        }
        boolean fallbackVisible;
        if ((dirtyFlagsSnapshot & 0x800L) != 0L) {
            fallbackVisible = ViewDataBinding.safeUnbox((Boolean) null);
        } else {
            fallbackVisible = false;
        }
        boolean stepsVisible;
        if ((dirtyFlagsSnapshot & 0x200020000L) != 0L) {
            stepsVisible = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlagsSnapshot & 0x800000000L) != 0L) {
                if (stepsVisible) {
                    dirtyFlagsSnapshot |= 0x4000000L;
                } else {
                    dirtyFlagsSnapshot |= 0x2000000L;
                }
            }
        } else {
            stepsVisible = false;
        }
        long actionStateFlags = dirtyFlagsSnapshot & 0x5e0L;
        boolean actionPrimary;
        // A dirty action input makes actionPrimary true and sets 0x100000. Only a false result
        // sets 0x80000, which triggers the second stepsVisible read further down.
        if (actionStateFlags != 0L) {
            if (actionDirty != 0) {
                actionPrimary = true;
            } else {
                actionPrimary = fallbackVisible;
            }
            if (actionStateFlags != 0L) {
                if (actionPrimary) {
                    dirtyFlagsSnapshot |= 0x100000L;
                } else {
                    dirtyFlagsSnapshot |= 0x80000L;
                }
            }
        } else {
            actionPrimary = false;
        }
        long headerStateFlags = dirtyFlagsSnapshot & 0x562L;
        boolean headerPrimary;
        // Header and subheader resolve the same way: true when their inputs were dirty, otherwise
        // the stepsVisible value. A false result sets 0x2000 or 0x8000 respectively.
        if (headerStateFlags != 0L) {
            if (headerDirty != 0) {
                headerPrimary = true;
            } else {
                headerPrimary = stepsVisible;
            }
            if (headerStateFlags != 0L) {
                dirtyFlagsSnapshot |= headerPrimary ? 16384L : 8192L;
            }
        } else {
            headerPrimary = false;
        }
        long subheaderStateFlags = dirtyFlagsSnapshot & 0x561L;
        boolean subheaderPrimary;
        if (subheaderStateFlags != 0L) {
            if (subheaderDirty != 0) {
                subheaderPrimary = true;
            } else {
                subheaderPrimary = stepsVisible;
            }
            if (subheaderStateFlags != 0L) {
                dirtyFlagsSnapshot |= subheaderPrimary ? 65536L : 32768L;
            }
        } else {
            subheaderPrimary = false;
        }
        // Runs only when the header or subheader chain came out false (bit 0x2000 or 0x8000), and
        // re-reads isReasons and its derived bits.
        if ((dirtyFlagsSnapshot & 0xa000L) != 0L) {
            isReasons = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlagsSnapshot & 0x420L) != 0L) {
                if (isReasons) {
                    dirtyFlagsSnapshot = dirtyFlagsSnapshot | 0x400000L | 0x10000000L;
                } else {
                    dirtyFlagsSnapshot = dirtyFlagsSnapshot | 0x200000L | 0x8000000L;
                }
            }
            if ((dirtyFlagsSnapshot & 0x520L) != 0L) {
                if (isReasons) {
                    dirtyFlagsSnapshot |= 0x1000000000L;
                } else {
                    dirtyFlagsSnapshot |= 0x800000000L;
                }
            }
        }
        // Runs only when actionPrimary came out false (bit 0x80000).
        if ((dirtyFlagsSnapshot & 0x80000L) != 0L) {
            stepsVisible = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlagsSnapshot & 0x800000000L) != 0L) {
                if (stepsVisible) {
                    dirtyFlagsSnapshot |= 0x4000000L;
                } else {
                    dirtyFlagsSnapshot |= 0x2000000L;
                }
            }
        }
        long headerFallbackFlags = dirtyFlagsSnapshot & 0x562L;
        boolean headerSecondary;
        // The secondary header value is true if headerPrimary was, else isReasons. A false result
        // sets 0x2000000000, which triggers the fallbackVisible read below.
        if (headerFallbackFlags != 0L) {
            if (headerPrimary) {
                headerSecondary = true;
            } else {
                headerSecondary = isReasons;
            }
            if (headerFallbackFlags != 0L) {
                dirtyFlagsSnapshot |= headerSecondary ? 274877906944L : 137438953472L;
            }
        } else {
            headerSecondary = false;
        }
        long subheaderFallbackFlags = dirtyFlagsSnapshot & 0x561L;
        boolean subheaderSecondary;
        if (subheaderFallbackFlags != 0L) {
            if (subheaderPrimary) {
                subheaderSecondary = true;
            } else {
                subheaderSecondary = isReasons;
            }
            if (subheaderFallbackFlags != 0L) {
                dirtyFlagsSnapshot |= subheaderSecondary ? 4294967296L : 2147483648L;
            }
        } else {
            subheaderSecondary = false;
        }
        // stepsVisible is forced true when actionPrimary is true. A false result sets 0x800000,
        // and the isReasons block below then runs.
        long actionFallbackFlags = dirtyFlagsSnapshot & 0x5e0L;
        if (actionFallbackFlags != 0L) {
            if (actionPrimary) {
                stepsVisible = true;
            }
            if (actionFallbackFlags != 0L) {
                if (stepsVisible) {
                    dirtyFlagsSnapshot |= 0x1000000L;
                } else {
                    dirtyFlagsSnapshot |= 0x800000L;
                }
            }
        } else {
            stepsVisible = false;
        }
        if ((dirtyFlagsSnapshot & 0x800000L) != 0L) {
            isReasons = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlagsSnapshot & 0x420L) != 0L) {
                if (isReasons) {
                    dirtyFlagsSnapshot = dirtyFlagsSnapshot | 0x400000L | 0x10000000L;
                } else {
                    dirtyFlagsSnapshot = dirtyFlagsSnapshot | 0x200000L | 0x8000000L;
                }
            }
            if ((dirtyFlagsSnapshot & 0x520L) != 0L) {
                if (isReasons) {
                    dirtyFlagsSnapshot |= 0x1000000000L;
                } else {
                    dirtyFlagsSnapshot |= 0x800000000L;
                }
            }
        }
        // Bits 0x2000000000 (header false) and 0x80000000 (subheader false) both come from the
        // secondary checks above.
        if ((dirtyFlagsSnapshot & 0x2080000000L) != 0L) {
            fallbackVisible = ViewDataBinding.safeUnbox((Boolean) null);
        }
        // Each final flag is true if its chain was true at any step, otherwise it takes the last
        // fallback value. For example, after invalidateAll (0x400) every primary check sees dirty
        // inputs, so the header, subheader and action flags all end up true.
        boolean isActionVisible = (dirtyFlagsSnapshot & 0x5e0L) != 0L ? stepsVisible ? true : isReasons : false;
        boolean isSubheaderVisible = (dirtyFlagsSnapshot & 0x561L) != 0L ? subheaderSecondary ? true : fallbackVisible : false;
        boolean isHeaderVisible = (dirtyFlagsSnapshot & 0x562L) != 0L ? headerSecondary ? true : fallbackVisible : false;
        long stepLabelFlags = dirtyFlagsSnapshot & 0x800000000L;
        String stepLabel;
        if (stepLabelFlags != 0L) {
            // nextSteps chooses next_steps or criteria for the value text; after invalidateAll it
            // unboxes to false, which gives criteria.
            boolean nextSteps = ViewDataBinding.safeUnbox((Boolean) null);
            if (stepLabelFlags != 0L) {
                if (nextSteps) {
                    dirtyFlagsSnapshot |= 0x4000000L;
                } else {
                    dirtyFlagsSnapshot |= 0x2000000L;
                }
            }
            stepLabel = valueText.getResources().getString(nextSteps ? R.string.next_steps : R.string.criteria);
        } else {
            stepLabel = null;
        }
        long reasonsFlags = dirtyFlagsSnapshot & 0x520L;
        // isReasons overrides the label with probable_reasons. If the reasons mask is not hit, the
        // label is cleared and the value text is left untouched.
        if (reasonsFlags != 0L) {
            if (isReasons) {
                stepLabel = valueText.getResources().getString(R.string.probable_reasons);
            }
        } else {
            stepLabel = null;
        }
        // Each view update below runs only when its mask shares a bit with the snapshot. Since
        // 0x400 is in every mask, a full invalidation rewrites them all.
        if ((0x408L & dirtyFlagsSnapshot) != 0L) {
            button.setOnClickListener(null);
        }
        if ((0x600L & dirtyFlagsSnapshot) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(button, null);
        }
        if ((0x400L & dirtyFlagsSnapshot) != 0L) {
            ViewUtils.enableNestedScrolling(recycler, false);
        }
        if ((dirtyFlagsSnapshot & 0x420L) != 0L) {
            ViewUtils.setTopMargin(recycler, focusedMargin);
            ViewUtils.setBottomMargin(recycler, unfocusedMargin);
            // Footer visibility follows isReasons, which is false after a full pass, and is set
            // together with the recycler margins.
            ViewUtils.setVisible(footerText, isReasons);
        }
        if ((0x562L & dirtyFlagsSnapshot) != 0L) {
            ViewUtils.setGone(headerText, isHeaderVisible);
        }
        if ((0x402L & dirtyFlagsSnapshot) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(headerText, null);
        }
        if ((0x561L & dirtyFlagsSnapshot) != 0L) {
            ViewUtils.setGone(subheaderText, isSubheaderVisible);
        }
        if ((0x401L & dirtyFlagsSnapshot) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subheaderText, null);
        }
        if ((0x404L & dirtyFlagsSnapshot) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerText, null);
        }
        if ((0x410L & dirtyFlagsSnapshot) != 0L) {
            ViewUtils.setTopMargin(valueText, valueTopMargin);
        }
        if (reasonsFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueText, stepLabel);
        }
        if ((dirtyFlagsSnapshot & 0x5e0L) != 0L) {
            ViewUtils.setGone(actionText, isActionVisible);
        }
        if ((dirtyFlagsSnapshot & 0x480L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(actionText, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x400, which every mask in executeBindings contains, so the next pass
            // evaluates all expressions.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    /**
     * This layout takes no variables, so every id returns false.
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

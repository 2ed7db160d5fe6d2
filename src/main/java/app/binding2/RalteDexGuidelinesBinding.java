/*
 * Binds the guidelines dialog to five values: title, description, continue text, an enabled flag
 * and a clickable flag. Each setter stores its value, marks its own bit in dirtyFlags and requests
 * a rebind. executeBindings reads and clears the bits and updates only the views whose inputs
 * changed. The enabled flag sets the continue button's background, text color and enabled state
 * together with the progress bar and the description's clickability. An empty continue text falls
 * back to a string resource. invalidateAll's bit 0x20 is in every mask that guards a view write,
 * so the first pass writes all views.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;
import adapters.TextBindingAdapters;

import com.calvavo.R;

public class RalteDexGuidelinesBinding extends RalteDexGuidelinesBindingBase {

    /**
     * Views found by id rather than by binding tag go to slots 6 to 8 of the nine-slot array.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.peer_chat_guidelines_container, 6);
        VIEW_ID_MAP.put(R.id.recycler_view, 7);
        VIEW_ID_MAP.put(R.id.continue_btn_container, 8);
    }

    /**
     * Setters OR their bits into this field. The constructor's invalidateAll call replaces the
     * initial all-ones value with 0x20.
     */
    public long dirtyFlags = -1L;

    public RalteDexGuidelinesBinding(DataBindingComponent bindingComponent, View root) {
        // This layout has no included layouts, so null is passed for the includes table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_ID_MAP));
    }

    private RalteDexGuidelinesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ScrollView, slots 1 to 5 are the bound views, and slots 6 to 8 are
        // the id-mapped ones. Each is cast to the type the base constructor expects.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[5],
                (FrameLayout) bindings[8],
                (ProgressBar) bindings[4],
                (AppCompatImageView) bindings[2],
                (ConstraintLayout) bindings[6],
                (AppCompatTextView) bindings[3],
                (RecyclerView) bindings[7],
                (AppCompatTextView) bindings[1]);

        // Clears the layout tags that were used to locate the bound views.
        this.continueButton.setTag(null);
        this.progressBar.setTag(null);
        this.iconView.setTag(null);

        ScrollView scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);

        this.descriptionView.setTag(null);
        this.titleView.setTag(null);

        // Lets DataBindingUtil find this binding from the root view, then schedules the first full
        // pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setContinueClickable(Boolean value) {
        // Bit 0x8 controls only the visibility of iconView. A null value unboxes to false, which
        // hides the icon.
        this.continueClickable = value;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public void setDescription(String value) {
        // Bit 0x2. The value is written to descriptionView.
        this.description = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public void setTitle(String value) {
        // Bit 0x4. The value is written to titleView.
        this.title = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Takes and clears the dirty bits in one locked step, so a bit set by a concurrent setter
        // lands in the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean enabled = this.continueEnabled;
        String description = this.description;
        String title = this.title;
        Boolean clickable = this.continueClickable;
        String continueText = this.continueText;

        // An enabled value of true gives the gradient background, textColorPrimaryInverse and a
        // hidden progress bar. False or null gives the outlined background, textColorHighlight and
        // a visible progress bar.
        long enabledFlags = flags & 0x21L;
        boolean isEnabled;
        Drawable continueBg;
        int continueTextColor;
        boolean progressVisible;
        if (enabledFlags != 0L) {
            isEnabled = safeUnbox(enabled);
            if (enabledFlags != 0L) {
                if (isEnabled) {
                    flags |= 0x80L;
                    flags |= 0x800L;
                } else {
                    flags |= 0x40L;
                    flags |= 0x400L;
                }
            }
            continueBg = DrawableUtils.getDrawable(continueButton.getContext(), isEnabled
                    ? R.drawable.bg_rect_rounded_gradient_blue_50
                    : R.drawable.bg_rect_blue_outline_transparent_body_50);
            continueTextColor = getColorFromResource(continueButton, isEnabled
                    ? R.color.textColorPrimaryInverse : R.color.textColorHighlight);
            progressVisible = safeUnbox(!isEnabled);
        } else {
            isEnabled = false;
            continueBg = null;
            progressVisible = false;
            continueTextColor = 0;
        }

        // The icon shows only when continueClickable is true. It is recomputed only when that
        // value or invalidateAll is dirty.
        boolean isIconVisible = (flags & 0x28L) != 0L ? safeUnbox(clickable) : false;

        long textFlags = flags & 0x30L;
        boolean isContinueTextEmpty;
        if (textFlags != 0L) {
            isContinueTextEmpty = TextUtils.isEmpty(continueText);
            if (textFlags != 0L) {
                if (isContinueTextEmpty) {
                    flags |= 0x200L;
                } else {
                    flags |= 0x100L;
                }
            }
        } else {
            isContinueTextEmpty = false;
        }

        // The net effect is that the default string is used exactly when the continue text is
        // empty. For null or "", isEmpty is true, so useDefaultText stays true. For "Go", the text
        // is neither empty nor null, so useDefaultText becomes false and "Go" is shown.
        boolean useDefaultText = true;
        boolean isContinueTextNull = (flags & 0x100L) != 0L && continueText == null;
        long defaultTextFlags = flags & 0x30L;
        if (defaultTextFlags != 0L) {
            if (!isContinueTextEmpty) {
                useDefaultText = isContinueTextNull;
            }
            if (defaultTextFlags != 0L) {
                flags |= useDefaultText ? 0x2000L : 0x1000L;
            }
        } else {
            useDefaultText = false;
        }

        long continueTextFlags = flags & 0x30L;
        if (continueTextFlags != 0L) {
            // Falls back to the default label when no text is set.
            if (useDefaultText) {
                continueText = continueButton.getResources().getString(R.string.understand);
            }
        } else {
            continueText = null;
        }

        // The description's clickable and focusable states follow the enabled flag along with the
        // button.
        if ((0x21L & flags) != 0L) {
            ViewUtils.setBackground(continueButton, continueBg);
            continueButton.setEnabled(isEnabled);
            continueButton.setTextColor(continueTextColor);
            ViewUtils.setVisible(progressBar, progressVisible);
            descriptionView.setClickable(isEnabled);
            descriptionView.setFocusable(isEnabled);
        }
        if (continueTextFlags != 0L) {
            TextBindingAdapters.setText(continueButton, continueText);
        }
        // Only the invalidateAll bit reaches this step, so the highlight is reset on a full pass
        // but not when the text changes.
        if ((0x20L & flags) != 0L) {
            ViewUtils.setHighlighted(continueButton, false);
        }
        if ((flags & 0x28L) != 0L) {
            ViewUtils.setVisible(iconView, isIconVisible);
        }
        if ((0x22L & flags) != 0L) {
            TextBindingAdapters.setText(descriptionView, description);
        }
        if ((flags & 0x24L) != 0L) {
            TextBindingAdapters.setText(titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own bits count as pending.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x20 is in every mask that guards a view write.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setContinueEnabled(Boolean value) {
        // Bit 0x1. This value drives the continue button styling, the progress bar and the
        // description's clickability.
        this.continueEnabled = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void setContinueText(String value) {
        // Bit 0x10. An empty or null value makes the button show the default understand string
        // instead.
        this.continueText = value;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the same ids the setters notify with. An unknown id returns false, and a
        // value of the wrong type fails its cast.
        boolean variableSet = true;
        if (60 == variableId) {
            setContinueClickable((Boolean) variable);
        } else if (153 == variableId) {
            setDescription((String) variable);
        } else if (187 == variableId) {
            setTitle((String) variable);
        } else if (15 == variableId) {
            setContinueEnabled((Boolean) variable);
        } else if (30 == variableId) {
            setContinueText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}

/*
 * Concrete feedback-options binding. mapBindings fills a 24-slot array with no includes, and the
 * constructor hands the slots to the base in parameter order. The dirty flags select three groups:
 * bits 1 or 8 rebind title and subtitle visibility, bits 4 or 8 rebind the header text, and bits 2
 * or 8 rebind the visibility of the dividers and options container. invalidateAll sets bit 8,
 * which triggers all three groups. Each setter sets only its own bit, so it refreshes only its own
 * group.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.util.ViewUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;

public class FeedbackOptionsBindingImpl extends FeedbackOptionsBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 is endorsed, bit 4 is endorseText and bit 8 is a full invalidation. Bits 16 and 32 are
     * set only on the local copy during executeBindings.
     */
    public long dirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIds = viewsWithIds;
        viewsWithIds.put(R.id.headerImg, 7);
        viewsWithIds.put(R.id.feedbackQuestionSwitcher, 8);
        viewsWithIds.put(R.id.feedbackOptionsContainer, 9);
        viewsWithIds.put(R.id.optionContainer1, 10);
        viewsWithIds.put(R.id.optionImage1, 11);
        viewsWithIds.put(R.id.option1, 12);
        viewsWithIds.put(R.id.optionContainer2, 13);
        viewsWithIds.put(R.id.optionImage2, 14);
        viewsWithIds.put(R.id.option2, 15);
        viewsWithIds.put(R.id.optionContainer3, 16);
        viewsWithIds.put(R.id.optionImage3, 17);
        viewsWithIds.put(R.id.option3, 18);
        viewsWithIds.put(R.id.mwarrior_badge, 19);
        viewsWithIds.put(R.id.guideline, 20);
        viewsWithIds.put(R.id.userFeedbackInput, 21);
        viewsWithIds.put(R.id.submit, 22);
        viewsWithIds.put(R.id.iv_close, 23);
    }

    public FeedbackOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // A slot count of 24 and a null include table mean that none of these views comes from an
        // included layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, null, viewIds));
    }

    private FeedbackOptionsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root view, passed as userInputContainer. Slot 2 becomes optionsContainer,
        // slot 9 (id feedbackOptionsContainer) becomes feedbackContainer, and slot 23 (id
        // iv_close) becomes headerImage.
        super(bindingComponent, view, 0,
                // TOP HEADER
                (MaterialTextView) bindings[5],   // titleText
                (MaterialTextView) bindings[4],   // subtitleText
                (AppCompatTextView) bindings[3],  // headerText
                (ConstraintLayout) bindings[9],   // feedbackContainer

                // QUESTION
                (TextSwitcher) bindings[8],

                // HEADER IMAGE + DIVIDERS
                (Guideline) bindings[20],
                (AppCompatImageView) bindings[7], // headerImg
                (View) bindings[6],               // headerDivider
                (View) bindings[1],               // dividerLine
                (AppCompatImageView) bindings[23], // headerImage

                // MWARRIOR BADGE
                (AppCompatImageView) bindings[19],

                // OPTIONS CONTAINER
                (ConstraintLayout) bindings[2],

                // OPTION TEXTS
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[18],

                // OPTION CONTAINERS
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[16],

                // OPTION IMAGES
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[17],

                // USER INPUT
                (ConstraintLayout) bindings[0],   // userInputContainer
                (AppCompatButton) bindings[22],   // submitButton
                (TextInputEditText) bindings[21]  // userFeedbackInput
        );
        // All bits are marked dirty here, but invalidateAll at the end of the constructor
        // overwrites the value with 8.
        this.dirtyFlags = -1L;
        // Clears the layout tags on the seven views that came from slots 0 to 6.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.headerText.setTag(null);
        this.headerDivider.setTag(null);
        this.dividerLine.setTag(null);
        this.optionsContainer.setTag(null);
        this.userInputContainer.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found again
        // from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        String text;
        // The flags are read and reset under the lock. A setter called during the pass sets its
        // bit again for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean endorsed = this.endorsed;
        String endorseText = this.endorseText;
        boolean v = false;
        boolean visible1 = false;
        // Example: setEndorsed(null) gives flags 1. safeUnbox(null) gives v false and visible1
        // true, so the title gets setVisible(false) and the subtitle gets setVisible(true).
        long endorsedFlags = flags & 9;
        if (endorsedFlags != 0) {
            v = ViewDataBinding.safeUnbox(endorsed);
            // XOR with true negates v, so the subtitle's visibility is always the opposite of the
            // title's.
            visible1 = ViewDataBinding.safeUnbox(Boolean.valueOf(v ^ true));
        }
        boolean visible2 = false;
        long hiddenFlags = flags & 10;
        if (hiddenFlags != 0) {
            // The bound value is always null and unboxes to false.
            visible2 = ViewDataBinding.safeUnbox((Boolean) null);
        }
        boolean visible3 = false;
        long textFlags = flags & 12;
        if (textFlags != 0) {
            visible3 = endorseText != null;
            if (textFlags != 0) {
                // Only the local copy of the flags records the branch. Bit 32 means endorseText is
                // non-null, and only bit 32 leads to formatting.
                flags |= visible3 ? 32L : 16L;
            }
        }
        String string = null;
        if ((flags & 32) != 0) {
            // The text is formatted with endorseText as the argument, so this runs only when the
            // text is non-null.
            string = this.headerText.getResources().getString(R.string.endorse_desc, endorseText);
        }
        long textApplyFlags = flags & 12;
        if (textApplyFlags != 0) {
            // Example: for a non-null endorseText, the formatted endorse_desc string is used. For
            // null, endorse_desc_default is used unchanged.
            text = visible3 ? string : this.headerText.getResources().getString(R.string.endorse_desc_default);
        } else {
            text = null;
        }
        if (endorsedFlags != 0) {
            ViewUtils.setVisible(this.titleText, v);
            ViewUtils.setVisible(this.subtitleText, visible1);
        }
        if (textApplyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, text);
        }
        // This runs after invalidateAll, and when bit 2 is set. Each run passes false for all
        // three views.
        if (hiddenFlags != 0) {
            ViewUtils.setVisible(this.headerDivider, visible2);
            ViewUtils.setVisible(this.dividerLine, visible2);
            ViewUtils.setVisible(this.optionsContainer, visible2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The only source of pending state is this binding's own flags, because it contains no
            // nested binding.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone selects all three update groups in executeBindings.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setEndorsed(@Nullable Boolean endorsed) {
        this.endorsed = endorsed;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Uses id 43, which is the same id that setVariable maps to setEndorsed.
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void setEndorseText(@Nullable String endorseText) {
        this.endorseText = endorseText;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Uses id 197, which is the same id that setVariable maps to setEndorseText.
        notifyPropertyChanged(197);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 43 and 197 are dispatched to the typed setters. Any other id returns false, and a
        // value of the wrong type makes the cast throw.
        if (43 == variableId) {
            setEndorsed((Boolean) variable);
        } else if (197 == variableId) {
            setEndorseText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}

/*
 * Binds a flow corner item. Each of the five bindable setters stores its value, ORs one bit into
 * mDirtyFlags (0x2 first, 0x4 second, 0x8 corner, 0x10 third, 0x20 fourth visibility) and requests
 * a rebind. invalidateAll sets the separate bit 0x80, which every mask in executeBindings
 * includes, so a full invalidate reapplies everything; it also invalidates the included loader
 * binding. executeBindings snapshots and clears the bits, derives values only for dirty groups,
 * pushes them to the views and finally runs the loader's bindings. setVariable lets generic
 * callers reach the same setters by numeric id.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvavo.jumpingmindsdata.corners.FlowCornerTextItem;
import com.calvavo.jumpingmindsdata.corners.Font;
import com.calvavo.jumpingmindsdata.corners.Icon;

import adapters.CornerBindingAdapters;
import app.corners.mood.FlowCornerViewData;
import app.sound.CornerType;
import adapters.TextBindingAdapters;
import app.view.util.ViewUtils;

public class FlowCornerBindingImpl extends FlowCornerBinding {
    /**
     * Describes the included view_progress_loader layout: inside the root at index 0, its binding
     * goes into slot 16 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * iv_center has no expressions and is mapped straight to slot 17, which the constructor passes
     * on as imageView3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"view_progress_loader"}, new int[] {16}, new int[] {com.calvavo.R.layout.view_progress_loader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvavo.R.id.iv_center, 17);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x80.
     */
    public long mDirtyFlags = -1L;

    public FlowCornerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots: indexes 0 to 15 for tagged views, 16 for the included loader binding and 17
        // for iv_center.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FlowCornerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (app.databinding3.LoaderLayoutBinding) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.lottieView.setTag(null);
        this.iconView.setTag(null);
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        // link the included loader layout back to this binding
        ViewDataBinding binding = this.progressLoader;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.cornerRoot.setTag(null);
        this.shapedImage.setTag(null);
        this.lockIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.text3.setTag(null);
        this.text4.setTag(null);
        this.text5.setTag(null);
        this.text6.setTag(null);
        this.text7.setTag(null);
        this.text8.setTag(null);
        this.badgeIcon.setTag(null);
        // Storing this binding under the dataBinding tag on the root lets it be found again from
        // the view.
        root.setTag(com.calvavo.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Invalidating the loader as well means its own bindings are redone; executeBindingsOn at
        // the end of executeBindings runs them.
        progressLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loader also counts, so anything waiting for this binding to
        // settle also waits for the loader.
        if (progressLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the loader so both bindings share one lifecycle.
        progressLoader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCorner(FlowCornerViewData Corner) {
        // A null corner is accepted. executeBindings then hides the animation, both images and the
        // seven secondary texts, and shows the title.
        this.mCorner = Corner;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies id 50, the same id setVariable maps to setCorner, before asking for a rebind.
        notifyPropertyChanged(50);
        requestRebind();
    }
    @Override
    public void setSecondVisible(Boolean SecondVisible) {
        this.mSecondVisible = SecondVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }
    @Override
    public void setFirstVisible(Boolean FirstVisible) {
        this.mFirstVisible = FirstVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }
    @Override
    public void setThirdVisible(Boolean ThirdVisible) {
        this.mThirdVisible = ThirdVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(173);
        requestRebind();
    }
    @Override
    public void setFourthVisible(Boolean FourthVisible) {
        this.mFourthVisible = FourthVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(174);
        requestRebind();
    }
    @Override
    public void setFlowState(CornerType FlowState) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the lock is released; a setter that runs meanwhile sets a new bit,
        // so its value is applied on the next pass.
        Boolean FirstVisible = mFirstVisible;
        Boolean SecondVisible = mSecondVisible;
        FlowCornerViewData corner = mCorner;
        Boolean ThirdVisible = mThirdVisible;
        Boolean FourthVisible = mFourthVisible;

        // Example: after invalidateAll the flags are 0x80, and 0x80 & 0x82 is nonzero. The first
        // visibility flag is therefore applied even if setFirstVisible was never called, and
        // safeUnbox turns its null into false.
        long firstVisibleDirty = dirtyFlags & 0x82L;
        boolean firstVisibleValue;
        if (firstVisibleDirty != 0) {
            firstVisibleValue = safeUnbox(FirstVisible);
        } else {
            firstVisibleValue = false;
        }
        long secondVisibleDirty = dirtyFlags & 0x84L;
        boolean secondVisibleValue;
        if (secondVisibleDirty != 0) {
            secondVisibleValue = safeUnbox(SecondVisible);
        } else {
            secondVisibleValue = false;
        }

        long cornerDirty = dirtyFlags & 0x88L;
        // Defaults kept when the corner is null or a text item is missing: no animation, no icons,
        // size 0 and null text. The matching views are hidden as a result.
        boolean showAnimation = false;
        boolean titleVisible = false;
        Icon imageIcon = null;
        boolean imageVisible = false;
        Icon image2Icon = null;
        boolean image2Visible = false;
        Font subtitleFont = null;
        int subtitleSize = 0;
        String subtitleString = null;
        boolean subtitleVisible = false;
        Font text3Font = null;
        int text3Size = 0;
        String text3String = null;
        boolean text3Visible = false;
        Font text4Font = null;
        int text4Size = 0;
        String text4String = null;
        boolean text4Visible = false;
        Font text5Font = null;
        int text5Size = 0;
        String text5String = null;
        boolean text5Visible = false;
        Font text6Font = null;
        int text6Size = 0;
        String text6String = null;
        boolean text6Visible = false;
        Font text7Font = null;
        int text7Size = 0;
        String text7String = null;
        boolean text7Visible = false;
        Font text8Font = null;
        int text8Size = 0;
        String text8String = null;
        boolean text8Visible = false;

        if (cornerDirty != 0) {
            FlowCornerTextItem subtitleItem = null;
            FlowCornerTextItem text3Item = null;
            FlowCornerTextItem text4Item = null;
            FlowCornerTextItem text5Item = null;
            FlowCornerTextItem text6Item = null;
            FlowCornerTextItem text7Item = null;
            FlowCornerTextItem text8Item = null;
            // A null corner leaves every item and icon null, so each per-item block below is
            // skipped and only the defaults remain.
            if (corner != null) {
                text7Item = corner.text7Item;
                subtitleItem = corner.subtitleItem;
                text4Item = corner.text4Item;
                text5Item = corner.text5Item;
                image2Icon = corner.image2Icon;
                showAnimation = corner.showAnimation;
                imageIcon = corner.imageIcon;
                text3Item = corner.text3Item;
                text8Item = corner.text8Item;
                text6Item = corner.text6Item;
            }
            if (text7Item != null) {
                text7Font = text7Item.getFont();
                text7Size = text7Item.getSizeInSp();
                text7String = text7Item.getText();
            }
            if (subtitleItem != null) {
                subtitleSize = subtitleItem.getSizeInSp();
                subtitleString = subtitleItem.getText();
                subtitleFont = subtitleItem.getFont();
            }
            if (text4Item != null) {
                text4Font = text4Item.getFont();
                text4Size = text4Item.getSizeInSp();
                text4String = text4Item.getText();
            }
            if (text5Item != null) {
                text5Size = text5Item.getSizeInSp();
                text5String = text5Item.getText();
                text5Font = text5Item.getFont();
            }
            // Each image view is shown only when its icon exists.
            image2Visible = image2Icon != null;
            // The title is visible exactly when the animation is not, so the two never show
            // together.
            titleVisible = !showAnimation;
            imageVisible = imageIcon != null;
            if (text3Item != null) {
                text3Size = text3Item.getSizeInSp();
                text3Font = text3Item.getFont();
                text3String = text3Item.getText();
            }
            if (text8Item != null) {
                text8Size = text8Item.getSizeInSp();
                text8Font = text8Item.getFont();
                text8String = text8Item.getText();
            }
            if (text6Item != null) {
                text6String = text6Item.getText();
                text6Size = text6Item.getSizeInSp();
                text6Font = text6Item.getFont();
            }
            // a text view is shown only when its text is not empty
            text7Visible = (text7String != null ? text7String.length() : 0) != 0;
            subtitleVisible = (subtitleString != null ? subtitleString.length() : 0) != 0;
            text4Visible = (text4String != null ? text4String.length() : 0) != 0;
            text5Visible = (text5String != null ? text5String.length() : 0) != 0;
            text3Visible = (text3String != null ? text3String.length() : 0) != 0;
            text8Visible = (text8String != null ? text8String.length() : 0) != 0;
            text6Visible = (text6String != null ? text6String.length() : 0) != 0;
        }

        long thirdVisibleDirty = dirtyFlags & 0x90L;
        // Same pattern as the other flags, written as a conditional expression.
        boolean thirdVisibleValue = thirdVisibleDirty != 0 ? safeUnbox(ThirdVisible) : false;
        long fourthVisibleDirty = dirtyFlags & 0xa0L;
        boolean fourthVisibleValue;
        if (fourthVisibleDirty != 0) {
            fourthVisibleValue = safeUnbox(FourthVisible);
        } else {
            fourthVisibleValue = false;
        }

        // Size, visibility, font and text are pushed to each text view on every corner change,
        // even when the item was absent and the values are still the defaults.
        if (cornerDirty != 0) {
            ViewUtils.setVisible(this.lottieView, showAnimation);
            ViewUtils.setVisible(this.imageView, imageVisible);
            CornerBindingAdapters.setIcon(this.imageView, imageIcon);
            ViewUtils.setVisible(this.imageView2, image2Visible);
            CornerBindingAdapters.setIcon(this.imageView2, image2Icon);
            ViewUtils.setVisible(this.titleText, titleVisible);
            ViewUtils.setTextSizeSp(this.subtitleText, subtitleSize);
            ViewUtils.setVisible(this.subtitleText, subtitleVisible);
            CornerBindingAdapters.setFont(this.subtitleText, subtitleFont);
            TextBindingAdapters.setText(this.subtitleText, subtitleString);
            ViewUtils.setTextSizeSp(this.text3, text3Size);
            ViewUtils.setVisible(this.text3, text3Visible);
            CornerBindingAdapters.setFont(this.text3, text3Font);
            TextBindingAdapters.setText(this.text3, text3String);
            ViewUtils.setTextSizeSp(this.text4, text4Size);
            ViewUtils.setVisible(this.text4, text4Visible);
            CornerBindingAdapters.setFont(this.text4, text4Font);
            TextBindingAdapters.setText(this.text4, text4String);
            ViewUtils.setTextSizeSp(this.text5, text5Size);
            ViewUtils.setVisible(this.text5, text5Visible);
            CornerBindingAdapters.setFont(this.text5, text5Font);
            TextBindingAdapters.setText(this.text5, text5String);
            ViewUtils.setTextSizeSp(this.text6, text6Size);
            ViewUtils.setVisible(this.text6, text6Visible);
            CornerBindingAdapters.setFont(this.text6, text6Font);
            TextBindingAdapters.setText(this.text6, text6String);
            ViewUtils.setTextSizeSp(this.text7, text7Size);
            ViewUtils.setVisible(this.text7, text7Visible);
            CornerBindingAdapters.setFont(this.text7, text7Font);
            TextBindingAdapters.setText(this.text7, text7String);
            ViewUtils.setTextSizeSp(this.text8, text8Size);
            ViewUtils.setVisible(this.text8, text8Visible);
            CornerBindingAdapters.setFont(this.text8, text8Font);
            TextBindingAdapters.setText(this.text8, text8String);
        }
        // No setter sets 0x80, so this runs only after invalidateAll, including the first pass
        // from the constructor. It applies the image option to the icon and badge and turns on
        // nested scrolling for the title.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewUtils.applyImageOption(this.iconView, true);
            ViewUtils.enableNestedScrolling(this.titleText, true);
            ViewUtils.applyImageOption(this.badgeIcon, true);
        }
        // The third flag drives loaderView inside the included loader binding, not a view of this
        // layout.
        if (thirdVisibleDirty != 0) {
            ViewUtils.setVisible(this.progressLoader.loaderView, thirdVisibleValue);
        }
        if (firstVisibleDirty != 0) {
            ViewUtils.setVisible(this.shapedImage, firstVisibleValue);
        }
        if (secondVisibleDirty != 0) {
            ViewUtils.setVisible(this.lockIcon, secondVisibleValue);
        }
        if (fourthVisibleDirty != 0) {
            // The badge icon also gets the image option in the 0x80 block; only its visibility
            // depends on the fourth flag.
            ViewUtils.setVisible(this.badgeIcon, fourthVisibleValue);
        }
        // Runs the included loader's pending bindings as part of this pass, so they are not left
        // waiting.
        executeBindingsOn(progressLoader);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. A value of the wrong
        // type fails the cast with ClassCastException.
        if (50 == variableId) {
            setCorner((FlowCornerViewData) variable);
        } else if (87 == variableId) {
            setSecondVisible((Boolean) variable);
        } else if (89 == variableId) {
            setFirstVisible((Boolean) variable);
        } else if (173 == variableId) {
            setThirdVisible((Boolean) variable);
        } else if (174 == variableId) {
            setFourthVisible((Boolean) variable);
        } else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no observed field triggers a rebind.
        return false;
    }
}

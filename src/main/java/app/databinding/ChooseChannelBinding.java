/*
 * Binds the choose-channel screen on top of PostDetailBinding: it maps 19 view slots, one of them
 * an included loader layout with its own binding, and passes most of them to the superclass. Four
 * Boolean variables control the visibility of the loader, the header and message texts, the
 * channel image, and the choose-channel text with its two footers. Setters mark one dirty bit each
 * and request a rebind. executeBindings applies the marked changes and then runs the loader's own
 * bindings. A full rebind (bit 0x20) also applies one-time styling such as round images and nested
 * scrolling.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.nex3z.flowlayout.FlowLayout;

import app.databinding3.LoaderLayoutBinding;
import app.view.util.BindingAdapters;

public class ChooseChannelBinding extends PostDetailBinding {

  /**
   * Sized to the 19 view slots; only the entry for slot 6 is filled, in the static block below.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(19);
  /**
   * Views with these ids land in slots 13 to 18, and they reach only the superclass constructor.
   */
  public static final SparseIntArray VIEW_IDS;

  /**
   * The views under the names this binding's expressions use; each is the slot the superclass call
   * below hands on (userAvatar = slot 1, parentHeader = slot 2, textHeader = 3, textMessage = 4,
   * chooseChannelText = 7, bottomContainer = 8, footerTwo = 9, channelImage = 10, footerOne = 11,
   * loaderBinding = 12).
   */
  public final View userAvatar;
  public final View viewOrInstallAppParentHeader;
  public final View textHeader;
  public final View textMessage;
  public final View chooseChannelText;
  public final View bottomContainer;
  public final View viewOrInstallAppExpandedFooterTwo;
  public final View channelImage;
  public final View viewOrInstallAppExpandedFooterOne;
  public final LoaderLayoutBinding loaderBinding;
  /** The four variables as the setters below store them. */
  public Boolean FlagOne;
  public Boolean FlagTwo;
  public Boolean FlagThree;
  public Boolean FlagFour;
  // 0x20 requests a full rebind; the lower bits mark the changed variables.
  public long mDirtyFlags = -1;

  static {
    // The layout in slot 6 includes view_progress_loader, and that include's binding is placed in
    // slot 12.
    INCLUDES.setIncludes(6,
        new String[] {
            "view_progress_loader"
        },
        new int[] { 12 },
        new int[] { com.calvavo.R.layout.view_progress_loader });
  }

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(com.calvavo.R.id.toolBar_Holder_CL, 13);
    VIEW_IDS.put(com.calvavo.R.id.userAvatav_IV, 14);
    VIEW_IDS.put(com.calvavo.R.id.userNameTV, 15);
    VIEW_IDS.put(com.calvavo.R.id.chooseChannel_TV, 16);
    VIEW_IDS.put(com.calvavo.R.id.horizontalDividerView, 17);
    VIEW_IDS.put(com.calvavo.R.id.userInput_ET, 18);
  }


  public ChooseChannelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
  }

  private ChooseChannelBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Passes 17 slots in the superclass's own parameter order, which differs from the order of the
    // fields kept below.
    super(bindingComponent, root, 1, ((ShapeableImageView) views[1]), ((MaterialTextView) views[16]), ((View) views[17]), ((ShapeableImageView) views[7]), ((FlowLayout) views[8]), ((LinearLayout) views[10]), ((LoaderLayoutBinding) views[12]), ((ScrollView) views[5]), ((MaterialTextView) views[3]), ((MaterialTextView) views[4]), ((FloatingActionButton) views[11]), ((ShapeableImageView) views[9]), ((ConstraintLayout) views[13]), ((MaterialTextView) views[2]), ((ShapeableImageView) views[14]), ((TextInputEditText) views[18]), ((MaterialTextView) views[15]));
    this.userAvatar = (View) views[1];
    this.viewOrInstallAppParentHeader = (View) views[2];
    this.textHeader = (View) views[3];
    this.textMessage = (View) views[4];
    this.chooseChannelText = (View) views[7];
    this.bottomContainer = (View) views[8];
    this.viewOrInstallAppExpandedFooterTwo = (View) views[9];
    this.channelImage = (View) views[10];
    this.viewOrInstallAppExpandedFooterOne = (View) views[11];
    this.loaderBinding = (LoaderLayoutBinding) views[12];
    this.userAvatar.setTag(null);
    this.chooseChannelText.setTag(null);
    this.bottomContainer.setTag(null);
    this.channelImage.setTag(null);
    // Registers the loader as a child binding, so its rebind requests run through this binding.
    setContainedBinding(this.loaderBinding);
    this.scrollView.setTag(null);
    ((ConstraintLayout) views[0]).setTag(null);
    ((ConstraintLayout) views[6]).setTag(null);
    this.textHeader.setTag(null);
    this.textMessage.setTag(null);
    this.viewOrInstallAppExpandedFooterOne.setTag(null);
    this.viewOrInstallAppExpandedFooterTwo.setTag(null);
    this.viewOrInstallAppParentHeader.setTag(null);
    root.setTag(com.calvavo.R.id.dataBinding, this);
    // The first full rebind also invalidates the loader through invalidateAll.
    invalidateAll();
}

  @Override
  public void setFlagOne(Boolean FlagOne) {
    this.FlagOne = FlagOne;
    synchronized(this) {
        // Bit 0x10 is the one the 0x30 mask reads, and that mask sets the loader's visibility from
        // the FlagOne field.
        this.mDirtyFlags |= 0x10L;
    }
    this.notifyPropertyChanged(173);
    super.requestRebind();
  }
  @Override
  public void setFlagTwo(Boolean FlagTwo) {
    this.FlagThree = FlagTwo;
    synchronized(this) {
        this.mDirtyFlags |= 0x8L;
    }
    this.notifyPropertyChanged(193);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock keeps a bit set by a concurrent setter for the
    // next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean FlagFour = this.FlagFour;
    Boolean FlagTwo = this.FlagTwo;
    Boolean FlagThree = this.FlagThree;
    Boolean FlagOne = this.FlagOne;

    boolean FlagFourResolve = false;
    boolean flagTwo3 = false;
    boolean flagThree = false;
    boolean FlagOneResolve = false;
    boolean FlagTwo1 = false;

    // Each mask pairs one variable bit with 0x20, so a full rebind recomputes all four values: 0x2
    // for FlagFour, 0x4 for FlagTwo, 0x8 for FlagThree and 0x10 for FlagOne.
    if ((dirtyFlags & 0x22L) != 0) {
        FlagFourResolve = safeUnbox(FlagFour);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        flagTwo3 = safeUnbox(FlagTwo);

        // Example: FlagTwo true gives textHeader true and textMessage false, while a null FlagTwo
        // gives the reverse, because safeUnbox reads null as false.
        FlagTwo1 = safeUnbox(!flagTwo3);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        flagThree = safeUnbox(FlagThree);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        FlagOneResolve = safeUnbox(FlagOne);
    }

    // Runs only on a full rebind, so this styling is applied once per invalidateAll and not on
    // each variable change.
    if ((dirtyFlags & 0x20L) != 0) {
        BindingAdapters.setRoundImage(this.userAvatar, true);
        app.view.util.ViewUtils.addBottomNavMargin(this.bottomContainer);
        BindingAdapters.enableNestedScrolling(this.bottomContainer, true);
        BindingAdapters.enableNestedScrolling(this.scrollView, true);
        BindingAdapters.setRoundImage(this.textHeader, true);
        BindingAdapters.setRoundImage(this.textMessage, true);
        BindingAdapters.setRoundImage(this.viewOrInstallAppParentHeader, true);
    }

    if ((dirtyFlags & 0x28L) != 0) {
        // All three views follow the same value, but chooseChannelText goes through
        // makeInvisibleUnlessTrue while the footers go through isVisible.
        BindingAdapters.makeInvisibleUnlessTrue(this.chooseChannelText, flagThree);
        BindingAdapters.isVisible(this.viewOrInstallAppExpandedFooterOne, flagThree);
        BindingAdapters.isVisible(this.viewOrInstallAppExpandedFooterTwo, flagThree);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        BindingAdapters.isVisible(this.channelImage, FlagFourResolve);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // Visibility is applied to the included loader's root view, not to a view of this layout.
        BindingAdapters.isVisible(this.loaderBinding.getRoot(), FlagOneResolve);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        BindingAdapters.isVisible(this.textHeader, flagTwo3);
        BindingAdapters.isVisible(this.textMessage, FlagTwo1);
    }
    // Runs on every pass, even when no bit here is set, so pending changes inside the loader are
    // applied as well.
    executeBindingsOn(this.loaderBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the loader also counts as pending for this binding.
    if (loaderBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    // Resets the loader as well, so a full rebind covers both layouts.
    loaderBinding.invalidateAll();
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The loader is a separate binding, so it must receive the owner explicitly.
    loaderBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setFlagThree(Boolean FlagThree) {
    this.FlagFour = FlagThree;
    synchronized(this) {
        this.mDirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(79);
    super.requestRebind();
  }
  @Override
  public void setFlagFour(Boolean FlagFour) {
    this.FlagTwo = FlagFour;
    synchronized(this) {
        this.mDirtyFlags |= 0x4L;
    }
    this.notifyPropertyChanged(145);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id routes to the setter that reports the same id to notifyPropertyChanged; any
        // other id returns false and stores nothing.
        if (173 == variableId) {
            setFlagOne((Boolean) variable);
        } else if (193 == variableId) {
            setFlagTwo((Boolean) variable);
        } else if (79 == variableId) {
            setFlagThree((Boolean) variable);
        } else if (145 == variableId) {
            setFlagFour((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}

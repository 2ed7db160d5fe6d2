/*
 * Binds a HomeViewState into the home screen frame: bottom navigation, a divider, a progress bar,
 * a chat-request button inside a frame, and a badge text. setNavState stores the state and raises
 * flag 8, and invalidateAll raises flag 16. executeBindings reads and clears the flags under the
 * lock, then derives visibility and clickability from the state's three booleans. The one-time
 * ViewUtils setup calls run only on flag 16.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calvavo.R;
import com.calvavo.home.ChatRequestFab;
import app.home.HomeViewState;
import app.view.util.ViewUtils;

public class NavTabsBinding extends NavTabsBindingBase {

  /**
   * Only the two fragment containers are found by id; slots 0 to 6 are located through their view
   * tags.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1L;
  /**
   * The frame around the chat-request button, from slot 1; its visibility follows
   * isChatRequestVisible.
   */
  public final FrameLayout fabContainer;

  static {
    viewIdIndex.put(R.id.home_container, 7);
    viewIdIndex.put(R.id.chat_request_container, 8);
  }

  public NavTabsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndex));
  }

  private NavTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (BottomNavigationView) bindings[2], (View) bindings[4],
        (FragmentContainerView) bindings[8], (FragmentContainerView) bindings[7], (ProgressBar) bindings[6],
        (ChatRequestFab) bindings[3], (AppCompatTextView) bindings[5]);
    bottomNav.setTag(null);
    divider.setTag(null);
    progressBar.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    fabContainer = (FrameLayout) bindings[1];
    fabContainer.setTag(null);
    chatRequestFab.setTag(null);
    badgeText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setNavState(HomeViewState value) {
    this.navState = value;
    synchronized (this) {
      dirtyFlags |= 8L;
    }
    // Notifies property observers with id 200, the same id that setVariable routes to this setter.
    notifyPropertyChanged(200);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    HomeViewState navState = this.navState;

    // Mask 0x18 covers flag 8 from setNavState and flag 16 from invalidateAll, so a full
    // invalidation also re-reads the state.
    long readAny18 = dirtyFlags & 0x18L;

    boolean navState$hasPendingNavigation = false;
    boolean navState$hasPendingResources = false;
    boolean navState$hasPendingNavigation$isPending = false;
    boolean navState$isChatRequestVisible = false;

    if (readAny18 != 0) {

      // With a null state all three flags stay false, so setVisible gets false for the divider,
      // progress bar, frame and badge, and the chat button is made clickable.
      if (navState != null) {
        // read navState.hasPendingNavigation
        navState$hasPendingNavigation = navState.hasPendingNavigation;
        // read navState.hasPendingResources
        navState$hasPendingResources = navState.hasPendingResources;
        // read navState.isChatRequestVisible
        navState$isChatRequestVisible = navState.isChatRequestVisible;
      }

      // read !navState.hasPendingNavigation
      navState$hasPendingNavigation$isPending = !navState$hasPendingNavigation;
    }

    // Only a full invalidation, such as the one from the constructor, runs these setup calls;
    // setNavState alone does not.
    if ((dirtyFlags & 0x10L) != 0) {

      ViewUtils.enableOverScrollAlt(bottomNav, true);
      ViewUtils.enableNestedScrolling(divider, true);
      ViewUtils.enableNestedScrolling(progressBar, true);
      ViewUtils.enableNestedScrolling(chatRequestFab, true);
    }
    if (readAny18 != 0) {

      divider.setClickable(navState$hasPendingNavigation);
      ViewUtils.setVisible(divider, navState$hasPendingNavigation);
    }

    if (readAny18 != 0) {

      // Clickability follows pending navigation while visibility follows pending resources. For
      // example, hasPendingNavigation true with hasPendingResources false gives a clickable
      // progress bar whose setVisible receives false.
      progressBar.setClickable(navState$hasPendingNavigation);
      ViewUtils.setVisible(progressBar, navState$hasPendingResources);
    }
    if (readAny18 != 0) {

      ViewUtils.setVisible(fabContainer, navState$isChatRequestVisible);
    }
    if (readAny18 != 0) {

      // This is the inverse of the divider: the chat button accepts clicks only while no
      // navigation is pending.
      chatRequestFab.setClickable(navState$hasPendingNavigation$isPending);
    }
    if (readAny18 != 0) {

      ViewUtils.setVisible(badgeText, navState$hasPendingResources);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns flag 16 alone; the 0x18 mask still matches it, so the state-driven views refresh
      // along with the setup calls.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (200 == variableId) {
            setNavState((HomeViewState) variable);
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

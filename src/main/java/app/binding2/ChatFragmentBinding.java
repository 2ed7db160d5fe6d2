/*
 * Binds the chat screen's layout. It maps the inflated view tree into a 25-slot array, passes
 * those views and three included sub-bindings to the inherited constructor, and then pushes seven
 * variables (title, subtitle, showFab, viewData and three Boolean flags) into the views. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears that mask and updates the views whose bits are
 * set. invalidateAll sets bit 2048, so the first pass after construction runs every update, and
 * each pass ends by running the three nested bindings.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.raltedex.ChatExtensionBannerViewState;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.calvavo.R;
import com.calvavo.commonui.JMChatAppBar;

public class ChatFragmentBinding extends ChatScreenBinding {
  /**
   * Tells mapBindings which included layouts sit inside which parent view: slot 0 includes
   * layout_loader_peer_chat as slot 13, slot 2 includes banner_raltedex_extension as slot 11, and
   * slot 10 includes chat_feedback as slot 12. The constructor casts those slots to the child
   * binding types.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids that carry no binding expression to fixed slots 14 to 24, so mapBindings can
   * still place those views in the array the constructor reads.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(
        0,
        new String[] {"layout_loader_peer_chat"},
        new int[] {13},
        new int[] {R.layout.layout_loader_peer_chat});
    sIncludes.setIncludes(
        2,
        new String[] {"banner_raltedex_extension"},
        new int[] {11},
        new int[] {R.layout.banner_raltedex_extension});
    sIncludes.setIncludes(
        10,
        new String[] {"chat_feedback"},
        new int[] {12},
        new int[] {R.layout.chat_feedback});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parent_view, 14);
    sViewsWithIds.put(R.id.swipe_refresh, 15);
    sViewsWithIds.put(R.id.child_view, 16);
    sViewsWithIds.put(R.id.chatBg, 17);
    sViewsWithIds.put(R.id.top_horizontal_bar, 18);
    sViewsWithIds.put(R.id.fab, 19);
    sViewsWithIds.put(R.id.bottom_timer_bar, 20);
    sViewsWithIds.put(R.id.cytevia_btn, 21);
    sViewsWithIds.put(R.id.message_view_container, 22);
    sViewsWithIds.put(R.id.message_view, 23);
    sViewsWithIds.put(R.id.btn_container, 24);
  }

  /**
   * Holds one bit per variable plus bit 2048 for a full rebind: 8 showFab, 32 subtitle, 64
   * viewData, 128 isEmpty, 256 isLoading, 512 title, 1024 isRefreshing. It starts at -1, but the
   * constructor's invalidateAll replaces it with 2048.
   */
  public long mDirtyFlags = -1L;

  /**
   * Slot 5 is held only here, not in an inherited field; it receives the subtitle text alongside
   * statusText.
   */
  public final AppCompatTextView mboundView5;

  public ChatFragmentBinding(final DataBindingComponent bindingComponent, final View view) {
    // Resolves the view tree once into a 25-slot array, then delegates to the private constructor,
    // which casts each slot.
    this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
  }

  private ChatFragmentBinding(
      final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
    // The arguments are array slots passed by position, so each cast must match the view type in
    // that slot or construction fails with ClassCastException; 3 is passed as the local field
    // count.
    super(
        bindingComponent,
        view,
        3,
        (JMChatAppBar) bindings[1],
        (ConstraintLayout) bindings[20],
        (ConstraintLayout) bindings[24],
        (AppCompatImageView) bindings[17],
        (ConstraintLayout) bindings[16],
        (CoordinatorLayout) bindings[10],
        (FloatingActionButton) bindings[19],
        (AppCompatImageView) bindings[9],
        (FeedbackOptionsBinding) bindings[12],
        (LoaderTextBinding) bindings[13],
        (ConstraintLayout) bindings[6],
        (TextInputEditText) bindings[23],
        (ScrollView) bindings[22],
        (CoordinatorLayout) bindings[0],
        (ConstraintLayout) bindings[14],
        (ChatExtendQuestionBinding) bindings[11],
        (RecyclerView) bindings[3],
        (AppCompatImageView) bindings[7],
        (AppCompatImageView) bindings[21],
        (AppCompatImageView) bindings[8],
        (SwipeRefreshLayout) bindings[15],
        (AppCompatTextView) bindings[18],
        (LinearLayoutCompat) bindings[2],
        (AppCompatTextView) bindings[4]);
    // Clears the tags that mapBindings used to find these bound views, which frees each view's
    // plain tag.
    this.chatAppBar.setTag(null);
    this.coordinator.setTag(null);
    this.fabIcon.setTag(null);
    // Makes this binding the containing one for each included binding; the null checks cover an
    // include that mapBindings left empty.
    ViewDataBinding binding = this.feedbackBinding;
    if (binding != null) {
      setContainedBinding(binding);
    }
    ViewDataBinding binding1 = this.extendBinding;
    if (binding1 != null) {
      setContainedBinding(binding1);
    }
    this.mboundView5 = (AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.inputLayout.setTag(null);
    this.snackbarCoordinator.setTag(null);
    ViewDataBinding binding2 = this.chatExtendBinding;
    if (binding2 != null) {
      setContainedBinding(binding2);
    }
    this.messageList.setTag(null);
    this.micIcon.setTag(null);
    this.attachIcon.setTag(null);
    this.suggestionContainer.setTag(null);
    this.statusText.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, which is where
    // DataBindingUtil.getBinding looks it up.
    view.setTag(R.id.dataBinding, this);
    // Sets the full-rebind bit, so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void setTitle(final String value) {
    this.title = value;
    synchronized (this) {
      this.mDirtyFlags |= 512;
    }
    notifyPropertyChanged(112);
    requestRebind();
  }

  @Override
  public void setLoading(final Boolean value) {
    this.isEmpty = value;
    synchronized (this) {
      this.mDirtyFlags |= 128;
    }
    notifyPropertyChanged(116);
    requestRebind();
  }

  @Override
  public void setRefreshing(final Boolean value) {
    this.isRefreshing = value;
    synchronized (this) {
      this.mDirtyFlags |= 1024;
    }
    notifyPropertyChanged(168);
    requestRebind();
  }

  @Override
  public void setEmpty(final Boolean value) {
    this.isLoading = value;
    synchronized (this) {
      this.mDirtyFlags |= 256;
    }
    notifyPropertyChanged(173);
    requestRebind();
  }

  @Override
  public void setSubtitle(final String value) {
    this.subtitle = value;
    synchronized (this) {
      this.mDirtyFlags |= 32;
    }
    notifyPropertyChanged(186);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the mask in one locked block means a setter that runs during this pass
    // sets a fresh bit and triggers another pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    // The variables are read into locals after the mask is taken. A value set after this read is
    // still applied, because its bit went into the new mask.
    Boolean showFab = this.showFab;
    final String subtitle = this.subtitle;
    ChatExtensionBannerViewState viewData = this.viewData;
    Boolean isEmpty = this.isEmpty;
    Boolean isLoading = this.isLoading;
    final String title = this.title;
    Boolean isRefreshing = this.isRefreshing;
    boolean boolean_ = false;
    // 3080 is 2048 + 1024 + 8: the full-rebind, isRefreshing and showFab bits, the inputs of the
    // statusText rule. For example, showFab TRUE and isRefreshing null unbox to true and false,
    // which makes showFabGetTrueIsfalse true and isEnableBoolean false.
    final long dirtyFlags6 = dirtyFlags & 3080;
    boolean isEnableBoolean = false;
    boolean showFabGetTrueIsfalse = false;
    boolean boolean_4 = false;
    if (dirtyFlags6 != 0) {
      showFabGetTrueIsfalse = ViewDataBinding.safeUnbox(showFab);
      // shown only while neither refreshing nor showing the FAB
      isEnableBoolean =
          ViewDataBinding.safeUnbox(
              !ViewDataBinding.safeUnbox(isRefreshing) & !showFabGetTrueIsfalse);
    }
    // 2080 is 2048 + 32, the full-rebind bit plus the subtitle bit.
    final long title_read_isViewDatanull = dirtyFlags & 2080;

    // 2112 is 2048 + 64, the full-rebind bit plus the viewData bit; a null viewData leaves
    // isViewData false.
    boolean isViewData = false;
    // viewData != null
    if ((dirtyFlags & 2112) != 0) {
      isViewData = viewData != null;
    }
    // 2176 covers bit 128 (isEmpty) and 2304 covers bit 256 (isLoading), each together with the
    // full-rebind bit. A null Boolean unboxes to false.
    final long dirtyFlags4 = dirtyFlags & 2176;
    final long dirtyFlags5 = dirtyFlags & 2304;
    if (dirtyFlags4 != 0) {
      boolean_ = ViewDataBinding.safeUnbox(isEmpty);
    }
    // 2560 is 2048 + 512, the full-rebind bit plus the title bit.
    final long dirtyFlags3 = dirtyFlags & 2560;
    if (dirtyFlags5 != 0) {
      boolean_4 = ViewDataBinding.safeUnbox(isLoading);
    }
    // first bind after invalidateAll
    if ((dirtyFlags & 2048) != 0) {
      {
        // The scroll and over-scroll helpers are set up only on a full rebind, because no variable
        // feeds them.
        app.view.util.ViewUtils.enableScrollingHelper(this.chatAppBar, true);
        app.view.util.ViewUtils.enableNestedScrolling(this.coordinator, true);
        app.view.util.ViewUtils.enableNestedScrolling(this.inputLayout, true);
        app.view.util.ViewUtils.enableOverScrollAlt(this.messageList, true);
      }
    }
    if (dirtyFlags4 != 0) {
      {
        // The same isEmpty value goes to setVisible for fabIcon and attachIcon, but to
        // setInvisible for micIcon.
        app.view.util.ViewUtils.setVisible(this.fabIcon, boolean_);
        app.view.util.ViewUtils.setInvisible(this.micIcon, boolean_);
        app.view.util.ViewUtils.setVisible(this.attachIcon, boolean_);
      }
    }
    if (dirtyFlags5 != 0) {
      {
        app.view.util.ViewUtils.setVisible(this.extendBinding.getRoot(), boolean_4);
      }
    }
    if (dirtyFlags3 != 0) {
      // The title is handed to extendBinding, whose own pass applies it when executeBindingsOn
      // runs at the end of this method.
      this.extendBinding.setText(title);
    }
    if (title_read_isViewDatanull != 0) {
      adapters.TextBindingAdapters.setText(this.mboundView5, subtitle);
      adapters.TextBindingAdapters.setText(this.statusText, subtitle);
    }
    // 2056 is 2048 + 8, so inputLayout follows only showFab and the full-rebind bit.
    if ((dirtyFlags & 2056) != 0) {
      {
        app.view.util.ViewUtils.setInvisible(this.inputLayout, showFabGetTrueIsfalse);
      }
    }
    if ((dirtyFlags & 2112) != 0) {
      // The view state is passed to chatExtendBinding even when it is null; only the visibility
      // flag depends on the null test.
      this.chatExtendBinding.setViewData(viewData);
      {
        app.view.util.ViewUtils.setVisible(this.chatExtendBinding.getRoot(), isViewData);
      }
    }
    if (dirtyFlags6 != 0) {
      {
        app.view.util.ViewUtils.setVisible(this.statusText, isEnableBoolean);
      }
    }
    // The nested bindings run last, after they have received this pass's values, so they pick
    // those values up in the same pass.
    executeBindingsOn(this.chatExtendBinding);
    executeBindingsOn(this.feedbackBinding);
    executeBindingsOn(this.extendBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding's mask is non-zero or if any of the three nested
    // bindings has pending work of its own.
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.chatExtendBinding.hasPendingBindings()) {
      return true;
    }
    if (this.feedbackBinding.hasPendingBindings()) {
      return true;
    }
    if (this.extendBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the mask rather than ORing into it: bit 2048 alone is enough, because every
      // branch in executeBindings tests a mask that includes it.
      this.mDirtyFlags = 2048;
    }
    // The nested bindings are invalidated too, so their next pass also updates all of their views.
    this.chatExtendBinding.invalidateAll();
    this.feedbackBinding.invalidateAll();
    this.extendBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    // Passes the owner down, so the included bindings observe the same lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    this.chatExtendBinding.setLifecycleOwner(lifecycleOwner);
    this.feedbackBinding.setLifecycleOwner(lifecycleOwner);
    this.extendBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewData(final ChatExtensionBannerViewState value) {
    // Sets bit 64, which drives both chatExtendBinding's data and the visibility of its root.
    this.viewData = value;
    synchronized (this) {
      this.mDirtyFlags |= 64;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public void setShowFab(final Boolean value) {
    // Sets bit 8, which feeds both the inputLayout and the statusText visibility.
    this.showFab = value;
    synchronized (this) {
      this.mDirtyFlags |= 8;
    }
    notifyPropertyChanged(53);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Abstract data-binding base that holds the home screen's navigation views and the current
 * HomeViewState. Subclasses receive the located views through the constructor and implement
 * setNavState to store the state and push it into those views.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calvavo.home.ChatRequestFab;
import app.home.HomeViewState;

public abstract class NavTabsBindingBase extends ViewDataBinding {

  /**
   * Each view field is final and is set once by the constructor from the views the subclass
   * located.
   */
  public final
  BottomNavigationView bottomNav;
  public final
  View divider;
  public final
  FragmentContainerView homeContainer;
  public final
  ProgressBar progressBar;
  public final
  ChatRequestFab chatRequestFab;
  public final
  AppCompatTextView badgeText;
  /**
   * Null until setNavState is called; the subclass's binding pass treats a null state as every
   * flag false.
   */
  public HomeViewState navState;

  public
  NavTabsBindingBase(
    Object bindingComponent, View root,
    int localFieldCount, BottomNavigationView bottomNav,
    View divider, FragmentContainerView chatRequestContainer,
    FragmentContainerView homeContainer, ProgressBar progressBar,
    ChatRequestFab chatRequestFab, AppCompatTextView badgeText) {
    super(bindingComponent, root, localFieldCount);
    this.bottomNav = bottomNav;
    this.divider = divider;
    this.homeContainer = homeContainer;
    this.progressBar = progressBar;
    this.chatRequestFab = chatRequestFab;
    this.badgeText = badgeText;
  }

  public abstract
  void setNavState(HomeViewState navState);

}

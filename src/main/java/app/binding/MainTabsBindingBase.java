/*
 * Base type for the main tabs binding. It keeps final references to the included bottom sheet
 * binding, the snackbar guideline, the tabs, the title text and the pager for callers, assigning
 * each once in its constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBindingBase extends ViewDataBinding {
   /**
    * Nested binding of the included bottom sheet layout; the subclass forwards rebinding and
    * lifecycle calls to it.
    */
   public final ContainerRecyclerBinding chatRequestBottomSheet;
   public final Guideline guidelineForSnackbar;
   public final TabLayout tabs;
   public final TextView titleText;
   public final ViewPager2 viewPager;

   public MainTabsBindingBase(Object bindingComponent, View root, int localFieldCount, ContainerRecyclerBinding chatRequestBottomSheet, Guideline guidelineForSnackbar, AppCompatImageView imageView, TabLayout tabs, TextView titleText, ViewPager2 viewPager) {
      super(bindingComponent, root, localFieldCount);
      // Each view reference is assigned once here and stays fixed for the binding's life.
      this.chatRequestBottomSheet = chatRequestBottomSheet;
      this.guidelineForSnackbar = guidelineForSnackbar;
      this.tabs = tabs;
      this.titleText = titleText;
      this.viewPager = viewPager;
   }
}

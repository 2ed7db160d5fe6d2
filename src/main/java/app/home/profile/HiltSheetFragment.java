/*
 * Adds Hilt injection to the app's BaseBottomSheet. It wraps the fragment context for Hilt, keeps
 * one lazily built FragmentComponentManager, and injects the instance as a UserAvatarBottomSheet
 * through SheetFragmentInjector. On attach the superclass sets the base context first, then the
 * wrapper is made, then inject runs once. The cast requires the concrete class to be
 * UserAvatarBottomSheet.
 */
package app.home.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.view.BaseBottomSheet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltSheetFragment extends BaseBottomSheet implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   public boolean contextInitialized;
   /**
    * Volatile so that the double-checked creation publishes the manager fully to other threads.
    */
   public volatile FragmentComponentManager component;
   public final Object componentLock = new Object();
   /**
    * Set on the first inject so that re-attaching does not inject fields again.
    */
   public boolean injected = false;

   /**
    * Creates the wrapper a single time; the contextInitialized flag comes from the base context
    * present at that call.
    */
   public final void initContext() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final Object generatedComponent() {
      // lazily created once, guarded by double-checked locking
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               this.component = new FragmentComponentManager(this);
            }
         }
      }

      return this.component.generatedComponent();
   }

   /**
    * Returns null only when there is no base context and the flag is false; otherwise it returns
    * the Hilt wrapper.
    */
   public Context getContext() {
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      }
      this.initContext();
      return this.contextWrapper;
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((SheetFragmentInjector)this.generatedComponent()).inject((UserAvatarBottomSheet) this);
      }
   }

   /**
    * An existing wrapper bound to another activity makes checkState throw. This stops one instance
    * from being reused across activities.
    */
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   /**
    * Wraps the inflater's context with the fragment's Hilt wrapper for views inflated in this
    * sheet.
    */
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}

package com.calvavo.splash;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Component contract that fills the injected fields of SplashFragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface SplashFragmentInjector {

  void injectSplashFragment(SplashFragment fragment);

}

package com.calvavo.webview;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Component contract that fills the injected fields of GenericWebViewFragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface GenericWebViewFragmentInjector {

  void injectGenericWebViewFragment(GenericWebViewFragment fragment);

}

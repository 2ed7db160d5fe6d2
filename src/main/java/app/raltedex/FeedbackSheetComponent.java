/*
 * Hilt implements this in the fragment component, and it must run before the dialog's injected
 * fields are read.
 */
package app.raltedex;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Members-injection entry point for RalteDexGuidelinesDialog.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedbackSheetComponent {
  void injectFeedbackSheet(RalteDexGuidelinesDialog sheet);
}

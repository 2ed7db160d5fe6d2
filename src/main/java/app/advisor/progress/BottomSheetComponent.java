package app.advisor.progress;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * HiltBottomSheetFragment casts its generated component to this type to inject the sheet once.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface BottomSheetComponent {
  void inject(BecomeMwarriorFragment sheet);
}

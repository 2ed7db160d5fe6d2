/*
 * Hilt entry point installed in the fragment component. It exposes the injection method that
 * HiltBindingFragment calls with itself cast to NotificationsFragment.
 */
package app.fragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.home.notification.NotificationsFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationsFragmentInjector {
    void inject(NotificationsFragment fragment);
}

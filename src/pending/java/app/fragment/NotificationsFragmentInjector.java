package app.fragment;

import com.calvavo.home.notification.NotificationsFragment;

/**
 * HiltBindingFragment casts its generated component to this type to inject NotificationsFragment.
 */
public interface NotificationsFragmentInjector {
    void inject(NotificationsFragment fragment);
}

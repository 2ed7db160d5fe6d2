/*
 * Hilt entry point on the fragment component through which the subscriptions fragment receives its
 * field injection.
 */
package app.payments.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.payments.SubscriptionsFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface SubscriptionsFragmentInjector {

  void inject(SubscriptionsFragment object);

}

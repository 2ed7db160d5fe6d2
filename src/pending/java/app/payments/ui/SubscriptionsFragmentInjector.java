package app.payments.ui;

import com.calvavo.payments.SubscriptionsFragment;

/**
 * generatedComponent() is cast to this interface to inject SubscriptionsFragment.
 */
public interface SubscriptionsFragmentInjector {

  void inject(SubscriptionsFragment object);

}

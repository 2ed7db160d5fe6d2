package wallet;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.profile.WalletTransactionsFragment;

/**
 * Interface for injecting the {@link WalletTransactionsFragment}.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface TransactionsFragmentInjector {
    /**
     * Injects dependencies into the {@link WalletTransactionsFragment}.
     */
    void inject(WalletTransactionsFragment fragment);
}

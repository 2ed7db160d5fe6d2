package wallet;

import com.calvavo.profile.WalletTransactionsFragment;

/**
 * Interface for injecting the {@link WalletTransactionsFragment}.
 */
public interface TransactionsFragmentInjector {
    /**
     * Injects dependencies into the {@link WalletTransactionsFragment}.
     */
    void inject(WalletTransactionsFragment fragment);
}

package wallet;

import com.calvavo.profile.WalletRedeemFragment;

/**
 * Interface for injecting the {@link WalletRedeemFragment}.
 */
public interface RedeemFragmentInjector {
    /**
     * Injects dependencies into the {@link WalletRedeemFragment}.
     */
    void inject(WalletRedeemFragment fragment);
}

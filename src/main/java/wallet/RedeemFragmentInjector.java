package wallet;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.profile.WalletRedeemFragment;

/**
 * Interface for injecting the {@link WalletRedeemFragment}.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface RedeemFragmentInjector {
    /**
     * Injects dependencies into the {@link WalletRedeemFragment}.
     */
    void inject(WalletRedeemFragment fragment);
}

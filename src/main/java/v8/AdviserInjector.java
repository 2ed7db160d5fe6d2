/*
 * Hilt entry point on the singleton component, fetched by the adviser screens through
 * EntryPointAccessors.fromApplication. It members-injects six screens and exposes the parts that
 * build AdviserViewModel and fill the other screens' fields.
 */
package v8;

import com.calvavo.adviser.AdviserInfoLinkedInFragment;
import com.calvavo.adviser.AdviserInfoTagsFragment;
import com.calvavo.adviser.AdviserOnboardFragment;
import com.calvavo.adviser.AdviserPledgeEmpathizeFragment;
import com.calvavo.adviser.AdviserPledgeListenFragment;
import com.calvavo.adviser.AdviserPledgeQuestionFragment;
import com.calvavo.adviser.AdviserPledgeSafeSpaceFragment;
import com.calvavo.adviser.AdvisorPledgeParentFragment;

import app.profile.model.ProfileRepository;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import nb.AccountRepository;
import nb.AdviserUseCase;

/** What the adviser screens are given: their injected fields and what their view model is built from. */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AdviserInjector {
    /**
     * The overload is chosen by the argument's static type, which is why callers cast first.
     */
    void inject(AdvisorPledgeParentFragment fragment);

    void inject(AdviserOnboardFragment fragment);

    void inject(AdviserPledgeListenFragment fragment);

    void inject(AdviserPledgeEmpathizeFragment fragment);

    void inject(AdviserPledgeSafeSpaceFragment fragment);

    void inject(AdviserPledgeQuestionFragment fragment);

    AdviserUseCase adviserUseCase();

    AccountRepository accountRepository();

    /**
     * Also read on each resume to set the reported screen.
     */
    AnalyticsLogger analyticsLogger();

    /**
     * Returns a ProfileRepository; the tags screen stores it as its tagRepository.
     */
    ProfileRepository tagRepository();
}

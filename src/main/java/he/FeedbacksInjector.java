/*
 * Hilt entry point in the fragment component through which a FeedbacksFragment receives its
 * injected fields.
 */
package he;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.profile.feedback.FeedbacksFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedbacksInjector {
    void inject(FeedbacksFragment feedbacksFragment);
}

/*
 * Gives Hilt's fragment component the method that fills FeedbackFragment's injected fields.
 */
package feedback2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.settings.feedback.FeedbackFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedbackInjector {
    void inject(FeedbackFragment feedbackFragment);
}

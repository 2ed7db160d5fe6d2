/*
 * Fragment-component entry point that IntroFragmentBase uses, once per instance, to inject a
 * PersonalInfoIntroFragment's fields.
 */
package personalinfo;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.profile.personalinfo.PersonalInfoIntroFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface IntroFragmentInjector {

  void injectIntroFragment(PersonalInfoIntroFragment fragment);

}

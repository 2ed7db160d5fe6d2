package personalinfo;

import com.calvavo.profile.personalinfo.PersonalInfoIntroFragment;

/**
 * Component contract that fills the injected fields of PersonalInfoIntroFragment.
 */
public interface IntroFragmentInjector {

  void injectIntroFragment(PersonalInfoIntroFragment fragment);

}

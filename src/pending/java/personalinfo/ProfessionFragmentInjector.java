package personalinfo;

import com.calvavo.profile.personalinfo.PersonalInfoProfessionFragment;

/**
 * Component contract that fills the injected fields of PersonalInfoProfessionFragment.
 */
public interface ProfessionFragmentInjector {
  void injectProfessionFragment(PersonalInfoProfessionFragment fragment);
}

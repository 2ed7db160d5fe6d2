package personalinfo;

import com.calvavo.profile.personalinfo.PersonalInfoAgeFragment;

/**
 * Component contract that fills the injected fields of PersonalInfoAgeFragment.
 */
public interface AgeFragmentInjector {

  void injectAgeFragment(PersonalInfoAgeFragment fragment);
}

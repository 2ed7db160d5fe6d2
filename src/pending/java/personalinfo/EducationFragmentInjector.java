package personalinfo;

import com.calvavo.profile.personalinfo.PersonalInfoEducationFragment;

/**
 * Component contract that fills the injected fields of PersonalInfoEducationFragment.
 */
public interface EducationFragmentInjector {

  void injectEducationFragment(PersonalInfoEducationFragment fragment);

}

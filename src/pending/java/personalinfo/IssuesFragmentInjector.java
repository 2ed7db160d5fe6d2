package personalinfo;

import com.calvavo.profile.personalinfo.PersonalInfoIssuesFragment;

/**
 * Component contract that fills the injected fields of PersonalInfoIssuesFragment.
 */
public interface IssuesFragmentInjector {
  void injectIssuesFragment(PersonalInfoIssuesFragment fragment);

}

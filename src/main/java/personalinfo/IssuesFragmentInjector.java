/*
 * Fragment-component entry point that IssuesFragmentBase calls once per instance to inject a
 * PersonalInfoIssuesFragment's fields.
 */
package personalinfo;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.profile.personalinfo.PersonalInfoIssuesFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface IssuesFragmentInjector {
  void injectIssuesFragment(PersonalInfoIssuesFragment fragment);

}

/*
 * Fragment-component entry point that EducationFragmentBase uses, once per instance, to inject a
 * PersonalInfoEducationFragment's fields.
 */
package personalinfo;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.profile.personalinfo.PersonalInfoEducationFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface EducationFragmentInjector {

  void injectEducationFragment(PersonalInfoEducationFragment fragment);

}

/*
 * Fragment-component entry point that AgeFragmentBase calls once per instance to inject a
 * PersonalInfoAgeFragment's fields.
 */
package personalinfo;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.profile.personalinfo.PersonalInfoAgeFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface AgeFragmentInjector {

  void injectAgeFragment(PersonalInfoAgeFragment fragment);
}

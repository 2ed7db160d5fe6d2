/*
 * Fragment-component entry point that ProfessionFragmentBase uses, once per instance, to inject a
 * PersonalInfoProfessionFragment's fields.
 */
package personalinfo;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.profile.personalinfo.PersonalInfoProfessionFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfessionFragmentInjector {
  void injectProfessionFragment(PersonalInfoProfessionFragment fragment);
}

package app.home.profile

import androidx.lifecycle.viewModelScope
import com.calvavo.home.profile.ProfileViewModel
import util.createRunner

/** Starts [UpdateOrganisationIdCoroutine] in the view model's scope (for the Java click classes). */
fun ProfileViewModel.launchUpdateOrganisationId(organisationId: String) =
    createRunner(viewModelScope) { UpdateOrganisationIdCoroutine(this@launchUpdateOrganisationId, organisationId)() }

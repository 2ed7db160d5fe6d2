package util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts [block] in [scope]; it ends with the scope. */
fun createRunner(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)

/** The view model's own scope, cancelled when it is cleared. */
fun ViewModel.getViewModelScope(): CoroutineScope = viewModelScope

package flows

import kotlinx.coroutines.flow.Flow

/** The flow a screen's state collects, as the repository gives it. */
fun <T> Flow<T>.asUiFlow(): Flow<T> = this

package com.calvavo.raltedex

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.viewModelScope
import app.binding2.ChatExtendQuestionBinding
import java.time.Instant
import kotlinx.coroutines.launch

// The chat screen's views and view-model members under the names the fragment uses.

/** The extension question's first option (continue: yes). */
val ChatExtendQuestionBinding.optionContainer1: AppCompatButton get() = btnContinueYes

/** The extension question's second option (continue: no). */
val ChatExtendQuestionBinding.optionContainer2: AppCompatButton get() = btnContinueNo

/**
 * Whether the chat screen is shown. Leaving it records the time the user last saw the
 * conversation (its messages up to now count as read).
 */
fun RalteDexViewModel.setOnScreen(onScreen: Boolean) {
    if (!onScreen) {
        viewModelScope.launch { chatRepository.setLastSeen(conversationId, Instant.now()) }
    }
}

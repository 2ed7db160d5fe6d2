/*
 * Shows or hides the chat request flow inside the home fragment's chat_request_container. When the
 * flag is false, it removes any fragment already in the container. When the flag is true, it
 * builds a NavHostFragment for the chat request nav graph, takes its start arguments from the
 * current view state and swaps it in.
 */
package app.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.chat5.ChatRequestIntroFragmentArgs
import com.calvavo.R
import com.calvavo.home.HomeFragment

class ChatRequestVisibilityHandler(private val fragment: HomeFragment) :
    (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        val chatRequestFragment: Fragment? =
            fragment.childFragmentManager.findFragmentById(R.id.chat_request_container)
        if (!flag) {
            // If the container is empty, nothing is removed and no transaction is made.
            chatRequestFragment?.let {
                fragment.childFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
        } else {
            val viewstate = fragment.viewModel.currentState()
            val chatRequestArgs = ChatRequestIntroFragmentArgs(
                viewstate.skipChatRequestToIssues,
                viewstate.hasOnGoingChatRequest,
                viewstate.userFeelingId,
                viewstate.userIssueTagId,
                viewstate.chatRequestType?.value
            )
            // The start destination arguments are copied field by field from the args object built
            // above.
            val arguments = Bundle().apply {
                putBoolean("skipToIssues", chatRequestArgs.skipToIssues)
                putBoolean("skipToFindingmWarrior", chatRequestArgs.skipToFindingmWarrior)
                putString("userMood", chatRequestArgs.userMood)
                putString("userIssueTag", chatRequestArgs.userIssueTag)
                putString("requestType", chatRequestArgs.requestType)
            }
            // NavHostFragment reads its graph id and start destination arguments from these two
            // keys, the same ones its create() factory writes.
            val bundle = Bundle().apply {
                putInt("android-support-nav:fragment:graphId", R.navigation.chat_request_nav_graph)
                putBundle("android-support-nav:fragment:startDestinationArgs", arguments)
            }
            val navFragment = NavHostFragment().apply {
                this.arguments = bundle
            }
            // When skipping straight to issues, the TagStore reducer is applied before the new
            // host is committed.
            if (viewstate.skipChatRequestToIssues) {
                fragment.viewModel.setState(TagStore)
            }
            // Using replace instead of add means showing the flow again leaves only one host in
            // the container. The commit runs asynchronously.
            fragment.childFragmentManager.beginTransaction()
                .replace(R.id.chat_request_container, navFragment)
                .commit()
        }
    }
}

/*
 * Fetches one chat request from the server through the view model's chat repository. When the call
 * succeeds with data, it logs a home__chat_request_status event. That event's parameters merge the
 * request's user, its advisor and the request's own fields.
 */
package app.home

import app.mapping.UserMapping as ModelMapper
import app.ui.route.Result
import com.calvavo.home.HomeViewModel
import analytics.logEvent

class OngoingChatRequestRefresher(
         val viewModel: HomeViewModel,
         val chatRequestId: String
    ) {


        suspend operator fun invoke(
        ) {
            val result = viewModel
                .chatRepository
                .updateChatRequestFromServer(
                    requestId = chatRequestId,
                )

            // Any result other than Result.Success logs nothing, and so does a success whose data
            // is null.
            when (result) {
                is Result.Success -> {
                    val chatRequest = result.data
                    chatRequest?.let {

                        viewModel.analytics.analyticsRepository.logEvent(
                            "home__chat_request_status",

                            hashMapOf<String, Any?>().apply {
                                putAll(
                                    viewModel
                                        .analytics
                                        .buildUserParams(
                                            user = it.user,
                                            isAdvisor = false
                                        )
                                )
                                // The advisor is converted with toDbModel before it reaches
                                // buildUserParams. A null advisor still adds the advisor_ keys,
                                // with empty strings.
                                putAll(
                                    viewModel
                                        .analytics
                                        .buildUserParams(
                                            user = it.advisor?.let { ModelMapper.toDbModel(it) },
                                            isAdvisor = true
                                        )
                                )
                                // Every chat request key starts with chat_request_, so none of the
                                // three merges overwrites another.
                                putAll(
                                    viewModel
                                        .analytics
                                        .buildChatRequestParams(
                                            chatRequest = it
                                        )
                                )
                            })
                    }

                }
                else -> {}
            }
        }
    }

package com.calvavo.datastore.models

import androidx.annotation.Keep
import feedback.FeedbackResponse
import y9.JsonNameAnnotation

@Keep
data class ServerFeedbackResponse(
    @JsonNameAnnotation("chat_session")
    val chatSession:String,
    @JsonNameAnnotation("comments")
    val comments: List<ServerComment>,
    @JsonNameAnnotation("created_at")
    val createdAt: String,
    @JsonNameAnnotation("id")
    val id: String,
    @JsonNameAnnotation("modified_at")
    val modifiedAt: String,
    @JsonNameAnnotation("type")
    val type: String
) {

    @Keep
    data class ServerComment(
        @JsonNameAnnotation("comment")
        val comment: String,
        @JsonNameAnnotation("id")
        val id: String,
        @JsonNameAnnotation("question")
        val question: ServerQuestion,
        @JsonNameAnnotation("user_response")
        val userResponse: String
    ){
        @Keep
        data class ServerQuestion(
            @JsonNameAnnotation("id")
            val id: String,
            @JsonNameAnnotation("question")
            val question: String,
            @JsonNameAnnotation("text_box_enabled")
            val textBoxEnabled: Boolean
        ){
            /**
             * textBoxEnabled is not passed on, so the result holds only the id and question text.
             */
            fun toQuestion():FeedbackResponse.Comment2.Question{
                return FeedbackResponse.Comment2.Question(id,question)
            }
        }
    }

    private fun ServerComment.toComment():FeedbackResponse.Comment2{
        return FeedbackResponse.Comment2(comment = comment, question = question.toQuestion(), userResponse = userResponse)
    }

    /**
     * Only id, comments and type carry over, with id becoming feedbackId; chatSession, createdAt
     * and modifiedAt are dropped.
     */
    fun toFeedbackResponse():FeedbackResponse{
        return FeedbackResponse(
            feedbackId = id,
            comments = comments.toComments(),
            type = type
        )
    }

    private fun List<ServerComment>.toComments():List<FeedbackResponse.Comment2>{
        // Keeps the server's order; an empty list maps to an empty list.
        return this.map { it.toComment() }
    }
}

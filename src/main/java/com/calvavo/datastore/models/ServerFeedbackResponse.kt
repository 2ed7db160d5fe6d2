/*
 * Holds a server feedback record parsed from JSON by Gson via the @SerializedName keys, with
 * nested comments that each carry one question, and converts it to the domain FeedbackResponse.
 * Conversion runs top-down: toFeedbackResponse maps comments through toComments, which calls
 * toComment per item, which calls toQuestion on its question.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import feedback.FeedbackResponse
import com.google.gson.annotations.SerializedName

@Keep
data class ServerFeedbackResponse(
    @SerializedName("chat_session")
    val chatSession:String,
    @SerializedName("comments")
    val comments: List<ServerComment>,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("modified_at")
    val modifiedAt: String,
    @SerializedName("type")
    val type: String
) {

    @Keep
    data class ServerComment(
        @SerializedName("comment")
        val comment: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("question")
        val question: ServerQuestion,
        @SerializedName("user_response")
        val userResponse: String
    ){
        @Keep
        data class ServerQuestion(
            @SerializedName("id")
            val id: String,
            @SerializedName("question")
            val question: String,
            @SerializedName("text_box_enabled")
            val textBoxEnabled: Boolean
        ){
            /**
             * Builds the domain question from id and question text only; textBoxEnabled is not
             * carried over.
             */
            fun toQuestion():FeedbackResponse.Comment.Question{
                return FeedbackResponse.Comment.Question(id,question)
            }
        }
    }

    /**
     * Copies the comment text and userResponse; the comment's own id is dropped.
     */
    private fun ServerComment.toComment():FeedbackResponse.Comment{
        return FeedbackResponse.Comment(comment = comment, question = question.toQuestion(), userResponse = userResponse)
    }

    /**
     * Only id, comments and type carry over, with id kept as id; chatSession, createdAt
     * and modifiedAt are dropped.
     */
    fun toFeedbackResponse():FeedbackResponse{
        return FeedbackResponse(
            id = id,
            comments = comments.toComments(),
            type = type
        )
    }

    /**
     * Keeps order and size, so an empty list maps to an empty list.
     */
    private fun List<ServerComment>.toComments():List<FeedbackResponse.Comment>{
        return this.map { it.toComment() }
    }
}

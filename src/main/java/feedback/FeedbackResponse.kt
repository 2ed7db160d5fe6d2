/*
 * Shapes a feedback response as an id, a type string and its comments, where each comment carries
 * the user's response and the question it answers.
 */
package feedback

data class FeedbackResponse(
    val id: String,
    val comments: List<Comment>,
    val type: String,
){
    data class Comment(
        val comment: String,
        val question: Question,
        val userResponse: String,
    ){
        data class Question(
            val id: String,
            val question: String,
        )
    }
}

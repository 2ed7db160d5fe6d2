/*
 * Describes one feedback question, its choices, its status and whether an input box shows.
 */
package feedback

data class FeedbackQuestion(
    val id:String,
    val question: String,
    val type: FeedbackType,
    val status:String,
    val choices: List<FeedbackChoice>?,
    val isShowInputBox:Boolean,
)

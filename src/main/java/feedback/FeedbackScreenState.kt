package feedback

/**
 * The feedback form: each reason as (label string id, chosen) and the text the user wrote.
 */
data class FeedbackScreenState(
    val feedbackList: List<Pair<Int, Boolean>>,
    val feedbackText: String = "",
)

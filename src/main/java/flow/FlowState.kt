package flow

/** Which of the task screen's three follow buttons are still enabled (their page not yet followed). */
data class FlowState(
    @JvmField val otherAppEnabled: Boolean,
    @JvmField val instagramEnabled: Boolean,
    @JvmField val facebookEnabled: Boolean,
)

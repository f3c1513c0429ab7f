package flow

/** Which of the task screen's three follow buttons are still enabled (their page not yet followed). */
data class FlowState(
    @JvmField val secondEnabled: Boolean,
    @JvmField val thirdEnabled: Boolean,
    @JvmField val fourthEnabled: Boolean,
)

/*
 * Holds the four audience vote percentages for the answer options, built so the given answer
 * always gets 65 and the other three share 35.
 */
package dev.ayoub.quizgame.data.local.model

import java.util.Collections

data class Audience (
    var audienceOne: Int = 0,
    var audienceTwo: Int = 0,
    var audienceThree: Int = 0,
    var audienceFour: Int = 0
) {
    companion object {
        /**
         * Shuffling spreads 20, 10 and 5 in random order over the three other options on each
         * call.
         */
        fun calculateAudienceHelp(answerIndex: Int): Audience {
            val percent: MutableList<Int> = mutableListOf(20, 10, 5)
            Collections.shuffle(percent)

            // answerIndex must be 0..3. For example, [5, 20, 10] with 2 gives [5, 20, 65, 10], which
            // totals 100.
            percent.add(answerIndex, 65)

            return Audience(
                percent[0], percent[1], percent[2], percent[3]
            )
        }
    }
}

/*
 * Checks two model rules with no Android involved: the audience split for each answer index from 0
 * to 3, and how the help tools switch off and back on with the seconds given.
 */
package dev.ayoub.quizgame

import dev.ayoub.quizgame.data.local.model.Audience
import dev.ayoub.quizgame.data.local.model.UserHelpTools
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelRulesTest {
    @Test
    fun audienceHelpPutsSixtyFiveAtTheAnswerAndTotalsHundred() {
        for (answer in 0..3) {
            val a = Audience.calculateAudienceHelp(answer)
            val bars = listOf(a.audienceOne, a.audienceTwo, a.audienceThree, a.audienceFour)
            assertEquals(65, bars[answer])
            assertEquals(100, bars.sum())
        }
    }

    @Test
    fun helpToolsGoOffBelowTwoSecondsAndComeBackAfter() {
        val used = UserHelpTools(doubleChance = false)
        assertEquals(used, used.isHelpToolEnabled(2, used))
        // At 1 second four flags go false and the fifth true; at 10 the defaults return, not the
        // earlier used state.
        val off = used.isHelpToolEnabled(1, used)
        assertEquals(UserHelpTools(false, false, false, false, true), off)
        assertEquals(UserHelpTools(), off.isHelpToolEnabled(10, off))
    }
}

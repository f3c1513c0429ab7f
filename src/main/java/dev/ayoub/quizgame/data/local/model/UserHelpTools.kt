/*
 * Flags for a player's help tools, all on by default.
 */
package dev.ayoub.quizgame.data.local.model

data class UserHelpTools(
    var doubleChance:Boolean = true,
    var fiftyFifty:Boolean = true,
    var audienceHelp:Boolean = true,
    var skipQuestion:Boolean = true,
    var isScoreLess:Boolean = false
    ) {

    /**
     * With 2 or more seconds left, a set marked isScoreLess resets to defaults and any other set
     * returns unchanged; at 1 second, all tools turn off and isScoreLess becomes true.
     */
    fun isHelpToolEnabled(remainingTime: Int, helpTools: UserHelpTools):UserHelpTools {
        return if (remainingTime >= 2)
            if (helpTools.isScoreLess) UserHelpTools()
            else helpTools
        else  UserHelpTools(false, false, false, false, true)
    }


}

package dev.ayoub.quizgame.data.local.model

/**
 * Defaults give empty answers, the answer hidden and double chance off.
 */
data class UserInput(
    var correctAnswer: String = "",//Question answer
    var userAnswer: String = "",//Answer the user input on question
    var isShowAnswer: Boolean = false,//Do you want to show the answer or not?
    var isDoubleChance: Boolean = false //Has the user chose double Chance people or not?
)

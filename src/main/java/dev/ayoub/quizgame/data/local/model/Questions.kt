/*
 * One quiz question with four options and an answer string; only the options can be reassigned.
 */
package dev.ayoub.quizgame.data.local.model

data class Questions(
    val id: Int,
    val question: String,
    var optionA: String,
    var optionB: String,
    var optionC: String,
    var optionD: String,
    val answer: String,
    val level: Int,

)

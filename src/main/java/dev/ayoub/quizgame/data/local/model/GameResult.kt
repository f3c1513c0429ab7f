/*
 * Answer counts and scores of a game, made Parcelable by Parcelize so it fits in a Bundle.
 */
package dev.ayoub.quizgame.data.local.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize

data class GameResult(
    val correctAnswers: Int,
    val WrongAnswers: Int,
    val score: Int,
    val userScore: Int,
    val currentStage: Int = 0,

) : Parcelable

/*
 * Processes one chosen answer for the current question. It clears the audience state, hands the
 * chosen and correct answers to applyAnswer, updates the double-chance state on the shared
 * userInput and the repository's attempt counter, republishes userInput, and finally asks the view
 * model to evaluate the answer. evaluateUserInput runs after applyAnswer, so it sees whatever
 * applyAnswer left in userInput.
 */
package app.quiz.game

import dev.ayoub.quizgame.data.local.model.Audience
import dev.ayoub.quizgame.data.local.model.UserInput

class SubmitAnswerJob(private val viewModel: QuizViewModel, private val answer: String) {
    suspend fun run() {
        val question = viewModel.questions[viewModel.questionIndex]
        val correctAnswer = question.answer
        viewModel.mutableAudience.value = Audience()
        viewModel.applyAnswer(
            correctAnswer = correctAnswer,
            userAnswer = answer,
            doubleChance = viewModel.userInput.isDoubleChance
        )

        evaluateUserInput(viewModel.userInput, viewModel.repository)

        viewModel.mutableUserInput.value = viewModel.userInput
        // Correctness is exact string equality between the chosen text and the question's answer
        // field.
        val isCorrect = correctAnswer == answer
        viewModel.evaluateAnswer(isCorrect, false)
    }
    private fun evaluateUserInput(userInput: UserInput, repository: QuizRepository) {
            if (userInput.isDoubleChance) {
                // With double chance on and attempts at 1, a wrong answer raises attempts to 2 and
                // keeps double chance on; a second wrong answer fails the attempts < 2 test, so
                // double chance turns off and attempts go back to 1. A correct answer takes the
                // else branch at once.
                if (repository.attempts < 2 && userInput.userAnswer != userInput.correctAnswer) {
                    repository.attempts++
                    userInput.isShowAnswer = true
                    userInput.isDoubleChance = true // Keep double chance enabled
                } else {
                    userInput.isShowAnswer = true
                    userInput.isDoubleChance = false // Disable double chance on a correct answer or the last attempt
                    repository.attempts = 1 // Reset attempts for the next double chance
                }
            }
    }
}

package app.quiz.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import base.SoundPlayer
import dev.ayoub.quizgame.R
import dev.ayoub.quizgame.data.local.model.Audience
import dev.ayoub.quizgame.data.local.model.GameResult
import dev.ayoub.quizgame.data.local.model.Questions
import dev.ayoub.quizgame.data.local.model.Stage
import dev.ayoub.quizgame.data.local.model.UserHelpTools
import dev.ayoub.quizgame.data.local.model.UserInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class QuizViewModel constructor(
    private val repo: QuizRepository,
    private val sound: SoundPlayer
) : ViewModel() {
    /** The name the Java callers read. */
    @JvmField val repository = repo

    private val correctStep = 2
    private val wrongStep = 1
    private val decrementStep = 2
    private val timeLimit = 45
    var questionIndex = -1
    val questions = arrayListOf<Questions>()
    @JvmField
    var timeJob: Job? = null
    private var stageEmpty = false
    // True while an answer is shown: a second tap in that time must not end the next question too.
    private var revealing = false

    @JvmField
    var userInput = UserInput(isDoubleChance = false)

    private val mutableGameResult = MutableLiveData<GameResult>()
    val gameResult: LiveData<GameResult> get() = mutableGameResult

    private val mutableScore: MutableLiveData<Int> = MutableLiveData(0)
    @JvmField
    val score: LiveData<Int> = mutableScore

    @JvmField
    val mutableHelpTools = MutableLiveData(UserHelpTools())
    @JvmField
    val helpTools: LiveData<UserHelpTools> = mutableHelpTools

    private val mutableQuestionNumber: MutableLiveData<Int> = MutableLiveData(1)
    @JvmField
    val questionNumber: LiveData<Int> = mutableQuestionNumber

    @JvmField
    val mutableTimeLimit: MutableLiveData<Int> = MutableLiveData(timeLimit)
    @JvmField
    val timeLimitData: LiveData<Int> = mutableTimeLimit

    @JvmField
    val mutableSkipped: MutableLiveData<Boolean> = MutableLiveData()
    val skipped: LiveData<Boolean> get() = mutableSkipped

    private val mutableTimerPaused: MutableLiveData<Boolean> = MutableLiveData()
    val timerPaused: LiveData<Boolean> = mutableTimerPaused

    @JvmField
    val mutableInputLocked: MutableLiveData<Boolean> = MutableLiveData()
    val inputLocked: LiveData<Boolean> get() = mutableInputLocked

    private val mutableAnswerStates: MutableLiveData<ArrayList<Int>> = MutableLiveData()
    @JvmField
    val answerStates: LiveData<ArrayList<Int>> = mutableAnswerStates

    val mutableAudience = MutableLiveData<Audience?>()
    @JvmField
    val audience: LiveData<Audience?> = mutableAudience

    @JvmField
    val mutableCurrentQuestion: MutableLiveData<Questions> = MutableLiveData()
    @JvmField
    val currentQuestion = mutableCurrentQuestion

    @JvmField
    val mutableUserInput: MutableLiveData<UserInput> = MutableLiveData()
    @JvmField
    val userInputLive = mutableUserInput

    fun startGame(stage: Stage?) {
        viewModelScope.launch {
            stageEmpty = stage == null
            questions.addAll(
                repo.loadQuestions(stage)
            )
            mutableAnswerStates.postValue(repo.answers)
            evaluateAnswer(false, false)
        }
    }

    suspend fun evaluateAnswer(correct: Boolean, timeOver: Boolean) {
        // While double chance is on, a wrong pick does not end the question; only the timeout gets
        // past this check.
        if (userInput.isDoubleChance && !timeOver) return run { userInput.isDoubleChance = false }
        if (revealing) return
        revealing = true
        // The countdown stops while the answer is shown, so it cannot run out on the next question.
        cancelTimer()
        // questionIndex of -1 means no question has been shown yet, so this first call only loads
        // question 0 and starts the timer without scoring.
        if (questionIndex != -1) {
            if (correct) sound.play(R.raw.correct)
            if (!correct) sound.play(R.raw.negative_beeps)
        }
        // No pause before the first question; afterwards the 2-second wait keeps the revealed
        // answer and its sound visible before the next question replaces it.
        delay(if (questionIndex == -1) 0L else 2000L)
        if (questionIndex != -1) {
            Timber.e("${score.value}")
            // Without a stage the score lives only in this view model: a correct answer adds 2 and a
            // wrong one subtracts 1, so 0 after two correct and one wrong becomes 3.
            if (stageEmpty) {
                mutableScore.setValue(
                    score.value?.plus(
                        if (correct) correctStep else -wrongStep
                    )
                )
            } else {
                // With a stage the same +2/-1 change is also written through the DAO, not only to
                // score.
                viewModelScope.launch {
                    repo.quizDao
                        .updateStageCount(
                            (score.value ?: 0) + if (correct) correctStep else -wrongStep,
                        )
                }
                // The user row gives it back later; the last answer's result must not wait for it.
                mutableScore.value = (score.value ?: 0) + if (correct) correctStep else -wrongStep
            }
        }
        val answers = repo.answers
        // Replaces this question's slot in the answer list with its result, keeping the list
        // length unchanged.
        if (questionIndex >= 0) {
            answers.removeAt(questionIndex)
            // 1 marks a correct answer, 2 a wrong one
            answers.add(
                questionIndex,
                if (correct) 1 else 2
            )
        }
        mutableAnswerStates.postValue(answers)

        nextQuestion()
        // The audience's bars belong to the question they were asked on.
        mutableAudience.postValue(null)
        userInput.isShowAnswer = false
        mutableUserInput.postValue(userInput)
        revealing = false
        // A pause during the reveal keeps its dialog's clock stopped; cancel then gives the full time.
        mutableTimeLimit.value = timeLimit
        if (timerPaused.value == true) return
        startTimer(timeLimit)
    }

    fun submitAnswer(answerClicked: String) {
        if (answerClicked.isEmpty()) return
        // This runs on the main thread, so evaluateAnswer reads the score it has just set.
        viewModelScope.launch {
            userInput = userInput.copy(
                isShowAnswer = true,

            )
            userInputLive.postValue(
                applyAnswer(
                    // A miss under double chance shows only the pick, not the answer it may still find.
                    correctAnswer = if (userInput.isDoubleChance && answerClicked != currentQuestion.value?.answer) "" else currentQuestion.value?.answer ?: "",
                    userAnswer = answerClicked,
                    doubleChance = userInput.isDoubleChance && answerClicked != currentQuestion.value?.answer
                )
            )
            if (answerClicked == currentQuestion.value?.answer) {
                evaluateAnswer(true, false)
            } else {
                mutableAudience.postValue(null)
                evaluateAnswer(
                    answerClicked == currentQuestion.value?.answer.toString(),
                    false
                )
            }
        }
    }

    suspend fun nextQuestion() {
        // Past the last question no index is advanced; the final result is computed from the
        // current score instead.
        if (questionIndex < questions.lastIndex) {
            questionIndex++
            mutableCurrentQuestion.postValue(questions[questionIndex])
            mutableQuestionNumber.postValue(questionIndex + 1)
        } else {
            mutableGameResult.postValue(
                repo.calculateResult(mutableScore.value ?: 0)
            )
        }
    }

    fun decrementCounter() {
        // setValue must run on the main thread, so callers cannot be on a background dispatcher.
        mutableScore.value = score.value?.minus(decrementStep)
    }

    fun useAudienceHelp() {
        decrementCounter()
        mutableHelpTools.postValue(
            helpTools.value?.apply { audienceHelp = false }
        )
        // Get all answers as a list from the current question
        val answerList = currentQuestion.value?.let {
            listOf(
                it.optionA,
                it.optionB,
                it.optionC,
                it.optionD
            )
        }
        // Find the index of the correct answer in the list
        val correctAnswerIndex = answerList?.indexOf(
            currentQuestion.value?.answer
        )
        // Calculate and set the audience help data on the mutable live data
        mutableAudience.value =
            correctAnswerIndex?.let { Audience.calculateAudienceHelp(it) }
    }

    fun setTimerPaused(paused: Boolean) {
        if (paused) {
            mutableTimerPaused.postValue(true)
            cancelTimer()
        } else {
            mutableTimerPaused.postValue(false)
            // Resumes from the seconds left when paused, not from the full limit.
            startTimer(mutableTimeLimit.value ?: timeLimit)
        }
    }

    private fun cancelTimer() = timeJob?.let { if (it.isActive) it.cancel() }

    /**
     * Any running countdown is cancelled first so only one timer ever posts to timeLimitData.
     */
    fun startTimer(limit: Int) {
        cancelTimer()
        timeJob = viewModelScope.launch(Dispatchers.Default) {
            timer(limit)
                .collect {
                    mutableTimeLimit.postValue(it)
                    // Reaching 0 offers the time-end dialog (skipped) and stops this countdown.
                    if (it == 0) {
                        mutableSkipped.postValue(true)
                        cancel()
                    }
                }
        }
    }

    /**
     * Emits limit down to 0 one second apart, so a limit of 45 yields 46 values and reaches 0
     * after 45 seconds.
     */
    private fun timer(limit: Int) = flow {
        (limit downTo 0).forEach {
            emit(it)
            delay(1000)
        }
    }

    fun collectUserScore() {
        viewModelScope.launch {
            // Without a stage there is no user data to follow.
            if (stageEmpty) return@launch

            repo.quizDao.getUser()
                .collect { user ->
                    mutableScore.postValue(user?.score ?: 0)
                }
        }
    }

    fun handleCorrectAnswer() {
        viewModelScope.launch {
            val answer = questions[questionIndex].answer
            mutableUserInput.postValue(
                applyAnswer(
                    correctAnswer = answer,
                    userAnswer = answer,
                    doubleChance = false
                )
            )
            decrementCounter()
            mutableHelpTools.postValue(
                helpTools.value?.apply { skipQuestion = false }
            )
            mutableInputLocked.postValue(false)
            evaluateAnswer(true, false)
        }
    }

    fun handleTimeOver() {
        viewModelScope.launch {
            val answer = questions[questionIndex].answer
            mutableAudience.postValue(
                Audience()
            )
            mutableUserInput.postValue(
                applyAnswer(
                    correctAnswer = answer,
                    userAnswer = "TIME_OVER",
                    doubleChance = false
                )
            )
            // timeOver is true so the double-chance check in evaluateAnswer does not block the
            // move on.
            evaluateAnswer(false, true)
        }
    }

    fun applyAnswer(
        correctAnswer: String,
        userAnswer: String,
        doubleChance: Boolean
    ): UserInput =
        userInput.apply {
            this.correctAnswer = correctAnswer
            this.userAnswer = userAnswer
            this.isShowAnswer = true
            this.isDoubleChance = doubleChance
        }
}

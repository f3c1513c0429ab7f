/*
 * Holds Home's user stats and coins as LiveData, the next stage as a StateFlow and rate-dialog
 * requests as a conflated channel read through events; coins and the switch are collected from
 * init, while loadStats runs in the caller's coroutine.
 */
package app.quiz.stage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.query.QuizDao
import dev.ayoub.quizgame.data.local.model.Stage
import dev.ayoub.quizgame.data.local.model.User
import flow.wrap.SettingsRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Home's stats from the User row, and for the result screen the stage its next game opens. While
 * the stored switch is on, Home is asked (events) to show the rate-app dialog.
 */
class HomeViewModel(@JvmField val repository: QuizDao, @JvmField val settings: SettingsRepository) : ViewModel() {
    @JvmField val user = MutableLiveData<User?>()
    @JvmField val coins = MutableLiveData<Int?>()
    val stage = MutableStateFlow<Stage?>(null)
    /**
     * CONFLATED keeps only the latest unread request, so several sends made while Home is not
     * collecting leave a single pending request, and send never suspends.
     */
    val rateRequests = Channel<Unit>(Channel.CONFLATED)
    /**
     * receiveAsFlow gives each request to only one collector, so two collectors would split the
     * requests rather than both seeing each one.
     */
    val events = rateRequests.receiveAsFlow()

    init {
        viewModelScope.launch { collectCoins() }
        viewModelScope.launch { collectSwitchState() }
    }

    /** Keeps user current for as long as the caller collects. */
    suspend fun loadStats() = repository.getUser().collect { user.value = it }
}

/*
 * Keeps the task screen's coins and follow-button state as LiveData, with two coroutines launched
 * in viewModelScope on creation, which are cancelled when the ViewModel is cleared.
 */
package app.quiz.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.query.QuizDao
import flow.FlowState
import flow.wrap.SettingsRepository
import kotlinx.coroutines.launch

/**
 * The task screen: the coins in its toolbar and which follow buttons are still open; share adds a
 * task's reward.
 */
class TaskViewModel(@JvmField val repository: QuizDao, @JvmField val settings: SettingsRepository) : ViewModel() {
    @JvmField val score = MutableLiveData<Int?>()
    @JvmField val flowState = MutableLiveData<FlowState>()

    /** The coins are what the toolbar shows as the score. */
    val coins: LiveData<Int?> get() = score

    init {
        // Each collection runs in its own coroutine, so one that never completes does not hold
        // back the other.
        viewModelScope.launch { collectCoins() }
        viewModelScope.launch { collectFollowState() }
    }
}

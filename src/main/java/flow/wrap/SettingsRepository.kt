/*
 * Wraps a Preferences DataStore. Two flows read the stored values, and four suspend functions each
 * write one boolean through the private edit helper. In this code the follow flags are only ever
 * set to true, so each task button can go from enabled to disabled but not back.
 */
package flow.wrap

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.quiz.stage.FreezingEdit
import app.quiz.stage.CopyingEdit
import flow.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The settings kept in DataStore: the switch state and which of the three task pages were
 * followed.
 */
class SettingsRepository(private val dataStore: DataStore<Preferences>) {

    /** The stored switch state, null until one is saved. */
    val switchState: Flow<Any?> = FlowBuilder(dataStore.data, 0)

    /** The task buttons still open: quranApp, instagram and facebook, each until it is followed. */
    val followState: Flow<FlowState> = dataStore.data.map {
        // A missing key counts as not followed, because null != true. Example: an empty store
        // gives FlowState(true, true, true).
        FlowState(it[QURAN_APP] != true, it[INSTAGRAM] != true, it[FACEBOOK] != true)
    }

    /**
     * Writes under PreferenceKeys.VALUE, the same key the switchState flow reads.
     */
    suspend fun saveSwitchState(value: Boolean) = edit { it[PreferenceKeys.VALUE] = value }

    suspend fun markFacebookFollowed() = edit { it[FACEBOOK] = true }

    suspend fun markInstagramFollowed() = edit { it[INSTAGRAM] = true }

    suspend fun markQuranAppFollowed() = edit { it[QURAN_APP] = true }

    // DataStore's edit: the change is made on a copy (CopyingEdit), which is frozen before it is stored (FreezingEdit).
    private suspend fun edit(transform: suspend (MutablePreferences) -> Unit) {
        // updateData applies the transform atomically to the latest stored value and suspends
        // until the result is written.
        dataStore.updateData { FreezingEdit(CopyingEdit(transform)).invoke(it as MutablePreferences) }
    }

    private companion object {
        val FACEBOOK = booleanPreferencesKey("facebook")
        val INSTAGRAM = booleanPreferencesKey("instagram")
        val QURAN_APP = booleanPreferencesKey("quranApp")
    }
}

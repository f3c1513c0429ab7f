/*
 * Adapts an edit whose result does not matter into a function that returns MutablePreferences,
 * namely the copy it edited.
 */
package app.quiz.stage

import androidx.datastore.preferences.core.MutablePreferences

class CopyingEdit(
    private val transform: suspend (MutablePreferences) -> Any?
) : suspend (MutablePreferences) -> MutablePreferences {

    override suspend fun invoke(preferences: MutablePreferences): MutablePreferences {
        // transform edits a copy, so the incoming preferences stay untouched. Its return value is
        // ignored.
        val mutablePreferences = preferences.toMutablePreferences()
        // transform suspends here, so the copy is returned only after the whole edit has finished.
        transform(mutablePreferences)
        return mutablePreferences
    }
}

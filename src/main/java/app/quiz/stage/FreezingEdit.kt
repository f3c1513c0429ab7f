/*
 * Runs an edit and freezes whatever it returns, so later edits to that object fail; the file-level
 * suppression lets this code reach freeze, which the library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.quiz.stage

import androidx.datastore.preferences.core.MutablePreferences

class FreezingEdit(
    private val transform: suspend (MutablePreferences) -> Any?
) : suspend (MutablePreferences) -> MutablePreferences {

    override suspend fun invoke(preferences: MutablePreferences): MutablePreferences {
        // Throws ClassCastException if transform returns anything but MutablePreferences. The flag
        // is set on that returned object.
        val transformed = transform(preferences) as MutablePreferences
        // Raise the flag held by the returned preferences
        transformed.freeze()
        return transformed
    }
}

/*
 * Holds the DataStore key for the boolean switch setting, shared by its reader and its writer.
 */
package flow.wrap

import androidx.datastore.preferences.core.booleanPreferencesKey

/** The stored switch state: the one preference CollectorWrapper's kind 0 reads from each Preferences value. */
object PreferenceKeys {
    val VALUE = booleanPreferencesKey("switch_state")
}

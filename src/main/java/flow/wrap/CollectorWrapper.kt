/*
 * Forwards each value to a downstream collector after converting it by kind: kind 0 reads
 * PreferenceKeys.VALUE from a Preferences object, and every other kind unwraps a ReadResult.
 */
package flow.wrap

import androidx.datastore.preferences.core.Preferences
import app.prefs.state.ReadEmpty
import app.prefs.state.ReadFailure
import app.prefs.state.ReadPending
import app.prefs.state.ReadResult
import app.prefs.state.ReadSuccess
import kotlinx.coroutines.flow.FlowCollector

class CollectorWrapper(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
    private val param: Any? = null
) : FlowCollector<Any?> {

    /**
     * Kind 0 expects Preferences values; any other kind expects ReadResult.
     */
    override suspend fun emit(value: Any?) = when (kind) {
        // 0: map
        0 -> downstream.emit(
            (value as Preferences).get(PreferenceKeys.VALUE)
        )
        // else: map
        else -> {
            // A value that is not a ReadResult fails this cast with a ClassCastException before
            // anything is emitted.
            val result = value as ReadResult
            // Only the item of a ReadSuccess reaches downstream; a ReadFailure rethrows its stored
            // exception, and ReadPending or ReadEmpty raise an IllegalStateException through
            // error().
            downstream.emit(
                when (result) {
                    is ReadSuccess -> result.item
                    is ReadFailure -> throw result.exception
                    is ReadPending, is ReadEmpty ->
                        error(
                            "This is a bug in DataStore. Please file a bug at: " +
                                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                }
            )
        }
    }
}

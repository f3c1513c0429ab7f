/*
 * A closed set of four read outcomes, of which only ReadSuccess and ReadFailure carry data.
 */
package app.prefs.state

/** What a DataStore read holds; CollectorWrapper passes on only a success's item. */
sealed class ReadResult

class ReadSuccess(val item: Any?) : ReadResult()

class ReadFailure(val exception: Throwable) : ReadResult()

object ReadPending : ReadResult()

object ReadEmpty : ReadResult()

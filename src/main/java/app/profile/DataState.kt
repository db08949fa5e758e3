package app.profile

/** A state of a stored value: its version, newest wins. */
sealed class DataState(val version: Int)

/** Read and current, at a version. */
class VersionedState(version: Int) : DataState(version)

/** Closed: no later state replaces it. */
class DoneState(version: Int) : DataState(version)

/** Reading failed; the next state replaces it. */
class FailureState(val error: Throwable) : DataState(-1)

/** Not read yet; the next state replaces it. */
class InvalidState private constructor() : DataState(-1) {
    companion object {
        @JvmField
        val instance = InvalidState()
    }
}

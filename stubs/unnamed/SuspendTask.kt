// Stands in for a DataStore migration's suspending clean-up.
package unnamed

interface SuspendTask {
    suspend fun execute()
}

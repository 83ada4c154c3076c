// Stands in for DataStore's data store: runs a transform block.
package unnamed

interface BlockRunner {
    suspend fun execute(block: BlockWrapper): Any?
}

package async

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Where the store's middlewares run their work: [launch] and [launchMain] on the store's own
 * (main) dispatcher, where actions are dispatched; [launchBackground], [launchAsync] and
 * [computation] off it; [launchSequentialComputation] on the store's one thread too (its blocks
 * dispatch into the store), so one block at a time, in launch order.
 */
interface AsyncProvider {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job

    fun launchBackground(block: suspend CoroutineScope.() -> Unit): Job

    fun launchAsync(block: suspend CoroutineScope.() -> Unit): Job

    fun computation(block: suspend CoroutineScope.() -> Unit): Job

    fun launchSequentialComputation(block: suspend CoroutineScope.() -> Unit): Job

    suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T
}

/**
 * Runs every block in [scope]; [main] is the store's dispatcher, [background] the others'.
 */
class CoroutineAsyncProvider(
    private val scope: CoroutineScope,
    private val main: CoroutineDispatcher,
    private val background: CoroutineDispatcher = Dispatchers.Default,
) : AsyncProvider {
    override fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(main, block = block)

    override fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(main, block = block)

    override fun launchBackground(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(background, block = block)

    override fun launchAsync(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(background, block = block)

    override fun computation(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(background, block = block)

    override fun launchSequentialComputation(block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(main, block = block)

    override suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T = withContext(main, block)
}

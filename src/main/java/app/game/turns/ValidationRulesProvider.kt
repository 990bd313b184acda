/*
 * Builds the validation scene module by putting its own score epic and jobs and default
 * middlewares ahead of those from a GameUtilsModule. That module is created from the same DI
 * unless one is passed in.
 */
package app.game.turns

import async.AsyncProvider
import com.zenvevan.data.providers.JobsProvider
import game.reducer.createScoreReducer
import jobs.jobsMiddleware
import middleware.defaultMiddleware
import org.kodein.di.DI
import org.kodein.di.instance

class ValidationRulesProvider(
    di: DI,
    private val validationStoreContract: GameUtilsModule = GameUtilsModule(di)
) : SceneModule {

    private val jobsProvider: JobsProvider by di.instance()

    private val asyncProvider: AsyncProvider by di.instance()

    override val epics get() = listOf(createScoreReducer()) + validationStoreContract.epics

    /**
     * The jobs middleware comes first, then the default middleware, then the module's middlewares,
     * and they run in this list order.
     */
    override val middlewares get() = listOf(
        jobsMiddleware(asyncProvider, jobsProvider),
        defaultMiddleware()
    ) + validationStoreContract.middlewares
}

/*
 * Fans each error, warn and debug call out to a list of output loggers, passing the same arguments
 * to every output in list order.
 */
package logging

class CompositeLogger(logOutputs: List<logger.outputs.Logger>) : Logger {

    override fun error(tag: String?, message: String?, ex: Throwable?, runtime: Any?) {
        this.logOutputs.forEach { output ->
            output.error(tag, message, ex, runtime)
        }
    }

    override fun warn(tag: String?, message: String, runtime: Any?) {
        this.logOutputs.forEach { output ->
            output.warn(tag, message, runtime)
        }
    }

    override fun debug(tag: String?, message: String, runtime: Any?) {
        this.logOutputs.forEach { output ->
            output.debug(tag, message, runtime)
        }
    }

    /**
     * With an empty list, every logging call does nothing.
     */
    private val logOutputs: List<logger.outputs.Logger> = logOutputs;

}

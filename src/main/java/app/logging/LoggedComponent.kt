/*
 * Holds a single Logger instance, exposed as a read-only property.
 */
package app.logging

import logging.Logger

class LoggedComponent(val logger: Logger)

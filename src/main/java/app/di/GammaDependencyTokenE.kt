/*
 * o_2 subclass for Logger; its a() feeds GammaBundleProvider's last lookup.
 */
package app.di

import logging.Logger
import zo.o_2

class GammaDependencyTokenE : o_2<Logger>()

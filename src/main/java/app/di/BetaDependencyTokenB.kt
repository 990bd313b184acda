/*
 * o_2 subclass for ExpectantContract; its a() feeds BetaBundleProvider's second lookup.
 */
package app.di

import app.chat.scene.ExpectantContract
import zo.o_2

class BetaDependencyTokenB : o_2<ExpectantContract>()

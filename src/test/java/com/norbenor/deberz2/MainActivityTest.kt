/*
 * Builds MainActivity, takes its only channel and attaches a sink that discards events. It then
 * sends host calls and waits for each reply, checking that an engine is created and answers known
 * and unknown methods. After the activity is destroyed, a further call gets no reply.
 */
package com.norbenor.deberz2

import android.os.Looper
import engine.HostCall
import engine.NotImplemented
import engine.engineConfigJson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starting MainActivity registers the engine with its host; destroying the activity destroys it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Polls for up to 10 s and idles the main looper on each pass, so work posted there runs and
     * can complete the reply. It returns false on timeout instead of throwing.
     */
    private fun HostCall.awaitReply(): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!reply.isDone && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return reply.isDone
    }

    @Test
    fun theStartedActivityAnswersTheHostsCalls() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // single() throws unless the activity holds exactly one channel.
        val channel = activity.get().channels.single()
        channel.onListen(object : events.EventSink {
            override fun success(event: Any?) {}
            override fun error(code: String, message: String?, details: Any?) {}
            override fun endOfStream() {}
        })
        val create = HostCall("onCreateEngine", engineConfigJson())
        channel.onMethodCall(create)
        assertTrue(create.awaitReply())
        assertNull(create.reply.get())
        // The created engine answers the host's calls.
        val players = HostCall("getPlayers", null)
        channel.onMethodCall(players)
        assertTrue(players.awaitReply() && players.reply.get() is String)
        val unknown = HostCall("noSuchMethod", null)
        channel.onMethodCall(unknown)
        // An unknown method name is answered with NotImplemented rather than an error.
        assertTrue(unknown.awaitReply() && unknown.reply.get() == NotImplemented)

        activity.pause().stop().destroy()
        val afterDestroy = HostCall("getConfig", null)
        channel.onMethodCall(afterDestroy)
        // This waits out the full 10 s timeout, so the test takes at least that long.
        assertFalse(afterDestroy.awaitReply())
    }
}

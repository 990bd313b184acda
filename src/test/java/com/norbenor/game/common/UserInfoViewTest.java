package com.norbenor.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norbenor.game.common.presentation.ui.views.users.ProgressAvatarView;
import com.norbenor.game.common.presentation.ui.views.users.UserInfoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A user bar's ring timer runs down: it fills with the time passed, warns at three quarters and stops past its max. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoViewTest {

    @Test
    public void ringTimerRunsDownWarnsAndStops() throws InterruptedException {
        UserInfoView bar = new UserInfoView(RuntimeEnvironment.getApplication());
        bar.setEnableAvatarProgress(true);
        bar.setProgressMax(4000);
        ProgressAvatarView avatar = bar.userAvatarView;

        bar.startRingProgress(800);
        runFor(1200);
        float progress = avatar.ringProgressBar.getProgress();
        assertTrue("progress " + progress, progress >= 2000 && progress < 3000);
        assertEquals(avatar.defaultRingColor, avatar.ringProgressBar.getRingProgressColor());

        runFor(1200);
        assertEquals(avatar.warningColor, avatar.ringProgressBar.getRingProgressColor());

        runFor(1200);
        assertEquals(avatar.defaultRingColor, avatar.ringProgressBar.getRingProgressColor());
        // The last tick, past the max, leaves the ring full.
        assertEquals(4000f, avatar.ringProgressBar.getProgress(), 0f);
        assertNull(avatar.timer.tick);
    }

    // The timer reads the wall clock: let it pass, then run the ticks that fall in it (steps of
    // 1.2 s leave a busy machine room to oversleep).
    private static void runFor(long millis) throws InterruptedException {
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}

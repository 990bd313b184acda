package app.shared.core.media.sound.player;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** Plays the room's sounds, each once; clear() stops and releases those still playing. */
public class SoundPlayer {
    /** Makes the player of a sound. */
    public interface PlayerFactory {
        MediaPlayer create(int sound);
    }

    public final List<MediaPlayer> playing = new ArrayList<>();

    public void play(int sound, PlayerFactory factory) {
        MediaPlayer player = factory.create(sound);
        if (player == null) {
            return;
        }
        playing.add(player);
        player.setOnCompletionListener(done -> {
            playing.remove(done);
            done.release();
        });
        player.start();
    }

    public void clear() {
        for (MediaPlayer player : playing) {
            player.release();
        }
        playing.clear();
    }
}

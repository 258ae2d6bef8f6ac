/*
 * Stops the holder's shared player, not the player passed in, when playback reaches its end.
 */
package media;

import android.media.MediaPlayer;

/**
 * Ends the sound when it has played through.
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerHolder holder;

    public PlayerCompletionListener(MediaPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        holder.player.stop();
    }
}

package media;

import android.media.MediaPlayer;

/**
 * Starts the sound once the player is prepared.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayerHolder holder;

    public PlayerPreparedListener(MediaPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        holder.player.start();
    }
}

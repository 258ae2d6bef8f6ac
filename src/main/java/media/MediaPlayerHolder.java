package media;

import android.media.MediaPlayer;

/**
 * The one player that every beat reuses.
 */
public final class MediaPlayerHolder {
    public static MediaPlayerHolder instance;
    public final MediaPlayer player = new MediaPlayer();
    public final int mode;

    public MediaPlayerHolder(int mode) {
        this.mode = mode;
    }
}

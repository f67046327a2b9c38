// Stand-in for DKPlayer's ijk engine (player-ijk, native ijkplayer, not served): hands playback on to the
// served DKPlayer AndroidMediaPlayer (android.media.MediaPlayer).
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;

public class IjkPlayer extends AndroidMediaPlayer {
    public IjkPlayer(Context context) {
        super(context);
    }
}

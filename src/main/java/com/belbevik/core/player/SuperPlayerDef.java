package com.belbevik.core.player;

/**
 * The players' constants.
 */
public class SuperPlayerDef {

    /** What a player is doing: END also means stopped, or ready and not started. */
    public enum PlayerState {
        /**
         * A view starts in END, so END is also the state before any open().
         */
        LOADING, PLAYING, PAUSE, END
    }
}

package com.belbevik.core.player;

/**
 * What a player plays: the video's address, and whether it starts as soon as it is ready.
 */
public class SuperPlayerModel {
    /**
     * A null or empty url makes open() set END without loading.
     */
    public String url;
    public boolean isAutoPlay;
}

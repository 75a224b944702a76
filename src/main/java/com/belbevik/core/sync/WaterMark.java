package com.belbevik.core.sync;

/**
 * The watermark the server puts on an uploaded image: the mark's image, its place (1 to 9, left
 * to right and top to bottom, so 9 is the bottom right corner), opacity (0 to 1), the image width
 * it is sized for, and its margins.
 */
public class WaterMark {

    private String path;
    /**
     * Rows of three from the top: 1 is top left, 3 top right, 7 bottom left.
     */
    private int position;
    /**
     * Not checked here; values outside 0 to 1 pass as given.
     */
    private float opacity;
    private int baseWidth;
    private Margin margin;

    public void setPath(String path) {
        this.path = path;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setBaseWidth(int baseWidth) {
        this.baseWidth = baseWidth;
    }

    public void setMargin(Margin margin) {
        this.margin = margin;
    }

    /** Margins in pixels, in the order left, top, right, bottom. */
    public static class Margin {
        private final int left;
        private final int top;
        private final int right;
        private final int bottom;

        /**
         * Arguments go left, top, right, bottom. A Margin can't change once made.
         */
        public Margin(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}

/*
 * Converts the dp radius to pixels once, then rounds each loaded bitmap's corners with Glide's
 * helper. Equality, hash and disk cache key all rest on the class name and the pixel radius. Glide
 * can therefore reuse results of equal transforms and keep other radii apart.
 */
package com.belbevik.core.util;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds an image's corners by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final int radius;

    public GlideRoundTransform(int radiusDp) {
        // Uses the system density: 8 dp at 3.0 gives 24 px, and 1 dp at 1.5 rounds to 2.
        radius = Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}

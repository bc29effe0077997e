/*
 * Fixed content URIs for the redirect provider's images, image thumbnails, videos and video
 * thumbnails, plus the platform DCIM directory name.
 */
package com.garsadex.sec.hook;

import android.net.Uri;
import android.os.Environment;

public class MediaUriTable {
    /**
     * All four URIs repeat the same authority string, so changing the provider authority means
     * changing each line.
     */
    public static final Uri imagesUri = Uri.parse(String.format("content://%s/external/images/media", "com.garsadex.emm.providers.media"));
    public static final Uri imageThumbnailsUri = Uri.parse(String.format("content://%s/external/images/thumbnails", "com.garsadex.emm.providers.media"));
    public static final Uri videoUri = Uri.parse(String.format("content://%s/external/video/media", "com.garsadex.emm.providers.media"));
    public static final Uri videoThumbnailsUri = Uri.parse(String.format("content://%s/external/video/thumbnails", "com.garsadex.emm.providers.media"));
    public static final String dcimDirectory = Environment.DIRECTORY_DCIM;
    /** The names ContentProviderHook uses; both kinds of thumbnails go to THUMBNAILS_URI. */
    public static final Uri IMAGES_URI = imagesUri;
    /**
     * The video thumbnails URI has no upper-case alias, so thumbnail users get the image
     * thumbnails URI.
     */
    public static final Uri THUMBNAILS_URI = imageThumbnailsUri;
    public static final Uri VIDEO_URI = videoUri;
}

// Stand-in for Album 1.x's camera (not served at this API): takes a picture with the system camera and
// gives back the path of the saved image.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public final class Album {

    private static File imageDir;

    private Album() {
    }

    public static Camera camera(Activity activity) {
        return new Camera(activity);
    }

    /**
     * The paths of the images in a result: the camera's picture is saved as a JPEG in the activity's cache
     * folder.
     */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        Bitmap bitmap = data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (bitmap == null || imageDir == null) {
            return paths;
        }
        File file = new File(imageDir, "album_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            paths.add(file.getAbsolutePath());
        } catch (IOException e) {
            // not saved: no path to give
        }
        return paths;
    }

    public static class Camera {
        private final Activity activity;

        Camera(Activity activity) {
            this.activity = activity;
        }

        /**
         * Opens the system camera; the picture comes back to onActivityResult with the request code.
         */
        public void start(int requestCode) {
            File dir = activity.getExternalCacheDir();
            imageDir = dir != null ? dir : activity.getCacheDir();
            try {
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
            } catch (ActivityNotFoundException e) {
                // no camera app: there is no picture to take
            }
        }
    }
}

// Stands in for the ImageSelector library (com.donkingliang.imageselector), which no registry serves.
// Written from this app's callers.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

/**
 * Opens the system image picker (and, if allowed, the camera) and hands the caller, in its
 * onActivityResult, the file paths of the whole selection under {@link #SELECT_RESULT} and
 * whether the new image came from the camera under {@link #IS_CAMERA_IMAGE}.
 */
public class ImageSelector {

    /** ArrayList&lt;String&gt; of image file paths: the images given to setSelected plus the new ones. */
    public static final String SELECT_RESULT = "select_result";
    /** boolean: the new image was taken with the camera. */
    public static final String IS_CAMERA_IMAGE = "is_camera_image";

    public static final String KEY_MAX_SELECT_COUNT = "max_select_count";
    public static final String KEY_IS_SINGLE = "is_single";
    public static final String KEY_USE_CAMERA = "is_camera";
    public static final String KEY_SELECTED = "selected";
    public static final String KEY_CAN_PREVIEW = "can_preview";

    private ImageSelector() {
    }

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean useCamera = true;
        private boolean isSingle;
        private boolean canPreview = true;
        private int maxSelectCount;
        private ArrayList<String> selected;

        private ImageSelectorBuilder() {
        }

        /** Offer the camera beside the gallery. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        /** Only one image. */
        public ImageSelectorBuilder setSingle(boolean isSingle) {
            this.isSingle = isSingle;
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /** The images already chosen (file paths); they stay in the result. */
        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        /** Most images in the result (0: no limit). */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(KEY_MAX_SELECT_COUNT, maxSelectCount);
            intent.putExtra(KEY_IS_SINGLE, isSingle);
            intent.putExtra(KEY_USE_CAMERA, useCamera);
            intent.putExtra(KEY_CAN_PREVIEW, canPreview);
            intent.putStringArrayListExtra(KEY_SELECTED, selected == null ? new ArrayList<String>() : new ArrayList<String>(selected));
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

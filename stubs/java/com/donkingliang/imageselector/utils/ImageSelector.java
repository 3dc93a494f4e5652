package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

/**
 * Stand-in for donkingliang's ImageSelector (not served here): its builder starts the stand-in
 * picker screen {@link ImageSelectorActivity} for a result; the chosen image paths come back
 * with RESULT_OK as a String ArrayList extra {@link #SELECT_RESULT}.
 */
public class ImageSelector {

    /** Extra of the result Intent: ArrayList&lt;String&gt; of the chosen image paths. */
    public static final String SELECT_RESULT = "select_result";

    private ImageSelector() {
    }

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    /** The picker's settings; {@link #start(Activity, int)} opens it. */
    public static class ImageSelectorBuilder {
        private boolean useCamera = true;
        private boolean single;
        private boolean canPreview = true;
        private boolean crop;
        private boolean onlyTakePhoto;
        private int maxSelectCount;
        private ArrayList<String> selected;

        private ImageSelectorBuilder() {
        }

        /** Whether taking a photo is offered (where a camera app is installed). */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        /** One image, chosen with one tap, or several with a confirm. */
        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** Whether a tap on an image's thumbnail shows it large. */
        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /** Whether a single chosen image is cut to a centred square (a new file) before it is returned. */
        public ImageSelectorBuilder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        /** The most images that can be chosen in multiple mode; 0 or less for no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /** Paths chosen before: shown chosen, and returned unless unchosen. */
        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        /** The camera opens at once, and one image is returned. */
        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.EXTRA_USE_CAMERA, useCamera || onlyTakePhoto);
            intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, single || onlyTakePhoto);
            intent.putExtra(ImageSelectorActivity.EXTRA_CAN_PREVIEW, canPreview);
            intent.putExtra(ImageSelectorActivity.EXTRA_CROP, crop);
            intent.putExtra(ImageSelectorActivity.EXTRA_ONLY_TAKE_PHOTO, onlyTakePhoto);
            intent.putExtra(ImageSelectorActivity.EXTRA_MAX_SELECT_COUNT, maxSelectCount);
            intent.putStringArrayListExtra(ImageSelectorActivity.EXTRA_SELECTED,
                    selected == null ? new ArrayList<String>() : new ArrayList<>(selected));
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

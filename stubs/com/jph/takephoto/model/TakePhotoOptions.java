// Stand-in for TakePhoto (com.jph.takephoto.model.TakePhotoOptions): which gallery to pick from and whether to turn photos upright.
package com.jph.takephoto.model;

import java.io.Serializable;

public class TakePhotoOptions implements Serializable {

    private boolean withOwnGallery;
    private boolean correctImage;

    /** True: a single pick goes to the gallery app (ACTION_PICK); false: to the document picker. */
    public boolean isWithOwnGallery() {
        return withOwnGallery;
    }

    /** True: images are rotated as their EXIF orientation says. */
    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}

// Stand-in for Sketch (me.panpf.sketch.request.DisplayOptions): a SketchImageView's defaults for its displays.
package me.panpf.sketch.request;

public class DisplayOptions {

    private boolean decodeGifImage;

    public boolean isDecodeGifImage() {
        return decodeGifImage;
    }

    /** True: GIFs play; false: they show their first frame. */
    public DisplayOptions setDecodeGifImage(boolean decodeGifImage) {
        this.decodeGifImage = decodeGifImage;
        return this;
    }
}

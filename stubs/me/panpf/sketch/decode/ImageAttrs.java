// Stand-in for Sketch (me.panpf.sketch.decode.ImageAttrs): the size of a displayed image.
package me.panpf.sketch.decode;

public class ImageAttrs {

    private final int width;
    private final int height;

    public ImageAttrs(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

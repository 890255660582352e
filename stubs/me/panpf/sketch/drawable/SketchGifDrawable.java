// Stand-in for Sketch (me.panpf.sketch.drawable.SketchGifDrawable): a playing GIF, here Glide's GifDrawable.
package me.panpf.sketch.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.DrawableWrapper;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class SketchGifDrawable extends DrawableWrapper implements Animatable {

    private final GifDrawable gif;

    public SketchGifDrawable(GifDrawable gif) {
        super(gif);
        this.gif = gif;
    }

    @Override
    public void start() {
        gif.start();
    }

    @Override
    public void stop() {
        gif.stop();
    }

    @Override
    public boolean isRunning() {
        return gif.isRunning();
    }
}

// Stand-in for Sketch (me.panpf.sketch.Sketch): starts image displays, which Glide loads.
package me.panpf.sketch;

import android.content.Context;

import me.panpf.sketch.request.DisplayHelper;

public class Sketch {

    private final Context context;

    private Sketch(Context context) {
        this.context = context;
    }

    /**
     * Creates a new instance each call, unlike Sketch's shared singleton.
     */
    public static Sketch with(Context context) {
        return new Sketch(context);
    }

    public DisplayHelper display(String uri, SketchImageView imageView) {
        return new DisplayHelper(context, uri, imageView);
    }
}

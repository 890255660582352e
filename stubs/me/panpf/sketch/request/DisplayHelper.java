// Stand-in for Sketch (me.panpf.sketch.request.DisplayHelper): one display request, handed on to Glide at commit.
package me.panpf.sketch.request;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.drawable.SketchGifDrawable;

public class DisplayHelper {

    private final Context context;
    private final String uri;
    private final SketchImageView imageView;
    private boolean decodeGifImage;
    private int loadingImage;
    private int errorImage;
    private boolean cacheInDisk = true;

    public DisplayHelper(Context context, String uri, SketchImageView imageView) {
        this.context = context;
        this.uri = uri;
        this.imageView = imageView;
        this.decodeGifImage = imageView.getOptions().isDecodeGifImage();
    }

    public DisplayHelper decodeGifImage() {
        decodeGifImage = true;
        return this;
    }

    public DisplayHelper loadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public DisplayHelper errorImage(int resId) {
        errorImage = resId;
        return this;
    }

    public DisplayHelper disableCacheInDisk() {
        cacheInDisk = false;
        return this;
    }

    public void commit() {
        DisplayListener listener = imageView.getDisplayListener();
        imageView.setFailedDisplay(null);
        if (listener != null) {
            listener.onStarted();
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(uri).placeholder(loadingImage).error(errorImage);
        if (!decodeGifImage) {
            request = request.dontAnimate();
        }
        if (!cacheInDisk) {
            request = request.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                imageView.setFailedDisplay(DisplayHelper.this);
                if (listener != null) {
                    listener.onError(ErrorCause.LOAD_FAILED);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Drawable shown = resource instanceof GifDrawable ? new SketchGifDrawable((GifDrawable) resource) : resource;
                imageView.setImageDrawable(shown);
                if (shown instanceof SketchGifDrawable) {
                    ((SketchGifDrawable) shown).start();
                }
                if (listener != null) {
                    // The size is that of the drawable Glide decoded, which may be downsampled to
                    // fit the view, unlike Sketch, whose ImageAttrs give the source image's size.
                    listener.onCompleted(shown, imageFrom(dataSource), new ImageAttrs(resource.getIntrinsicWidth(), resource.getIntrinsicHeight()));
                }
                return true;
            }
        }).into(imageView);
    }

    private static ImageFrom imageFrom(DataSource dataSource) {
        switch (dataSource) {
            case REMOTE:
                return ImageFrom.NETWORK;
            case MEMORY_CACHE:
                return ImageFrom.MEMORY_CACHE;
            case LOCAL:
                return ImageFrom.LOCAL;
            default:
                return ImageFrom.DISK_CACHE;
        }
    }
}

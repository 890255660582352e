// Stand-in for Sketch (me.panpf.sketch.request.ImageFrom): where a displayed image came from.
package me.panpf.sketch.request;

public enum ImageFrom {
    NETWORK, DISK_CACHE, MEMORY_CACHE, LOCAL
}

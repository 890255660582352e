// Stand-in for Sketch (me.panpf.sketch.request.CancelCause): why a display was cancelled; Glide cancels silently, so the stand-in names no cause.
package me.panpf.sketch.request;

public enum CancelCause {
}

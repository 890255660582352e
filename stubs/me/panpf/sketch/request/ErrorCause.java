// Stand-in for Sketch (me.panpf.sketch.request.ErrorCause): why a display failed.
package me.panpf.sketch.request;

public enum ErrorCause {
    /**
     * Every failure is reported as this one cause; Sketch's enum tells the causes apart.
     */
    LOAD_FAILED
}

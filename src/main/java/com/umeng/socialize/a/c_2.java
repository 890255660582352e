package com.umeng.socialize.a;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.h.h;
import com.umeng.socialize.h.i;
import com.umeng.socialize.l;

class c_2 implements l {

    final f c;
    final int a;
    final String b;

    c_2(f registry, int requestCodeKey, String imprintKey) {
        c = registry;
        a = requestCodeKey;
        b = imprintKey;
    }

    @Override
    public void a(SHARE_MEDIA media) {
        // The listener is fetched by key a on each call; start events are forwarded without being
        // recorded.
        final l listener = c.c(a);
        if (listener != null) {
            listener.a(media);
        }
    }

    @Override
    public void b(SHARE_MEDIA media) {
        // Unlike a_2, outcomes are recorded before the listener is told, so recording happens even
        // if the listener throws.
        if (com.umeng.socialize.h.a_2.a() != null) {
            com.umeng.socialize.f.a.d_2.a(com.umeng.socialize.h.a_2.a(), media, "success", "", b);
        }
        final l listener = c.c(a);
        if (listener != null) {
            listener.b(media);
        }
    }

    @Override
    public void c(SHARE_MEDIA media) {
        if (com.umeng.socialize.h.a_2.a() != null) {
            com.umeng.socialize.f.a.d_2.a(com.umeng.socialize.h.a_2.a(), media, "cancel", "", b);
        }
        final l listener = c.c(a);
        if (listener != null) {
            listener.c(media);
        }
    }

    @Override
    public void a(SHARE_MEDIA media, Throwable error) {
        if ((com.umeng.socialize.h.a_2.a() != null) && (error != null)) {
            com.umeng.socialize.f.a.d_2.a(com.umeng.socialize.h.a_2.a(), media, "fail", error.getMessage(), b);
        }
        final l listener = c.c(a);
        if (listener != null) {
            listener.a(media, error);
        }
        // A null error is still logged, with the literal "null" in place of a message; only
        // non-null errors are recorded above.
        if (error != null) {
            com.umeng.socialize.h.d_2.a(error.getMessage());
            com.umeng.socialize.h.d_2.a(h.c + i.y);
            com.umeng.socialize.h.d_2.d(error.getMessage());
        } else {
            com.umeng.socialize.h.d_2.a("null");
            com.umeng.socialize.h.d_2.a(h.c + i.y);
            com.umeng.socialize.h.d_2.d("null");
        }
    }

}

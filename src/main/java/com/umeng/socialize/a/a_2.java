package com.umeng.socialize.a;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.g_2;
import com.umeng.socialize.h.h;
import com.umeng.socialize.h.i;

import java.util.Map;

class a_2 implements g_2 {

    final f c;
    final int a;
    final String b;

    a_2(f registry, int requestCodeKey, String imprintKey) {
        c = registry;
        a = requestCodeKey;
        b = imprintKey;
    }

    @Override
    public void a(SHARE_MEDIA media) {
        // The listener is fetched from c by key a on every callback, not held here, so a missing
        // one only skips forwarding.
        final g_2 listener = f.access$700(c, a);
        if (listener != null) {
            listener.a(media);
        }
    }

    @Override
    public void a(SHARE_MEDIA media, int code, Map<String, String> data) {
        final g_2 listener = f.access$700(c, a);
        if (listener != null) {
            listener.a(media, code, data);
        }
        // Outcomes are recorded only when h.a_2.a() is non-null, and only after the listener has
        // been told.
        if (com.umeng.socialize.h.a_2.a() != null) {
            com.umeng.socialize.f.a.d_2.a(com.umeng.socialize.h.a_2.a(), media, "success", "", b, data);
        }
    }

    @Override
    public void a(SHARE_MEDIA media, int code, Throwable error) {
        final g_2 listener = f.access$700(c, a);
        if (listener != null) {
            listener.a(media, code, error);
        }
        // A null error still logs the trailing message, but no failure is recorded below.
        if (error != null) {
            com.umeng.socialize.h.d_2.a(error.getMessage());
            com.umeng.socialize.h.d_2.a(h.c + i.z);
            com.umeng.socialize.h.d_2.d(error.getMessage());
        } else {
            com.umeng.socialize.h.d_2.a(h.c + i.z);
        }
        if ((com.umeng.socialize.h.a_2.a() != null) && (error != null)) {
            com.umeng.socialize.f.a.d_2.a(com.umeng.socialize.h.a_2.a(), media, "fail", error.getMessage(), b, null);
        }
    }

    @Override
    public void a(SHARE_MEDIA media, int code) {
        final g_2 listener = f.access$700(c, a);
        if (listener != null) {
            listener.a(media, code);
        }
        if (com.umeng.socialize.h.a_2.a() != null) {
            com.umeng.socialize.f.a.d_2.a(com.umeng.socialize.h.a_2.a(), media, "cancel", "", b, null);
        }
    }

}

package com.umeng.socialize.a;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.g_2;

class b_2 implements Runnable {

    final f c;
    final g_2 a;
    final SHARE_MEDIA b;

    b_2(f registry, g_2 listener, SHARE_MEDIA platform) {
        this.c = registry;
        this.a = listener;
        b = platform;
    }

    @Override
    public void run() {
        // Delivers the stored platform to the listener on whichever thread runs this.
        a.a(b);
    }

}

package com.umeng.socialize.a;

import com.umeng.socialize.l;

class e_2 implements Runnable {

    final f c;
    final l a;
    final com.umeng.socialize.e_2 b;

    e_2(f registry, l listener, com.umeng.socialize.e_2 shareInfo) {
        this.c = registry;
        this.a = listener;
        this.b = shareInfo;
    }

    @Override
    public void run() {
        // With no listener nothing runs; otherwise it gets the platform from b.a().
        if (a != null) {
            a.a(b.a());
        }
    }

}

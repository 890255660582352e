package com.umeng.socialize.a;

import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.h.i;
import com.umeng.socialize.l;

class d_2 implements Runnable {

    final f c;
    final l a;
    final com.umeng.socialize.e_2 b;

    d_2(f registry, l listener, com.umeng.socialize.e_2 shareInfo) {
        this.c = registry;
        this.a = listener;
        this.b = shareInfo;
    }

    @Override
    public void run() {
        // Always reports failure, with ShareFailed's message plus i.y, for the platform from
        // b.a().
        a.a(b.a(), new Throwable(UmengErrorCode.ShareFailed.getMessage() + i.y));
    }

}

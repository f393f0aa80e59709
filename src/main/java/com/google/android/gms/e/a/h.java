/*
 * Adapts the held g to af: c() returns g's zzqJ() result cast to s; a() calls c_().
 */
package com.google.android.gms.e.a;

import android.os.IInterface;

class h implements af {
    final g a;

    h(g client) {
        this.a = client;
    }

    public s b() {
        return (s) this.a.zzqJ();
    }

    @Override
    public void a() {
        this.a.c_();
    }

    @Override
    public IInterface c() {
        return b();
    }
}

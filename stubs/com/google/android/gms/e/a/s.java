package com.google.android.gms.e.a;

import android.os.IInterface;

/** Stand-in for the analytics internal service type that h.java returns. */
public interface s extends IInterface {
}

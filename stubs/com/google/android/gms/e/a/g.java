package com.google.android.gms.e.a;

import android.os.IInterface;

/** Stand-in for the analytics internal client that h.java calls. */
public interface g {
	IInterface zzqJ();

	void c_();
}

package com.google.android.gms.e.a;

import android.os.IInterface;

/** Stand-in for an analytics internal that h.java implements. */
public interface af {
	void a();

	IInterface c();
}

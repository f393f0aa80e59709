package com.calrevel.PrivacyStrongbox;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Replaces Robolectric's ShadowTabSpec, so that the real TabSpec runs. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {
}

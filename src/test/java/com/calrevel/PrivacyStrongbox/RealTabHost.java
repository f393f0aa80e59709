package com.calrevel.PrivacyStrongbox;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's ShadowTabHost, so that the real TabHost builds its tab views. */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
}

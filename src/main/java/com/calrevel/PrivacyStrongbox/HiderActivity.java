/*
 * Two-tab screen showing visible media in one grid and hidden media in the other, for pictures or
 * videos depending on the hider_type extra (0 or 1). onCreate builds both GridPage objects and
 * makes a tab for each from its type, title and icon. It then restyles the tab backgrounds,
 * including the bottom strip fields reached by reflection. A HiderReceiver is registered only
 * between onResume and onPause and handles the move, failure and no-space broadcasts. The banner
 * ad follows the same lifecycle, and onDestroy closes the cursors of whichever page pair was
 * built.
 */
package com.calrevel.PrivacyStrongbox;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.brirovia.adlibs.admob.AdMob;

import java.lang.reflect.Field;

public class HiderActivity extends Activity implements TabHost.OnTabChangeListener {
	private TabHost tabHost;
	private TabWidget tabWidget;
	private PicShowPage picShowPage = null;
	private PicHiderPage picHiderPage = null;
	private VideoHiderPage videoHiderPage = null;
	private VideoShowPage videoShowPage = null;
	GridPage showPage;
	GridPage hiderPage;
	private BroadcastReceiver receiver = new HiderReceiver(this);
	private IntentFilter intentFilter;
	private AdMob adMob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customtab);
		tabHost = (TabHost) findViewById(R.id.TabHost01);
		tabHost.setup();
		// getExtras() is read without a null check, so the launching intent must carry the
		// hider_type extra.
		if (getIntent().getExtras().getInt("hider_type") == 0) {
			// One page per grid. showPage and hiderPage drive the tabs and the receiver, and the
			// typed pair names the same pages for onDestroy to close their cursors.
			showPage = picShowPage = new PicShowPage(this, R.id.gv_show);
			hiderPage = picHiderPage = new PicHiderPage(this, R.id.gv_hider);
		} else if (getIntent().getExtras().getInt("hider_type") == 1) {
			showPage = videoShowPage = new VideoShowPage(this, R.id.gv_show);
			hiderPage = videoHiderPage = new VideoHiderPage(this, R.id.gv_hider);
		}

		// Each tab's tag is the page's type string, which onTabChanged compares against to tell
		// the tabs apart.
		tabHost.addTab(tabHost
				.newTabSpec(showPage.getType())
				.setIndicator(getResources().getString(showPage.getTitleRes()),
						getResources().getDrawable(showPage.getIconRes()))
				.setContent(R.id.gv_show));
		tabHost.addTab(tabHost
				.newTabSpec(hiderPage.getType())
				.setIndicator(
						getResources().getString(hiderPage.getTitleRes()),
						getResources().getDrawable(hiderPage.getIconRes()))
				.setContent(R.id.gv_hider));

		tabWidget = tabHost.getTabWidget();

		tabWidget.setBackgroundResource(R.drawable.tabback);
		// Child 0 is the show tab and child 1 the hidden tab, matching the order of addTab; the
		// show tab starts highlighted.
		tabWidget.getChildAt(0).setBackgroundResource(R.drawable.tab_back_on_left);
		tabWidget.getChildAt(1).setBackgroundResource(R.drawable.tab_back_off);
		tabHost.setOnTabChangedListener(this);
		// タブ下部のストリップ画像を差し替える（古いSDKではフィールド名が異なる）
		if (Integer.valueOf(Build.VERSION.SDK).intValue() <= Build.VERSION_CODES.ECLAIR_MR1) {
			try {
				Field mLeftStrip = tabWidget.getClass()
						.getDeclaredField("mBottomLeftStrip");
				Field mRightStrip = tabWidget.getClass().getDeclaredField(
						"mBottomRightStrip");
				// The strip fields may not be public, so access is opened before they are written.
				if (!mLeftStrip.isAccessible()) {
					mLeftStrip.setAccessible(true);
				}
				if (!mRightStrip.isAccessible()) {
					mRightStrip.setAccessible(true);
				}
				mLeftStrip.set(tabWidget, getResources().getDrawable(
						R.drawable.tab_back_off));
				mRightStrip.set(tabWidget, getResources().getDrawable(
						R.drawable.tab_back_off));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				Field mLeftStrip = tabWidget.getClass().getDeclaredField(
						"mLeftStrip");
				Field mRightStrip = tabWidget.getClass().getDeclaredField(
						"mRightStrip");
				if (!mLeftStrip.isAccessible()) {
					mLeftStrip.setAccessible(true);
				}
				if (!mRightStrip.isAccessible()) {
					mRightStrip.setAccessible(true);
				}
				mLeftStrip.set(tabWidget, getResources().getDrawable(
						R.drawable.tab_back_off));
				mRightStrip.set(tabWidget, getResources().getDrawable(
						R.drawable.tab_back_off));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// The filter is built once here and reused every time onResume registers the receiver.
		intentFilter = new IntentFilter();
		intentFilter.addAction("cn.menue.photohider.showtohider");
		intentFilter.addAction("cn.menue.photohider.hidertoshow");
		intentFilter.addAction("cn.menue.photohider.failed");
		intentFilter.addAction("cn.menue.photohider.sdcard_no_space");
		
        adMob = new AdMob(this);
		adMob.set("YOUR_AD_UNIT_ID");
		adMob.buildAd();
	    adMob.start((LinearLayout)findViewById(R.id.openxad));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only one pair is ever built, and both members of a pair are set together, so checking
		// the show page of each pair is enough.
		if (picShowPage != null) {
			picShowPage.closeCursor();
			picHiderPage.closeCursor();
		}
		if (videoShowPage != null) {
			videoShowPage.closeCursor();
			videoHiderPage.closeCursor();
		}
		adMob.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the registration in onResume, so broadcasts are handled only while the
		// activity is in the foreground.
		unregisterReceiver(receiver);
		adMob.pause();	
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(receiver,intentFilter);
		adMob.resume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onTabChanged(String tabId) {
		// Left and right tabs use distinct highlighted images to fit their positions; the other
		// tab is switched to the off image.
		if (tabId.equals(showPage.getType())) {
			tabWidget.getChildAt(0).setBackgroundResource(R.drawable.tab_back_on_left);
			tabWidget.getChildAt(1).setBackgroundResource(R.drawable.tab_back_off);
		} else if (tabId.equals(hiderPage.getType())) {
			tabWidget.getChildAt(0).setBackgroundResource(R.drawable.tab_back_off);
			tabWidget.getChildAt(1).setBackgroundResource(R.drawable.tab_back_on_right);
		}
	}
}

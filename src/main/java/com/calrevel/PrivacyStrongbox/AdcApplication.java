/*
 * Sets up one Google Analytics instance and one tracker when the process starts, and publishes
 * both through static fields. Any component can then log screens or events through them once
 * onCreate has run.
 */
package com.calrevel.PrivacyStrongbox;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.brirovia.adlibs.admob.AdApplication;

public class AdcApplication extends AdApplication{

		public static GoogleAnalytics analytics;//フライグを設定して、共通のトラッカーインターフェイスを取得する。

		// スクリーンネームまたはイベントは、このインターフェイスでロギングされる。
		public static Tracker tracker;
		

		public AdcApplication() {
			super();
		}

		/**
		 * アプリケーション起動時のイニシャライズ処理
		 */
		@Override
		public void onCreate() {
			super.onCreate();
			// パブリックトラッカーを生成する。 (application-level)
			analytics = GoogleAnalytics.getInstance(this);

			// ローカルディスパッチ時間：30分
			analytics.setLocalDispatchPeriod(1800);

			tracker = analytics.newTracker("YOUR_TRACKING_ID");
	        
			tracker.a(true);
			tracker.c(true);
			tracker.b(true);
		}
}

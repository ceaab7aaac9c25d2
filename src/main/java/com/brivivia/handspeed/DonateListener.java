/*
 * Opens a donation page through a VIEW intent when a dialog button is clicked, and shows a toast
 * instead if that start fails.
 */
package com.brivivia.handspeed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DonateListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	DonateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://qr.alipay.com/DONATE_KEY")));
		} catch (Exception e) {
			activity.showToast("没有能打开捐赠页面的应用");
		}
	}
}

/*
 * Dialog button handler that opens a fixed web address in a viewing app; if starting the activity
 * throws, for example when no app handles the link, it shows a toast instead.
 */
package com.brivivia.handspeed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenLinkListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	OpenLinkListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://jq.qq.com/?_wv=1027&k=GROUP_KEY"));
			activity.startActivity(intent);
		} catch (Exception e) {
			activity.showToast("大哥，你没装浏览器？！");
		}

	}
}

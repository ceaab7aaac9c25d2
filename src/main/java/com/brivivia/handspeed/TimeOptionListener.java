/*
 * Maps the chosen dialog row to a round length in seconds, following the order of timeOptions (row
 * 2 gives 30), then resets the view and toasts the chosen label. The new length applies from the
 * next startGame.
 */
package com.brivivia.handspeed;

import android.content.DialogInterface;

class TimeOptionListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	TimeOptionListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			activity.gameView.timeLimit = 10;
			break;
		case 1:
			activity.gameView.timeLimit = 20;
			break;
		case 2:
			activity.gameView.timeLimit = 30;
			break;
		case 3:
			activity.gameView.timeLimit = 60;
			break;
		}
		activity.gameView.reset();
		activity.showToast("您选择了" + activity.timeOptions[which]);
	}

}

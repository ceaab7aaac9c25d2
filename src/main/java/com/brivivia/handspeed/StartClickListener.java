/*
 * Positive button of the result dialog: starts a fresh round with the same timeLimit, zeroing
 * score and rescheduling the timer.
 */
package com.brivivia.handspeed;

import android.content.DialogInterface;

class StartClickListener implements DialogInterface.OnClickListener {
	final ResultHandler handler;

	StartClickListener(ResultHandler resultHandler) {
		this.handler = resultHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.handler.gameView.startGame();
	}

}

/*
 * Negative button of the result dialog: cancels the round's timer and returns the shared view to
 * Ready with score 0.
 */
package com.brivivia.handspeed;

import android.content.DialogInterface;

class ResetClickListener implements DialogInterface.OnClickListener {
	final ResultHandler handler;

	ResetClickListener(ResultHandler resultHandler) {
		handler = resultHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.handler.gameView.reset();

	}

}

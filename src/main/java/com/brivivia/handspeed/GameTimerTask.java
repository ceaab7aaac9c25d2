/*
 * Fires on the Timer thread to end a round; the view's handler then shows the result on its own
 * thread, unless the view is paused.
 */
package com.brivivia.handspeed;

import java.util.TimerTask;

class GameTimerTask extends TimerTask {
	final GameView gameView;

	GameTimerTask(GameView gameView) {
		this.gameView = gameView;
	}

	@Override
	public void run() {
		gameView.state = GameState.GameEnd;
		if (!gameView.paused) {
			gameView.handler.sendEmptyMessage(0);
		}
	}

}

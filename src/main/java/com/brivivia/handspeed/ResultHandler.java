/*
 * On any message, shows the round's result dialog with timeLimit and the static score formatted
 * into HTML text. The dialog can't be cancelled, so the player must choose to restart or reset.
 */
package com.brivivia.handspeed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.Html;

class ResultHandler extends Handler {
	final GameView gameView;

	ResultHandler(GameView gameView) {
		this.gameView = gameView;
	}

	@Override
	public void handleMessage(Message msg) {
		AlertDialog.Builder resultDialog = new AlertDialog.Builder(gameView.context);
		resultDialog.setTitle("时间到").setMessage(Html.fromHtml(String.format(
				"震惊！！！<br/><br/>您居然能在<font color='red'>%d</font>秒里点击了屏幕<font color='red'>%d</font>次！<br/>还不赶快截图到酷安去炫耀一下？！！", gameView.timeLimit, GameView.score))).setCancelable(false)
				.setPositiveButton("继续", new StartClickListener(this)).setNegativeButton("不继续", new ResetClickListener(this)).create().show();
	}
}

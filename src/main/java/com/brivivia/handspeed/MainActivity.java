package com.brivivia.handspeed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

public class MainActivity extends Activity {
	GameView gameView;
	String[] timeOptions = { "10秒", "20秒", "30秒", "60秒" };
	private Toast toast;

	/**
	 * A single Toast is reused, so rapid messages replace the shown text instead of queueing
	 * behind each other.
	 */
	final void showToast(CharSequence text) {
		if (toast == null) {
			toast = Toast.makeText(MainActivity.this, text, Toast.LENGTH_SHORT);
		}
		toast.setText(text);
		toast.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameView = new GameView(this);
		setContentView(gameView);

		AlertDialog.Builder helpDialog = new AlertDialog.Builder(MainActivity.this);
		helpDialog.setTitle("用户须知").setMessage("本游戏由示例工作室·示例作者制作\n\n游戏玩法：\n点击开始游戏后，狂点屏幕即可！").setPositiveButton("好了，老子知道了！", null)
				// 中间的按钮
				.setNeutralButton("请开发者吃颗糖", new DonateListener(this))
				.setNegativeButton("基佬交流", new OpenLinkListener(this)).create().show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Both cases fall through to the superclass call afterwards; unknown ids do nothing here.
		switch (item.getItemId()) {
		case R.id.start:
			gameView.startGame();
			break;
		case R.id.option:
			AlertDialog.Builder chooseTimeDialog = new AlertDialog.Builder(MainActivity.this);
			// The list index chosen here is mapped to seconds by TimeOptionListener, so both must
			// keep the same order.
			chooseTimeDialog.setTitle("选择时间").setItems(timeOptions, new TimeOptionListener(this)).create().show();
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// While paused the timer task only sets GameEnd and skips posting the result dialog; a round
		// that has already ended posted its result, so it is not marked paused.
		this.gameView.paused = this.gameView.state != GameState.GameEnd;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// show the result that arrived while paused
		if (this.gameView.paused && this.gameView.state == GameState.GameEnd) {
			this.gameView.handler.sendEmptyMessage(0);
		}
		this.gameView.paused = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// stop the round's timer with the activity
		this.gameView.reset();
	}
}

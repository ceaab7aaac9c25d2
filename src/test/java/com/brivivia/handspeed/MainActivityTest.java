/*
 * Robolectric tests that drive MainActivity through its launch help dialog, options menu, screen
 * taps and round end, then check the game state, score, dialogs, toasts and started intents. Each
 * test sets up a fresh activity and keeps the help dialog it shows, and the game view is reset
 * after every test. Helpers idle the main looper after clicks and menu actions so posted dialogs
 * and handlers finish before assertions run.
 */
package com.brivivia.handspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	AlertDialog help;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so the help dialog shown at
		// launch is the latest dialog on the next line.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		help = ShadowAlertDialog.getLatestAlertDialog();
	}

	@After
	public void stopRound() {
		activity.gameView.reset();
	}

	AlertDialog latest() {
		// Runs posted work first, so a dialog shown from a callback exists before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void menu(int id) {
		shadowOf(activity).getOptionsMenu().performIdentifierAction(id, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tap() {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// A tap is a DOWN then an UP at (100, 200), sent through the activity like a real
			// touch.
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 200, 0));
		}
	}

	void endRound() {
		// Runs the timer task directly on the test thread instead of waiting for the time limit to
		// pass.
		new GameTimerTask(activity.gameView).run();
	}

	@Test
	public void launchShowsReadyAndHelp() {
		assertEquals(GameState.Ready, activity.gameView.state);
		assertEquals("用户须知", shadowOf(help).getTitle());
		assertEquals("好了，老子知道了！", help.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals("请开发者吃颗糖", help.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		assertEquals("基佬交流", help.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		click(help, AlertDialog.BUTTON_POSITIVE);
		assertFalse(help.isShowing());
	}

	Intent openFromHelp(int button, String toast) {
		click(help, button);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// With this set, starting an intent that no activity resolves throws, so the second click
		// reaches the toast branch.
		shadowOf(activity.getApplication()).checkActivities(true);
		click(help, button);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		return intent;
	}

	@Test
	public void donateOpensPageOrToasts() {
		Intent intent = openFromHelp(AlertDialog.BUTTON_NEUTRAL, "没有能打开捐赠页面的应用");
		assertEquals("qr.alipay.com", intent.getData().getHost());
	}

	@Test
	public void groupLinkOpensBrowserOrToasts() {
		Intent intent = openFromHelp(AlertDialog.BUTTON_NEGATIVE, "大哥，你没装浏览器？！");
		assertEquals("jq.qq.com", intent.getData().getHost());
	}

	@Test
	public void menuStartCountsEachTapOfTheRound() {
		assertEquals("开始游戏", shadowOf(activity).getOptionsMenu().findItem(R.id.start).getTitle());
		assertEquals("选择时间", shadowOf(activity).getOptionsMenu().findItem(R.id.option).getTitle());
		// This tap happens in Ready state; the score of 0 after starting shows it is not counted.
		tap();
		menu(R.id.start);
		assertEquals(GameState.Game, activity.gameView.state);
		assertEquals(0, GameView.score);
		tap();
		tap();
		assertEquals(2, GameView.score);
	}

	@Test
	public void roundEndShowsResultThenContinuesOrStops() {
		menu(R.id.start);
		tap();
		endRound();
		AlertDialog result = latest();
		assertEquals("时间到", shadowOf(result).getTitle());
		// One tap with the default 10-second limit gives this message.
		assertTrue(shadowOf(result).getMessage().toString().contains("在10秒里点击了屏幕1次"));
		click(result, AlertDialog.BUTTON_POSITIVE);
		assertEquals(GameState.Game, activity.gameView.state);
		assertEquals(0, GameView.score);
		// The positive button started a new round, which is ended again here to test the negative
		// button.
		endRound();
		click(latest(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(GameState.Ready, activity.gameView.state);
	}

	@Test
	public void timeOptionSetsLimitAndCancelsRound() throws InterruptedException {
		// A 1-second limit means a round still running would end during the sleep below and
		// replace the options dialog with a result dialog.
		activity.gameView.timeLimit = 1;
		menu(R.id.start);
		menu(R.id.option);
		AlertDialog options = latest();
		assertEquals(Arrays.asList("10秒", "20秒", "30秒", "60秒"), Arrays.asList(shadowOf(options).getItems()));
		// Item index 1 is the 20-second choice.
		shadowOf(options).clickOnItem(1);
		assertEquals(20, activity.gameView.timeLimit);
		assertEquals("您选择了20秒", ShadowToast.getTextOfLatestToast());
		Thread.sleep(1500);
		assertEquals(options, latest());
		assertEquals(GameState.Ready, activity.gameView.state);
	}

	@Test
	public void resultOfRoundEndedWhilePausedShowsOnResume() {
		menu(R.id.start);
		controller.pause();
		endRound();
		// While paused, the round end shows no dialog, so help is still the latest.
		assertEquals(help, latest());
		controller.resume();
		AlertDialog result = latest();
		assertEquals("时间到", shadowOf(result).getTitle());
		// A second pause and resume must not show the result again.
		controller.pause().resume();
		assertEquals(result, latest());
	}
}

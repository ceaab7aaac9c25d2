/*
 * Full-screen tap counter. startGame zeroes the shared score, enters Game and schedules a
 * GameTimerTask for timeLimit seconds, and each touch then adds one and redraws. The task sets
 * GameEnd and messages handler, whose dialog reads timeLimit and score and leads to startGame or
 * reset. reset cancels the pending timer and returns to Ready.
 */
package com.brivivia.handspeed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;
import java.util.Timer;

public class GameView extends View {
	private TextPaint textPaint;
	/**
	 * Static so ResultHandler can read it as GameView.score; touches add to it in any state, and
	 * startGame and reset set it back to 0.
	 */
	public static int score = 0;
	private Timer timer;
	public int timeLimit = 10;
	public GameState state;
	private final int defaultWidth = 350;
	private final int defaultHeight = 350;
	private int defaultPadding = 350;
	private int defaultMargin = 350;
	public boolean paused = false;
	/**
	 * Created while the view is constructed, so its messages run on the thread that built this
	 * view.
	 */
	public Handler handler = new ResultHandler(this);
	Context context;

	public GameView(Context context) {
		super(context);
		this.context = context;
		initPaint();
	}

	private void initPaint() {
		Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/DS-DIGI.TTF");
		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setTypeface(font);
		state = GameState.Ready;
	}

	public void reset() {
		if (timer != null) {
			timer.cancel();
		}
		score = 0;
		state = GameState.Ready;
		invalidate();
	}

	public void startGame() {
		score = 0;
		state = GameState.Game;
		invalidate();
		// Cancelling the previous timer keeps an earlier round's task from ending this round
		// early.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		// The delay is in milliseconds, so a timeLimit of 10 gives 10000.
		timer.schedule(new GameTimerTask(this), timeLimit * 1000);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// background randomization
		Random rand = new Random();
		int r = rand.nextInt(256);
		int g = rand.nextInt(256);
		int b = rand.nextInt(256);
		if (state == GameState.Ready) {
			canvas.drawColor(Color.WHITE);
			textPaint.setTextSize(getWidth() / 4);
			canvas.drawText("Ready", getWidth() / 2 - textPaint.measureText("Ready") / 2, getHeight() / 2 + 175, textPaint);

		} else if (state == GameState.Game) {
			// A new random color on every redraw makes each tap flash the background.
			canvas.drawColor(Color.rgb(r, g, b));
			textPaint.setTextSize(getWidth() / 2);
			canvas.drawText("" + score, getWidth() / 2 - textPaint.measureText("" + score) / 2, getHeight() / 2 + 175, textPaint);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		score++;
		invalidate();
		// Returning false drops the rest of the gesture, so each press counts once.
		return false;
	}

}

/*
 * Round phases: Ready before start, Game while counting taps, GameEnd after timeout.
 */
package com.brivivia.handspeed;

public enum GameState {
	Ready, Game, GameEnd;
}

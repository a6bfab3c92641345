package com.velnenor.utils;

/**
 * A small state holder that moves from state 1 to the final state 2.
 */
public final class TwoStepState {
	public int state;

	public TwoStepState() {
		// advance() does nothing from 0, so state must be set to 1 directly first.
		state = 0;
	}

	/**
	 * Advances from state 1 to state 2; any other state is left as it is.
	 */
	public final void advance() {
		if (state == 1)
			state = 2;
	}

	public final boolean isDone() {
		return state == 2;
	}
}

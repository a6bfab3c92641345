package com.velnenor.utils;

/**
 * This interface represents a code block to be executed by the {@link OutOfMemoryRetrier}.
 */
public interface Operation {
	/**
	 * This method should contain the operation to run.
	 */
	void run();
}

package com.velnenor.utils;

/**
 * This class helps you in retry operation when you get {@link java.lang.OutOfMemoryError}. We know that some times it these
 * exceptions are thrown just because GC was not invoked on time. The operation might be retried by forcing
 * GC and sleeping.
 */
public final class OutOfMemoryRetrier {

	private int retryCount = 0;
	
	private static OutOfMemoryRetrier instance = new OutOfMemoryRetrier();
	
	public static OutOfMemoryRetrier getInstance() {
		return instance;
	}

	/**
	 * Returns true after a one-second sleep while retryCount is 0 to 5, and false once it passes 5
	 * or the sleep is interrupted.
	 */
	private boolean pauseForMemory(String tag) {
        //in every second retry, I'm forcing GC to be invoked.
        if (retryCount % 2 == 0)
            System.gc();

		if (retryCount > 5)//tried too many times
			return false;
		retryCount++;
		
		try
		{
		     Thread.sleep(1000);
             return true;
		}
		catch (InterruptedException ex)
		{
            AppLog.d(tag, "Sleep was interrupted.");
		}

        return false;
	}

    /**
     * This methods runs a code block and catches {@link java.lang.OutOfMemoryError}, forcing GC and sleeping when it is thrown.
     * @return true if operation was completed with out an exception.
     * @throws OutOfMemoryError will be thrown if failed with this error, pausing did not succeed, and {@code pleaseThrowException} is set to true
     */
    public final boolean runWithRetry(String logTag, Operation op, boolean pleaseThrowException) {
        // The count is reset on every call; after an OutOfMemoryError the operation runs again
        // as long as pausing succeeds.
        retryCount = 0;
        while (true) {
            try {
                op.run();
                return true;
            }
            catch(OutOfMemoryError neverSay){
                AppLog.w(logTag, "WOW! No memory for operation... I'll try to release some.");
                if (pauseForMemory(logTag)== false) {
                    //tried too much. WOW. This is very bad.
                    if (pleaseThrowException)
                        throw neverSay;
                    // Reached only after an OutOfMemoryError that was not rethrown.
                    return false;
                }
            }
        }
    }
}

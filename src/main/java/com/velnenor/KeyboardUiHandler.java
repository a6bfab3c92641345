package com.velnenor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The keyboard's delayed work on the main thread. Message 4 hides the close-candidates hint.
 */
final class KeyboardUiHandler extends Handler
{
    final VelneNor keyboard;

    KeyboardUiHandler(VelneNor velnenor)
    {
        super(Looper.getMainLooper());
        keyboard = velnenor;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if (message.what == 4)
            keyboard.closeCandidatesHint.setVisibility(View.GONE);
    }
}

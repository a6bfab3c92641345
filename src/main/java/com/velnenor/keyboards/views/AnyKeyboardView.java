/*
 * A custom view that sizes itself to the layout's row count, gives each key its bounds by weight,
 * paints rounded keys in theme colours and turns touches into key codes for the VelneNor service.
 * setKeyboard and onSizeChanged both recompute key bounds, which findKey hit-tests on touch. A
 * press starts a delayed runnable; if it fires first and the service accepts the long press, the
 * release sends nothing. A horizontal drag along the space bar sends a language switch instead of
 * a space.
 */
package com.velnenor.keyboards.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import com.velnenor.VelneNor;
import com.velnenor.addons.AddOnImpl;
import com.velnenor.keyboards.KeyboardLayout;
import com.ixvara.keyboard.emoji.AnyApplication;
import com.ixvara.keyboard.emoji.R;

/**
 * Draws a KeyboardLayout as rows of labelled keys in the theme's colours and hands the touched
 * keys to the keyboard service.
 */
public class AnyKeyboardView extends View
{
    private VelneNor keyboard;
    private KeyboardLayout layout;
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF keyRect = new RectF();
    private int backgroundColor = 0xff263238;
    private int keyColor = 0xff37474f;
    private int functionKeyColor = 0xff455a64;
    private final float keyHeight;
    private final float gap;
    private final float textSize;
    private final float functionTextSize;
    /**
     * Shared with the long-press runnable: the key under the finger, cleared on release, cancel,
     * layout switch or an accepted long press.
     */
    KeyboardLayout.Key pressedKey;
    private float downX;
    boolean longPressed;
    private final KeyLongPressRunnable longPressRunnable = new KeyLongPressRunnable(this);
    // the main looper's, so a long press is timed even before the view is attached
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AnyKeyboardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        keyHeight = getResources().getDimension(R.dimen.kbd_key_height);
        gap = getResources().getDimension(R.dimen.kbd_key_gap);
        textSize = getResources().getDimension(R.dimen.kbd_key_text_size);
        functionTextSize = getResources().getDimension(R.dimen.kbd_function_text_size);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
    }

    public void setKeyboardService(VelneNor velnenor)
    {
        keyboard = velnenor;
    }

    public void setTheme(AddOnImpl theme)
    {
        backgroundColor = theme.keyboardBackgroundColor;
        keyColor = theme.keyBackgroundColor;
        // function keys a little darker than the letter keys
        functionKeyColor = Color.rgb(Color.red(keyColor) * 4 / 5, Color.green(keyColor) * 4 / 5, Color.blue(keyColor) * 4 / 5);
        textPaint.setColor(theme.keyTextColor);
        invalidate();
    }

    public void setKeyboard(KeyboardLayout keyboardLayout)
    {
        // Only a change in row count alters the measured height, so only then is a relayout
        // requested. The keys are laid out at the current width right away in any case.
        boolean rowsChanged = layout == null || layout.rows.length != keyboardLayout.rows.length;
        layout = keyboardLayout;
        pressedKey = null;
        layoutKeys(getWidth());
        if (rowsChanged)
            requestLayout();
        invalidate();
    }

    public KeyboardLayout getKeyboard()
    {
        return layout;
    }

    /**
     * The animation that brings the keyboard back after a layout switch.
     */
    public void startInAnimation(Animation animation)
    {
        startAnimation(animation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Height is rows times key height plus one gap, so 4 rows of 50px with an 8px gap give
        // 208px. Four rows are assumed before any layout is set.
        int rows = layout == null ? 4 : layout.rows.length;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (rows * keyHeight + gap));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        layoutKeys(w);
    }

    /**
     * Spreads each row's keys over the width by their weights.
     */
    private void layoutKeys(int width)
    {
        if (layout == null)
            return;
        float y = gap;
        for (KeyboardLayout.Key[] row : layout.rows)
        {
            float weights = 0;
            for (KeyboardLayout.Key key : row)
                weights += key.weight;
            float x = 0;
            for (KeyboardLayout.Key key : row)
            {
                // Width follows weight: in the alphabet's bottom row the weights add to 12, so the
                // space bar, with weight 4, gets a third of the width.
                float keyWidth = width * key.weight / weights;
                // Bounds are shifted up by one gap so the rows abut from y=0. onDraw then insets
                // by the gap, which leaves the spacing between the drawn keys.
                key.bounds.set(x, y - gap, x + keyWidth, y + keyHeight - gap);
                x += keyWidth;
            }
            y += keyHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawColor(backgroundColor);
        if (layout == null)
            return;
        float radius = gap * 1.5f;
        for (KeyboardLayout.Key[] row : layout.rows)
        {
            for (KeyboardLayout.Key key : row)
            {
                keyRect.set(key.bounds.left + gap / 2, key.bounds.top + gap, key.bounds.right - gap / 2, key.bounds.bottom);
                boolean shiftOn = key.code == KeyboardLayout.KEYCODE_SHIFT && layout.isShifted();
                // A pressed key, or shift while the layout is shifted, is filled with the text
                // colour at alpha 0x66, so it shows as a translucent highlight.
                keyPaint.setColor(key == pressedKey || shiftOn ? textPaint.getColor() : key.isFunctionKey() ? functionKeyColor : keyColor);
                keyPaint.setAlpha(key == pressedKey || shiftOn ? 0x66 : 0xff);
                canvas.drawRoundRect(keyRect, radius, radius, keyPaint);
                String label = layout.getLabel(key);
                textPaint.setTextSize(label.length() > 1 ? functionTextSize : textSize);
                // Subtracting half of descent plus ascent centres the text vertically, since
                // drawText places the baseline at y.
                canvas.drawText(label, keyRect.centerX(), keyRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (layout == null || keyboard == null)
            return false;
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                pressedKey = layout.findKey(event.getX(), event.getY());
                downX = event.getX();
                longPressed = false;
                if (pressedKey != null)
                    handler.postDelayed(longPressRunnable, AnyApplication.getConfig().getRepeatDelay());
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPressRunnable);
                KeyboardLayout.Key key = pressedKey;
                pressedKey = null;
                invalidate();
                if (key == null || longPressed)
                    return true;
                float dx = event.getX() - downX;
                // a swipe along the space bar changes the language, as the language keys do
                if (key.code == KeyboardLayout.KEYCODE_SPACE && Math.abs(dx) > key.bounds.width() / 3)
                {
                    // On a 300px space bar, a drag of more than 100px switches the language:
                    // rightward to the next one, leftward to the previous one.
                    int code = dx > 0 ? KeyboardLayout.KEYCODE_NEXT_LANGUAGE : KeyboardLayout.KEYCODE_PREVIOUS_LANGUAGE;
                    keyboard.onKey(code, key, -1, new int[] {code}, true);
                } else
                {
                    // Function keys and space send their own code. Other keys send the first code
                    // point of the label shown, so a shifted key sends the upper-case letter.
                    int code = layout.getCode(key);
                    keyboard.onKey(code, key, -1, new int[] {code}, true);
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressRunnable);
                pressedKey = null;
                invalidate();
                return true;
        }
        return true;
    }

    /**
     * Called when a key is held: the service decides what a long press on it does.
     */
    final void onLongPress()
    {
        // The timer is posted only after onTouchEvent has checked that keyboard is set. A false
        // answer leaves the key to be sent on release.
        if (pressedKey != null && keyboard.onLongPress(pressedKey))
        {
            longPressed = true;
            pressedKey = null;
            invalidate();
        }
    }
}

package com.ixvara.keyboard.emoji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.velnenor.VelneNor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the host's part under Robolectric and no more. It opens the launcher activity
 * through its launcher intent and binds the keyboard to a text field the way the system does, then
 * writes a screenshot of each to target/screens/. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
    static final File SCREENS = new File("target/screens");

    @Test
    public void start() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        File settings = shoot(activity.getWindow().getDecorView(), 720, 1280, "settings.png");
        System.out.println("Started " + launcher.getName() + " through its launcher intent: " + settings.getAbsolutePath());

        // The system creates the input method service, starts input on its interface with the
        // focused field's connection, then creates and starts its input view.
        EditText field = new EditText(activity);
        EditorInfo editorInfo = new EditorInfo();
        editorInfo.inputType = InputType.TYPE_CLASS_TEXT;
        editorInfo.packageName = context.getPackageName();
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        VelneNor ime = Robolectric.setupService(VelneNor.class);
        ((InputMethodService.InputMethodImpl) ime.onCreateInputMethodInterface()).startInput(connection, editorInfo);
        View inputView = ime.onCreateInputView();
        ime.setInputView(inputView);
        ime.onStartInputView(editorInfo, false);
        File keyboard = shoot(inputView, 720, 0, "keyboard.png");
        System.out.println("Started " + VelneNor.class.getName() + " on a text field: " + keyboard.getAbsolutePath());
    }

    /**
     * Lays the view out at the given width (and height, or its own height for 0) and draws it
     * into a PNG file.
     */
    static File shoot(View view, int width, int height, String name) throws Exception
    {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                height == 0 ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        File file = new File(SCREENS, name);
        try (FileOutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

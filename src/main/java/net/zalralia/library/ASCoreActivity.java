/*
 * Abstract base activity whose onCreate runs a fixed setup order supplied by subclasses through
 * ICoreActivity (initController, then initValue), and whose onDestroy calls cleanUp before the
 * platform teardown. Once attached to a window it switches to a 32-bit RGBA format with dithering,
 * and it can toggle the keep-screen-on flag.
 */
package net.zalralia.library;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import net.zalralia.library.interfaces.ICoreActivity;

public abstract class ASCoreActivity extends Activity implements ICoreActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        initActivity();
	}

	@Override
	public void initActivity() {
		initController();
		initValue();
	}

    @Override
    protected void onDestroy() {
        // cleanUp runs before super.onDestroy, so subclass resources are released while the
        // activity is still intact.
        cleanUp();
        super.onDestroy();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
        window.getDecorView().getBackground().setDither(true);
    }

    public void setKeepScreenOn(boolean enable) {
        if (enable)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}

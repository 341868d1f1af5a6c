/*
 * Shows the splash screen full-screen without a title bar, then initValue asks the activity to
 * start database setup.
 */
package net.zalralia.goethe.view;

import android.view.Window;
import android.view.WindowManager;

import net.zalralia.goethe.R;
import net.zalralia.goethe.activity.SplashScreenActivity;
import net.zalralia.goethe.controller.SplashScreenController;
import net.zalralia.library.ASCoreView;

public class SplashScreenView extends ASCoreView<SplashScreenActivity, SplashScreenController> {

    public SplashScreenView(SplashScreenController controller) {
        super(controller);
    }

    @Override
    public void initLayout() {
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, which Android enforces with an
        // exception.
        mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splashscreen);
    }

    @Override
    public void initValue() {
        mActivity.startInitDB();
    }

    @Override
    public void cleanUp() {

    }
}

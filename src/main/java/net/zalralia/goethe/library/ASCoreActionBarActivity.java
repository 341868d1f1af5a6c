package net.zalralia.goethe.library;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import net.zalralia.library.interfaces.ICoreActivity;

/**
 * Base activity that runs the ICoreActivity hooks in a fixed order and wraps common
 * single-fragment transactions. Subclasses override the empty hooks.
 */
public class ASCoreActionBarActivity extends AppCompatActivity implements ICoreActivity {

    /**
     * Stays null until initActivity runs, so no fragment helper may be called before onCreate.
     */
    public FragmentManager mFragmentManager;
    /**
     * 0 means no custom animation for that slot. The values persist for every later add or replace
     * until setFragmentAnimations is called again.
     */
    private int mAnimEnter = 0;
    private int mAnimExit = 0;
    private int mAnimPopEnter = 0;
    private int mAnimPopExit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs inside super.onCreate of a subclass. The hooks therefore fire before any code the
        // subclass puts after its own super.onCreate call.
        initActivity();
    }

    @Override
    public void initActivity() {
        mFragmentManager = getSupportFragmentManager();

        // initController always runs before initValue.
        initController();
        initValue();
    }

    @Override
    public void initController() {
    }

    @Override
    public void initValue() {
    }

    @Override
    protected void onDestroy() {
        // cleanUp runs before super.onDestroy, while the activity is not yet fully torn down.
        cleanUp();
        super.onDestroy();
    }

    @Override
    public void cleanUp() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Uses a 32-bit window format and dithers the window background to reduce colour banding
        // on gradients.
        window.setFormat(PixelFormat.RGBA_8888);
        window.getDecorView().getBackground().setDither(true);
    }

    /**
     * Set custom animations for transaction.
     */
    public void setFragmentAnimations(int enter, int exit, int popEnter,
                                      int popExit) {
        // Only add and replace apply these. Remove, attach, detach, show and hide never animate.
        mAnimEnter = enter;
        mAnimExit = exit;
        mAnimPopEnter = popEnter;
        mAnimPopExit = popExit;
    }


    /**
     * Insert the fragment by using the given configurations.
     *
     * @param containerViewId container view to place the Fragment.
     * @param fragment        the Fragment to be inserted.
     * @param tag             the tag for the Fragment transaction.
     * @param isAddToBackStack <code>true</code> if you need to add this Fragment to the BackStack, otherwise <code>false</code>.
     */
    public void addFragment(int containerViewId, Fragment fragment, String tag, boolean isAddToBackStack) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Must come before add, because custom animations apply only to operations added after
        // them in the transaction.
        transaction.setCustomAnimations(mAnimEnter, mAnimExit, mAnimPopEnter, mAnimPopExit);
        transaction.add(containerViewId, fragment, tag);
        // Handle back stack
        if (isAddToBackStack)
            transaction.addToBackStack(tag);
        // commit is asynchronous: the fragment is not in place until the manager runs pending
        // transactions. Committing after the activity state is saved throws IllegalStateException.
        transaction.commit();
    }


    /**
     * Pass the <code>fragment</code> to be removed from the view.
     *
     * @param fragment the target Fragment to be removed from the screen.
     */
    public void removeFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * Pass the <code>tag</code> of fragment to be removed from the view.
     *
     * @param tag the target Fragment identification tag to be removed from the screen.
     */
    public void removeFragmentByTag(String tag) {
        // If no fragment has this tag, nothing is done. The same holds for every ByTag method
        // below.
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null)
            return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * Replace the <code>fragment</code> based by using the given configurations.
     *
     * @param containerViewId container view to place the Fragment.
     * @param fragment        the target Fragment to be replaced.
     * @param tag             the tag for the Fragment transaction.
     * @param isAddToBackStack <code>true</code> if you need to add this Fragment to the BackStack, otherwise <code>false</code>.
     */
    public void replaceFragment(int containerViewId, Fragment fragment,
                                String tag, boolean isAddToBackStack) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Handle animations
        transaction.setCustomAnimations(mAnimEnter, mAnimExit, mAnimPopEnter, mAnimPopExit);
        // Removes every fragment currently in the container, then adds the new one.
        transaction.replace(containerViewId, fragment, tag);
        // Handle back stack
        if (isAddToBackStack)
            transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Pass a <code>fragment</code> that needs to be attached to the view's hierarchy.
     *
     * @param fragment Fragment to be re-attached to the view hierarchy.
     */
    public void attachFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.attach(fragment);
        transaction.commit();
    }

    /**
     * Pass a <code>tag</code> of fragment that needs to be attached to the view's hierarchy.
     *
     * @param tag Fragment identification tag to be re-attached to the view hierarchy.
     */
    public void attachFragmentByTag(String tag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null)
            return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.attach(fragment);
        transaction.commit();
    }

    /**
     * Pass a <code>fragment</code> that needs to be detached from the view's hierarchy.
     *
     * @param fragment Fragment to be detached from the view hierarchy.
     */
    public void detachFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.detach(fragment);
        transaction.commit();
    }

    /**
     * Pass a <code>tag</code> of fragment that needs to be detached from the view's hierarchy.
     *
     * @param tag Fragment identification tag to be detached from the view hierarchy.
     */
    public void detachFragmentByTag(String tag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null)
            return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.detach(fragment);
        transaction.commit();
    }

    /**
     * Pass a <code>fragment</code> that needs to be shown.
     *
     * @param fragment Fragment that is to be shown.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Pass a <code>tag</code> of fragment that needs to be shown.
     *
     * @param tag Fragment identification tag to be shown.
     */
    public void showFragmentByTag(String tag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null)
            return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Pass a <code>fragment</code> that needs to be hidden.
     *
     * @param fragment Fragment that is to be hidden.
     */
    public void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    /**
     * Pass a <code>tag</code> of fragment that needs to be hidden.
     *
     * @param tag Fragment identification tag to be hidden.
     */
    public void hideFragmentByTag(String tag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null)
            return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    /**
     * <p>
     * Check if there is any back stack in <code>FragmentManager</code>.
     * </p>
     *
     * @return the boolean result if there is any back stack which is the entry
     *         in <code>FragmentManager</code>.
     */
    public boolean hasBackStack() {
        // True when at least one entry exists.
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * <p>
     * Pop the back stack.
     * </p>
     */
    public void popBackStack() {
        // Asynchronous; the pop happens when pending transactions next run.
        mFragmentManager.popBackStack();
    }

    /**
     * <p>
     * Pop back stack immediately.
     * </p>
     */
    public boolean popBackStackImmediate() {
        // Pops at once and returns whether anything was popped.
        return mFragmentManager.popBackStackImmediate();
    }
}

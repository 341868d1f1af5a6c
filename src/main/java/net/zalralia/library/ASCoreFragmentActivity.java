/*
 * Abstract fragment activity with the same create/destroy order as ASCoreActivity, plus thin
 * wrappers over the support FragmentManager. Each wrapper opens one transaction, applies a single
 * add, replace, remove, attach, detach, show or hide, and commits it. Only add and replace apply
 * the stored custom animations, and only they can push a back-stack entry named by the tag. The
 * manager is fetched in initActivity, so no wrapper may run before onCreate.
 */
package net.zalralia.library;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import net.zalralia.library.interfaces.ICoreActivity;

public abstract class ASCoreFragmentActivity extends FragmentActivity implements ICoreActivity {

    protected FragmentManager mFragmentManager;

    /**
     * Animation resource ids for enter, exit, pop-enter and pop-exit; they stay 0, meaning no
     * animation, until setFragmentAnimations is called.
     */
    int mAnimEnter = 0;
    int mAnimExit = 0;
    int mAnimPopEnter = 0;
    int mAnimPopExit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initActivity();
    }

    @Override
    public void initActivity() {
        // The manager is assigned before initController, so subclass setup can already add
        // fragments.
        mFragmentManager = getSupportFragmentManager();
        initController();
        initValue();
    }

    @Override
    protected void onDestroy() {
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

    /**
     * The new values affect only later addFragment and replaceFragment calls, not transactions
     * already committed.
     */
    public void setFragmentAnimations(int enter, int exit, int popEnter, int popExit) {
        mAnimEnter = enter;
        mAnimExit = exit;
        mAnimPopEnter = popEnter;
        mAnimPopExit = popExit;
    }

    public void addFragment(int id, Fragment fg, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.setCustomAnimations(mAnimEnter, mAnimExit, mAnimPopEnter, mAnimPopExit);
        transaction.add(id, fg, tag);
        // The tag doubles as the back-stack entry name; popping that entry reverses this add.
        if (addToBackStack)
            transaction.addToBackStack(tag);
        // commit only schedules the transaction for the main thread, and it throws
        // IllegalStateException if the activity state has already been saved.
        transaction.commit();
    }

    public void removeFragment(Fragment fg) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.remove(fg);
        transaction.commit();
    }

    public void removeFragmentByTag(String tag) {
        // findFragmentByTag returns null when no added fragment has this tag; then nothing is
        // done. The same holds for every ByTag method below.
        Fragment fg = mFragmentManager.findFragmentByTag(tag);
        if (fg == null)
            return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.remove(fg);
        transaction.commit();
    }

    public void replaceFragment(int id, Fragment fg, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.setCustomAnimations(mAnimEnter, mAnimExit, mAnimPopEnter, mAnimPopExit);
        // replace removes every fragment currently added to container id before adding fg.
        transaction.replace(id, fg, tag);
        if (addToBackStack)
            transaction.addToBackStack(tag);
        transaction.commit();
    }

    public void attachFragment(Fragment fg) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.attach(fg);
        transaction.commit();
    }

    public void attachFragmentByTag(String tag) {
        Fragment fg = mFragmentManager.findFragmentByTag(tag);
        if (fg == null)
            return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.attach(fg);
        transaction.commit();
    }

    /**
     * detach destroys the fragment's view hierarchy but keeps the fragment in the manager, so
     * attach can rebuild the view later.
     */
    public void detachFragment(Fragment fg) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.detach(fg);
        transaction.commit();
    }

    public void detachFragmentByTag(String tag) {
        Fragment fg = mFragmentManager.findFragmentByTag(tag);
        if (fg == null)
            return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.detach(fg);
        transaction.commit();
    }

    /**
     * show and hide only change the fragment view's visibility; its view and lifecycle state are
     * kept.
     */
    public void showFragment(Fragment fg) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.show(fg);
        transaction.commit();
    }

    public void showFragmentByTag(String tag) {
        Fragment fg = mFragmentManager.findFragmentByTag(tag);
        if (fg == null)
            return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.show(fg);
        transaction.commit();
    }

    public void hideFragment(Fragment fg) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.hide(fg);
        transaction.commit();
    }

    public void hideFragmentByTag(String tag) {
        Fragment fg = mFragmentManager.findFragmentByTag(tag);
        if (fg == null)
            return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.hide(fg);
        transaction.commit();
    }

    /**
     * Counts only executed entries, so a transaction committed just now may not be counted yet.
     */
    public boolean hasBackStack() {
        return mFragmentManager.getBackStackEntryCount() > 0;
    }

    /**
     * Asynchronous: the top entry is reversed the next time the manager runs pending work.
     */
    public void popBackStack() {
        mFragmentManager.popBackStack();
    }

    /**
     * Pops at once and returns false when there was nothing to pop.
     */
    public boolean popBackStackImmediate() {
        return mFragmentManager.popBackStackImmediate();
    }
}

package net.zalralia.library.interfaces;

/**
 * This interface is using to define the activity pseudo life cycle that use for init, clean and call methods that use for initilize a feature
 */
public interface ICoreActivity {

    public void initActivity();

    public void initValue();

    public void initController();

    public void cleanUp();

}

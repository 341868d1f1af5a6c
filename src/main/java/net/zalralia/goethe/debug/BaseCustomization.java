package net.zalralia.goethe.debug;

/**
 * All flags are compile-time constants, so classes that read them get the value copied in at build
 * time. Changing one means rebuilding every class that uses it. Per the notes below, per-level
 * flags only matter while GLOBAL_LOG is true.
 */
public class BaseCustomization {

    /**
     * Global flag restriction for logging.
     * If it set to false, no actual logging should be executed in library and product flavor.
     * If it set to true, actual logging should be executed base on each flag in library and product flavor.
     * Default should be false for release flavor.
     */
    public static final boolean GLOBAL_LOG = false;

    /**
     * Override log for D.
     * Default should be false.
     * If it set to true, actual logging should be executed.
     */
    public static final boolean LOGD = false;

    /**
     * Override log for E.
     * Default should be false.
     * If it set to true, actual logging should be executed.
     */
    public static final boolean LOGE = false;

    /**
     * Override log for V.
     * Default should be false.
     * If it set to true, actual logging should be executed.
     */
    public static final boolean LOGV = false;

    /**
     * Override log for W.
     * Default should be false.
     * If it set to true, actual logging should be executed.
     */
    public static final boolean LOGW = false;

    /**
     * Override log for I.
     * Default should be false.
     * If it set to true, actual logging should be executed.
     */
    public static final boolean LOGI = false;

}

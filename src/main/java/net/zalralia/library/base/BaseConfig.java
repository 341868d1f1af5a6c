/*
 * Process-wide production-mode flag held in a mutable static, false until set.
 */
package net.zalralia.library.base;

public class BaseConfig {
	public static boolean sIsProduction = false;

	public static void setProduction(boolean isProduction) {
		sIsProduction = isProduction;
	}

	public static boolean isProduction() {
		return sIsProduction;
	}
}

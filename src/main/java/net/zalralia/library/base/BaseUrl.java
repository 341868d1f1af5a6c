/*
 * Fixed endpoints for posting mobile statistics logs, one for production and one for staging.
 */
package net.zalralia.library.base;

public class BaseUrl {
	public static final String URL_ZALRALIA_LOG_PRODUCTION = "https://stats.example/api/mobile_stat/log";
	public static final String URL_ZALRALIA_LOG_STAGING = "https://staging-stats.example/api/mobile_stat/log";
}

package obdanex.zombiesmasher;

/**
 * Fixed addresses the menu opens. adsUrl is the setting that points Ads at the ad server; by
 * default the stand-in stubs/adserver.py on this machine.
 */
public class Defaultdata {
	public static String defaultUrl = "market://search?q=pub:Obdanex";
	public static String RateUrl = "market://details?id=obdanex.zombiesmasher";
	public static String adsUrl = "http://localhost:8089/ads";
}

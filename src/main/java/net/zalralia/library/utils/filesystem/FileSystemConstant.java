package net.zalralia.library.utils.filesystem;

/**
 * Constants used by the filesystem utilities: sdcard status codes,
 * the default buffer size and the temporary image filename.
 * 
 */
public class FileSystemConstant {
	
	/** Specify temporary filename when you need to store image on sdcard. */
	public static final String TEMP_IMAGE_FILENAME = "temp_image.jpg";
	
	/** Default read and write buffer optimal size (int) */
	public static final int DEFAULT_BUFFER_SIZE = 32 * 1024;
	
	/** SDCard is mounted and available */
	public static final int SDCARD_MOUNTED = 1;
	
	/** SDCard is not mounted */
	public static final int SDCARD_UNMOUNTED = 0;
	
	/** Available space on sdcard is enough */
	public static final int SDCARD_AVAILABLE = 3;
	
	/** Available space on sdcard is not enough */
	public static final int SDCARD_NOT_ENOUGH_SPACE = 4;
	
	/** Undefine reason */
	public static final int ERROR_UNKNOWN = -1;
	
}

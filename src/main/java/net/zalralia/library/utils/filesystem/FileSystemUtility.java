package net.zalralia.library.utils.filesystem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The file system utility is class for android filesystem functions.
 * 
 * 
 * 
 */
public class FileSystemUtility {
    
    /** Check SD card is mounted. */
    public static boolean isSDCardMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only mount is treated as not mounted.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Check SD card is mounted and available storage space is greater than a byte size.
     * 
     * @param context
     *            Use context to write generic application-specific data (download picture)
     *
     * @param downloadingSize
     *            The total size of downloading file, if this size is not less than the SDcard
     *            available space, this method will return SDCARD_NOT_ENOUGH_SPACE.
     * 
     * @return Possible value:
     *         <ul>
     *         <li>{@link FileSystemConstant#SDCARD_UNMOUNTED}</li>
     *         <li>{@link FileSystemConstant#SDCARD_AVAILABLE}</li>
     *         <li>{@link FileSystemConstant#SDCARD_NOT_ENOUGH_SPACE}</li>
     *         </ul>
     */
	@SuppressWarnings("deprecation")
	@SuppressLint("UsableSpace")
	public static int isSDCardAvailable(Context context, long downloadingSize) {
		
        int status = FileSystemConstant.SDCARD_UNMOUNTED;
        
        if (isSDCardMounted()) {
        	
            StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Both factors are widened to long before multiplying so large cards do not overflow
            // int; for example, 4096-byte blocks times 1,000,000 free blocks is 4,096,000,000
            // bytes, above Integer.MAX_VALUE.
            long sdCardAvailable = (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
            
            /**
             * Compare the available space on SD card with the downloading size.
             */
            if (sdCardAvailable > downloadingSize) {
            	status = FileSystemConstant.SDCARD_AVAILABLE;
            } else {
            	// Equal sizes count as not enough, because the check above is strictly
            	// greater-than.
            	status = FileSystemConstant.SDCARD_NOT_ENOUGH_SPACE;
            }
            
        }
        
        return status;
        
    }

    /**
     * Copies an asset into destPath and creates the folder if needed. Returns the target path, or
     * null if the copy throws.
     */
    public static String moveFileFromAssets(Context context, String targetFile, String destPath) {
    	
		String fName = targetFile;
		
		if (fName.indexOf("/") > -1) {
			fName = fName.substring(fName.lastIndexOf("/"));
		}
		
		if (!destPath.endsWith("/")) {
			destPath += "/";
		}
		
		File sdPath = new File(destPath);
	    boolean isExists = sdPath.exists();

	    if (!isExists) {
	    	sdPath.mkdirs();
	    }
	    
		String originalPath = destPath + fName;
		File originalF = new File(originalPath);
	
		try {
			
			// createNewFile returns false when the file already exists. In that case the copy is
			// skipped, the existing file is kept and its path is still returned.
			if (originalF.createNewFile()) {
				// Both streams are closed on every path, also when opening the asset or a read
				// throws.
				try (BufferedOutputStream bufEcrivain = new BufferedOutputStream(new FileOutputStream(originalF));
						BufferedInputStream sourceReader = new BufferedInputStream(context.getResources().getAssets().open(targetFile))) {
					byte[] buff = new byte[FileSystemConstant.DEFAULT_BUFFER_SIZE];
					int len ;
					while(( len = sourceReader.read(buff)) > 0) {
						bufEcrivain.write(buff, 0, len);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failed copy leaves no partial file behind, so a later call copies again.
			originalF.delete();
			originalPath = null;
		}
		
		return originalPath;
		
    }
    
    public static String extractZipFile(String targetZipFile, boolean deleteOldFile) {
       
        // Extracts next to the zip itself. The path must contain "/", otherwise lastIndexOf gives
        // -1 and substring throws.
        String destPath = targetZipFile.substring(0, targetZipFile.lastIndexOf("/"));
        
        return extractZipFile(targetZipFile, destPath, deleteOldFile);
        
    }
    
    /**
     * Returns the shortest extracted folder path ending in "/", or null if anything throws. The
     * zip is deleted only after a successful extraction.
     */
    public static String extractZipFile(String targetZipFile, String destinationPath, boolean deleteOldFile) {
    	
        String realPath = "";
        ZipInputStream zis = null;
        BufferedOutputStream bos = null;

        try {
            FileOutputStream fos;
            
            String masterPath = destinationPath;
            
            File f = new File(masterPath);
            
            if(!f.exists()) {
                f.mkdirs();
            }
            
            // The trailing separator makes the prefix test match whole folder names, so a sibling
            // such as "/x/outbox" does not pass as inside "/x/out".
            String canonicalMaster = f.getCanonicalPath() + File.separator;
            
            zis = new ZipInputStream(
                    new BufferedInputStream(new FileInputStream(targetZipFile)));
            ZipEntry entry;
            
            while((entry = zis.getNextEntry()) != null) {
                
                // skip entries that would resolve outside the destination folder
                if (!new File(masterPath, entry.getName()).getCanonicalPath().startsWith(canonicalMaster)) {
                    continue;
                }
                
                byte[] buffer = new byte[FileSystemConstant.DEFAULT_BUFFER_SIZE];
                
                // check folder
                String zipName = entry.getName();
                String zipPath = "";
                
                if (zipName.indexOf("/") > -1) {
                    zipPath = zipName.substring(0, zipName.lastIndexOf("/"));
                }
                
                // Example: master "/x" and entry "pkg/sub/b.txt" give "/x/pkg/sub/"; an entry with
                // no folder gives "/x/".
                zipPath = masterPath + "/" + zipPath;
                
                if (!zipPath.endsWith("/")) {
                     zipPath += "/";
                }
                
                File zipFile = new File(zipPath);
                
                if (!zipFile.exists()) {
                    zipFile.mkdirs();
                }
                
                // The first entry seeds realPath. Later, shorter folders replace it unless they
                // contain "_MAC". Entries "pkg/a.txt" then "pkg/sub/b.txt" leave "/x/pkg/".
                if (realPath.length() == 0) {
                    realPath = zipPath;
                }
                
                if (zipPath.length() < realPath.length()) {
                    if ((zipPath.indexOf("_MAC") == -1)) {
                        realPath = zipPath;
                    }
                }
                
                // check file
                zipName = zipName.substring(zipName.lastIndexOf("/") + 1);
                
                // Every named entry is written as a file. Directory entries end in "/", so their
                // name is empty here.
                if (zipName.length() > 0) {
                    
                    fos = new FileOutputStream(zipPath + "/" + zipName);
                    
                    bos = new BufferedOutputStream(fos, buffer.length);
                    
                    int size;
                    
                    // Reads from ZipInputStream stop at the end of the current entry, so each file
                    // gets only its own bytes.
                    while ((size = zis.read(buffer, 0, buffer.length)) != -1) {
                        bos.write(buffer, 0, size);
                    }
                    
                    bos.flush();
                    bos.close();
                    
                    fos.flush();
                    fos.close();
                }
                
            }
            
            zis.close();
            
        } catch(Exception ex) {
        	
            ex.printStackTrace();
            
            return null;
            
        } finally {
            // Closes what a failed extraction left open; closing again after success does nothing.
            try {
                if (bos != null) bos.close();
                if (zis != null) zis.close();
            } catch (IOException e) {
            }
        }
        
        // Reached only after extraction completed, so a failed extraction keeps the zip.
        if (deleteOldFile) {
            // remove zip file
            deleteDirectory(new File(targetZipFile));
        }
        
        return realPath;
        
    }
    
    public static void deleteDirectory(File file) {
        
    	if (file != null) {
	
    		// Children go first because File.delete fails on a non-empty directory. All delete
    		// results are ignored.
    		if (file.isDirectory()) {
    		
				File[] fList = file.listFiles();
				
				// listFiles returns null on an I/O error; then only the folder itself is tried.
				if (fList != null) {
				    
					for (int i = 0; i < fList.length; i ++) {
				        deleteDirectory(fList[i]);
					}
				
				}
				
				file.delete();
				
			} else {
			    file.delete();
			}
		
    	}
    }
    
    /**
     * Returns true only when the whole copy finished. With append set, bytes are added after the
     * existing content of destFile.
     */
    public static boolean copyFile(String srcFile, String destFile, boolean append) {
        
        boolean result = false;
        
        try {
        
            File f1 = new File(srcFile);
            File f2 = new File(destFile);
        
            // Both streams are closed on every path, also when a read or write throws.
            try (InputStream in = new FileInputStream(f1);
                    OutputStream out = new FileOutputStream(f2, append)) {
    
                byte[] buf = new byte[FileSystemConstant.DEFAULT_BUFFER_SIZE];
                int len;
                
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
            
            // Set only once both streams are closed, so a failed flush on close is no success.
            result = true;
        
        } catch(FileNotFoundException ex) {
            ex.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        }
        
        return result;
        
    }
    
    public static void renameFile(String srcfilepath, String destfilepath) {
     
    	File srcFile = new File(srcfilepath);
    	File destFile = new File(destfilepath);
    	
    	// The boolean from renameTo is discarded, so callers cannot tell whether the move
    	// happened.
    	srcFile.renameTo(destFile);
     
    }
       
    public static Uri getTempImageUri(Context context) {
        return Uri.fromFile(FileSystemUtility.getTempImageFile(context));
    }
    
    /**
     * Returns null when storage is not mounted. Otherwise the file is created if missing, and a
     * failure to create it is ignored.
     */
    public static File getTempImageFile(Context context) {
    	
    	File filePath = null;
        
        if (isSDCardMounted()) {
        	
        	File photoStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            filePath = new File(photoStorageDir, FileSystemConstant.TEMP_IMAGE_FILENAME);
            
            try {
                filePath.createNewFile();
            } catch (IOException e) {
            
            }
            
        } else {
        	
            // SDCARD not available.
        }
        
        return filePath;
        
    }
    
    public static boolean deleteTempFile(Context context) {
        
    	boolean success = false;
    	
        if (isSDCardMounted()) {
        	
        	try {
	            // getTempImageFile creates the file if absent, so here it may be created and then
	            // deleted. success only means nothing threw.
	            FileSystemUtility.deleteDirectory(FileSystemUtility.getTempImageFile(context));
	            success = true;
        	} catch (Exception ex) {
        		success = false;
        	}
        	
        } else {
        	
            // SDCARD not available.
        }
        
        return success;
        
    }
    
}

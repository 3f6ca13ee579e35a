package com.veltalio.camera;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility class to store captured image into disk.
 * This class can also be used to load captured image from disk as bitmap.
 */
public class ImageSave {
  //==================================================================================================================
  // Constants
  private static final String projectDirecotry = "PAP";

  /**
   * Names have one-second resolution, so two saves within the same second map to one file.
   */
  @SuppressLint("SimpleDateFormat")
  private static final
  SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

  /**
   * Shared by all calls; reset to 1 after a successful decode.
   */
  private static int sampleSize = 1; // Sample size used for decoding; doubled after an OutOfMemoryError

  /**
   * Store bitmap as file in disk.
   *
   * @param   finalBitmap
   *          The bitmap to be stored.
   *
   * @return  Object to the file where bitmap has been saved.
   */

  public static File saveBitmap(Bitmap finalBitmap) {
    File proejctDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + ImageSave.projectDirecotry);
    if(!proejctDirectory.exists()){
      // The result of mkdirs is ignored; a failure shows up as an exception when the file is
      // opened.
      proejctDirectory.mkdirs();
    }
    File saveFile = new File(proejctDirectory, File.separator + simpleDateFormat.format(new Date()) + ".jpg");

    // A save in the same second replaces the earlier file of that name.
    if(saveFile.exists()){
      saveFile.delete();
    }

    FileOutputStream out = null;
    try {
      out = new FileOutputStream(saveFile);
      System.out.println("Saving bitmap at size: X:" + finalBitmap.getWidth() + ", Y:" + finalBitmap.getHeight());
      // Quality 100 is the highest JPEG setting.
      finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      out.flush();
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (Exception ignored) {
        }
      }
    }
    // Returned whether or not the write succeeded; errors are only printed.
    return saveFile;
  }

  /**
   * Loads image from specified path as bitmap.
   *
   * @param   pathName
   *          Path to the image file.
   *
   * @return  Bitmap retrieved from file in disk.
   */

  static Bitmap getImageBitmap(String pathName) {
    System.out.println("Loading bitmap! getImageBitmap() called. Sample size:" + ImageSave.sampleSize);

    Bitmap bitmap;

    // A null path gives a null bitmap without touching the sample size.
    if(pathName == null) {
      bitmap = null;
    } else {
      BitmapFactory.Options opts = new BitmapFactory.Options();
      opts.inSampleSize = ImageSave.sampleSize;
      try {
        bitmap = BitmapFactory.decodeFile(pathName, opts);
      } catch (OutOfMemoryError e) {
        // Each OutOfMemoryError doubles the sample size and decodes again: 1, 2, 4, where 2 gives
        // half width and height, a quarter of the pixels.
        ImageSave.sampleSize *= 2;
        return getImageBitmap(pathName);
      }
      ImageSave.sampleSize = 1;
    }
    return bitmap;
  }
}

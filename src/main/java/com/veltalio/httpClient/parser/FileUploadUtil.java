package com.veltalio.httpClient.parser;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Photo taking and cropping for the screens that set a picture. The context must be the Activity
 * that receives the results: the camera's under the request code given, the cropper's under
 * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
 */
public class FileUploadUtil {

	private Context mContext;
	private Uri mCaptureImageUri;

	public FileUploadUtil(Context context) {
		mContext = context;
	}

	/**
	 * Opens the camera app to take a full-size photo into a new file in the app's Pictures folder.
	 * The camera app writes it through the app's FileProvider (authority
	 * "<package>.fileprovider", paths in res/xml/file_paths.xml); getCaptureImageUri then gives
	 * the file's own Uri.
	 */
	public void dispatchTakePictureIntent(int requestCode) {
		File directory = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		directory.mkdirs();
		File photo = new File(directory, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
		mCaptureImageUri = Uri.fromFile(photo);

		Uri outputUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", photo);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		// The clip carries the write grant to the camera app on every API level.
		intent.setClipData(ClipData.newRawUri("", outputUri));
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		((Activity) mContext).startActivityForResult(intent, requestCode);
	}

	/**
	 * The file Uri of the last photo asked of the camera (a file:// Uri, so getPath() is the
	 * file's path); null before any.
	 */
	public Uri getCaptureImageUri() {
		return mCaptureImageUri;
	}

	/**
	 * Crops the image for a profile-style picture, as the screens crop inline: guidelines on,
	 * auto-zoom, fixed (square) aspect ratio.
	 */
	public void startCropImageActivityProfile(Uri imageUri) {
		CropImage.activity(imageUri)
				.setGuidelines(CropImageView.Guidelines.ON)
				.setAutoZoomEnabled(true)
				.setFixAspectRatio(true)
				.start((Activity) mContext);
	}
}

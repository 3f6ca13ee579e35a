/*
 * Holds a message being composed and passes it between Android components as a Parcelable. The
 * message carries a content kind, a message kind, an optional bitmap, file paths, a comment,
 * coordinates and recipients. The bitmap itself is never parcelled, so saveImage must run first to
 * write it to a file; after that only its path travels. imagePath is static, so every instance
 * shares one path, and the public constructor deletes whatever file that path names. writeToParcel
 * and the private Parcel constructor must handle the same fields in the same order.
 */
package com.veltalio.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.veltalio.camera.ImageSave;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewMessage implements Parcelable {

	public ContentType type;
	
	private MezyType mezyType;
	
	public Bitmap image;
	
	/**
	 * Static, so a value set by one instance is seen by all of them; the Parcel constructor also
	 * overwrites it.
	 */
	public static String imagePath;
	
	private String videoPath;
	
	public String comment;
	
	public double latitude;
	
	public double longitude;
	
	private List<String> recepients;
	
	public NewMessage(){
		// Removes the file left at the shared path by an earlier message before the path is
		// cleared below; latitude and longitude stay at 0.0.
		deleteExistingImage();
		type = ContentType.CAMERA_IMAGE;
		mezyType = MezyType.GEO_LOCKED;
		image = null;
		imagePath = null;
		videoPath = null;
		comment = null;
		recepients = new ArrayList<String>();
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes; the bitmap is not in the parcel, so image
	 * stays null here.
	 */
	private NewMessage(Parcel in){
		
		mezyType = MezyType.toType(in.readString());
		type = ContentType.toType(in.readString());
		imagePath = in.readString();
		videoPath = in.readString();
		comment = in.readString();
		latitude = in.readDouble();
		longitude = in.readDouble();
		recepients = in.readArrayList(null);
	}
	
	/**
	 * Returns true only when a file existed at imagePath and its delete succeeded; the path is
	 * cleared only when the file existed, so a path to a missing file is kept.
	 */
	public boolean deleteExistingImage(){
		if(imagePath != null){
			File imageFile = new File(imagePath);
			if(imageFile.exists()){
				imagePath = null;
				return imageFile.delete();
			}
		}
		return false;
	}
	
	@Override
	public int describeContents(){
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeString(MezyType.toString(mezyType));
		dest.writeString(ContentType.toString(type));
		dest.writeString(imagePath);
		dest.writeString(videoPath);
		dest.writeString(comment);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeList(recepients);
	}
	
	/**
	 * Method to persist image in file system
	 */
	public void saveImage(){
		
		// If a file already exists at imagePath, this bitmap is not written and that file is kept;
		// in both cases image is cleared so the bitmap reference is dropped.
		if(image != null){
			
			boolean imageAvailable = false;
			
			if(imagePath != null){
				File imageFile = new File(imagePath);
				imageAvailable = imageFile.exists();
			}
			
			if(!imageAvailable){
				File savedImage = ImageSave.saveBitmap(image);
				imagePath = savedImage.getAbsolutePath();
			}
			
			image = null;
		}
	}
	
	//3 types of mezy
	private enum MezyType{
		GEO_LOCKED,
		ALL_FOLLOWERS,
		VANISHING;
		
		public static String toString(MezyType type){
			
			String value = "";
			switch(type){
			case GEO_LOCKED:
				value =  "GEO_LOCKED";
				break;
			case ALL_FOLLOWERS:
				value = "ALL_FOLLOWERS";
				break;
			case VANISHING:
				value = "VANISHING";
				break;
			default:
				value =  "CAMERA_IMAGE";
			}
			return value;
		}	
		
		public static MezyType toType(String type){
			
			// Compares against the constant names ignoring case; any other text, null included,
			// falls through to VANISHING.
			if(GEO_LOCKED.toString().equalsIgnoreCase(type)){
				return GEO_LOCKED;
			}else if(ALL_FOLLOWERS.toString().equalsIgnoreCase(type)){
				return ALL_FOLLOWERS;
			}else{
				return VANISHING;
			}
		}
	}
	
	public enum ContentType{
		
		GALLERY_IMAGE, 
		CAMERA_IMAGE, 
		VIDEO;
		
		public static String toString(ContentType type){
			
			String value = "";
			switch(type){
			case GALLERY_IMAGE:
				value =  "GALLERY_IMAGE";
				break;
			case CAMERA_IMAGE:
				value = "CAMERA_IMAGE";
				break;
			case VIDEO:
				value = "VIDEO";
				break;
			default:
				value = "CAMERA_IMAGE";
			}
			return value;
		}	
		
		public static ContentType toType(String type){
			
			// Unknown or null text gives CAMERA_IMAGE, the same kind the public constructor sets.
			if (GALLERY_IMAGE.toString().equalsIgnoreCase(type)){
				return GALLERY_IMAGE;
			}else if (CAMERA_IMAGE.toString().equalsIgnoreCase(type)){
				return CAMERA_IMAGE;
			}else if (VIDEO.toString().equalsIgnoreCase(type)){
				return VIDEO;
			}else{
				return CAMERA_IMAGE;
			}
		}
	}
	
	/**
	 * Raw Creator that hands each parcel to the private constructor.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator(){

		@Override
		public NewMessage createFromParcel(Parcel in) {
			return new NewMessage(in);
		}

		@Override
		public NewMessage[] newArray(int size){
			return new NewMessage[size];
		}
	};
	
	@Override
	public String toString() {
		return "NewMessage [contentType=" + type
				+ ", mezyType=" + mezyType + ", image=" + image
				+ ", imagePath=" + imagePath + ", videoPath=" + videoPath
				+ ", comment=" + comment + ", latitude=" + latitude
				+ ", longitude=" + longitude + ", recepients=" + recepients
				+ "]";
	}
	
	
}

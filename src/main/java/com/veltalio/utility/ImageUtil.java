/*
 * Bitmap helpers for circular cropping, Base64 JPEG transfer, HTTP download, JPEG saving and
 * map-marker icons. The two marker builders copy a pin drawable onto a new bitmap and cut a square
 * from a photo or from a grey circle drawable with ThumbnailUtils. They round that square with
 * getCircledBitmap, draw it inset by 3 dp, and then center a label over it with drawText. getpaint
 * decides whether the circle is drawn dimmed with a shadow or plainly, depending on whether the
 * label is empty.
 */
package com.veltalio.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.util.Base64;

import com.google.android.gms.maps.model.LatLng;
import com.veltalio.postaplan.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtil {

	/**
	 * Keeps only the pixels inside a circle of radius width/2 centered on the bitmap. An opaque
	 * circle is drawn first on a cleared canvas; SRC_IN then takes source pixels only where that
	 * circle has alpha, so the paint's grey value never shows. Callers here pass square bitmaps;
	 * on a non-square one the circle is sized by width alone.
	 */
	public static Bitmap getCircledBitmap(Bitmap bitmap) {

		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);

		canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * JPEG at quality 90 drops any transparency, and Base64.DEFAULT wraps the output into lines. A
	 * null image gives null.
	 */
	public static String encodeTobase64(Bitmap image) {

		
		String imageEncoded = null;
		
		if(image == null)
			return null;

		ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOS);
		imageEncoded = Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
		return imageEncoded;
	}

	public static Bitmap decodeBase64(String input) {

		Bitmap decodedBitmap = null;
		if(input == null)
			return null;
		
		
		// Flag 0 is Base64.DEFAULT. decodeByteArray returns null when the bytes are not an image
		// it can decode.
		byte[] decodedByte = Base64.decode(input, 0);
		decodedBitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
		return decodedBitmap;

	}
	
	public static Bitmap addcanvasotherMarker(Bitmap icon, Context context,LatLng ltlng,boolean type,String txt) {

		Bitmap mutableBitmap = null;
		Bitmap bm = null;
		int crop = 0;
		
		Utility.showLog("text ="+txt);
		// Returns icon unchanged if icon, context or ltlng is null; ltlng is only checked, never
		// used. type picks the icon_place pin when true and icon_place_green otherwise.
		if (icon == null || context == null || ltlng == null)
			return icon;

		if(type)
			bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_place);
		else
			bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_place_green);
		// The pin is copied onto a fresh bitmap because resources decode as immutable bitmaps and
		// the Canvas needs a mutable one.
		mutableBitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), bm.getConfig());
		Canvas canvas = new Canvas(mutableBitmap);
		canvas.drawBitmap(bm, 0f, 0f, null);
		
		float scale = context.getResources().getDisplayMetrics().density;
		
		
		// The photo circle is inset 3 dp on each side. At density 2.0, add is 6 px, so an 80 px
		// wide pin gives a 68 px crop drawn at (6, 6). bm is then reused to hold that cropped
		// photo.
		float add = 3.0f * scale;
		crop = (int) (bm.getWidth() - (2.0f * add));
		bm = ThumbnailUtils.extractThumbnail(icon, crop, crop);
		bm = getCircledBitmap(bm);

		Utility.showLog("roundBitmap width=" + bm.getWidth() + ", height=" + bm.getHeight() + ", minDim=" + crop + ", halfScale=" + add);
		// With a non-empty label, getpaint's alpha of 70 out of 255 dims the photo and adds a
		// shadow behind the white text. With an empty label the paint is null and the photo is
		// drawn as is.
		canvas.drawBitmap(bm, add, add, getpaint(txt));

		//drawing text in image
		drawText(canvas, txt, scale, add, bm.getWidth());
		
		return mutableBitmap;

	}
	
	//setting paint for bitmap
	private static Paint getpaint(String txt)
	{
		if(!txt.equalsIgnoreCase(""))
		{
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.argb(70, 39, 39, 50));
			paint.setShadowLayer(5.5f, 6.0f, 6.0f, Color.argb(70,39, 39, 50));	
			return paint;
		}
		
		return null;
	}
	
	//draw a translucent circle over the canvas
	private static Bitmap getRoundOverLay(Bitmap bm,Canvas canvas,int crop,float add){
		
		// Draws a translucent circle of side crop at the inset onto canvas. The return value is
		// always null, so the drawing is the method's only effect.
		Bitmap roundcolorBm = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), bm.getConfig());
		roundcolorBm = getCircledBitmap(ThumbnailUtils.extractThumbnail(roundcolorBm, crop, crop));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.argb(70, 39, 39, 50));
		canvas.drawBitmap(roundcolorBm, add, add, paint);
		
		return null;
	}

	public static Bitmap addcanvasotherwithoutTextMarker(Context context,LatLng ltlng,boolean type,String txt) {

		Bitmap mutableBitmap = null;
		Bitmap bm = null;
		int crop = 0;
		float scale = 0f;
		Utility.showLog("text ="+txt);

		// Same composition as addcanvasotherMarker, except the circle comes from the grey_circle
		// drawable and there are no null checks. The label is still drawn, centered using crop as
		// the circle width.
		if(type)
			bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_place);
		else
			bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_place_green);
		mutableBitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), bm.getConfig());
		Canvas canvas = new Canvas(mutableBitmap);
		canvas.drawBitmap(bm, 0f, 0f, null);
		
	
		
		scale = context.getResources().getDisplayMetrics().density;
		float add = 3.0f * scale;
		crop = (int) (bm.getWidth() - (2.0f * add));
		
		Bitmap tempBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.grey_circle);
		
		
		Bitmap roundBitmap = ThumbnailUtils.extractThumbnail(tempBitmap, crop, crop);
		roundBitmap = getCircledBitmap(roundBitmap);
		canvas.drawBitmap(roundBitmap, add, add, getpaint(txt));
		
		drawText(canvas, txt, scale, add, crop);
		
		return mutableBitmap;
	}
	
	//drawing textbox on image
	public static void drawText(Canvas canvas,String gText,float textsize,float add,int width){
		
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		// Callers pass display density as textsize, so the text is 15 dp in pixels; for example,
		// 30 px at density 2.
		paint.setTextSize((int) (15 * textsize));//textsize = getResources().getDisplayMetrics().density
		paint.setShadowLayer(1f, 0f, 1f, Color.GRAY);

		Rect bounds = new Rect();
		paint.getTextBounds(gText, 0, gText.length(), bounds);
		// Centers the text bounds in the circle that starts at add, with the baseline half the
		// text height below the circle's center. Example: add 6, width 68 and text of 20 by 14 px
		// give x = 6 + 24 = 30 and y = 6 + 41 = 47.
		float x = add+(width - bounds.width()) / 2f;
		float y = add+(bounds.height() + width) / 2f;

		canvas.drawText(gText, x, y, paint);
		Utility.showLog("canvasx="+canvas.getWidth()+"canvasy="+canvas.getHeight()+ ",x=" + x + ", y=" + y);
	}

	public static  Bitmap getBitmapFromURL(String src) {
		// Blocking network fetch, so it has to run off Android's main thread. Any IOException,
		// including a malformed URL, yields null, as does a body that BitmapFactory can't decode.
		// Once opened, the stream and then the connection are closed in finally blocks on every
		// path.
		HttpURLConnection connection = null;
		try {
			URL url = new URL(src);
			connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			try {
				Bitmap myBitmap = BitmapFactory.decodeStream(input);
				return myBitmap;
			} finally {
				input.close();
			}
		} catch (IOException e) {
			return null;
		} finally {
			if (connection != null)
				connection.disconnect();
		}

	}

	/**
	 * Writes the bitmap into the file as a JPEG at quality 100 and returns the file. A failed
	 * write is only printed.
	 */
	public static File saveJpeg(Bitmap bitmap, File file) {
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}
}

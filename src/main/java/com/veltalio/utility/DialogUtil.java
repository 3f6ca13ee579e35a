/*
 * Builds and shows the app's modal dialogs, and also offers one toast and one progress-dialog
 * factory. Apart from the toast and the progress factory, each method does the same steps. It
 * creates a new Dialog with no title bar and either a transparent window background or the
 * semi_Transparent color. It inflates one of the app's dialog layouts, fills the title and message
 * views from resource ids or strings, styles the buttons through TypefaceUtil, and shows the
 * dialog at once. Every button gets its Dialog as its view tag, so a caller's listener can reach
 * it through v.getTag() and dismiss it. Buttons wired to caller listeners never close the dialog
 * themselves, while the built-in OK-only and cancel buttons do. Only showOKSingleDialog keeps
 * state between calls, in the static singledialog field.
 */
package com.veltalio.utility;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.veltalio.dialog.SimpleWhiteProgressDialog;
import com.veltalio.postaplan.R;

public class DialogUtil {

	/**
	 * Holds the dialog last shown by showOKSingleDialog, so a repeat call replaces the dialog on
	 * screen instead of stacking a second one. It keeps the Context of that call reachable only
	 * until that dialog is dismissed.
	 */
	private static Dialog singledialog;

	/**
	 * Shows an OK-only dialog and keeps at most one dialog from this method on screen. It does
	 * nothing when context is null or msgRes is 0, since 0 is never a valid Android resource id.
	 * It is visible only inside this package.
	 */
	static void showOKSingleDialog(Context context, int titleRes, int msgRes) {

		if(context == null)
			return;
		if(msgRes == 0)
			return;
		
		// Closing the previous dialog first is what turns a second call into a replacement rather
		// than a second dialog stacked on top.
		if (singledialog != null && singledialog.isShowing())
			singledialog.dismiss();

		singledialog = new Dialog(context);
		singledialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		singledialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		singledialog.setContentView(R.layout.dialog_ok);
		singledialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface d) {
				// The identity check stops the dismiss callback of an older, replaced dialog from
				// clearing the field once it already holds the newer one.
				if (singledialog == d)
					singledialog = null;
			}
		});

		TextView title_tv = (TextView) singledialog.findViewById(R.id.title_tv);
		title_tv.setText(titleRes);

		TextView message_tv = (TextView) singledialog.findViewById(R.id.message_tv);
		message_tv.setText(msgRes);

		Button ok_btn = (Button) singledialog.findViewById(R.id.upload_btn);
		TypefaceUtil.SetFontToButton(context, ok_btn, TypefaceUtil.MEDIUM);

		// The click handler dismisses the dialog found in the tag, not the static field, because
		// by the time of the click the field may be null or point at a newer dialog.
		ok_btn.setTag(singledialog);
		ok_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				((Dialog) v.getTag()).dismiss();
			}
		});
		// If show() throws, the failure is printed and the field is cleared, so it holds neither a
		// dialog that never appeared nor that dialog's Context.
		try {

			singledialog.show();
		} catch (Exception e) {
			singledialog = null;
			e.printStackTrace();
		}

	}

	/**
	 * Shows a plain OK-only dialog from title and message resource ids. It has the same
	 * null-context and zero-message guards as showOKSingleDialog but no shared state, so repeated
	 * calls stack dialogs. Its OK button closes the dialog through the captured final reference.
	 */
	public static void showOkDialog(Context context, int title, int msg) {

		if(context == null)
			return;
		if(msg == 0)
			return;

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_ok);

		TextView title_tv = (TextView) dialog.findViewById(R.id.title_tv);
		title_tv.setText(title);

		TextView message_tv = (TextView) dialog.findViewById(R.id.message_tv);
		message_tv.setText(msg);

		Button ok_btn = (Button) dialog.findViewById(R.id.upload_btn);
		TypefaceUtil.SetFontToButton(context, ok_btn, TypefaceUtil.MEDIUM);
		ok_btn.setTag(dialog);
		ok_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		dialog.show();
	}
	
	/**
	 * Like the overload above but without the guards, and the OK button runs the caller's listener
	 * instead of closing the dialog. That listener must dismiss the dialog through v.getTag() if
	 * it should go away. The back key can still cancel it, since cancelable is left at the Dialog
	 * default.
	 */
	public static void showOkDialog(Context context, int title, int msg, View.OnClickListener listener) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_ok);

		TextView title_tv = (TextView) dialog.findViewById(R.id.title_tv);
		title_tv.setText(title);

		TextView message_tv = (TextView) dialog.findViewById(R.id.message_tv);
		message_tv.setText(msg);

		Button ok_btn = (Button) dialog.findViewById(R.id.upload_btn);
		TypefaceUtil.SetFontToButton(context, ok_btn, TypefaceUtil.MEDIUM);
		ok_btn.setTag(dialog);
		ok_btn.setOnClickListener(listener);

		dialog.show();
	}

	/**
	 * Takes the message as a string and hides the title view when title is 0. The dialog can't be
	 * cancelled by the back key or by an outside touch, so the caller's OK listener is the only
	 * way to close it, using the dialog in the button's tag.
	 */
	public static void showOkDialog(Context context, int title, String msg, View.OnClickListener listener) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.dialog_ok);
		dialog.setCancelable(false);

		TextView title_tv = (TextView) dialog.findViewById(R.id.title_tv);
		if (title == 0)
			title_tv.setVisibility(View.GONE);
		else {
			title_tv.setVisibility(View.VISIBLE);
			title_tv.setText(title);
		}

		TextView message_tv = (TextView) dialog.findViewById(R.id.message_tv);
		message_tv.setText(msg);

		Button ok_btn = (Button) dialog.findViewById(R.id.upload_btn);
		TypefaceUtil.SetFontToButton(context, ok_btn, TypefaceUtil.MEDIUM);
		ok_btn.setTag(dialog);
		ok_btn.setOnClickListener(listener);

		dialog.show();
	}

	// show dialog with string title	
	public static void showOkDialog(Context context, String title, int msg, View.OnClickListener listener) {

		
		// Mirrors the resource-id overload with a listener, but takes the title as a string and
		// the message as a resource id. The OK button only runs the caller's listener.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		dialog.setContentView(R.layout.dialog_ok);

		TextView title_tv = (TextView) dialog.findViewById(R.id.title_tv);
		title_tv.setText(title);

		TextView message_tv = (TextView) dialog.findViewById(R.id.message_tv);
		message_tv.setText(msg);

		Button ok_btn = (Button) dialog.findViewById(R.id.upload_btn);
		TypefaceUtil.SetFontToButton(context, ok_btn, TypefaceUtil.MEDIUM);
		ok_btn.setTag(dialog);
		ok_btn.setOnClickListener(listener);
		
		dialog.show();
	}

	public static void showOkDialog(Context context, String msg, View.OnClickListener listener) {


		// Message-only variant in which the title view is always hidden. The dialog is not
		// cancelable, so only the caller's listener, through the tagged dialog, can close it.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_ok);

		TextView title_tv = (TextView) dialog.findViewById(R.id.title_tv);
		title_tv.setVisibility(View.GONE);

		TextView message_tv = (TextView) dialog.findViewById(R.id.message_tv);
		message_tv.setText(msg);

		Button ok_btn = (Button) dialog.findViewById(R.id.upload_btn);
		TypefaceUtil.SetFontToButton(context, ok_btn, TypefaceUtil.MEDIUM);
		ok_btn.setTag(dialog);
		ok_btn.setOnClickListener(listener);

		dialog.show();
	}

	public static Dialog createProgressDialog(Context context) {

		// Returns null for a null context, so callers must check before use. The dialog is created
		// but not shown, leaving show() and dismiss() to the caller. Only outside-touch cancelling
		// is turned off here; back-key cancelling is not changed.
		if(context == null)
			return null;
		
		SimpleWhiteProgressDialog progressDialog = new SimpleWhiteProgressDialog(context);
		progressDialog.setCanceledOnTouchOutside(false);
		return progressDialog;
	}

	public static void showOkDialog(Context context, String msg) {
		// Despite its name this shows a short Toast, not a dialog. Concatenating with an empty
		// string makes a null message display as the text null.
		Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
	}

	public static void showOkCancelDialog(Context context, int title, int msg, int ok_txt, int cancel_txt, View.OnClickListener listener) {
		
		
		// OK-cancel dialog with a visible title. Cancel closes the dialog itself, while OK runs
		// the caller's listener, which has to dismiss the dialog through the tag.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_ok_cancel);

		TextView title_tv = (TextView) dialog.findViewById(R.id.title_tv);
		title_tv.setText(title);
		title_tv.setVisibility(View.VISIBLE);

		TextView message_tv = (TextView) dialog.findViewById(R.id.message_tv);
		message_tv.setText(msg);
		
		Button ok_btn = (Button) dialog.findViewById(R.id.upload_btn);
		Button cancel_btn = (Button) dialog.findViewById(R.id.retake_btn);

		TypefaceUtil.SetFontToButton(context, ok_btn, TypefaceUtil.MEDIUM);
		TypefaceUtil.SetFontToButton(context, cancel_btn, TypefaceUtil.MEDIUM);

		// A button text id of 0 falls back to the OK and Cancel strings as written, while a given
		// id is shown uppercased; for example, a string Delete shows as DELETE.
		if (ok_txt == 0)
			ok_btn.setText(R.string.OK);
		else
			ok_btn.setText(context.getResources().getString(ok_txt).toUpperCase());

		if (cancel_txt == 0)
			cancel_btn.setText(R.string.Cancel);
		else
			cancel_btn.setText(context.getResources().getString(cancel_txt).toUpperCase());

		ok_btn.setTag(dialog);
		ok_btn.setOnClickListener(listener);

		cancel_btn.setTag(dialog);
		cancel_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	public static void showOkCancelDialog(Context context, int msg, int ok_txt, int cancel_txt, View.OnClickListener listener) {


		// Title-less variant of the above. Here the default OK and Cancel texts are uppercased
		// too, so both buttons always show uppercase text.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_ok_cancel);

		TextView title_tv = (TextView) dialog.findViewById(R.id.title_tv);
		title_tv.setVisibility(View.GONE);

		TextView message_tv = (TextView) dialog.findViewById(R.id.message_tv);
		message_tv.setText(msg);

		Button ok_btn = (Button) dialog.findViewById(R.id.upload_btn);
		Button cancel_btn = (Button) dialog.findViewById(R.id.retake_btn);

		TypefaceUtil.SetFontToButton(context, ok_btn, TypefaceUtil.MEDIUM);
		TypefaceUtil.SetFontToButton(context, cancel_btn, TypefaceUtil.MEDIUM);

		if (ok_txt == 0)
			ok_btn.setText(context.getResources().getString(R.string.OK).toUpperCase());
		else
			ok_btn.setText(context.getResources().getString(ok_txt).toUpperCase());

		if (cancel_txt == 0)
			cancel_btn.setText(context.getResources().getString(R.string.Cancel).toUpperCase());
		else
			cancel_btn.setText(context.getResources().getString(cancel_txt).toUpperCase());

		ok_btn.setTag(dialog);
		ok_btn.setOnClickListener(listener);

		cancel_btn.setTag(dialog);
		cancel_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	//showing dialog with black background
	public static void showOkCancelDialogBlack(Context context, View.OnClickListener listener){
		// Uses the dialog_ok_cancel_black layout with the texts it already holds. Only the title's
		// visibility, the button fonts and the wiring are set here: cancel closes the dialog and
		// OK runs the caller's listener.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_ok_cancel_black);
		
		TextView title_tv = (TextView) dialog.findViewById(R.id.title_tv);
		title_tv.setVisibility(View.VISIBLE);
		
		Button ok_btn = (Button) dialog.findViewById(R.id.upload_btn);
		Button cancel_btn = (Button) dialog.findViewById(R.id.retake_btn);
		
		TypefaceUtil.SetFontToButton(context, ok_btn, TypefaceUtil.REGULAR);
		TypefaceUtil.SetFontToButton(context, cancel_btn, TypefaceUtil.REGULAR);
			
		ok_btn.setTag(dialog);
		ok_btn.setOnClickListener(listener);
		
		cancel_btn.setTag(dialog);
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	//showing dialog with three buttons
	public static void showDialogwithThreeButton(Context context, int msg, int topBtntxt, int middleBtntxt, int bottomBtntxt, View.OnClickListener toplistener, View.OnClickListener middlelistener, View.OnClickListener bottomlistener) {


		// Shows up to three stacked buttons over the semi_Transparent window color, using the
		// DialogAnimation window animation. None of the buttons closes the dialog, so each
		// listener must dismiss it through the tagged dialog when needed.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.semi_Transparent)));
		// The animation style is written straight into the window's attributes before show(), so
		// it is in place when the window appears.
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setContentView(R.layout.change_image_dialog);

		TextView title_tv = (TextView) dialog.findViewById(R.id.title_tv);
		title_tv.setVisibility(View.GONE);

		TextView message_tv = (TextView) dialog.findViewById(R.id.message_tv);

		// A message id of 0 hides the message view instead of looking up resource 0.
		if (msg != 0) {
			message_tv.setVisibility(View.VISIBLE);
			message_tv.setText(msg);
		} else
			message_tv.setVisibility(View.GONE);

		Button button_Top = (Button) dialog.findViewById(R.id.top_btn);
		Button button_Middle = (Button) dialog.findViewById(R.id.midle_btn);
		Button button_Bottom = (Button) dialog.findViewById(R.id.bottom_btn);

		TypefaceUtil.SetFontToButton(context, button_Top, TypefaceUtil.MEDIUM);
		TypefaceUtil.SetFontToButton(context, button_Middle, TypefaceUtil.MEDIUM);
		TypefaceUtil.SetFontToButton(context, button_Bottom, TypefaceUtil.MEDIUM);

		// A button text id of 0 hides that button, and a nonzero id sets its text in uppercase.
		// For example, bottomBtntxt 0 removes the bottom button from the layout.
		if (topBtntxt == 0)
			button_Top.setVisibility(View.GONE);
		else {
			button_Middle.setVisibility(View.VISIBLE);
			button_Top.setText(context.getResources().getString(topBtntxt).toUpperCase());
		}

		if (middleBtntxt == 0)
			button_Middle.setVisibility(View.GONE);
		else {
			button_Middle.setVisibility(View.VISIBLE);
			button_Middle.setText(context.getResources().getString(middleBtntxt).toUpperCase());
		}

		if (bottomBtntxt == 0)
			button_Bottom.setVisibility(View.GONE);
		else {
			button_Bottom.setVisibility(View.VISIBLE);
			button_Bottom.setText(context.getResources().getString(bottomBtntxt).toUpperCase());
		}

		button_Top.setTag(dialog);
		button_Top.setOnClickListener(toplistener);

		button_Middle.setTag(dialog);
		button_Middle.setOnClickListener(middlelistener);

		button_Bottom.setTag(dialog);
		button_Bottom.setOnClickListener(bottomlistener);

		dialog.show();
	}

	//showing dialog for help
	public static void showDialogHelp(Context context, View.OnClickListener toplistener, View.OnClickListener middlelistener, View.OnClickListener bottomlistener) {


		// Help dialog that uses the texts already in dialog_help and three caller listeners. As in
		// the three-button dialog, no button closes the dialog by itself.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.semi_Transparent)));
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setContentView(R.layout.dialog_help);

		Button button_Top = (Button) dialog.findViewById(R.id.top_btn);
		Button button_Middle = (Button) dialog.findViewById(R.id.midle_btn);
		Button button_Bottom = (Button) dialog.findViewById(R.id.bottom_btn);

		TypefaceUtil.SetFontToButton(context, button_Top, TypefaceUtil.REGULAR);
		TypefaceUtil.SetFontToButton(context, button_Middle, TypefaceUtil.REGULAR);
		TypefaceUtil.SetFontToButton(context, button_Bottom, TypefaceUtil.REGULAR);


		button_Top.setTag(dialog);
		button_Top.setOnClickListener(toplistener);

		button_Middle.setTag(dialog);
		button_Middle.setOnClickListener(middlelistener);

		button_Bottom.setTag(dialog);
		button_Bottom.setOnClickListener(bottomlistener);

		dialog.show();
	}

	public static void showOkCancelDialogLogout(Context context, View.OnClickListener listener) {

		// Logout confirmation built from logout_dialog over the semi_Transparent background.
		// Cancel closes it, while OK runs the caller's listener with the dialog in the button's
		// tag.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.semi_Transparent)));
		dialog.setContentView(R.layout.logout_dialog);

		Button ok_btn = (Button) dialog.findViewById(R.id.upload_btn);
		Button cancel_btn = (Button) dialog.findViewById(R.id.retake_btn);

		TypefaceUtil.SetFontToButton(context, ok_btn, TypefaceUtil.MEDIUM);
		TypefaceUtil.SetFontToButton(context, cancel_btn, TypefaceUtil.MEDIUM);

		ok_btn.setTag(dialog);
		ok_btn.setOnClickListener(listener);

		cancel_btn.setTag(dialog);
		cancel_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}
}

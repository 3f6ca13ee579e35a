package com.veltalio.utils;

import android.app.Dialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Email;

import com.veltalio.model.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's contacts that have an e-mail address (one UserBean per address: display
 * name, e-mail, contact id, photo thumbnail) off the main thread, so ContactActivity can match
 * them against the app's users. Listener calls arrive on the main thread.
 */
public class ContactImporter {

    private static ContactImporter instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ContentResolver contentResolver;
    private Dialog dialog;
    private ContactImporterListener listener;
    private Thread importThread;
    private volatile boolean canceled;

    public interface ContactImporterListener {
        void onContactImportStart();

        void onContactImportFinished(List<UserBean> contacts);

        /**
         * Called for each contact read, with the share read so far in percent.
         */
        void onContactAvailable(UserBean userBean, int progress);

        void onCanceled();
    }

    public static synchronized ContactImporter getInstance(ContentResolver contentResolver) {
        if (instance == null) {
            instance = new ContactImporter();
        }
        instance.contentResolver = contentResolver;
        return instance;
    }

    /**
     * The progress dialog shown while an import runs; it is dismissed when the import ends.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setContactImporterListener(ContactImporterListener listener) {
        this.listener = listener;
    }

    /**
     * Starts an import; with showDialog the dialog given to setDialog is shown until it ends.
     */
    public void importContacts(boolean showDialog) {
        final ContentResolver resolver = contentResolver;
        final Dialog importDialog = dialog;
        final ContactImporterListener importListener = listener;
        canceled = false;
        if (showDialog && importDialog != null) {
            importDialog.show();
        }
        if (importListener != null) {
            importListener.onContactImportStart();
        }
        importThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final List<UserBean> contacts = readContacts(resolver, importListener);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (importDialog != null && importDialog.isShowing()) {
                            importDialog.dismiss();
                        }
                        if (importListener == null) {
                            return;
                        }
                        if (canceled) {
                            importListener.onCanceled();
                        } else {
                            importListener.onContactImportFinished(contacts);
                        }
                    }
                });
            }
        }, "ContactImporter");
        importThread.start();
    }

    /**
     * Stops the running import; the listener then gets onCanceled instead of the contacts.
     */
    public void interrup() {
        canceled = true;
        if (importThread != null) {
            importThread.interrupt();
        }
    }

    private List<UserBean> readContacts(ContentResolver resolver, final ContactImporterListener importListener) {
        List<UserBean> contacts = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(Email.CONTENT_URI,
                    new String[]{Email.CONTACT_ID, Email.DISPLAY_NAME, Email.ADDRESS, Email.PHOTO_THUMBNAIL_URI},
                    null, null, Email.DISPLAY_NAME + " ASC");
            if (cursor == null) {
                return contacts;
            }
            int total = cursor.getCount();
            int idColumn = cursor.getColumnIndex(Email.CONTACT_ID);
            int nameColumn = cursor.getColumnIndex(Email.DISPLAY_NAME);
            int emailColumn = cursor.getColumnIndex(Email.ADDRESS);
            int photoColumn = cursor.getColumnIndex(Email.PHOTO_THUMBNAIL_URI);
            while (!canceled && cursor.moveToNext()) {
                final UserBean contact = new UserBean(cursor.getString(nameColumn), cursor.getString(emailColumn),
                        cursor.getString(idColumn), photoColumn < 0 ? null : cursor.getString(photoColumn), "");
                contacts.add(contact);
                final int progress = contacts.size() * 100 / total;
                if (importListener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            importListener.onContactAvailable(contact, progress);
                        }
                    });
                }
            }
        } catch (SecurityException e) {
            // Without the contacts permission the import ends with what was read: nothing.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }
}

package com.veltalio.postaplan;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.veltalio.main.BaseActivity;
import com.veltalio.utility.Utility;

/**
 * Shows an order's booking code as a QR code to be scanned at the door, with the event's name.
 * TicketsDetailActivity passes the name as "EventName" and the booking code as "mTransactionOrder".
 */
public class CodeQRActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_qr);
        String bookingCode = getIntent().getStringExtra("mTransactionOrder");
        ((TextView) findViewById(R.id.event_name_tv)).setText(getIntent().getStringExtra("EventName"));
        ((TextView) findViewById(R.id.booking_code_tv)).setText(bookingCode);

        // The code takes 70% of the screen width, e.g. 756 px on a 1080 px wide screen.
        int size = Math.round(getResources().getDisplayMetrics().widthPixels * 0.7f);
        ((ImageView) findViewById(R.id.iv_code_qr)).setImageBitmap(createQRCode(bookingCode, size));

        findViewById(R.id.left_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivityWithAnim();
            }
        });
    }

    /**
     * A size x size black-on-white QR code of the text, or null when it cannot be encoded.
     */
    private static Bitmap createQRCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            Utility.showLog("CodeQRActivity", "could not encode the booking code: " + e);
            return null;
        }
    }
}

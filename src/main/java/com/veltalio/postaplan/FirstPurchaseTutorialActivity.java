/*
 * Shows a tutorial image after a first purchase and then leads the user to that purchase's ticket.
 * onCreate reads the TransactionOrder extra into a field because the ticket button and the back
 * key both use it. The button forwards the order to the ticket detail screen. Back goes to the
 * order's event detail instead of the previous screen.
 */
package com.veltalio.postaplan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltalio.main.BaseActivity;
import com.veltalio.model.TransactionOrder;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class FirstPurchaseTutorialActivity extends BaseActivity {
    TransactionOrder order;
    /**
     * Matched case-insensitively anywhere in the default locale's string form, so a locale such as
     * es_ES swaps in the Spanish tutorial image.
     */
    String SPANISH ="es";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_purchase_tutorial);
        TextView btnGoToTicket = (TextView) findViewById(R.id.tv_goto_ticket_btn);
        ImageView tutorialImage = (ImageView) findViewById(R.id.iv_tutorial_image);
        // Stored under the same "TransactionOrder" key that is used when it is forwarded to
        // TicketsDetailActivity.
        order = (TransactionOrder) getIntent().getParcelableExtra("TransactionOrder");

        btnGoToTicket.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent mIntent =TicketsDetailActivity.getIntent(FirstPurchaseTutorialActivity.this);
                mIntent.putExtra("TransactionOrder", order);
                startActivityWithAnim(mIntent);
                // Finishing after the start means back from the ticket screen does not return to
                // this tutorial.
                finish();
            }
        });

        if(StringUtils.containsIgnoreCase(Locale.getDefault().toString(), SPANISH)){
            tutorialImage.setImageDrawable(getResources().getDrawable(R.drawable.first_purchase_esp));
        }

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(FirstPurchaseTutorialActivity.this, EventDetailParallaxActivity.class);
        // Passes the event GUID and title, which EventDetailParallaxActivity reads under these
        // keys.
        intent.putExtra("eventDetailGuid", order.getEvent().getEventGUID());//send the common event code
        intent.putExtra("eventName", order.getEvent().getTitle());
        startActivity(intent);
        finish();
    }
}

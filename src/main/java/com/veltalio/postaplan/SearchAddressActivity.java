/*
 * Lets the user search for a place by typing and returns the chosen place's details to the calling
 * screen. Each search-handler callback with two or more characters sends a Places autocomplete
 * request, and the predictions fill the list as Address rows. Tapping a row sends a details
 * request for that row's place id, which NearPlacesParser turns into a GooglePlace. If that place
 * has an address and city/state/country, it goes back as the activity result and the screen
 * closes. mCityName holds the latest query, so responses for older queries are dropped.
 */
package com.veltalio.postaplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltalio.adapter.AddressGoogleAdapter;
import com.veltalio.endpoints.EventService;
import com.veltalio.handler.HeaderEdittextLayout;
import com.veltalio.handler.SearchEditHandler;
import com.veltalio.handler.SearchHandler;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.NearPlacesParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.Address;
import com.veltalio.model.GooglePlace;
import com.veltalio.utility.TypefaceUtil;
import com.veltalio.utility.Utility;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAddressActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    /**
     * Builds the intent that opens this screen; no extras are needed, and results come back
     * through setResultAndFinish.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, SearchAddressActivity.class);
    }

    private HeaderEdittextLayout mHeaderLayout;
    private EditText mAddressEt;
    private AddressGoogleAdapter mAddressGoogleAdapter;
    private SearchAddressViewHolder searchAddressViewHolder;
    /**
     * Rows of the latest autocomplete response, shared by the response callback and both clearing
     * paths; null until the first response arrives.
     */
    private ArrayList<Address> mAddressArr;
    /**
     * Set by the details response and read by setResultAndFinish, so it must be assigned before
     * that call.
     */
    private GooglePlace mGooglePlace;
    private Context mContext;
    /**
     * Latest text handed to the search listener; the autocomplete callback compares its own query
     * against this to drop stale responses.
     */
    private String mCityName;
    private String mPlaceName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        // Header Section
        mHeaderLayout = new HeaderEdittextLayout(findViewById(R.id.header_rl));
        mHeaderLayout.setBackGroundColor(getResources().getColor(R.color.normal_White));
        mHeaderLayout.setLeftRightIcon(R.drawable.ic_arrow_back_grey, R.drawable.ic_erase_grey);
        // Both header buttons report to onClick here, which tells back (left_ib) and erase
        // (right_ib) apart by view id.
        mHeaderLayout.setListener(this, this);
        mContext = this;
        // Header Section end

        mAddressEt = mHeaderLayout.getEditetext();
        TypefaceUtil.SetFontToEdittext(mContext,mAddressEt, TypefaceUtil.MEDIUM);
        mAddressEt.setHint("Search location");

        searchAddressViewHolder = new SearchAddressViewHolder(findViewById(R.id.container_ll), this, this);

        mAddressGoogleAdapter = new AddressGoogleAdapter(this);
        setHandler();




        // The Done key only hides the keyboard and echoes the text in a toast; it starts no
        // search. Returning false lets the editor still perform its default Done handling.
        mAddressEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utility.hideSoftKeyboard(mAddressEt);
                    Utility.ShowToast(mAddressEt.getText().toString(), SearchAddressActivity.this);
                }
                return false;
            }
        });
    }


    /**
     * Wires the header field to a SearchEditHandler, whose onSearch callback either starts an
     * autocomplete request or clears the list.
     */
    private void setHandler() {
        SearchEditHandler searchHandler = new SearchEditHandler(mAddressEt);
        searchHandler.setSearchListener(new SearchHandler.SearchListener() {
            @Override
            public void onSearch(String text) {
                mCityName = text;
                // Needs at least two characters: "a" takes the clearing branch, while "ab" sends a
                // request.
                if (!mCityName.equals("") && mCityName.length() > 1) {
                    EventService eventService = Builder.create()
                            .withApiConfig(new ApiConfig()).buildBaseEventsService("https://maps.googleapis.com/maps/api/place/autocomplete/");

                    // The query is captured per request so that onResponse can tell whether the
                    // user has typed since. For example, if "Lo" and then "Lon" are both in
                    // flight, the "Lo" reply arrives while mCityName is "Lon" and is ignored.
                    final String query = mCityName;
                    Call<ResponseBody> call = eventService.getAutoComplete(mCityName, "YOUR_GOOGLE_MAPS_API_KEY");
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Responses for an older query, or without a body, are ignored.
                            if (!query.equals(mCityName) || !response.isSuccessful() || response.body() == null) {
                                return;
                            }
                            String mapResponse = null;
                            try {
                                // If the body cannot be read, nothing is parsed.
                                mapResponse = response.body().string();
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }

                            try {
                                JSONObject result = new JSONObject(mapResponse);
                                if (result != null && result.length() > 0) {
                                    // getJSONArray throws JSONException when "predictions" is
                                    // absent; that exception is caught below, so the list keeps
                                    // its previous rows.
                                    JSONArray jsArray = result.getJSONArray("predictions");
                                    mAddressArr = new ArrayList<>();
                                    for (int i = 0; i < jsArray.length(); i++) {
                                        JSONObject jsObjectInner = jsArray.getJSONObject(i);
                                        mAddressArr.add(new Address(jsObjectInner));

                                    }
                                    // A fresh adapter is built for every response and set on the
                                    // ListView, replacing whatever the view showed before.
                                    mAddressGoogleAdapter = new AddressGoogleAdapter(mContext);
                                    mAddressGoogleAdapter.setValue(mAddressArr);
                                    searchAddressViewHolder.mGoogleSearchLv.setAdapter(mAddressGoogleAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
                } else {
                    // For one character or empty text, the current rows are emptied in place.
                    // removeAll on the list itself leaves it empty, and the existing adapter is
                    // told to show that.
                    if (mAddressArr != null) {
                        mAddressArr.removeAll(mAddressArr);
                        mAddressGoogleAdapter.setValue(mAddressArr);
                    }
                }
            }

        });

    }

    @Override
    public void onClick(View v) {
        // Routes the header buttons: back closes with no result, and erase empties the field and
        // the list.
        switch (v.getId()) {
            case R.id.left_ib:
                finish();
                break;
            case R.id.right_ib:
                mAddressEt.setText("");
                // Resetting the query to "" makes any autocomplete reply still in flight fail the
                // query check and be dropped.
                mCityName = "";
                if (mAddressArr != null) {
                    mAddressArr.removeAll(mAddressArr);
                    mAddressGoogleAdapter.setValue(mAddressArr);
                }

                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row is found through the view tag the adapter set, not through position, so the tag
        // must be an AddressViewHolder carrying its Address.
        AddressGoogleAdapter.AddressViewHolder holder = (AddressGoogleAdapter.AddressViewHolder) view.getTag();
        Address mAdress = holder.addressStr;


        // Only the place id is needed; the details request fetches the full address.
        getLocationName(mAdress.PlaceId);


    }


    /**
     * Trims and UTF-8 encodes a value for use in a URL; null, or an encoding failure, yields "".
     */
    private String getUrlEncoded(String plain) {
        if (plain != null) {
            try {
                return URLEncoder.encode(plain.trim(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Asks the Places details endpoint about one place id. A parsed GooglePlace ends the screen
     * with a result, and an unsuccessful or empty reply shows the same toast as an unparseable
     * one.
     */
    private void getLocationName(String placeId) {
        EventService eventService = Builder.create()
                .withApiConfig(new ApiConfig()).buildBaseEventsService("https://maps.googleapis.com/maps/api/place/details/");

        Call<ResponseBody> call = eventService.getMapDetails(getUrlEncoded(placeId), "YOUR_GOOGLE_MAPS_API_KEY");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(SearchAddressActivity.this, "No address associated at this location!", Toast.LENGTH_LONG).show();
                    return;
                }
                String mapResponse = null;
                try {
                    mapResponse = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                NearPlacesParser nearPlacesParser = new NearPlacesParser();
                mGooglePlace = nearPlacesParser.parseForGooglePlace(mapResponse);

                // The formatted address becomes the "LOC" text, and this path reaches
                // setResultAndFinish only with a non-null place.
                if (mGooglePlace != null) {
                    mPlaceName = mGooglePlace.formatted_address;
                    setResultAndFinish(true);
                } else {
                    Toast.makeText(SearchAddressActivity.this, "No address associated at this location!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    /**
     * Packs "LOC", the GooglePlace under "googlePlace", and its id under "googlePlaceID" into the
     * result, reporting RESULT_OK when ok is true.
     */
    private void setResultAndFinish(boolean ok) {

        if (mGooglePlace == null) {
            Intent data1 = new Intent();
            data1.putExtra("LOC", "");
            data1.putExtra("googlePlace", "");
            setResult(ok ? RESULT_OK : RESULT_CANCELED, data1);
            finish();
        } else if (!mGooglePlace.hasAddress() || !mGooglePlace.hasCityStateCountry()) {
            Toast.makeText(this, "Address not recognized.", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent data = new Intent();
        data.putExtra("LOC", mPlaceName);
        data.putExtra("googlePlace", mGooglePlace);
        data.putExtra("googlePlaceID", mGooglePlace.id);
        setResult(ok ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }

    /**
     * Holds the list view and its container, and hooks row taps to onItemClick and container taps
     * to onClick.
     */
    private class SearchAddressViewHolder {
        private LinearLayout mContainerLl;
        private ListView mGoogleSearchLv;

        SearchAddressViewHolder(View view, View.OnClickListener listener, AdapterView.OnItemClickListener itemClickListener) {
            mContainerLl = view.findViewById(R.id.container_ll);
            mGoogleSearchLv = view.findViewById(R.id.google_search_lv);
            mGoogleSearchLv.setOnItemClickListener(itemClickListener);
            mContainerLl.setOnClickListener(listener);
        }
    }


}

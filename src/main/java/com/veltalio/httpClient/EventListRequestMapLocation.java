/*
 * Fetches events near a location for a map. eventMapListServer builds the query through
 * EndpointCatalog and enqueues it with a Retrofit service. On reply, parse turns the Data array
 * into LocationDao items, which are handed to the RequestListener. A requesting flag lets only one
 * call run at a time, and the activity-live flag set through setActivityStatus blocks new calls.
 */
package com.veltalio.httpClient;

import android.content.Context;
import android.util.Log;

import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.model.LocationDao;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.Utility;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventListRequestMapLocation extends BaseRequest {
    public static final String TAG = EventListRequestMapLocation.class.getSimpleName();
    private Call<ResponseBody> call;
    private List<LocationDao> mLocationList;

    public EventListRequestMapLocation() {
    }

    private boolean mRequesting = false;




    /**
     * Only logs a warning when a call is already pending or the activity is not live. The start
     * time sent is the current moment, formatted as yyyy-MM-dd HH:mm:ss.
     */
    public void eventMapListServer(final Context context, final String Latitude, final String Longitude, final String DateFilterType, final int Distance, int PageNo, final int PageSize, final String categoryID) {
        if (!mRequesting && mActivityLive) {
            mRequesting = true;
            int isShared = 1;
            // A null latitude or the exact string "0.0" sends isShared as 2; any other latitude
            // sends 1.
            if (Latitude == null || Latitude.equalsIgnoreCase("0.0")) {
                isShared = 2;
            }
            final String StartDateTime = DateTimeUtils.getStringFromLongDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            EventService eventService = Builder.create()
                    .withApiConfig(new ApiConfig())
                    .buildEventService();

            // Cancels the earlier call held in the field before the field is replaced by the new
            // one.
            if (call != null && call.isExecuted()) {
                call.cancel();
            }

            call =eventService.getEventByLocation(EndpointCatalog.getEventByLocation(context,Latitude, Longitude,
                    Distance,DateFilterType,PageNo,PageSize,isShared,StartDateTime,categoryID));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String res = null;
                    if (response.body() != null) {
                        try {
                            res = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The flag is cleared before parsing and before the listener runs, so a
                        // listener may start the next page straight away.
                        mRequesting = false;
                        if (parse(res)) {
                            if (mRequestListener != null) {
                                // On success the listener gets the parsed location list with reqId
                                // 0. On failure it gets the message text instead.
                                mRequestListener.onComplete(true, mLocationList, 0);
                            }
                        } else {
                            Utility.showLog(TAG, "Failed to login. Error: " + getMessage());
                            if (mRequestListener != null) {
                                mRequestListener.onComplete(false, getMessage(), 0);
                            }
                        }
                    } else {
                        mRequesting = false;
                        mRequestListener.onComplete(false, getMessage(), 0);
                    }

                }


                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mRequesting = false;
                    // A transport failure reports the message left by the last parse, or the
                    // default connect error if nothing has been parsed yet.
                    mRequestListener.onComplete(false, getMessage(), 0);
                }
            });
        } else {
            Log.w(TAG, "Login requested already!");
        }
    }

    public boolean isRequesting() {
        return mRequesting;
    }

    @Override
    public void setActivityStatus(boolean live) {
        this.mActivityLive = live;
    }

    @Override
    protected boolean parse(String jsonStr) {
        boolean ok = false;
        // Both a JSON parse and a ResponseCode of 200 or 500 are needed before the Data array is
        // mapped.
        if (super.parse("eventList", jsonStr) && isSuccess()) {
            mLocationList = LocationDao.getLocationList(getDataArray());
            ok = true;
        }
        return ok;
    }

}

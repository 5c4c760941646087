/*
 * Reacts to each alarm broadcast by fetching promotion data from a remote endpoint and posting a
 * notification, and reacts to boot by re-arming the daily alarm instead. On a normal broadcast,
 * onReceive checks connectivity and calls requestApplicationData. Its Volley callback stores the
 * JSON in appData and hands it to handleApplicationData, which starts FetchAppDataTask. That task
 * parses the first array entry into appInfo in the background, then shows the notification on the
 * main thread. The task reads this receiver's context and appInfo fields, so both must be set on
 * the same instance before it runs.
 */
package com.landarel.hdmsxvideoplayer.Notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.landarel.hdmsxvideoplayer.Notification.activity.NotificationActivity;
import com.landarel.hdmsxvideoplayer.Notification.model.PromoApp;
import com.landarel.hdmsxvideoplayer.model.AppInfo;
import com.landarel.hdmsxvideoplayer.utils.AlarmSettings;
import com.landarel.hdmsxvideoplayer.utils.ConnectivityChecker;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlarmReceiver extends BroadcastReceiver {
    public AppInfo appInfo;
    String tag = AlarmReceiver.class.getSimpleName();
    /**
     * Static, so one Volley queue is created lazily on the first broadcast and reused by later
     * receiver instances; it is built from whichever context arrived first.
     */
    private static RequestQueue requestQueue;
    JsonObjectRequest request;
    Context context;
    JSONArray applicationData;
    JSONObject appData;

    private void requestApplicationData() {

        Uri.Builder builder = Uri.parse("http://www.notify-server.example/admin/notification_api.php").buildUpon();

        request = new JsonObjectRequest(Request.Method.GET, builder.toString(), (JSONObject) null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            appData = response;
                            handleApplicationData();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error instanceof NetworkError) {

                } else if (error instanceof ServerError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ParseError) {

                } else if (error instanceof NoConnectionError) {

                } else if (error instanceof TimeoutError) {

                }
            }
        });

        // Each attempt may wait 30000 ms and is retried once, with the library's default backoff
        // multiplier lengthening the timeout for the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag groups this request so the queue can cancel it by tag.
        request.setTag("MY_TAG");
        requestQueue.add(request);
    }

    public void handleApplicationData() {

        try {
            // A missing or non-array "application_data" key throws here and lands in the catch; an
            // empty array starts no task, so no notification is shown.
            if (appData.getJSONArray("application_data").length() > 0) {

                applicationData = appData.getJSONArray("application_data");

                new FetchAppDataTask(applicationData).execute();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }

        ConnectivityChecker checker = new ConnectivityChecker(context);

        if (intent.getAction() != null && context != null) {
            // After a reboot the alarm is re-armed at the saved hour and minute and the method
            // returns, so no fetch happens on the boot broadcast itself.
            if (intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
                Log.e(tag, "onReceive: BOOT_COMPLETED");
                AlarmSettings alarmSettings = new AlarmSettings(context);
                NotificationHelper.scheduleDailyAlarm(context, AlarmReceiver.class, alarmSettings.getHour(), alarmSettings.getMinute());

                return;
            }
        }

        // With no connection nothing is requested, and no notification appears until the next
        // alarm.
        if (checker.isConnected()) {
            requestApplicationData();
        }

        Log.e(tag, "onReceive: ");
    }

    public class FetchAppDataTask extends AsyncTask<Object, Integer, String> {
        JSONArray jsonArray;

        public FetchAppDataTask(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // appInfo stays null on a fresh receiver when parsing in doInBackground failed, and
            // showNotification reads every field of it, so the notification is skipped.
            if (appInfo == null) {
                return;
            }

            ArrayList<PromoApp> promoApps = PromoApp.getApps();

            Random random = new Random();

            // The title and text come from the local PromoApp list, not from the server data; with
            // its three entries nextInt(3) picks index 0, 1 or 2.
            int rand = random.nextInt(promoApps.size());
            NotificationHelper.showNotification(context, NotificationActivity.class, promoApps.get(rand).getName(), promoApps.get(rand).getDescription(), appInfo);
        }

        @Override
        protected String doInBackground(Object... arg0) {
            try {
                // Get Item details
                JSONObject jsonObject = jsonArray.getJSONObject(0);

                // getString throws if any of the eight keys is absent, which skips this assignment
                // and leaves appInfo as it was.
                appInfo = new AppInfo(jsonObject.getString("name"), jsonObject.getString("app_name"), jsonObject.getString("package_name"), jsonObject.getString("short_disc"), jsonObject.getString("logo"),
                        jsonObject.getString("promo"), jsonObject.getString("download"), jsonObject.getString("rate"));

            } catch (Exception ex) {
                try {

                    ex.printStackTrace();
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    System.gc();
                }
            } finally {
                // Runs whether or not parsing succeeded, so this log does not confirm that appInfo
                // was set.
                Log.e("Insert ", "Success");
            }


            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}

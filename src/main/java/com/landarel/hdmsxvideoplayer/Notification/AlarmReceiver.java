package com.landarel.hdmsxvideoplayer.Notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import b.a.a.a_2;
import b.a.a.e;
import b.a.a.j;
import b.a.a.l;
import b.a.a.m;
import b.a.a.o;
import b.a.a.p;
import b.a.a.s;
import b.a.a.t;
import b.a.a.u;
import b.a.a.w.k;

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
    private static o requestQueue;
    k request;
    Context context;
    JSONArray applicationData;
    JSONObject appData;

    private void requestApplicationData() {

        Uri.Builder builder = Uri.parse("http://www.notify-server.example/admin/notification_api.php").buildUpon();

        // Method 0 is a GET request
        request = new k(0, builder.toString(), null,

                new p.b_2<JSONObject>() {
                    @Override
                    public void a(JSONObject response) {
                        try {

                            appData = response;
                            handleApplicationData();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }, new p.a_2() {
            @Override
            public void a(u error) {

                if (error instanceof j) {

                } else if (error instanceof s) {

                } else if (error instanceof a_2) {

                } else if (error instanceof m) {

                } else if (error instanceof l) {

                } else if (error instanceof t) {

                }
            }
        });

        request.a(new e(
                30000,
                1,
                1.0f));
        request.b("MY_TAG");
        requestQueue.a(request);
    }

    public void handleApplicationData() {

        try {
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
            requestQueue = b.a.a.w.o.a(context);
        }

        ConnectivityChecker checker = new ConnectivityChecker(context);

        if (intent.getAction() != null && context != null) {
            if (intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
                Log.e(tag, "onReceive: BOOT_COMPLETED");
                AlarmSettings alarmSettings = new AlarmSettings(context);
                NotificationHelper.scheduleDailyAlarm(context, AlarmReceiver.class, alarmSettings.getHour(), alarmSettings.getMinute());

                return;
            }
        }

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
            if (appInfo == null) {
                return;
            }

            ArrayList<PromoApp> promoApps = PromoApp.getApps();

            Random random = new Random();

            int rand = random.nextInt(promoApps.size());
            NotificationHelper.showNotification(context, NotificationActivity.class, promoApps.get(rand).getName(), promoApps.get(rand).getDescription(), appInfo);
        }

        @Override
        protected String doInBackground(Object... arg0) {
            try {
                // Get Item details
                JSONObject jsonObject = jsonArray.getJSONObject(0);

                appInfo = new AppInfo(jsonObject.getString("name").toString(), jsonObject.getString("app_name").toString(), jsonObject.getString("package_name").toString(), jsonObject.getString("short_disc").toString(), jsonObject.getString("logo").toString(),
                        jsonObject.getString("promo").toString(), jsonObject.getString("download").toString(), jsonObject.getString("rate").toString());

            } catch (Exception ex) {
                try {

                    ex.printStackTrace();
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    System.gc();
                }
            } finally {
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

/*
 * Shows details of a promoted app delivered through the launching intent's extras. It loads the
 * promo and logo images from the server, fills in name, description, rating and download text, and
 * plays a download animation. Both the download and store icons open the store page for
 * packageName.
 */
package com.landarel.hdmsxvideoplayer.Notification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.landarel.hdmsxvideoplayer.R;
import com.landarel.hdmsxvideoplayer.utils.AppUtils;
import com.squareup.picasso.Picasso;

public class NotificationActivity extends AppCompatActivity implements View.OnClickListener {

    private String appName;
    private String shortDesc;
    private String logo;
    private String download;
    private String rating;
    private String packageName;

    @Override
    public void onClick(View v) {
        // Both icons share one branch, so either opens the store page for the package read in
        // onCreate.
        switch (v.getId()) {
            case R.id.download_icon:
            case R.id.playstore_icon:
                AppUtils.openStorePage(NotificationActivity.this, this.packageName);
                break;
        }
    }

    private String promo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Intent i = getIntent();


        if (i != null) {

            // getExtras() returns null when the intent carries no extras, and the call on it would
            // then throw before anything is shown.
            appName = i.getExtras().getString("Application_name");
            shortDesc = i.getExtras().getString("Short_description");
            logo = i.getExtras().getString("Logo");
            download = i.getExtras().getString("Download");
            rating = i.getExtras().getString("Rating");
            packageName = i.getExtras().getString("Package_name");

            // These keys match the ones NotificationHelper.showNotification writes, and they are
            // read after the earlier set, so their values are the ones used.
            appName = i.getExtras().getString("app_name");
            packageName = i.getExtras().getString("package_name");
            shortDesc = i.getExtras().getString("short_disc");
            logo = i.getExtras().getString("logo");
            promo = i.getExtras().getString("promo");
            download = i.getExtras().getString("download");
            rating = i.getExtras().getString("rate");

            // promo and logo are relative paths appended to the server's admin base address.
            Picasso.with(this).load("http://www.notify-server.example/admin/" + promo).into((ImageView) findViewById(R.id.promo));
            Picasso.with(this).load("http://www.notify-server.example/admin/" + logo).into((ImageView) findViewById(R.id.logo));
            ((TextView) findViewById(R.id.appName)).setText(appName);
            ((TextView) findViewById(R.id.appDesc)).setText(shortDesc);
            RatingBar ratingBar = findViewById(R.id.rating);
            ratingBar.setNumStars(5);
            // Float.valueOf throws if the rate extra is missing or not numeric; a value such as
            // "4.5" fills four and a half of the five stars.
            ratingBar.setRating(Float.valueOf(rating));
            ((TextView) findViewById(R.id.download)).setText(download);

            LottieAnimationView lottieAnimationView = findViewById(R.id.ic_download);

            lottieAnimationView.setAnimationFromJson(AppUtils.loadAnimationJson(this, "ic_download"), "ic_download");
            lottieAnimationView.playAnimation();
            FrameLayout downloadIcon = findViewById(R.id.download_icon);
            downloadIcon.setOnClickListener(this);
            findViewById(R.id.playstore_icon).setOnClickListener(this);
        }
    }
}

/*
 * Lets the user send back their current position without a map. In onCreate, if fine-location
 * permission is already granted, locate runs at once; otherwise it runs after the permission
 * dialog grants it. locate picks the newest last-known fix among the enabled providers. It then
 * turns that fix into an address line when a geocoder is available. The location and address
 * fields are shared between locate and the "发送" click, which returns them as the activity result
 * and refuses while no fix was found.
 */
package com.x16.coe.fsc.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.x16.coe.fsc.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 位置 (old chat): no map SDK; shows the device's last known location and sends it back as
 * latitude, longitude and address.
 */
public class BaiduMapActivity extends BaseCloseActivity {

    private TextView addressText;
    /**
     * Stays null until locate finds a fix, so the send click and the failure text both key off it.
     */
    private Location location;
    /**
     * Either the geocoded address line or, as a fallback, the coordinates as "lat, lng" with six
     * decimals.
     */
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baidu_map);
        addressText = (TextView) findViewById(R.id.baidu_map_address);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            // Request code 1 is not checked in onRequestPermissionsResult, so any permission
            // result with a first grant starts locate.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            addressText.setText("位置获取失败");
        }
    }

    /**
     * 各定位方式里最新的一次位置；有地址解析时取地址，否则用经纬度
     */
    private void locate() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers are asked, and the newest fix by getTime wins: a gps fix at
            // time 1000 and a network fix at 2000 yield the network one.
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // A SecurityException keeps whatever fix was found before it, so the null check below
            // still decides the outcome.
            e.printStackTrace();
        }
        if (location == null) {
            addressText.setText("位置获取失败");
            return;
        }
        // Formatted with the default locale, so the decimal separator follows the device language,
        // e.g. "31.230416, 121.473701".
        address = String.format(Locale.getDefault(), "%.6f, %.6f", location.getLatitude(), location.getLongitude());
        if (Geocoder.isPresent()) {
            try {
                List<Address> list = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // Only the first result's first address line is used; a missing line keeps the
                // coordinate text.
                if (list != null && !list.isEmpty() && list.get(0).getAddressLine(0) != null) {
                    address = list.get(0).getAddressLine(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        addressText.setText(address);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setRightTxt("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location == null) {
                    Toast.makeText(BaiduMapActivity.this, "位置获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // Coordinates go back as double extras and the text as "address" for the caller to
                // read in its onActivityResult.
                intent.putExtra("latitude", location.getLatitude());
                intent.putExtra("longitude", location.getLongitude());
                intent.putExtra("address", address);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}

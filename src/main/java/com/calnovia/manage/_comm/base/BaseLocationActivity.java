/*
 * Activity base that streams location updates to the public locationListener, which a subclass
 * must set before calling startLocation. startLocation fetches the LocationManager and has
 * initProvider choose the best enabled provider for fine accuracy with altitude at low power. It
 * registers the listener only if fine or coarse location permission is already granted; it never
 * requests a permission itself. stopLocation unregisters the same listener.
 */
package com.calnovia.manage._comm.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class BaseLocationActivity extends BaseActivity {

    public LocationListener locationListener;
    private LocationManager locationManager;
    private String provider;

    /**
     * 初始化位置服务
     */
    private void initProvider() {
        locationManager.getProviders(true);
        Criteria criteria = new Criteria();
        // 获取最佳服务,高精度
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // 要求海拔
        criteria.setAltitudeRequired(true);
        // 不要求方位
        criteria.setBearingRequired(false);
        // 不要求速度
        criteria.setSpeedRequired(false);
        // 低功耗
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // 获取最佳服务
        provider = locationManager.getBestProvider(criteria, true);
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            initProvider();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Zero minimum time and zero minimum distance ask the provider for every update it
            // produces.
            locationManager.requestLocationUpdates(provider, 0L, 0.0F, locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // locationManager is assigned only in startLocation, so this must be called after it.
        locationManager.removeUpdates(locationListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}

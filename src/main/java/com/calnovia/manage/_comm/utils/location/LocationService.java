/*
 * Started service that listens on the network provider, or on GPS when there is no network
 * provider, and broadcasts the first location fix before it unregisters and stops itself. If
 * neither provider exists, it shows a toast and opens the system location settings. If the chosen
 * provider is disabled, onProviderDisabled does the same, but only once per service instance
 * because of toastShown. onCreate fetches the LocationManager, which onStartCommand and
 * onLocationChanged both depend on.
 */
package com.calnovia.manage._comm.utils.location;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.Toast;

/*
 * 获取一次定位后以广播 "com.calnovia.manage.location" 发出（extra "location"），然后停止服务。
 */
public class LocationService extends Service implements LocationListener {

	private LocationManager locationManager;
	boolean toastShown = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	public void onLocationChanged(Location location) {
		Intent mIntent = new Intent();
		mIntent.setAction("com.calnovia.manage.location");
		// Restricts delivery to receivers inside this app's package.
		mIntent.setPackage(getPackageName());
		mIntent.putExtra("location", location);
		sendBroadcast(mIntent);
		// Unregistering before stopSelf stops further fixes from reaching this listener.
		locationManager.removeUpdates(this);
		LocationService.this.stopSelf();
	}

	public static void openLocationSettings(Context context) {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// Required because the context may not be an Activity, as when this service calls it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void onProviderDisabled(String provider) {
		if (!toastShown) {
			toastShown = true;
			Toast.makeText(LocationService.this, "无法定位，请打开定位服务", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivity(intent);
		}
	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	@SuppressLint("MissingPermission")
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {
			// The arguments ask for updates no more often than every 100 ms and after at least 100
			// m of movement.
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 100, this);
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 100, this);
		} else if (locationManager.getProvider(LocationManager.GPS_PROVIDER) != null) {
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 100, this); //位置监听这个服务 100米
		} else {
			Toast.makeText(LocationService.this, "无法定位，请打开定位服务", Toast.LENGTH_SHORT)
					.show();
			openLocationSettings(this);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean stopService(Intent name) {
		return super.stopService(name);
	}

}

/*
 * Downloads an update package with FileDownloader into the external cache, shows progress in a
 * notification, and launches the package installer once the download completes. getInstance
 * returns one shared instance. Each downloadUpdate call stores the caller's context and sets the
 * downloading flag, and only the completed and error callbacks clear that flag. Progress goes both
 * to the notification and to the caller's DownloadCallback, and onFinished reports the outcome.
 */
package com.calnovia.manage._comm.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.calnovia.manage._comm.entity.result.UpdateResult;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.nnccom.manage.R;

import java.io.File;

public class AppUpdater {
	private NotificationManager notificationManager;
	/**
	 * A fixed id, so every progress update replaces the same notification and the error path can
	 * cancel it.
	 */
	private int notificationId=111;
	private boolean downloading;
	private static AppUpdater instance;

	private Context context;

	private AppUpdater(){

	}

	/**
	 * Created on the first call and returned unchanged afterwards.
	 */
	public static AppUpdater getInstance(){
		if (instance==null) {
			instance=new AppUpdater();
		}
		return instance;
	}

	
	public void downloadUpdate(Context context,UpdateResult update,DownloadCallback callback) {
		startDownload(context,update,callback);
	}

	private void startDownload(Context context,UpdateResult update, final DownloadCallback callback) {
		FileDownloader.setup(context);
		this.context=context;
		downloading=true;
		// The version prefix keeps files for different versions apart; version 2.1 with a URL
		// ending in /app.apk?t=1 gives v2.1_app.apk in the cache directory.
		String fileName="v"+update.getVersion()+"_"+ FileUtils.getFileNameFromUrl(update.getDownUrl());
		final String filePath=FileUtils.getExternalCacheDirWithSlash(context)+fileName;

		notificationManager=(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		String channelId="ajhy_new_download";

		NotificationChannel notificationChannel = null;
		// Notification channels exist only from Android O, so older versions build the
		// notification without creating one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationChannel = new NotificationChannel(channelId,
					"下载", NotificationManager.IMPORTANCE_HIGH);
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(notificationChannel);
			}
		}

		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
		builder.setContentTitle(this.context.getString(R.string.app_name)+"版本更新中");
		builder.setContentText("正在下载安装包…");
		builder.setSubText("下载进度: 0 %");
		builder.setSmallIcon(com.nnccom.manage.R.drawable.icon_launcher);
		builder.setAutoCancel(true);
		// Ongoing keeps the user from swiping the notification away while the download runs.
		builder.setOngoing(true);

		BaseDownloadTask task = FileDownloader.getImpl().create(update.getDownUrl());
		task.setPath(filePath);
		task.setListener(new FileDownloadListener() {
			@Override
			protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

			}

			@Override
			protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
				builder.setSubText("下载进度: 0 %");
				builder.setProgress(100,0,false);
				notificationManager.notify(notificationId,builder.build());
			}

			@Override
			protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
				// Multiplying as long avoids int overflow for large files; 512 of 2048 bytes gives
				// 100 * 512 / 2048 = 25, and the next line caps the result at 100.
				long buffSize=100L * soFarBytes / totalBytes;
				long progress=buffSize>100?100:buffSize;
				builder.setSubText("下载进度: " + progress + " %");
				builder.setProgress(100, (int) progress, false);
				notificationManager.notify(notificationId, builder.build());
				callback.onProgress(progress);
			}

			@Override
			protected void blockComplete(BaseDownloadTask task) {

			}

			@Override
			protected void retry(final BaseDownloadTask task, final Throwable ex, int retryingTimes, int soFarBytes) {

			}
			@Override
			protected void completed(BaseDownloadTask task) {
				callback.onFinished(true);
				downloading=false;
				// Installation starts only after the caller has been told the download succeeded
				// and the flag is cleared.
				installApk();
			}

			@Override
			protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

			}

			@Override
			protected void error(BaseDownloadTask task, Throwable e) {
				notificationManager.cancel(notificationId);
				callback.onFinished(false);
				downloading=false;
			}

			@Override
			protected void warn(BaseDownloadTask task) {

			}

			/**
			 * 安装应用
			 */
			private void installApk() {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Uri data;
				// 判断版本是否在7.0以上
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					// From Android N a plain file Uri cannot be handed to another app, so the APK
					// is shared through FileProvider; the authority, package name plus
					// .fileProvider, must match a provider declared for this app.
					Uri apkUri =
							FileProvider.getUriForFile(context, context.getPackageName()+".fileProvider", new File(filePath));
					//添加这一句表示对目标应用临时授权该Uri所代表的文件
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					data = apkUri;
				} else {
					data = Uri.fromFile(new File(filePath));
				}
				intent.setDataAndType(data, "application/vnd.android.package-archive");
				// Needed because the stored context may not be an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AppUpdater.this.context.startActivity(intent);
				// The same install intent becomes the notification's tap action, so the installer
				// can be reopened from the notification.
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
				builder.setContentIntent(pendingIntent);
				notificationManager.notify(notificationId,builder.build());

			}
		});
		task.start();
	}



	public boolean isDownloading() {
		return downloading;
	}

	public interface DownloadCallback{
		void onProgress(long percent);
		void onFinished(boolean result);
	}

}

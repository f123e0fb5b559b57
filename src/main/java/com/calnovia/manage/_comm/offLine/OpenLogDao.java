/*
 * Keeps door-open records for the logged-in user in a local xUtils SQLite database and uploads
 * them to the server. getInstance must come first: it creates the singleton and opens the shared
 * static db that every other method uses. saveOpenLog writes one row tagged with the user name and
 * a seconds timestamp. uploadOpenLogs loads that user's rows, sends them as JSON through
 * ManageHttpApi, and on success deletes exactly the rows it sent.
 */
package com.calnovia.manage._comm.offLine;

import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

public class OpenLogDao {
	private static OpenLogDao instance;
	private static DbManager db;

	private OpenLogDao() {
	}

	/**
	 * The constructor is private, so this is the only way to get an instance, and initDb runs just
	 * once, on the first call.
	 */
	public static OpenLogDao getInstance() {
		if (instance == null) {
			instance = new OpenLogDao();
			initDb();
		}
		return instance;
	}

	private static void initDb() {
		// 本地数据库
		DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
				.setDbName("record")
				.setDbVersion(1);
		try {
			db = x.getDb(daoConfig);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public boolean clearOpenLogs() {
		try {
			// Removes only rows whose phone matches the current user name, and returns false if
			// the delete throws.
			db.delete(OpenLogEntity.class, WhereBuilder.b("phone", "=", AppPreferences.getUserName()));
			return true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @return 是否保存成功
	 */
	public boolean saveOpenLog(String doorID, String status) {
		if (StringUtils.isEmpty(doorID))
			return false;
		OpenLogEntity bean = new OpenLogEntity();
		bean.setDoorID(doorID);
		bean.setPhone(AppPreferences.getUserName());
		// Unix time in whole seconds, e.g. 1700000000123 ms becomes "1700000000".
		bean.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
		bean.setStatus(status);
		try {
			db.save(bean);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return false;
	}

	// --------------------------- 数据上传方法

	public String getOpenLogsJson() {
		return getOpenLogsJson(null);
	}

	/**
	 * When sent is non-null, the loaded entities are appended to it for later deletion; an empty
	 * string comes back when the query throws or finds no rows.
	 */
	private String getOpenLogsJson(List<OpenLogEntity> sent) {
		List<OpenLogEntity> openLogs = null;
		try {
			openLogs = db.selector(OpenLogEntity.class)
					.where("phone", "=", AppPreferences.getUserName())
					.findAll();
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (openLogs != null && openLogs.size() > 0) {
			for (int i = 0, size = openLogs.size(); i < size; i++) {
				OpenLogEntity openLog = openLogs.get(i);
				// Only the in-memory copies are blanked, so phone is left out of the JSON while
				// the stored rows keep it.
				openLog.setPhone("");
			}
			if (sent != null)
				sent.addAll(openLogs);
			return ManageHttpApi.gson.toJson(openLogs);
		}
		return "";
	}

	public void uploadOpenLogs() {
		final List<OpenLogEntity> sentLogs = new ArrayList<OpenLogEntity>();
		String openLogsJson = getOpenLogsJson(sentLogs);
		if (StringUtils.isEmpty(openLogsJson))
			return;
		ManageHttpApi.getOpenLog(openLogsJson, new HttpCallback.ResultCallback<CommResult>() {
			@Override
			public void onSuccess(BaseResponse<CommResult> result) {
				//清空冗余数据
				try {
					// Deletes the entities captured before the request rather than re-querying, so
					// logs saved while the upload was in flight remain for the next upload.
					db.delete(sentLogs);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		});
	}

}

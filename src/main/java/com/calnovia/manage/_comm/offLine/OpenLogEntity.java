/*
 * A row type for xUtils' database layer: the annotations map each field to a column of open_log,
 * and id is the primary key that the database fills on insert. The class has only setters, so
 * values are set by the code that records an opening and read back through the column mapping.
 */
package com.calnovia.manage._comm.offLine;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One door opening kept while offline (table "open_log" of the "record" database). Gson sends the
 * rows to the server by field name, so doorID, timestamp and status are the upload's keys; phone
 * ties a row to the signed-in user and is blanked before upload.
 */
@Table(name = "open_log")
public class OpenLogEntity {

	@Column(name = "id", isId = true, autoGen = true)
	private int id;

	@Column(name = "doorID")
	private String doorID;

	@Column(name = "phone")
	private String phone;

	/**
	 * Whole seconds since the epoch, as text.
	 */
	@Column(name = "timestamp")
	private String timestamp;

	@Column(name = "status")
	private String status;

	public void setDoorID(String doorID) {
		this.doorID = doorID;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}

package com.obdarex.core.process.entity;

import com.obdarex.core.process.constant.MsgConstantField;

/**
 * Serves several download events: the event id comes from the caller instead of being fixed like
 * the other responses.
 */
public class ResponseDownloadEntity extends ResponseEntity {
	private String mDownloadId;
	private String mLocalPath;
	private MsgConstantField.DownloadResourceType mDownloadResourceType;
	/**
	 * Null until setDownloadState is called, so a new entity is not in Progress by default.
	 */
	private DownloadState mDownloadState;
	/**
	 * Stays 0 unless setErrorCode is called. Nothing here ties it to the Failed state.
	 */
	private int mErrorCode;
	private String mErrorMsg;

	public ResponseDownloadEntity(int eventId) {
		super(eventId);
	}

	/**
	 * @return the downloadId
	 */
	public String getDownloadId() {
		return mDownloadId;
	}

	/**
	 * @param downloadId
	 *            the downloadId to set
	 */
	public void setDownloadId(String downloadId) {
		this.mDownloadId = downloadId;
	}

	/**
	 * @return the mLocalPath
	 */
	public String getLocalPath() {
		return mLocalPath;
	}

	/**
	 * @param localPath
	 *            the mLocalPath to set
	 */
	public void setLocalPath(String localPath) {
		this.mLocalPath = localPath;
	}

	/**
	 * @return the downloadResourceType
	 */
	public MsgConstantField.DownloadResourceType getDownloadResourceType() {
		return mDownloadResourceType;
	}

	/**
	 * @param downloadResourceType
	 *            the downloadResourceType to set
	 */
	public void setDownloadResourceType(MsgConstantField.DownloadResourceType downloadResourceType) {
		this.mDownloadResourceType = downloadResourceType;
	}

	/**
	 * @return the downloadState
	 */
	public DownloadState getDownloadState() {
		return mDownloadState;
	}

	/**
	 * @param downloadState
	 *            the downloadState to set
	 */
	public void setDownloadState(DownloadState downloadState) {
		this.mDownloadState = downloadState;
	}

	/**
	 * @return the mErrorCode
	 */
	public int getErrorCode() {
		return mErrorCode;
	}

	/**
	 * @param errorCode
	 *            the mErrorCode to set
	 */
	public void setErrorCode(int errorCode) {
		this.mErrorCode = errorCode;
	}

	/**
	 * @return the mErrorMsg
	 */
	public String getErrorMsg() {
		return mErrorMsg;
	}

	/**
	 * @param errorMsg
	 *            the mErrorMsg to set
	 */
	public void setErrorMsg(String errorMsg) {
		this.mErrorMsg = errorMsg;
	}
	
	 @Override
	public String toString() {
		 StringBuilder sqlBuilder = new StringBuilder();
		 sqlBuilder.append("mDownloadId=").append(mDownloadId).append(";");
		 sqlBuilder.append("mLocalPath=").append(mLocalPath).append(";");
		 sqlBuilder.append("mDownloadState=").append(mDownloadState).append(";");
		 return sqlBuilder.toString();
	}

	/**
	 * DownloadState
	 */
	public enum DownloadState {
		/**
		 * 进行中
		 */
		Progress,
		/**
		 * 下载完成
		 */
		Finished,
		/**
		 * 下载失败
		 */
		Failed
	}
}

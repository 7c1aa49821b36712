/*
 * Parses the reply listing a user's group invitations and audit entries. Two invitation arrays,
 * qloveInvites and invites, are merged into one JyGroupInvite list, while audits go to a separate
 * JyGroupAudit list, each kind with its own last-access value. All four fields are filled only
 * when c is 0 and d is present.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyGroupAudit;
import com.obdarex.core.process.db.entity.JyGroupInvite;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseGroupFindUserInviteEntity extends
		ServerHttpResponseBaseEntity {

	/**
	 * Both are read before any array, so they stay set even if an array element later throws; they
	 * are 0 when the keys are absent or the reply is not a success.
	 */
	private long mInviteLat;
	private long mAuditLat;

	/**
	 * Each list is null when its source arrays are all missing or empty.
	 */
	private List<JyGroupInvite> mGroupInvites;
	private List<JyGroupAudit> mGroupAudits;

	public ServerHttpResponseGroupFindUserInviteEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody responseBody) {
		try {
			String responseString = responseBody.string();
			DebugUtil.LogV(TAG, responseString);

			JSONObject root = new JSONObject(responseString);
			mResultCode = root.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(root, "m");
			if (mResultCode == 0) {
				JSONObject data = root.optJSONObject("d");
				if (data != null) {
					mInviteLat = data.optLong("inviteLat");
					mAuditLat = data.optLong("auditLat");
					JSONArray qloveInviteArray = data.optJSONArray("qloveInvites");
					if (qloveInviteArray != null && qloveInviteArray.length() > 0) {
						// Created first so the invites loop can append to it; qlove entries
						// therefore come first.
						mGroupInvites = new ArrayList<JyGroupInvite>();
						for (int i = 0; i < qloveInviteArray.length(); i++) {
							mGroupInvites.add(new JyGroupInvite(qloveInviteArray.getJSONObject(i)));
						}
					}

					JSONArray inviteArray = data.optJSONArray("invites");
					if (inviteArray != null && inviteArray.length() > 0) {
						// Only allocated here when qloveInvites added nothing; with 2 qlove
						// invites and 3 plain ones the list ends with 5 entries, the 2 qlove ones
						// at index 0 and 1.
						if (mGroupInvites == null) {
							mGroupInvites = new ArrayList<JyGroupInvite>(
									inviteArray.length());
						}
						for (int i = 0; i < inviteArray.length(); ++i) {
							mGroupInvites.add(new JyGroupInvite(inviteArray
									.getJSONObject(i)));
						}
					}
					// Audits are parsed last, so a malformed invite element throws before this
					// point and leaves mGroupAudits null.
					JSONArray auditArray = data.optJSONArray("audits");
					if (auditArray != null && auditArray.length() > 0) {
						mGroupAudits = new ArrayList<JyGroupAudit>(
								auditArray.length());
						for (int i = 0; i < auditArray.length(); ++i) {
							mGroupAudits.add(new JyGroupAudit(auditArray
									.getJSONObject(i)));
						}
					}
				}
			}
		} catch (JSONException e) {
			DebugUtil.LogV(TAG, "parseJson exception : " + e);
			mResultCode = 1000;
		} catch (ParseException e) {
			DebugUtil.LogV(TAG, "parseJson exception : " + e);
			mResultCode = 1000;
		} catch (IOException e) {
			DebugUtil.LogV(TAG, "parseJson exception : " + e);
			mResultCode = 1000;
		}
	}

	public long getInviteLat() {
		return mInviteLat;
	}

	public long getAuditLat() {
		return mAuditLat;
	}

	public List<JyGroupInvite> getGroupInvites() {
		return mGroupInvites;
	}

	public List<JyGroupAudit> getGroupAudits() {
		return mGroupAudits;
	}
}

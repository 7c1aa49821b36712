/*
 * Merges a device's reply to one settings or control request into a locally held entity, picking
 * the field to copy by the request's type code. The caller passes the cached entity, the request
 * that was sent and the reply received. The cached object is changed in place and returned, or
 * null comes back when any of the three is null. For list-valued settings, the request's first
 * entry supplies the key, and the reply's first entry replaces, removes or appends the matching
 * cached entry.
 */
package com.obdarex.core.process.helper;

import com.obdarex.core.socket.entity.QLoveCtrlEntity;
import com.obdarex.core.socket.entity.QLoveSettingEntity;

public class QLoveSettingsEntityConverterHelper {

	private final static String TAG = QLoveSettingsEntityConverterHelper.class.getSimpleName();



	/**
	 * Holds the class lock, so two merges into the settings cache never interleave; the control
	 * merge below does not take it. Unknown type codes leave source unchanged.
	 */
	public static synchronized QLoveSettingEntity constructQLoveSettingEntity(QLoveSettingEntity source,QLoveSettingEntity response,QLoveSettingEntity requst){
		if(source != null && requst != null && response != null){
			String key = null;
			switch (requst.getType()) {
			case 10:
				source.setTelFirewallEnabled(response.isTelFirewallEnabled());
				break;
			case 16:
				source.setTelFirewallMode(response.getTelFirewallMode());
				break;
			case 14:
				source.setFixedVolumeLevel(response.isFixedVolumeLevel());
				break;
			case 17:
				source.setMediaSoundVolume(response.getMediaSoundVolume());
				break;
			case 18:
				source.setNotifySoundVolume(response.getNotifySoundVolume());
				break;
			case 19:
				source.setBellSoundVolume(response.getBellSoundVolume());
				break;
			case 13:
				source.setSoundVolume(response.getSoundVolume());
				break;
			case 9:
				source.setStandbyModeClockEnabled(response.isStandbyModeClockEnabled());
				break;
			case 8:
				source.setAutoBrightness(response.isAutoBrightness());
				break;
			case 7:
				source.setBrightness(response.getBrightness());
				break;
			case 2:
				// Both list cases need at least one entry in the request list, since its first key
				// picks the cached entry. For example, cache keys [A,B] with request key B and
				// reply [B'] give [A,B'], and an empty reply gives [A].
				key = requst.getApps().get(0).getKey();
				if(source.getApps().isEmpty() && !response.getApps().isEmpty()){
					source.getApps().add(response.getApps().get(0));
				}else{
					boolean isFind = false;
					for(int i = 0; i < source.getApps().size();i++){
						if(source.getApps().get(i).getKey().equals(key)){
							isFind = true;
							if(response.getApps() != null && !response.getApps().isEmpty()){
								source.getApps().set(i,response.getApps().get(0));
							}else{
								source.getApps().remove(i);
							}
							break;
						}
					}
					// No cached entry matched, so a non-empty reply is appended; an empty reply
					// with no match changes nothing.
					if(!isFind && !response.getApps().isEmpty()){
						source.getApps().add(response.getApps().get(0));
					}
				}
				break;
			case 6:
				// Same replace, remove or append rules as the app list above, keyed on the first
				// requested location.
				key = requst.getLocations().get(0).getKey();
				if(source.getLocations().isEmpty() && !response.getLocations().isEmpty()){
					source.getLocations().add(response.getLocations().get(0));
				}else{
					boolean isFind = false;
					for(int i = 0; i < source.getLocations().size();i++){
						if(source.getLocations().get(i).getKey().equals(key)){
							isFind = true;
							if(response.getLocations() != null && !response.getLocations().isEmpty()){
								source.getLocations().set(i,response.getLocations().get(0));
							}else{
								source.getLocations().remove(i);
							}
							break;
						}
					}
					if(!isFind && !response.getLocations().isEmpty()){
						source.getLocations().add(response.getLocations().get(0));
					}
				}
				break;
			case 3:
				source.setCellularDataEnabled(response.isCellularDataEnabled());
				break;			
			case 15:
				source.setScreenFeedbackSound(response.isScreenFeedbackSound());
				break;			
			case 4:
				source.setAutoDatetime(response.isAutoDatetime());
				break;			
			case 5:
				source.setHourClock24(response.isHourClock24());
				break;			
			default:
				break;
			}
		}else{
			source = null;
		}
		return source;
	}
	
	
	
/**
 * Argument order here is request before response, the reverse of the settings merge. Types 1, 3
 * and 9 copy reply data over the cache; type 2 edits the cached time from the request instead.
 */
public static QLoveCtrlEntity constructQLoveCtrlEntity(QLoveCtrlEntity source,QLoveCtrlEntity requst,QLoveCtrlEntity response){
		if(source == null || requst == null || response == null){
			source = null;
		}else{
			switch (requst.getType()) {
				case 1:
					source.setTimeEntity(response.getTimeEntity());
				break;
				case 2:
					QLoveCtrlEntity.QLoveCtrlTimeEntity timeEntity = source.getTimeEntity();
					// A positive year marks a date change, so only year, month and day are copied;
					// otherwise only hour and minute are. Source must already hold a time entity.
					if(requst.getTimeEntity().getYear()>0){
					timeEntity.setYear(requst.getTimeEntity().getYear());
					timeEntity.setMonth(requst.getTimeEntity().getMonth());
					timeEntity.setDay(requst.getTimeEntity().getDay());
					}else{
					timeEntity.setHour(requst.getTimeEntity().getHour());
					timeEntity.setMinute(requst.getTimeEntity().getMinute());
					}
				break;
				case 3:
					source.setWifiEntity(response.getWifiEntity());
					source.setAvailableWifiEntitis(response.getAvailableWifiEntitis());
				break;
				case 9:
					source.setDiscoverBlueThoothEntitis(response.getDiscoverBlueThoothEntitis());
				break;
				case 7:
					source.setPairsBlueToothEntitis(response.getDiscoverBlueThoothEntitis());
				break;
			}
		}
		return source;
	}

	
}

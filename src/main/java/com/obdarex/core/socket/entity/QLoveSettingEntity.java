/*
 * Holds one snapshot of device settings: display, sound, clock, data and call-firewall flags, plus
 * two keyed lists of favorite apps and locations. It moves that snapshot between a JSON object and
 * an Android Parcel. The JSON constructor reads the scalar settings with opt* defaults and turns
 * each member of the favorite_apps and locations maps into a nested entity that keeps the member
 * name as its key. writeToParcel and readFromParcel must list fields in exactly the same order,
 * and CREATOR routes unparcelling through the Parcel constructor. Each nested entity can encode
 * itself back into a JSON value object, returning null when its identifying text is empty.
 */
package com.obdarex.core.socket.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obdarex.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QLoveSettingEntity implements Parcelable {
    public QLoveSettingEntity() {

    }

    /**
     * Both lists start empty so the JSON and Parcel constructors can append to them directly; the
     * list setters replace the reference rather than copying the given list.
     */
    private List<SocketFavoriteAppEntity> apps = new ArrayList<>();
    private List<SocketLocationEntity> locations = new ArrayList<>();
    private boolean cellularDataEnabled;
    private boolean autoDatetime;
    private boolean hourClock24;
    private int brightness;
    private boolean autoBrightness;
    private boolean standbyModeClockEnabled;
    private int soundVolume;
    private int mediaSoundVolume;
    private int notifySoundVolume;
    private int bellSoundVolume;
    private boolean fixedVolumeLevel;
    private boolean screenFeedbackSound;
    private boolean telFirewallEnabled;
    /**
     * Stored as the raw int from tel_firewall_mode; no range is checked here.
     */
    private int telFirewallMode;
    /**
     * type, isOnline and id are never read from JSON, so they keep their Java defaults (0, false,
     * 0) until a setter runs; of the three, only id is written to and read from the parcel.
     */
    private int type;
    private boolean isOnline;
    private long id;

    /**
     * Field initializers run before this body, so readFromParcel appends into the two fresh empty
     * lists.
     */
    public QLoveSettingEntity(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Every key is optional: a missing boolean becomes false and a missing int becomes 0, so an
     * empty JSON object yields an all-default settings object with empty lists.
     */
    public QLoveSettingEntity(JSONObject jsonObj) {
        cellularDataEnabled = jsonObj.optBoolean("cellular_data_enabled");
        autoDatetime = jsonObj.optBoolean("auto_datetime");
        hourClock24 = jsonObj.optBoolean("hour_clock24");
        brightness = jsonObj.optInt("brightness");
        autoBrightness = jsonObj.optBoolean("auto_brightness");
        standbyModeClockEnabled = jsonObj.optBoolean("standby_mode_clock_enabled");
        soundVolume = jsonObj.optInt("sound_volume");
        mediaSoundVolume = jsonObj.optInt("media_sound_volume");
        notifySoundVolume = jsonObj.optInt("notify_sound_volume");
        bellSoundVolume = jsonObj.optInt("bell_sound_volume");
        telFirewallMode = jsonObj.optInt("tel_firewall_mode");
        fixedVolumeLevel = jsonObj.optBoolean("fixed_volume_level");
        screenFeedbackSound = jsonObj.optBoolean("screen_feedback_sound");
        telFirewallEnabled = jsonObj.optBoolean("tel_firewall_enabled");
        // favorite_apps is a JSON object, not an array, and its member names become entity keys.
        // Each member whose value is itself an object becomes one entity; members with non-object
        // values are silently skipped. For example {"2":{"package_name":"p"},"x":5} adds a single
        // entry with key "2".
        JSONObject appsObject = jsonObj.optJSONObject("favorite_apps");
        if (null != appsObject) {
            Iterator<String> keys = appsObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject valueObj = appsObject.optJSONObject(key);
                if (null != valueObj) {
                    apps.add(new SocketFavoriteAppEntity(valueObj, key));
                }
            }
        }
        // Same walk as favorite_apps; each location key comes from the member name, not from the
        // id field inside its value.
        JSONObject locationObject = jsonObj.optJSONObject("locations");
        if (null != locationObject) {
            Iterator<String> keys = locationObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject valueObj = locationObject.optJSONObject(key);
                if (null != valueObj) {
                    locations.add(new SocketLocationEntity(valueObj, key));
                }
            }
        }
    }

    /**
     * 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format. readFromParcel must consume the same sequence: the two
     * lists, then the booleans as single 1/0 bytes with the ints interleaved, then id. Any
     * mismatch shifts every later field. writeList writes each element through that element's own
     * writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.apps);
        dest.writeList(this.locations);
        dest.writeByte((byte) (this.cellularDataEnabled ? 1 : 0));
        dest.writeByte((byte) (this.autoDatetime ? 1 : 0));
        dest.writeByte((byte) (this.hourClock24 ? 1 : 0));
        dest.writeInt(this.brightness);
        dest.writeByte((byte) (this.autoBrightness ? 1 : 0));
        dest.writeByte((byte) (this.standbyModeClockEnabled ? 1 : 0));
        dest.writeInt(this.soundVolume);
        dest.writeInt(this.mediaSoundVolume);
        dest.writeInt(this.notifySoundVolume);
        dest.writeInt(this.bellSoundVolume);
        dest.writeInt(this.telFirewallMode);
        dest.writeByte((byte) (this.fixedVolumeLevel ? 1 : 0));
        dest.writeByte((byte) (this.screenFeedbackSound ? 1 : 0));
        dest.writeByte((byte) (this.telFirewallEnabled ? 1 : 0));
        dest.writeLong(this.id);
    }

    /**
     * readList appends to whatever the lists already hold, so calling this on a filled instance
     * keeps the old entries alongside the parcelled ones. A boolean reads true only for byte 1,
     * which matches the 1/0 written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        // The class loaders let the Parcel resolve the nested Parcelable classes recorded in the
        // stream.
        source.readList(this.apps, SocketFavoriteAppEntity.class.getClassLoader());
        source.readList(this.locations, SocketLocationEntity.class.getClassLoader());
        this.cellularDataEnabled = source.readByte() == 1;
        this.autoDatetime = source.readByte() == 1;
        this.hourClock24 = source.readByte() == 1;
        this.brightness = source.readInt();
        this.autoBrightness = source.readByte() == 1;
        this.standbyModeClockEnabled = source.readByte() == 1;
        this.soundVolume = source.readInt();
        this.mediaSoundVolume = source.readInt();
        this.notifySoundVolume = source.readInt();
        this.bellSoundVolume = source.readInt();
        this.telFirewallMode = source.readInt();
        this.fixedVolumeLevel = source.readByte() == 1;
        this.screenFeedbackSound = source.readByte() == 1;
        this.telFirewallEnabled = source.readByte() == 1;
        this.id = source.readLong();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray
     * supports creating typed arrays.
     */
    public static final Creator<QLoveSettingEntity> CREATOR = new Creator<QLoveSettingEntity>() {
        @Override
        public QLoveSettingEntity[] newArray(int size) {
            return new QLoveSettingEntity[size];
        }

        @Override
        public QLoveSettingEntity createFromParcel(Parcel source) {
            return new QLoveSettingEntity(source);
        }
    };

    /**
     * Returns the live list, so a caller that adds or removes entries changes this object
     * directly.
     */
    public List<SocketFavoriteAppEntity> getApps() {
        return apps;
    }

    public void setApps(List<SocketFavoriteAppEntity> apps) {
        this.apps = apps;
    }

    public List<SocketLocationEntity> getLocations() {
        return locations;
    }

    public void setLocations(List<SocketLocationEntity> locations) {
        this.locations = locations;
    }

    public boolean isCellularDataEnabled() {
        return cellularDataEnabled;
    }

    public void setCellularDataEnabled(boolean cellularDataEnabled) {
        this.cellularDataEnabled = cellularDataEnabled;
    }

    public boolean isAutoDatetime() {
        return autoDatetime;
    }

    public void setAutoDatetime(boolean autoDatetime) {
        this.autoDatetime = autoDatetime;
    }

    public boolean isHourClock24() {
        return hourClock24;
    }

    public void setHourClock24(boolean hourClock24) {
        this.hourClock24 = hourClock24;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public boolean isAutoBrightness() {
        return autoBrightness;
    }

    public void setAutoBrightness(boolean autoBrightness) {
        this.autoBrightness = autoBrightness;
    }

    public boolean isStandbyModeClockEnabled() {
        return standbyModeClockEnabled;
    }

    public void setStandbyModeClockEnabled(boolean standbyModeClockEnabled) {
        this.standbyModeClockEnabled = standbyModeClockEnabled;
    }

    public int getSoundVolume() {
        return soundVolume;
    }

    public void setSoundVolume(int soundVolume) {
        this.soundVolume = soundVolume;
    }

    public int getMediaSoundVolume() {
        return mediaSoundVolume;
    }

    public void setMediaSoundVolume(int mediaSoundVolume) {
        this.mediaSoundVolume = mediaSoundVolume;
    }

    public int getNotifySoundVolume() {
        return notifySoundVolume;
    }

    public void setNotifySoundVolume(int notifySoundVolume) {
        this.notifySoundVolume = notifySoundVolume;
    }

    public int getBellSoundVolume() {
        return bellSoundVolume;
    }

    public void setBellSoundVolume(int bellSoundVolume) {
        this.bellSoundVolume = bellSoundVolume;
    }

    public int getTelFirewallMode() {
        return telFirewallMode;
    }

    public void setTelFirewallMode(int telFirewallMode) {
        this.telFirewallMode = telFirewallMode;
    }

    public boolean isFixedVolumeLevel() {
        return fixedVolumeLevel;
    }

    public boolean isScreenFeedbackSound() {
        return screenFeedbackSound;
    }

    public void setFixedVolumeLevel(boolean fixedVolumeLevel) {
        this.fixedVolumeLevel = fixedVolumeLevel;
    }

    public void setScreenFeedbackSound(boolean screenFeedbackSound) {
        this.screenFeedbackSound = screenFeedbackSound;
    }

    public boolean isTelFirewallEnabled() {
        return telFirewallEnabled;
    }

    public void setTelFirewallEnabled(boolean telFirewallEnabled) {
        this.telFirewallEnabled = telFirewallEnabled;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * For logging; the lists print through the nested entities' toString.
     */
    @Override
    public String toString() {
        return "QLoveSettingEntity{" +
                "apps=" + apps +
                ", locations=" + locations +
                ", cellularDataEnabled=" + cellularDataEnabled +
                ", autoDatetime=" + autoDatetime +
                ", hourClock24=" + hourClock24 +
                ", brightness=" + brightness +
                ", autoBrightness=" + autoBrightness +
                ", standbyModeClockEnabled=" + standbyModeClockEnabled +
                ", soundVolume=" + soundVolume +
                ", fixedVolumeLevel=" + fixedVolumeLevel +
                ", screenFeedbackSound=" + screenFeedbackSound +
                ", telFirewallEnabled=" + telFirewallEnabled +
                ", telFirewallMode=" + telFirewallMode +
				", type=" + type +
                ", isOnline=" + isOnline +
                ", id=" + id +
                ", mediaSoundVolume=" + mediaSoundVolume +
                ", notifySoundVolume=" + notifySoundVolume +
                ", bellSoundVolume=" + bellSoundVolume +
                '}';
    }

    /**
     * One favorite app entry. The enclosing JSON member name is kept in key, while package_name
     * and main_class come from the value object.
     */
    public static class SocketFavoriteAppEntity implements Parcelable {
        private String packageName;
        private String mainClass;
        /**
         * "-1" stays the key for entries made with the no-argument constructor until setKey is
         * called; the JSON constructor always overwrites it.
         */
        private String key = "-1";

        @Override
        public String toString() {
            return "SocketFavoriteAppEntity{" +
                    "packageName='" + packageName + '\'' +
                    ", mainClass='" + mainClass + '\'' +
                    ", key='" + key + '\'' +
                    '}';
        }

        public SocketFavoriteAppEntity() {

        }

        /**
         * Reads the three strings in the same order writeToParcel writes them.
         */
        protected SocketFavoriteAppEntity(Parcel in) {
            packageName = in.readString();
            mainClass = in.readString();
            key = in.readString();
        }

        /**
         * QLoveSettingEntity's readList relies on this creator to rebuild each app entry.
         */
        public static final Creator<SocketFavoriteAppEntity> CREATOR = new Creator<SocketFavoriteAppEntity>() {
            @Override
            public SocketFavoriteAppEntity createFromParcel(Parcel in) {
                return new SocketFavoriteAppEntity(in);
            }

            @Override
            public SocketFavoriteAppEntity[] newArray(int size) {
                return new SocketFavoriteAppEntity[size];
            }
        };

        public SocketFavoriteAppEntity(JSONObject jsonObj, String key) {
            this.key = key;
            packageName = JsonUtils.jsonObjOptString(jsonObj, "package_name");
            mainClass = JsonUtils.jsonObjOptString(jsonObj, "main_class");
        }

        /**
         * Returns null when both packageName and mainClass are empty. Otherwise both are put, and
         * a null field is simply absent, because JSONObject.put removes the name when the value is
         * null. Example: packageName "a" with mainClass null gives {"package_name":"a"}. key is
         * not included; it belongs to the enclosing map.
         */
        public JSONObject encode() {
            JSONObject valueObj = null;
            if (!TextUtils.isEmpty(packageName) || !TextUtils.isEmpty(mainClass)) {
                valueObj = new JSONObject();
                try {
                    valueObj.put("package_name", packageName);
                    valueObj.put("main_class", mainClass);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return valueObj;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getMainClass() {
            return mainClass;
        }

        public void setMainClass(String mainClass) {
            this.mainClass = mainClass;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must match the Parcel constructor: packageName, mainClass, key.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(packageName);
            dest.writeString(mainClass);
            dest.writeString(key);
        }
    }

    /**
     * One location entry. As with the app entry, the enclosing JSON member name is kept in key,
     * separate from the id field inside the value.
     */
    public static class SocketLocationEntity implements Parcelable {
        private String id;
        private String name;
        /**
         * Unlike SocketFavoriteAppEntity.key, this has no default and stays null for entries made
         * with the no-argument constructor.
         */
        private String key;

        @Override
        public String toString() {
            return "SocketLocationEntity{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", key='" + key + '\'' +
                    '}';
        }

        public SocketLocationEntity() {

        }

        protected SocketLocationEntity(Parcel in) {
            id = in.readString();
            name = in.readString();
            key = in.readString();
        }

        public static final Creator<SocketLocationEntity> CREATOR = new Creator<SocketLocationEntity>() {
            @Override
            public SocketLocationEntity createFromParcel(Parcel in) {
                return new SocketLocationEntity(in);
            }

            @Override
            public SocketLocationEntity[] newArray(int size) {
                return new SocketLocationEntity[size];
            }
        };

        /**
         * Package-private, so only code in this package, such as the QLoveSettingEntity JSON
         * constructor, can build locations from JSON.
         */
        SocketLocationEntity(JSONObject jsonObj, String key) {
            this.key = key;
            id = JsonUtils.jsonObjOptString(jsonObj, "id");
            name = JsonUtils.jsonObjOptString(jsonObj, "name");
        }

        /**
         * Only name decides whether anything is encoded. An empty or null name returns null even
         * if id is set, and a set name with a null id yields the name member alone. key is left
         * out because it belongs to the enclosing map.
         */
        public JSONObject encode() {
            JSONObject valueObj = null;
            if (!TextUtils.isEmpty(name)) {
                valueObj = new JSONObject();
                try {
                    valueObj.put("id", id);
                    valueObj.put("name", name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return valueObj;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same order as the Parcel constructor: id, name, key.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.key);
        }
    }
}

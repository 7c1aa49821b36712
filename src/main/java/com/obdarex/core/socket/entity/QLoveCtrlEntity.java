/*
 * Models a control-state snapshot made of a clock time, the connected Wi-Fi network, a single
 * Bluetooth device and lists of available Wi-Fi networks and paired and discovered Bluetooth
 * devices. The snapshot can be built from a JSON object or carried through a Parcel. The JSON
 * constructor fills only the parts whose keys are present and leaves the rest null. The nested
 * time, Wi-Fi and Bluetooth classes each parse their own JSON, and the time and Wi-Fi classes can
 * encode back to JSON for sending. Every class writes its parcel fields in one fixed order and
 * reads them back in that same order, so the writer and reader of a class must change together.
 */
package com.obdarex.core.socket.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdarex.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QLoveCtrlEntity implements Parcelable {

    private QLoveCtrlTimeEntity timeEntity;

    private QLoveCtrlWifiEntity wifiEntity;

    /**
     * Set only through setId; neither the JSON constructor nor the parcel methods touch id.
     */
    private long id;

    /**
     * Set only through setType; neither the JSON constructor nor the parcel methods touch type.
     */
    private int type;

    private QLoveCtrlBlueToothEntity blueToothEntity;

    /**
     * 可用Wifi列表
     */
    private List<QLoveCtrlWifiEntity> availableWifiEntitis;

    /**
     * 已配对的蓝牙列表
     */
    private List<QLoveCtrlBlueToothEntity> pairsBlueToothEntitis;

    /**
     * 搜索到的蓝牙列表
     */
    private List<QLoveCtrlBlueToothEntity> discoverBlueThoothEntitis;

    public QLoveCtrlEntity() {
    }

    public QLoveCtrlEntity(Parcel source) {
        this();
        this.readFromParcel(source);
    }

    /**
     * Parses a received JSON object section by section, and any section whose key is missing stays
     * null. pairsBlueToothEntitis and blueToothEntity are never filled here.
     */
    public QLoveCtrlEntity(JSONObject jsonObject) {

        // The time is read straight from the top-level object, not from a nested object. Either a
        // "Y" or an "h" key is enough to build it, so {"h":5} gives a time entity whose other
        // fields come out as 0.
        if (jsonObject.has("Y") || jsonObject.has("h")) {
            setTimeEntity(new QLoveCtrlTimeEntity(jsonObject));
        }
        if (jsonObject.optJSONObject("connected") != null) {
            setWifiEntity(new QLoveCtrlWifiEntity(jsonObject.optJSONObject("connected")));
        } else {
            // Leaves the field null when "connected" is missing or is not a JSON object.
            wifiEntity = null;
        }

        // A missing or empty "available" array leaves availableWifiEntitis null rather than an
        // empty list, so readers must check for null.
        JSONArray wifis = jsonObject.optJSONArray("available");
        if (wifis != null && wifis.length() > 0) {
            List<QLoveCtrlWifiEntity> wifiEntities = new ArrayList<>(wifis.length());
            for (int i = 0; i < wifis.length(); i++) {
                // optJSONObject returns null for an element that is not an object. The Wi-Fi
                // constructor then keeps its default fields, and that entry is still added to the
                // list.
                QLoveCtrlWifiEntity entity = new QLoveCtrlWifiEntity(wifis.optJSONObject(i));
                if (entity != null) {
                    wifiEntities.add(entity);
                }
            }

            setAvailableWifiEntitis(wifiEntities);
        }
        // The "bluetooths" array fills only the discovered-device list, and a missing or empty
        // array leaves that list null.
        JSONArray array = jsonObject.optJSONArray("bluetooths");
        if (array != null && array.length() > 0) {
            List<QLoveCtrlBlueToothEntity> blueToothEntities = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                QLoveCtrlBlueToothEntity entity = new QLoveCtrlBlueToothEntity(array.optJSONObject(i));
                if (entity != null) {
                    blueToothEntities.add(entity);
                }
            }

            setDiscoverBlueThoothEntitis(blueToothEntities);
        }
    }

    public QLoveCtrlTimeEntity getTimeEntity() {
        return timeEntity;
    }

    public void setTimeEntity(QLoveCtrlTimeEntity timeEntity) {
        this.timeEntity = timeEntity;
    }

    public QLoveCtrlWifiEntity getWifiEntity() {
        return wifiEntity;
    }

    public void setWifiEntity(QLoveCtrlWifiEntity wifiEntity) {
        this.wifiEntity = wifiEntity;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public QLoveCtrlBlueToothEntity getBlueToothEntity() {
        return blueToothEntity;
    }

    public void setBlueToothEntity(QLoveCtrlBlueToothEntity blueToothEntity) {
        this.blueToothEntity = blueToothEntity;
    }

    public List<QLoveCtrlWifiEntity> getAvailableWifiEntitis() {
        return availableWifiEntitis;
    }

    public void setAvailableWifiEntitis(List<QLoveCtrlWifiEntity> availableWifiEntitis) {
        this.availableWifiEntitis = availableWifiEntitis;
    }

    public List<QLoveCtrlBlueToothEntity> getPairsBlueToothEntitis() {
        return pairsBlueToothEntitis;
    }

    public void setPairsBlueToothEntitis(List<QLoveCtrlBlueToothEntity> pairsBlueToothEntitis) {
        this.pairsBlueToothEntitis = pairsBlueToothEntitis;
    }

    public List<QLoveCtrlBlueToothEntity> getDiscoverBlueThoothEntitis() {
        return discoverBlueThoothEntitis;
    }

    public void setDiscoverBlueThoothEntitis(List<QLoveCtrlBlueToothEntity> discoverBlueThoothEntitis) {
        this.discoverBlueThoothEntitis = discoverBlueThoothEntitis;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Must mirror writeToParcel exactly: three lists first, then the time, Wi-Fi and Bluetooth
     * parcelables. A list written as null is read back as null. Each element is rebuilt through
     * its class's CREATOR using the class loader passed here.
     */
    public void readFromParcel(Parcel in) {
        availableWifiEntitis = in.readArrayList(QLoveCtrlWifiEntity.class.getClassLoader());
        pairsBlueToothEntitis = in.readArrayList(QLoveCtrlBlueToothEntity.class.getClassLoader());
        discoverBlueThoothEntitis = in.readArrayList(QLoveCtrlBlueToothEntity.class.getClassLoader());
        timeEntity = in.readParcelable(QLoveCtrlTimeEntity.class.getClassLoader());
        wifiEntity = in.readParcelable(QLoveCtrlWifiEntity.class.getClassLoader());
        blueToothEntity = in.readParcelable(QLoveCtrlBlueToothEntity.class.getClassLoader());
    }

    public static final Creator<QLoveCtrlEntity> CREATOR = new Creator<QLoveCtrlEntity>() {
        @Override
        public QLoveCtrlEntity createFromParcel(Parcel in) {
            return new QLoveCtrlEntity(in);
        }

        @Override
        public QLoveCtrlEntity[] newArray(int size) {
            return new QLoveCtrlEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that readFromParcel depends on. Only the
        // three lists and three nested objects are written.
        dest.writeList(availableWifiEntitis);
        dest.writeList(pairsBlueToothEntitis);
        dest.writeList(discoverBlueThoothEntitis);
        dest.writeParcelable(timeEntity, flags);
        dest.writeParcelable(wifiEntity, flags);
        dest.writeParcelable(blueToothEntity, flags);
    }

    /**
     * Holds a clock time in which -1 marks a field as unset. A default-constructed instance
     * therefore encodes to an empty JSON object.
     */
    public static class QLoveCtrlTimeEntity implements Parcelable {

        private int year = -1;

        private int month = -1;

        private int day = -1;

        private int hour = -1;

        private int minute = -1;

        public QLoveCtrlTimeEntity() {
        }

        /**
         * Reads the five ints in the order writeToParcel writes them: year, month, day, hour,
         * minute.
         */
        protected QLoveCtrlTimeEntity(Parcel in) {
            year = in.readInt();
            month = in.readInt();
            day = in.readInt();
            hour = in.readInt();
            minute = in.readInt();
        }

        /**
         * optInt returns 0 for an absent key, so fields built here are 0 rather than -1 when their
         * key is missing. encode then emits them as 0 instead of omitting them.
         */
        public QLoveCtrlTimeEntity(JSONObject object) {
            year = object.optInt("Y");
            month = object.optInt("M");
            day = object.optInt("D");
            hour = object.optInt("h");
            minute = object.optInt("m");
        }


        /**
         * 序列化当前对象为JSONObject
         */
        public JSONObject encode() {
            // Emits only the fields that are 0 or greater. For example, hour 8 and minute 30 with
            // the other fields left at -1 encode to {"h":8,"m":30}.
            JSONObject timeObject = new JSONObject();
            try {
                if (year > -1) {
                    timeObject.put("Y", year);
                }
                if (month > -1) {
                    timeObject.put("M", month);
                }
                if (day > -1) {
                    timeObject.put("D", day);
                }
                if (hour > -1) {
                    timeObject.put("h", hour);
                }
                if (minute > -1) {
                    timeObject.put("m", minute);
                }

            } catch (JSONException e) {
                // On failure the stack trace is printed and the object built so far is still
                // returned.
                e.printStackTrace();
            }
            return timeObject;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(year);
            dest.writeInt(month);
            dest.writeInt(day);
            dest.writeInt(hour);
            dest.writeInt(minute);
        }

        @Override
        public String toString() {
            return "QLoveCtrlTimeEntity{" +
                    "year=" + year +
                    ", month=" + month +
                    ", day=" + day +
                    ", hour=" + hour +
                    ", minute=" + minute +
                    '}';
        }

        public static final Creator<QLoveCtrlTimeEntity> CREATOR = new Creator<QLoveCtrlTimeEntity>() {
            @Override
            public QLoveCtrlTimeEntity createFromParcel(Parcel in) {
                return new QLoveCtrlTimeEntity(in);
            }

            @Override
            public QLoveCtrlTimeEntity[] newArray(int size) {
                return new QLoveCtrlTimeEntity[size];
            }
        };
    }


    /**
     * Describes one Wi-Fi network as reported in the JSON, including whether it is connected or
     * remembered. Its password is carried along for encode.
     */
    public static class QLoveCtrlWifiEntity implements Parcelable {
        private String ssid;
        private String capabilities;
        private int level;
        private boolean connected;
        private boolean remembered;
        private String passwd;

        @Override
        public String toString() {
            return "QLoveCtrlWifiEntity{" +
                    "ssid='" + ssid + '\'' +
                    ", capabilities='" + capabilities + '\'' +
                    ", level=" + level +
                    ", connected=" + connected +
                    ", remembered=" + remembered +
                    ", passwd='" + passwd + '\'' +
                    '}';
        }

        public QLoveCtrlWifiEntity() {
        }

        /**
         * A null object leaves every field at its Java default: null strings, level 0 and both
         * flags false. Missing boolean keys also read as false, and a missing level reads as 0.
         */
        public QLoveCtrlWifiEntity(JSONObject object) {
            if (object != null) {
                ssid = object.optString("ssid");
                capabilities = JsonUtils.jsonObjOptString(object, "capabilities");
                level = object.optInt("level");
                connected = object.optBoolean("connected");
                remembered = object.optBoolean("remembered");
                passwd = JsonUtils.jsonObjOptString(object, "passwd");
            }
        }

        /**
         * The two booleans arrive as bytes, and any nonzero byte is read as true. The field order
         * matches writeToParcel.
         */
        protected QLoveCtrlWifiEntity(Parcel in) {
            ssid = in.readString();
            capabilities = in.readString();
            level = in.readInt();
            connected = in.readByte() != 0;
            remembered = in.readByte() != 0;
            passwd = in.readString();
        }

        /**
         * 序列化当前对象为JSONObject
         */
        public JSONObject encode() {
            // Only ssid and passwd are sent back, and the other fields are dropped. With org.json,
            // putting a null value removes the key, so a null passwd leaves no "passwd" entry.
            JSONObject wifiObject = new JSONObject();
            try {
                wifiObject.put("ssid", ssid);
                wifiObject.put("passwd", passwd);
            } catch (JSONException e) {
                // On failure the stack trace is printed and whatever was added before the failure
                // is returned.
                e.printStackTrace();
            }
            return wifiObject;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getCapabilities() {
            return capabilities;
        }

        public void setCapabilities(String capabilities) {
            this.capabilities = capabilities;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isConnected() {
            return connected;
        }

        public void setConnected(boolean connected) {
            this.connected = connected;
        }

        public boolean isRemembered() {
            return remembered;
        }

        public void setRemembered(boolean remembered) {
            this.remembered = remembered;
        }

        public String getPasswd() {
            return passwd;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ssid);
            dest.writeString(capabilities);
            dest.writeInt(level);
            // Stores each boolean as byte 1 or 0 because the parcel constructor reads these two
            // fields with readByte.
            dest.writeByte((byte) (connected ? 1 : 0));
            dest.writeByte((byte) (remembered ? 1 : 0));
            dest.writeString(passwd);
        }

        public static final Creator<QLoveCtrlWifiEntity> CREATOR = new Creator<QLoveCtrlWifiEntity>() {
            @Override
            public QLoveCtrlWifiEntity createFromParcel(Parcel in) {
                return new QLoveCtrlWifiEntity(in);
            }

            @Override
            public QLoveCtrlWifiEntity[] newArray(int size) {
                return new QLoveCtrlWifiEntity[size];
            }
        };
    }

    /**
     * Describes one Bluetooth device by MAC address, name, type and UUID. All four are kept as
     * strings, even the type.
     */
    public static class QLoveCtrlBlueToothEntity implements Parcelable {
        private String macAddress;
        private String name;
        private String type;
        private String uuid;

        public QLoveCtrlBlueToothEntity() {
        }

        /**
         * A null object, which is what a non-object element of the "bluetooths" array produces,
         * leaves all four fields null. The entity is still added to the list.
         */
        public QLoveCtrlBlueToothEntity(JSONObject object) {
            if (object != null) {
                macAddress = JsonUtils.jsonObjOptString(object, "mac_address");
                name = JsonUtils.jsonObjOptString(object, "name");
                type = JsonUtils.jsonObjOptString(object, "type");
                uuid = JsonUtils.jsonObjOptString(object, "uuid");
            }
        }

        /**
         * Reads the four strings in the order writeToParcel writes them: MAC address, name, type,
         * uuid.
         */
        protected QLoveCtrlBlueToothEntity(Parcel in) {
            macAddress = in.readString();
            name = in.readString();
            type = in.readString();
            uuid = in.readString();
        }

        /**
         * Used by readArrayList and readParcelable in the outer class to rebuild Bluetooth
         * entries.
         */
        public static final Creator<QLoveCtrlBlueToothEntity> CREATOR = new Creator<QLoveCtrlBlueToothEntity>() {
            @Override
            public QLoveCtrlBlueToothEntity createFromParcel(Parcel in) {
                return new QLoveCtrlBlueToothEntity(in);
            }

            @Override
            public QLoveCtrlBlueToothEntity[] newArray(int size) {
                return new QLoveCtrlBlueToothEntity[size];
            }
        };

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these four writes must stay in step with the parcel constructor above.
            dest.writeString(macAddress);
            dest.writeString(name);
            dest.writeString(type);
            dest.writeString(uuid);
        }
    }

}

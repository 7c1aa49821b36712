/*
 * Lazily created singleton that holds device and client details, filled in by callers through
 * plain setters and read back through the getters.
 */
package com.obdarex.core;

public class CoreLib {
    private  CoreLib(){}
    private static CoreLib sInstance = null;

    /**
     * The constructor is private, so this is the only way to get an instance; the first call
     * creates it.
     */
    public static CoreLib getInstance(){
        if(sInstance == null){
            sInstance = new CoreLib();
        }
        return sInstance;
    }

    private String deviceId;//设备号
    private String clientVerison;//版本
    private String appChannel;
    private String deviceType;
    /**
     * Reads as 0 until setGwVersion is called, just as the String fields read as null until set.
     */
    private int gwVersion;//gw版本

    public int getGwVersion(){
        return gwVersion;
    }

    public void setGwVersion(int version){
        gwVersion = version;
    }


    public  String getDeviceId(){
        return deviceId;
    }

    public  void setDeviceId(String id){
        deviceId = id;
    }

    public  String getClientVerison(){
        return clientVerison;
    }

    public  void setClientVerison(String v){
        clientVerison = v;
    }


    public  String getAppChannel(){
        return appChannel;
    }

    public  void setAppChannel(String v){
        appChannel = v;
    }

    public  String getDeviceType(){
        return deviceType;
    }

    public  void setDeviceType(String v){
        deviceType = v;
    }

}

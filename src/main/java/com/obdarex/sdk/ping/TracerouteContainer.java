package com.obdarex.sdk.ping;

/**
 * One traceroute hop: the answering host's name and address, the time in ms and whether it
 * answered.
 */
public class TracerouteContainer {
    private String hostname;
    private String ip;
    private float ms;
    private boolean isSuccessful;

    public TracerouteContainer(String hostname, String ip, float ms, boolean isSuccessful) {
        this.hostname = hostname;
        this.ip = ip;
        this.ms = ms;
        this.isSuccessful = isSuccessful;
    }

    public String getHostname() {
        return hostname;
    }

    /**
     * hostname is the only field that can change after construction; ip, ms and isSuccessful stay
     * as constructed.
     */
    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getIp() {
        return ip;
    }

    public float getMs() {
        return ms;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }
}

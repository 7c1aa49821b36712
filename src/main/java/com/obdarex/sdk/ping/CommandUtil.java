package com.obdarex.sdk.ping;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs shell commands for the network report and reads their output.
 */
public class CommandUtil {

    /**
     * Group 1 is the text inside the parentheses on ping's header line.
     */
    private static final Pattern PING_IP = Pattern.compile("^PING \\S+ \\(([^)]+)\\)");
    private static final Pattern PING_COUNTS = Pattern.compile(
            "(\\d+) packets transmitted, (\\d+) (?:packets )?received.*?([\\d.]+)% packet loss");
    private static final Pattern PING_RTT = Pattern.compile(
            "= ([\\d.]+)/([\\d.]+)/([\\d.]+)");
    /**
     * Takes the last bracketed group on a line, which is the value.
     */
    private static final Pattern PROP_VALUE = Pattern.compile("\\[([^\\]]*)\\]\\s*$");

    /**
     * Output lines of the command run by sh; empty when it cannot be run.
     */
    private static String[] run(String... command) {
        StringBuilder sb = new StringBuilder();
        try {
            Process process = Runtime.getRuntime().exec(command);
            // Only standard output is read, and error output is discarded.
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            reader.close();
            process.destroy();
        } catch (Exception e) {
        }
        // Empty output gives no lines rather than one empty string.
        return sb.length() == 0 ? new String[0] : sb.toString().split("\n");
    }

    /**
     * Pings host count times, waiting at most timeout seconds in all, and returns what the output
     * tells: {"host", "ip", "transmitted", "received", "loss" (percent), "min", "avg", "max" (ms)};
     * keys the output lacks are left out.
     */
    public static JSONObject parsePingToJson(int count, int timeout, String host) {
        return parsePing(host, run("ping", "-c", String.valueOf(count), "-w", String.valueOf(timeout), host));
    }

    /**
     * The report entry for host from ping's output lines (see parsePingToJson).
     */
    static JSONObject parsePing(String host, String[] lines) {
        JSONObject json = new JSONObject();
        // Any failure keeps the keys found so far, and the object is returned either way.
        try {
            json.put("host", host);
            for (String line : lines) {
                Matcher m = PING_IP.matcher(line);
                if (m.find()) {
                    json.put("ip", m.group(1));
                }
                m = PING_COUNTS.matcher(line);
                if (m.find()) {
                    json.put("transmitted", Integer.parseInt(m.group(1)));
                    json.put("received", Integer.parseInt(m.group(2)));
                    // Loss stays a string, such as "10" or "0.5", because the pattern allows
                    // decimals.
                    json.put("loss", m.group(3));
                }
                // Only the summary line is searched, so other lines containing "=" never set the
                // times.
                if (line.startsWith("rtt") || line.startsWith("round-trip")) {
                    m = PING_RTT.matcher(line);
                    if (m.find()) {
                        json.put("min", m.group(1));
                        json.put("avg", m.group(2));
                        json.put("max", m.group(3));
                    }
                }
            }
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Runs cmd through sh (e.g. "getprop | grep dhcp.wlan0.dns") and returns the values of the
     * property lines it prints, "[dhcp.wlan0.dns1]: [192.168.1.1]" giving "192.168.1.1".
     */
    public static JSONArray getDnsJson(String cmd) {
        JSONArray array = new JSONArray();
        for (String line : run("sh", "-c", cmd)) {
            Matcher m = PROP_VALUE.matcher(line);
            // Lines with empty brackets, such as an unset property, are skipped.
            if (m.find() && m.group(1).length() > 0) {
                array.put(m.group(1));
            }
        }
        return array;
    }
}

/*
 * Finds a local IP address by walking every network interface, and each address on it, in the
 * order the system lists them, and returns the first match. A SocketException while listing is
 * printed and yields "", the same result as finding no match.
 */
package app.support.common.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class IpUtils {

    /**
     * The device's first address of the asked family that is not a loopback, "" where there is none.
     */
    public static String getIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Loopback addresses are skipped. With useIPv4 false, any address that is not
                    // IPv4 qualifies, so an IPv6 address such as fe80::1 is taken.
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address) == useIPv4) {
                        String host = address.getHostAddress();
                        // An IPv6 address may end with its zone, as in fe80::1%eth0.
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}

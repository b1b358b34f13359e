/*
 * Creates datagram packets from byte arrays, optionally addressed, and datagram sockets, where
 * socket creation may throw SocketException.
 */
package o;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public interface PacketSocketFactory {
    DatagramPacket createPacket(byte[] data);

    DatagramPacket createPacket(byte[] data, InetAddress address);

    DatagramSocket createSocket() throws SocketException;
}

/*
 * Creates UDP sockets and packets for a time query: receive packets span the whole buffer, and
 * send packets go to the given address on a fixed port.
 */
package common

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

class DefaultPacketSocketFactory : PacketSocketFactory {
    @kotlin.jvm.Throws(SocketException::class)
    override fun createSocket(): DatagramSocket = DatagramSocket()

    override fun createReceivePacket(data: ByteArray): DatagramPacket = DatagramPacket(data, data.size)

    // 123 is the NTP port
    override fun createSendPacket(data: ByteArray, address: InetAddress): DatagramPacket = DatagramPacket(data, data.size, address, 123)
}

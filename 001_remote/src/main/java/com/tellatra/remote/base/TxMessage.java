/*
 * Builds one outgoing datagram in a 2048-byte buffer and sends it over UDP. The constructor writes
 * a 16-byte header: command code, the constant 1, destination and sender serial. The write methods
 * then append big-endian fields at a running index, and tx sends the first index bytes. Writing
 * past 2048 bytes throws ArrayIndexOutOfBoundsException.
 */
package com.tellatra.remote.base;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class TxMessage {

  private final int BUFFER_SIZE = 2048;
  private byte[] buffer;
  private int index;
  private InetAddress address;
  private int port;

  /**
   * Logs each message to standard output before building it; dstip must be non-null because
   * getHostAddress is called on it.
   */
  public TxMessage(int cmdCode, int dest, int mySerial, InetAddress dstip, int port) {
    System.out.println("TX: cmd=" + cmdCode + " to dser=" + dest + " (" + dstip.getHostAddress() + ")");
    buffer = new byte[BUFFER_SIZE];
    index = 0;
    address = dstip;
    this.port = port;
    writeInt(cmdCode);
    writeInt(1);
    writeInt(dest);
    writeInt(mySerial);
  }

  public void writeBoolean(boolean b) {
    if (b) {
      buffer[index++] = 1;
    }
    else {
      buffer[index++] = 0;
    }
  }

  public void writeByte(byte i) {
    buffer[index++] = (byte) (i & 0xff);
  }

  public void writeInt(int i) {
    buffer[index++] = (byte) (i >> 24 & 0xff);
    buffer[index++] = (byte) (i >> 16 & 0xff);
    buffer[index++] = (byte) (i >> 8 & 0xff);
    buffer[index++] = (byte) (i & 0xff);
  }

  /**
   * Bytes come from the platform default charset and end with a zero, the terminator
   * RxMessage.getString scans for. A zero inside s would cut the string short on the receiving
   * side.
   */
  public void writeString(String s) {
    byte[] sBytes = s.getBytes();
    for (int j = 0; j < sBytes.length; j++) {
      buffer[index++] = sBytes[j];
    }
    buffer[index++] = 0;
  }

  /**
   * Opens a new socket per call and closes it through try-with-resources, after the optional 50 ms
   * sleep. Any failure, including an interrupted sleep, is printed and swallowed, so callers never
   * see a send error.
   */
  public void tx(boolean addDelay) {
    try (DatagramSocket send_socket = new DatagramSocket()) {
      DatagramPacket send_packet = new DatagramPacket(buffer, index, address, port);
      send_socket.send(send_packet);
      if (addDelay) {
        Thread.sleep(50);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  public void tx() {
    tx(false);
  }
}

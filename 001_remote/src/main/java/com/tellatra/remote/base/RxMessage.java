/*
 * Wraps one received datagram and decodes it. The constructor copies the bytes. Fixed-offset
 * getters read the four big-endian ints of the 16-byte header. The other readers consume the
 * payload in sequence from a shared cursor that starts at 16. Every read goes through byteAt, so
 * reading past the received length yields zeros rather than an exception. Fields must be read in
 * the order they were written.
 */
package com.tellatra.remote.base;

import java.net.InetAddress;

public class RxMessage {

  private byte[] buffer;
  private int length;
  private int index;
  private InetAddress address;

  /**
   * Besides copying the first len bytes, this zeroes inbuffer from len to its end, which changes
   * the caller's array.
   */
  public RxMessage(byte[] inbuffer, int len, InetAddress address) {
    this.address = address;
    buffer = new byte[inbuffer.length];
    System.arraycopy(inbuffer, 0, buffer, 0, len);
    length = len;
    for (int i = len; i < inbuffer.length; i++) {
      inbuffer[i] = 0;
    }
    // payload starts after the 16-byte header
    index = 16;
  }

  public int getLength() {
    return length;
  }

  public byte[] getBuffer() {
    return buffer;
  }

  public int getIndex() {
    return index;
  }

  /**
   * The bounds check uses length, not the buffer size, so bytes beyond the received data read as 0
   * even though buffer is as large as the source array.
   */
  private byte byteAt(int pos) {
    if (pos < 0 || pos >= length) {
      return 0;
    }
    return buffer[pos];
  }

  /**
   * Big-endian: bytes 0x00 0x00 0x01 0x02 give 258. Masking each byte with 0xff stops sign
   * extension.
   */
  private int getInt(int paramIndex) {
    int i = 0;
    i |= (byteAt(paramIndex++) & 0xff) << 24;
    i |= (byteAt(paramIndex++) & 0xff) << 16;
    i |= (byteAt(paramIndex++) & 0xff) << 8;
    i |= (byteAt(paramIndex++) & 0xff);
    return i;
  }

  public int getCmdCode() {
    return getInt(0);
  }

  public int getDestCode() {
    return getInt(4);
  }

  public int getDeskSerial() {
    return getInt(8);
  }

  public int getRemoteSerial() {
    return getInt(12);
  }

  /**
   * Reads an int at an offset inside the payload without moving the cursor; peakInt(4) reads bytes
   * 20 to 23.
   */
  public int peakInt(int bytePos) {
    return getInt(16 + bytePos);
  }

  /**
   * byteAt returns a signed byte, so 0x80 to 0xFF are negative and read as false; only 1 to 127
   * read as true.
   */
  public boolean getBoolean() {
    return byteAt(index++) > 0;
  }

  /**
   * Sign-extended: the byte 0xFF returns -1.
   */
  public int getByte() {
    return byteAt(index++);
  }

  /**
   * The compound assignments narrow to short, so 0xFF 0xFE returns -2, while 0x01 0x02 returns
   * 258.
   */
  public int getShort() {
    short i = 0;
    i |= (byteAt(index++) & 0xff) << 8;
    i |= (byteAt(index++) & 0xff);
    return i;
  }

  public int getInt() {
    int i = 0;
    i |= (byteAt(index++) & 0xff) << 24;
    i |= (byteAt(index++) & 0xff) << 16;
    i |= (byteAt(index++) & 0xff) << 8;
    i |= (byteAt(index++) & 0xff);
    return i;
  }

  /**
   * Scans to the next zero byte or to the received length and decodes with the platform default
   * charset. Without a terminator the cursor ends at length + 1, and later reads return zeros.
   */
  public String getString() {
    int end = index;
    while (end < length && buffer[end] != 0) {
      end++;
    }
    String s = end > index ? new String(buffer, index, end - index) : "";
    // skip past the terminating zero byte
    index = end + 1;
    return s;
  }

  public InetAddress getAddress() {
    return address;
  }
}

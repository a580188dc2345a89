// Stand-in for Minecraft 1.8's PacketBuffer: only the members this project uses.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

/** Packet data on a netty buffer; a string is its UTF-8 length as a VarInt (7 bits a byte, low first), then the bytes. */
public class PacketBuffer {

	private final ByteBuf buf;

	public PacketBuffer(ByteBuf buf) {
		this.buf = buf;
	}

	public PacketBuffer writeString(String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		int length = bytes.length;
		while ((length & ~0x7F) != 0) {
			buf.writeByte(length & 0x7F | 0x80);
			length >>>= 7;
		}
		buf.writeByte(length);
		buf.writeBytes(bytes);
		return this;
	}

	/** Reads a string written by writeString; one longer than maxLength characters is refused. */
	public String readStringFromBuffer(int maxLength) {
		int length = 0;
		for (int shift = 0;; shift += 7) {
			byte b = buf.readByte();
			length |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) {
				break;
			}
		}
		byte[] bytes = new byte[length];
		buf.readBytes(bytes);
		String string = new String(bytes, StandardCharsets.UTF_8);
		if (string.length() > maxLength) {
			throw new IllegalArgumentException("String longer than " + maxLength + " characters");
		}
		return string;
	}
}

package app.wallet.codec;

import websocket.WebSocketException;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class Utf8Codec {
    /**
     * Shared and mutable: a change affects every later decode; REPORT makes bad input raise
     * instead of being replaced.
     */
    public static CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;

    /**
     * UTF8 encode text message into a byte array.
     *
     * @param message  Message.
     */
    public static byte[] encode(String message) {
        try {
            // "UTF8" is an alias every Java runtime supports, so the catch is not expected to run.
            return message.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * UTF8 decode text message from byte buffer payload.
     * The buffer position is restored after decoding.
     *
     * @param payload  Payload buffer.
     */
    public static String decode(ByteBuffer payload) throws WebSocketException {
        // A fresh decoder per call, since CharsetDecoder keeps state and is not thread-safe.
        Charset charsetUTF8 = Charset.forName("UTF8");
        CharsetDecoder decoder = charsetUTF8.newDecoder();
        decoder.onMalformedInput(codingErrorAction);
        decoder.onUnmappableCharacter(codingErrorAction);
        try {
            ((Buffer) payload).mark();
            String text = decoder.decode(payload).toString();
            ((Buffer) payload).reset();
            return text;
        } catch (CharacterCodingException e) {
            // 1007 is the WebSocket close code for payload data inconsistent with the message
            // type.
            throw new WebSocketException(1007, e);
        }
    }
}

// Stand-in for the app's backend (its media files: images, audio, video, made here at run time), which can't be had here.
package backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Files under {@code <base>media/}: {@code image/<name>.png} (a picture drawn from the name),
 * {@code audio/<name>.mp3} (one second of MPEG audio), {@code audio/<name>.wav} (a one-second tone),
 * {@code video/<name>.mp4} (one second of H.264 video with that MPEG audio), and {@code uploads/...} (what the app uploaded).
 */
class Media {
    private static final int MP3_FRAME = 208; // MPEG-1 layer III, 64 kbit/s, 44.1 kHz, mono: 144 * 64000 / 44100
    private static final int MP3_FRAMES = 38; // about one second, 1152 samples each
    private static final int VIDEO_SIZE = 32;
    private static final int VIDEO_FRAMES = 10;

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    void put(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** The file at the path (relative to media/), made on first use; null when there is no such file. */
    byte[] file(String path) {
        String[] parts = path.split("/", 2);
        if (parts.length < 2 || parts[1].isEmpty() || parts[1].contains("..")) return null;
        String name = parts[1].replaceFirst("\\.[^.]*$", "");
        return switch (parts[0]) {
            case "image" -> path.endsWith(".png") ? files.computeIfAbsent(path, p -> png(name)) : null;
            case "audio" -> path.endsWith(".mp3") ? files.computeIfAbsent(path, p -> mp3())
                    : path.endsWith(".wav") ? files.computeIfAbsent(path, p -> wav(name)) : null;
            case "video" -> path.endsWith(".mp4") ? files.computeIfAbsent(path, p -> mp4(name)) : null;
            default -> files.get(path);
        };
    }

    static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".mp3")) return "audio/mpeg";
        if (path.endsWith(".wav")) return "audio/wav";
        if (path.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** A 96x96 picture: a background colour and a lighter disc, both taken from the name. */
    private static byte[] png(String name) {
        int hash = name.hashCode();
        Color background = Color.getHSBColor((hash & 0xff) / 255f, 0.45f, 0.85f);
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(background);
        g.fillRect(0, 0, 96, 96);
        g.setColor(background.brighter());
        int size = 40 + ((hash >>> 8) & 0x1f);
        g.fillOval((96 - size) / 2, (96 - size) / 2, size, size);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** One second of 16-bit mono PCM at 8 kHz: a sine tone whose pitch comes from the name. */
    private static byte[] wav(String name) {
        int rate = 8000;
        double hz = 220 + Math.floorMod(name.hashCode(), 440);
        ByteBuffer b = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate * 2);
        for (int i = 0; i < rate; i++) b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        return b.array();
    }

    /** MPEG-1 layer III frames (64 kbit/s, 44.1 kHz, mono) with empty side information: valid frames that decode to quiet. */
    private static byte[] mp3() {
        byte[] out = new byte[MP3_FRAME * MP3_FRAMES];
        for (int f = 0; f < MP3_FRAMES; f++) {
            int at = f * MP3_FRAME;
            out[at] = (byte) 0xFF;
            out[at + 1] = (byte) 0xFB; // MPEG-1, layer III, no CRC
            out[at + 2] = (byte) 0x50; // 64 kbit/s, 44.1 kHz, no padding
            out[at + 3] = (byte) 0xC0; // mono
        }
        return out;
    }

    /**
     * An MP4 file (ftyp, moov, mdat) with two tracks: ten 32x32 H.264 frames (baseline profile, every macroblock
     * coded as raw I_PCM samples, so no encoder is needed) at 10 frames a second, and the MPEG audio of {@link #mp3()}.
     */
    private static byte[] mp4(String name) {
        byte[] sps = nal(0x67, bits("01000010" + "11000000" + "00001010" + ue(0) + ue(0) + ue(2) + ue(1) + "0"
                + ue(VIDEO_SIZE / 16 - 1) + ue(VIDEO_SIZE / 16 - 1) + "1" + "1" + "0" + "0"));
        byte[] pps = nal(0x68, bits(ue(0) + ue(0) + "0" + "0" + ue(0) + ue(0) + ue(0) + "0" + "00" + se0() + se0() + se0()
                + "0" + "0" + "0"));
        List<byte[]> frames = new ArrayList<>();
        for (int f = 0; f < VIDEO_FRAMES; f++) frames.add(concat(u32(0), frame(name, f)));
        for (byte[] frame : frames) System.arraycopy(u32(frame.length - 4), 0, frame, 0, 4);
        byte[] video = concat(frames.toArray(new byte[0][]));
        byte[] audio = mp3();
        int[] videoSizes = frames.stream().mapToInt(b -> b.length).toArray();
        int[] audioSizes = new int[MP3_FRAMES];
        java.util.Arrays.fill(audioSizes, MP3_FRAME);
        byte[] avcC = box("avcC", new byte[]{1, 66, (byte) 0xC0, 10, (byte) 0xFF, (byte) 0xE1}, u16(sps.length), sps,
                new byte[]{1}, u16(pps.length), pps);
        byte[] avc1 = box("avc1", new byte[6], u16(1), new byte[16], u16(VIDEO_SIZE), u16(VIDEO_SIZE), u32(0x00480000),
                u32(0x00480000), u32(0), u16(1), new byte[32], u16(0x18), u16(0xFFFF), avcC);
        byte[] mp3 = box(".mp3", new byte[6], u16(1), new byte[8], u16(1), u16(16), u16(0), u16(0), u32(44100 << 16));
        byte[] ftyp = box("ftyp", ascii("isom"), u32(512), ascii("isom"), ascii("avc1"), ascii("mp41"));
        // Chunk offsets depend on the size of moov, which holds them: build once to measure, then for real.
        byte[] moov = null;
        int offset = 0;
        for (int pass = 0; pass < 2; pass++) {
            moov = box("moov", box("mvhd", u32(0), u32(0), u32(0), u32(1000), u32(1000), u32(0x00010000), u16(0x0100),
                            new byte[10], matrix(), new byte[24], u32(3)),
                    track(1, "vide", VIDEO_FRAMES, 1, videoSizes, offset, avc1, 1000,
                            box("vmhd", u32(1), new byte[8]), u32(VIDEO_SIZE << 16), u32(VIDEO_SIZE << 16)),
                    track(2, "soun", 44100, 1152, audioSizes, offset + video.length, mp3, MP3_FRAMES * 1152 * 1000 / 44100,
                            box("smhd", u32(0), u32(0)), u32(0), u32(0)));
            offset = ftyp.length + moov.length + 8;
        }
        return concat(ftyp, moov, box("mdat", video, audio));
    }

    private static byte[] track(int id, String handler, int timescale, int delta, int[] sizes, int offset, byte[] entry,
                                int movieDuration, byte[] mediaHeader, byte[] width, byte[] height) {
        byte[] sizeTable = new byte[0];
        for (int size : sizes) sizeTable = concat(sizeTable, u32(size));
        byte[] stbl = box("stbl", box("stsd", u32(0), u32(1), entry), box("stts", u32(0), u32(1), u32(sizes.length), u32(delta)),
                box("stsc", u32(0), u32(1), u32(1), u32(sizes.length), u32(1)), box("stsz", u32(0), u32(0), u32(sizes.length), sizeTable),
                box("stco", u32(0), u32(1), u32(offset)));
        byte[] minf = box("minf", mediaHeader, box("dinf", box("dref", u32(0), u32(1), box("url ", u32(1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", u32(0), u32(0), u32(0), u32(timescale), u32(sizes.length * delta), u16(0x55c4), u16(0)),
                box("hdlr", u32(0), u32(0), ascii(handler), new byte[12], ascii(handler + "\0")), minf);
        byte[] tkhd = box("tkhd", u32(0x00000007), u32(0), u32(0), u32(id), u32(0), u32(movieDuration), new byte[8], u16(0), u16(0),
                u16(handler.equals("soun") ? 0x0100 : 0), u16(0), matrix(), width, height);
        return box("trak", tkhd, mdia);
    }

    /** One IDR slice NAL unit: every macroblock I_PCM, luma a diagonal gradient that moves with the frame number. */
    private static byte[] frame(String name, int f) {
        int mbs = (VIDEO_SIZE / 16) * (VIDEO_SIZE / 16);
        StringBuilder b = new StringBuilder(ue(0) + ue(7) + ue(0) + "0000" + ue(f) + "0" + "0" + se0());
        int hue = Math.floorMod(name.hashCode(), 200);
        for (int mb = 0; mb < mbs; mb++) {
            b.append(ue(25));
            while (b.length() % 8 != 0) b.append('0');
            int mx = mb % (VIDEO_SIZE / 16) * 16;
            int my = mb / (VIDEO_SIZE / 16) * 16;
            for (int y = 0; y < 16; y++) {
                for (int x = 0; x < 16; x++) b.append(byteBits(16 + (mx + x + my + y + f * 6) * 3 % 200));
            }
            for (int i = 0; i < 128; i++) b.append(byteBits(i < 64 ? 40 + hue / 2 : 200 - hue / 2));
        }
        return nal(0x65, bits(b.toString()));
    }

    private static String ue(int value) {
        String code = Integer.toBinaryString(value + 1);
        return "0".repeat(code.length() - 1) + code;
    }

    private static String se0() {
        return ue(0);
    }

    private static String byteBits(int v) {
        String s = Integer.toBinaryString(v & 0xff);
        return "0".repeat(8 - s.length()) + s;
    }

    /** RBSP bits with their stop bit, padded to whole bytes. */
    private static byte[] bits(String rbsp) {
        StringBuilder b = new StringBuilder(rbsp).append('1');
        while (b.length() % 8 != 0) b.append('0');
        byte[] out = new byte[b.length() / 8];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(b.substring(i * 8, i * 8 + 8), 2);
        return out;
    }

    /** A NAL unit: header byte, then the payload with emulation prevention (0x03 after two zero bytes). */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte v : rbsp) {
            if (zeros >= 2 && (v & 0xff) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static byte[] matrix() {
        return concat(u32(0x00010000), u32(0), u32(0), u32(0), u32(0x00010000), u32(0), u32(0), u32(0), u32(0x40000000));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(u32(body.length + 8), ascii(type), body);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] u32(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    private static byte[] u16(int v) {
        return ByteBuffer.allocate(2).putShort((short) v).array();
    }
}

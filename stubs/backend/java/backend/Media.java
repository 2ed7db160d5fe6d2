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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Files under {@code <base>media/}: {@code image/<name>.png} (a picture drawn from the name),
 * {@code audio/<name>.mp3} (one second of MPEG audio), {@code audio/<name>.wav} (a one-second tone),
 * {@code video/<name>.mp4} (an MP4 holding that MPEG audio track), and {@code uploads/...} (what the app uploaded).
 */
class Media {
    private static final int MP3_FRAME = 208; // MPEG-1 layer III, 64 kbit/s, 44.1 kHz, mono: 144 * 64000 / 44100
    private static final int MP3_FRAMES = 38; // about one second, 1152 samples each

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Media(BackendStandIn server) {
    }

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
            case "video" -> path.endsWith(".mp4") ? files.computeIfAbsent(path, p -> mp4()) : null;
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

    /** An MP4 file (ftyp, moov, mdat) with one track: the MPEG audio frames of {@link #mp3()}. */
    private static byte[] mp4() {
        byte[] audio = mp3();
        int rate = 44100;
        int duration = MP3_FRAMES * 1152;
        byte[] ftyp = box("ftyp", ascii("isom"), u32(512), ascii("isom"), ascii("mp41"));
        byte[] mvhd = box("mvhd", u32(0), u32(0), u32(0), u32(rate), u32(duration), u32(0x00010000), u16(0x0100), new byte[10],
                matrix(), new byte[24], u32(2));
        byte[] tkhd = box("tkhd", u32(0x00000007), u32(0), u32(0), u32(1), u32(0), u32(duration), new byte[8], u16(0), u16(0),
                u16(0x0100), u16(0), matrix(), u32(0), u32(0));
        byte[] mdhd = box("mdhd", u32(0), u32(0), u32(0), u32(rate), u32(duration), u16(0x55c4), u16(0));
        byte[] hdlr = box("hdlr", u32(0), u32(0), ascii("soun"), new byte[12], ascii("Sound\0"));
        byte[] entry = box(".mp3", new byte[6], u16(1), new byte[8], u16(1), u16(16), u16(0), u16(0), u32(rate << 16));
        byte[] stsd = box("stsd", u32(0), u32(1), entry);
        byte[] stts = box("stts", u32(0), u32(1), u32(MP3_FRAMES), u32(1152));
        byte[] stsc = box("stsc", u32(0), u32(1), u32(1), u32(MP3_FRAMES), u32(1));
        byte[] stsz = box("stsz", u32(0), u32(MP3_FRAME), u32(MP3_FRAMES));
        byte[] dref = box("dref", u32(0), u32(1), box("url ", u32(1)));
        byte[] minfWithoutStco = concat(box("smhd", u32(0), u32(0)), box("dinf", dref));
        // The chunk offset depends on the size of moov, which holds it: build once to measure, then for real.
        int offset = 0;
        byte[] moov = null;
        for (int pass = 0; pass < 2; pass++) {
            byte[] stco = box("stco", u32(0), u32(1), u32(offset));
            byte[] stbl = box("stbl", stsd, stts, stsc, stsz, stco);
            byte[] mdia = box("mdia", mdhd, hdlr, box("minf", minfWithoutStco, stbl));
            moov = box("moov", mvhd, box("trak", tkhd, mdia));
            offset = ftyp.length + moov.length + 8;
        }
        return concat(ftyp, moov, box("mdat", audio));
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

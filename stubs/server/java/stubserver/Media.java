/*
 * Produces the raw bytes the server sends back: random hex strings and codes from one shared
 * SecureRandom, chapter text encrypted with AES-CBC under a key derived by SHA-256, generated PNG
 * and WAV files, a small zip for updates, and the file part taken from a multipart upload. The
 * only state is the random source, so the methods can be called in any order.
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Bytes the API stand-in makes itself: encrypted chapter files, PNG images, WAV audio, the update
 * package, and the file part of a multipart upload.
 */
final class Media {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Media() {
    }

    /**
     * Chapter file {"content","iv"}: AES/CBC/PKCS5Padding with a random IV, the AES key being the
     * SHA-256 of the key string's UTF-8 bytes (the app decrypts with the key "").
     */
    static Map<String, Object> encryptChapter(String text, String key) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("content", Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))));
            out.put("iv", Base64.getEncoder().encodeToString(iv));
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256Hex(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    /**
     * A plain picture: the base colour with a lighter band across the lower third and a darker
     * frame. Pixels are set directly, so no display or font is needed.
     */
    static byte[] png(int width, int height, int rgb) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int light = mix(rgb, 0xffffff, 0.35);
        int dark = mix(rgb, 0x000000, 0.3);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean frame = x < 4 || y < 4 || x >= width - 4 || y >= height - 4;
                boolean band = y > height * 2 / 3 && y < height * 2 / 3 + height / 8;
                img.setRGB(x, y, frame ? dark : band ? light : rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static int mix(int rgb, int with, double amount) {
        int r = (int) (((rgb >> 16) & 0xff) * (1 - amount) + ((with >> 16) & 0xff) * amount);
        int g = (int) (((rgb >> 8) & 0xff) * (1 - amount) + ((with >> 8) & 0xff) * amount);
        int b = (int) ((rgb & 0xff) * (1 - amount) + (with & 0xff) * amount);
        return (r << 16) | (g << 8) | b;
    }

    /**
     * A short mono 16-bit WAV: a fading tone whose pitch follows the seed, so each chapter sounds
     * different.
     */
    static byte[] wav(int seed, double seconds) {
        int rate = 8000;
        int samples = (int) (rate * seconds);
        double freq = 330 + (seed % 12) * 20;
        ByteBuffer buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        buf.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double fade = 1.0 - (double) i / samples;
            buf.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000 * fade));
        }
        return buf.array();
    }

    /**
     * The update package named by the version query: a small zip holding a text entry.
     */
    static byte[] apk(String version) {
        // A real Android APK is a zip that must hold a manifest and compiled code before a device
        // will install it. This one holds only a version.txt entry, so it can be downloaded and
        // unzipped but not installed.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("versionName=" + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * Returns the bytes of the form part named {@code field} of a multipart/form-data body, or
     * null when the body has no such part.
     */
    static byte[] multipartPart(byte[] body, String contentType, String field) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0 || start > body.length) {
                return null;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                if (headers.contains("name=\"" + field + "\"")) {
                    int from = headerEnd + 4;
                    int to = next - 2;
                    byte[] part = new byte[Math.max(0, to - from)];
                    System.arraycopy(body, from, part, 0, part.length);
                    return part;
                }
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

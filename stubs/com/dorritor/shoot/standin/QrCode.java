// Stand-in for the app's server (which can't be had): draws a shoot's QR code as a PNG (QR version 3, level L, mask 0, byte mode).
package com.dorritor.shoot.standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class QrCode {

    private static final int N = 29, DATA = 55, EC = 15;
    private static final int[] EXP = new int[512], LOG = new int[256];

    static {
        for (int i = 0, x = 1; i < 255; i++, x = (x << 1) ^ ((x >> 7) * 0x11D)) {
            EXP[i] = EXP[i + 255] = x;
            LOG[x] = i;
        }
    }

    private final boolean[][] dark = new boolean[N][N], fixed = new boolean[N][N];

    static byte[] png(String text) throws IOException {
        QrCode qr = new QrCode(text.getBytes(StandardCharsets.UTF_8));
        int side = (N + 8) * 4;
        BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int r = y / 4 - 4, c = x / 4 - 4;
                img.setRGB(x, y, r >= 0 && c >= 0 && r < N && c < N && qr.dark[r][c] ? 0xFF000000 : -1);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private QrCode(byte[] text) {
        if (text.length > DATA - 2) throw new IllegalArgumentException("too long");
        int[] cw = new int[DATA + EC];
        StringBuilder bits = new StringBuilder();
        append(bits, 4, 4);
        append(bits, text.length, 8);
        for (byte b : text) append(bits, b & 0xFF, 8);
        append(bits, 0, Math.min(4, DATA * 8 - bits.length()));
        while (bits.length() % 8 != 0) bits.append('0');
        int n = bits.length() / 8;
        for (int i = 0; i < DATA; i++) {
            cw[i] = i < n ? Integer.parseInt(bits.substring(i * 8, i * 8 + 8), 2) : (i - n) % 2 == 0 ? 0xEC : 0x11;
        }
        // Reed-Solomon 纠错码
        int[] g = {1};
        for (int i = 0; i < EC; i++) {
            int[] next = new int[g.length + 1];
            for (int j = 0; j < g.length; j++) {
                next[j] ^= g[j];
                next[j + 1] ^= mul(g[j], EXP[i]);
            }
            g = next;
        }
        for (int i = 0; i < DATA; i++) {
            int f = cw[i] ^ cw[DATA];
            System.arraycopy(cw, DATA + 1, cw, DATA, EC - 1);
            cw[DATA + EC - 1] = 0;
            for (int j = 0; j < EC; j++) cw[DATA + j] ^= mul(g[j + 1], f);
        }
        finder(0, 0);
        finder(N - 7, 0);
        finder(0, N - 7);
        for (int i = 8; i < N - 8; i++) {
            set(6, i, i % 2 == 0);
            set(i, 6, i % 2 == 0);
        }
        for (int dy = -2; dy <= 2; dy++) {
            for (int dx = -2; dx <= 2; dx++) set(N - 7 + dx, N - 7 + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
        }
        int format = 0x77C4; // 格式信息：L 级、掩码 0
        for (int i = 0; i < 15; i++) {
            boolean b = (format >> i & 1) != 0;
            if (i < 6) set(8, i, b);
            else if (i < 8) set(8, i + 1, b);
            else if (i == 8) set(7, 8, b);
            else set(14 - i, 8, b);
            if (i < 8) set(N - 1 - i, 8, b);
            else set(8, N - 15 + i, b);
        }
        set(8, N - 8, true);
        int i = 0;
        for (int right = N - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < N; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j, y = ((right + 1) & 2) == 0 ? N - 1 - vert : vert;
                    if (fixed[y][x]) continue;
                    dark[y][x] = (i < cw.length * 8 && (cw[i >> 3] >> (7 - (i & 7)) & 1) != 0) ^ (x + y) % 2 == 0;
                    i++;
                }
            }
        }
    }

    private void finder(int x0, int y0) {
        for (int dy = -1; dy <= 7; dy++) {
            for (int dx = -1; dx <= 7; dx++) {
                int x = x0 + dx, y = y0 + dy, d = Math.max(Math.abs(dx - 3), Math.abs(dy - 3));
                if (x >= 0 && y >= 0 && x < N && y < N) set(x, y, d != 2 && d != 4);
            }
        }
    }

    private void set(int x, int y, boolean d) {
        dark[y][x] = d;
        fixed[y][x] = true;
    }

    private static void append(StringBuilder bits, int value, int len) {
        for (int i = len - 1; i >= 0; i--) bits.append(value >> i & 1);
    }

    private static int mul(int a, int b) {
        return a == 0 || b == 0 ? 0 : EXP[LOG[a] + LOG[b]];
    }
}

// Stand-in for the image-edit library's native PhotoProcessing: skin smoothing and whitening in Java.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    // Works on the mutable bitmap in place. smooth 0..100 blends in a box blur, white 0..10 brightens.
    public static int handleSmoothAndWhiteSkin(Bitmap bitmap, float smooth, float white) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        if (smooth > 0) {
            int r = Math.max(1, Math.round(smooth / 20));
            float k = Math.min(1, smooth / 100);
            // Blur alpha and alpha-weighted colour, so transparent pixels do not bleed in.
            int[][] ch = new int[4][];
            int[] tmp = new int[w * h];
            for (int c = 0; c < 4; c++) {
                ch[c] = new int[w * h];
                for (int i = 0; i < px.length; i++) {
                    int a = px[i] >>> 24;
                    ch[c][i] = c == 0 ? a : a * (px[i] >> (24 - 8 * c) & 0xff);
                }
                blur(ch[c], tmp, w, h, r);
                blur(tmp, ch[c], h, w, r);
            }
            for (int i = 0; i < px.length; i++) {
                int a = ch[0][i];
                if (px[i] >>> 24 == 0 || a == 0) {
                    continue;
                }
                int out = px[i] & 0xff000000;
                for (int c = 1; c < 4; c++) {
                    int shift = 24 - 8 * c;
                    int v = px[i] >> shift & 0xff;
                    out |= Math.round(v + (ch[c][i] / (float) a - v) * k) << shift;
                }
                px[i] = out;
            }
        }
        if (white > 0) {
            int[] lut = new int[256];
            double beta = white + 1;
            for (int v = 0; v < 256; v++) {
                lut[v] = (int) Math.round(255 * Math.log(v / 255.0 * (beta - 1) + 1) / Math.log(beta));
            }
            for (int i = 0; i < px.length; i++) {
                int p = px[i];
                px[i] = p & 0xff000000 | lut[p >> 16 & 0xff] << 16 | lut[p >> 8 & 0xff] << 8 | lut[p & 0xff];
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return 0;
    }

    // Sums over a box of radius r along the rows of src (w x h), written transposed into dst (h x w).
    private static void blur(int[] src, int[] dst, int w, int h, int r) {
        for (int y = 0; y < h; y++) {
            int row = y * w, sum = 0;
            for (int i = -r; i <= r; i++) {
                sum += src[row + Math.min(Math.max(i, 0), w - 1)];
            }
            for (int x = 0; x < w; x++) {
                dst[x * h + y] = sum;
                sum += src[row + Math.min(x + r + 1, w - 1)] - src[row + Math.max(x - r, 0)];
            }
        }
    }
}

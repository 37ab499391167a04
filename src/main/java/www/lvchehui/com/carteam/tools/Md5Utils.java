/*
 * Computes an MD5 digest of a string in pure Java and returns it as 32 uppercase hex characters.
 * toWordArray packs the characters into padded little-endian 32-bit words. md5 then runs four
 * groups of sixteen steps over each 16-word block, chaining a, b, c and d from block to block. The
 * round helpers (fRound, gRound, hRound, iRound) each supply one bitwise mixing function to
 * md5Step. safeAdd and rotateLeft give 32-bit wrapping add and rotate, and toHex prints each word
 * byte by byte, low byte first.
 */
package www.lvchehui.com.carteam.tools;

public class Md5Utils {

    static String HEX_DIGITS = "0123456789abcdef";

    /**
     * md5的工具方法
     *
     * @param str 字符串
     * @return 大写的十六进制摘要
     */
    public static String md5(String str) {
        // The array length is always a multiple of 16, so index + 15 stays in bounds in every
        // block.
        int[] xarray = toWordArray(str);

        // Fixed chaining values the digest starts from; an empty string still yields one padded
        // block.
        int a = 1732584193;
        int b = -271733879;
        int c = -1732584194;
        int d = 271733878;

        int olda;
        int oldb;
        int oldc;
        int oldd;
        // Each pass mixes one 64-byte block; the old values are kept so the block's result can be
        // added back on at the end.
        for (int index = 0; index < xarray.length; index += 16) {
            olda = a;
            oldb = b;
            oldc = c;
            oldd = d;

            a = fRound(a, b, c, d, xarray[index + 0], 7, -680876936);
            d = fRound(d, a, b, c, xarray[index + 1], 12, -389564586);
            c = fRound(c, d, a, b, xarray[index + 2], 17, 606105819);
            b = fRound(b, c, d, a, xarray[index + 3], 22, -1044525330);
            a = fRound(a, b, c, d, xarray[index + 4], 7, -176418897);
            d = fRound(d, a, b, c, xarray[index + 5], 12, 1200080426);
            c = fRound(c, d, a, b, xarray[index + 6], 17, -1473231341);
            b = fRound(b, c, d, a, xarray[index + 7], 22, -45705983);
            a = fRound(a, b, c, d, xarray[index + 8], 7, 1770035416);
            d = fRound(d, a, b, c, xarray[index + 9], 12, -1958414417);
            c = fRound(c, d, a, b, xarray[index + 10], 17, -42063);
            b = fRound(b, c, d, a, xarray[index + 11], 22, -1990404162);
            a = fRound(a, b, c, d, xarray[index + 12], 7, 1804603682);
            d = fRound(d, a, b, c, xarray[index + 13], 12, -40341101);
            c = fRound(c, d, a, b, xarray[index + 14], 17, -1502002290);
            b = fRound(b, c, d, a, xarray[index + 15], 22, 1236535329);

            a = gRound(a, b, c, d, xarray[index + 1], 5, -165796510);
            d = gRound(d, a, b, c, xarray[index + 6], 9, -1069501632);
            c = gRound(c, d, a, b, xarray[index + 11], 14, 643717713);
            b = gRound(b, c, d, a, xarray[index + 0], 20, -373897302);
            a = gRound(a, b, c, d, xarray[index + 5], 5, -701558691);
            d = gRound(d, a, b, c, xarray[index + 10], 9, 38016083);
            c = gRound(c, d, a, b, xarray[index + 15], 14, -660478335);
            b = gRound(b, c, d, a, xarray[index + 4], 20, -405537848);
            a = gRound(a, b, c, d, xarray[index + 9], 5, 568446438);
            d = gRound(d, a, b, c, xarray[index + 14], 9, -1019803690);
            c = gRound(c, d, a, b, xarray[index + 3], 14, -187363961);
            b = gRound(b, c, d, a, xarray[index + 8], 20, 1163531501);
            a = gRound(a, b, c, d, xarray[index + 13], 5, -1444681467);
            d = gRound(d, a, b, c, xarray[index + 2], 9, -51403784);
            c = gRound(c, d, a, b, xarray[index + 7], 14, 1735328473);
            b = gRound(b, c, d, a, xarray[index + 12], 20, -1926607734);

            a = hRound(a, b, c, d, xarray[index + 5], 4, -378558);
            d = hRound(d, a, b, c, xarray[index + 8], 11, -2022574463);
            c = hRound(c, d, a, b, xarray[index + 11], 16, 1839030562);
            b = hRound(b, c, d, a, xarray[index + 14], 23, -35309556);
            a = hRound(a, b, c, d, xarray[index + 1], 4, -1530992060);
            d = hRound(d, a, b, c, xarray[index + 4], 11, 1272893353);
            c = hRound(c, d, a, b, xarray[index + 7], 16, -155497632);
            b = hRound(b, c, d, a, xarray[index + 10], 23, -1094730640);
            a = hRound(a, b, c, d, xarray[index + 13], 4, 681279174);
            d = hRound(d, a, b, c, xarray[index + 0], 11, -358537222);
            c = hRound(c, d, a, b, xarray[index + 3], 16, -722521979);
            b = hRound(b, c, d, a, xarray[index + 6], 23, 76029189);
            a = hRound(a, b, c, d, xarray[index + 9], 4, -640364487);
            d = hRound(d, a, b, c, xarray[index + 12], 11, -421815835);
            c = hRound(c, d, a, b, xarray[index + 15], 16, 530742520);
            b = hRound(b, c, d, a, xarray[index + 2], 23, -995338651);

            a = iRound(a, b, c, d, xarray[index + 0], 6, -198630844);
            d = iRound(d, a, b, c, xarray[index + 7], 10, 1126891415);
            c = iRound(c, d, a, b, xarray[index + 14], 15, -1416354905);
            b = iRound(b, c, d, a, xarray[index + 5], 21, -57434055);
            a = iRound(a, b, c, d, xarray[index + 12], 6, 1700485571);
            d = iRound(d, a, b, c, xarray[index + 3], 10, -1894986606);
            c = iRound(c, d, a, b, xarray[index + 10], 15, -1051523);
            b = iRound(b, c, d, a, xarray[index + 1], 21, -2054922799);
            a = iRound(a, b, c, d, xarray[index + 8], 6, 1873313359);
            d = iRound(d, a, b, c, xarray[index + 15], 10, -30611744);
            c = iRound(c, d, a, b, xarray[index + 6], 15, -1560198380);
            b = iRound(b, c, d, a, xarray[index + 13], 21, 1309151649);
            a = iRound(a, b, c, d, xarray[index + 4], 6, -145523070);
            d = iRound(d, a, b, c, xarray[index + 11], 10, -1120210379);
            c = iRound(c, d, a, b, xarray[index + 2], 15, 718787259);
            b = iRound(b, c, d, a, xarray[index + 9], 21, -343485551);

            // Adding the pre-block values is what chains blocks: the next block starts from this
            // sum.
            a = safeAdd(a, olda);
            b = safeAdd(b, oldb);
            c = safeAdd(c, oldc);
            d = safeAdd(d, oldd);
        }
        // Concatenating a, b, c, d in order gives the 128-bit digest as 32 hex characters.
        return (toHex(a) + toHex(b) + toHex(c) + toHex(d)).toUpperCase();
    }

    /*** 以下是MD5算法变换的各个步骤 ***/
    private static int fRound(int a, int b, int c, int d, int x, int s, int t) {
        // Picks bits of c where b is 1 and bits of d where b is 0.
        return md5Step((c & b) | (d & ~b), a, b, x, s, t);
    }

    private static int gRound(int a, int b, int c, int d, int x, int s, int t) {
        // Picks bits of b where d is 1 and bits of c where d is 0.
        return md5Step((b & d) | (c & ~d), a, b, x, s, t);
    }

    private static int hRound(int a, int b, int c, int d, int x, int s, int t) {
        // Bitwise parity of the three words.
        return md5Step(c ^ b ^ d, a, b, x, s, t);
    }

    private static int iRound(int a, int b, int c, int d, int x, int s, int t) {
        // Mixing function for the last sixteen steps of each block.
        return md5Step(c ^ (b | ~d), a, b, x, s, t);
    }

    private static int md5Step(int e, int a, int b, int x, int s, int t) {
        // Computes b + rotl(a + f + x + t, s), with every addition wrapping at 32 bits.
        int xt = safeAdd(safeAdd(a, e), safeAdd(x, t));
        return safeAdd(rotateLeft(xt, s), b);
    }

    /***
     * 下面是辅助方法
     *
     * @param s 字符串
     * @return 填充后的32位字数组
     */
    private static int[] toWordArray(String s) {
        int length = s.length();
        // Room for the characters, the 0x80 padding byte and the 8-byte length field, rounded up
        // to 64-byte blocks. Length 55 gives (63 >> 6) + 1 = 1 block; length 56 gives (64 >> 6) +
        // 1 = 2 blocks.
        int blockCount = ((length + 8) >> 6) + 1;
        int[] words = new int[blockCount * 16];
        for (int k = 0; k < words.length; k++) {
            words[k] = 0;
        }
        int i = 0;
        for (; i < length; i++) {
            // Four characters go into each word, little-endian: character i sits at bits (i % 4) *
            // 8 of word i / 4.
            words[i >> 2] |= s.charAt(i) << ((i % 4) * 8);
        }
        // Padding marker placed right after the last character; for a 3-character string it goes
        // into the top byte of word 0.
        words[i >> 2] |= 0x80 << ((i % 4) * 8);
        // The message length in bits goes in the second-to-last word of the final block, for
        // example 24 for 3 characters.
        words[blockCount * 16 - 2] = length * 8;
        return words;
    }

    private static int safeAdd(int x, int y) {
        // Adds the low 31 bits of each operand in a long so nothing overflows. XOR-ing the carry
        // into bit 31 with both sign bits then gives bit 31 of the 32-bit sum, so the result
        // equals wrapping addition.
        long result = ((long) x & 0x7fffffffL) + ((long) y & 0x7fffffffL);
        return (int) (result & 0x7fffffffL) ^ (int) (result & 0x80000000L) ^ (x & 0x80000000) ^ (y & 0x80000000);
    }

    private static int rotateLeft(int k, int s) {
        // Called only with s from 4 to 23, so neither shift is 0 or 32.
        return (k >>> (32 - s)) | (k << s);
    }

    private static String toHex(int k) {
        String string = "";
        for (int i = 0; i <= 3; i++) {
            // Emits bytes lowest first, each as high nibble then low nibble: 0x12345678 becomes
            // "78563412".
            string = string + HEX_DIGITS.charAt((k >> (i * 8 + 4)) & 0x0f) + HEX_DIGITS.charAt((k >> (i * 8)) & 0x0f);
        }
        return string;
    }
}

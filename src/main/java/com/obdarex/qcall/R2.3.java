package com.obdarex.qcall;
import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource IDs as compile-time constants. Because they are static final ints, they
 * are usable inside annotation arguments and switch case labels, where values read at runtime are
 * not allowed. Each value has to equal the matching ID in the build's generated resource table; if
 * the two drift apart, lookups resolve to a different drawable or fail to load, with no compile
 * error.
 */
public final class R2 {
    /**
     * The nested class name mirrors the resource type, so a reference reads as R2.drawable.name.
     * Renaming this class or any field breaks every reference to it, including those inside
     * annotations.
     */
    public static final class drawable {

        @DrawableRes
        public static final int emoji_1f30e = 0x7f0800c8;
        @DrawableRes
        public static final int emoji_1f30f = 0x7f0800c9;
        @DrawableRes
        public static final int emoji_1f310 = 0x7f0800ca;
        @DrawableRes
        public static final int emoji_1f311 = 0x7f0800cb;
        @DrawableRes
        public static final int emoji_1f312 = 0x7f0800cc;
        @DrawableRes
        public static final int emoji_1f313 = 0x7f0800cd;
        @DrawableRes
        public static final int emoji_1f314 = 0x7f0800ce;
        @DrawableRes
        public static final int emoji_1f315 = 0x7f0800cf;
        @DrawableRes
        public static final int emoji_1f316 = 0x7f0800d0;
        @DrawableRes
        public static final int emoji_1f317 = 0x7f0800d1;
        @DrawableRes
        public static final int emoji_1f318 = 0x7f0800d2;
        @DrawableRes
        public static final int emoji_1f319 = 0x7f0800d3;
        @DrawableRes
        public static final int emoji_1f31a = 0x7f0800d4;
        @DrawableRes
        public static final int emoji_1f31b = 0x7f0800d5;
        @DrawableRes
        public static final int emoji_1f31c = 0x7f0800d6;
        @DrawableRes
        public static final int emoji_1f31d = 0x7f0800d7;
        @DrawableRes
        public static final int emoji_1f31e = 0x7f0800d8;
        @DrawableRes
        public static final int emoji_1f31f = 0x7f0800d9;
        @DrawableRes
        public static final int emoji_1f330 = 0x7f0800da;
        @DrawableRes
        public static final int emoji_1f331 = 0x7f0800db;
        @DrawableRes
        public static final int emoji_1f332 = 0x7f0800dc;
        @DrawableRes
        public static final int emoji_1f333 = 0x7f0800dd;
        @DrawableRes
        public static final int emoji_1f334 = 0x7f0800de;
        /**
         * The names skip from 1f335 to 1f337, but the IDs do not: 0x7f0800df is followed directly
         * by 0x7f0800e0. Entry numbers are assigned in order of the names that exist, not derived
         * from the name suffix, so the suffix cannot be used to compute an ID.
         */
        @DrawableRes
        public static final int emoji_1f335 = 0x7f0800df;
        /**
         * This field keeps the sequence contiguous across the naming gap above. Adding a field
         * between these two would shift every later value by one, so values must never be typed in
         * by hand in the middle of the list.
         */
        @DrawableRes
        public static final int emoji_1f337 = 0x7f0800e0;
        @DrawableRes
        public static final int emoji_1f338 = 0x7f0800e1;
        @DrawableRes
        public static final int emoji_1f339 = 0x7f0800e2;
        @DrawableRes
        public static final int emoji_1f33a = 0x7f0800e3;
        @DrawableRes
        public static final int emoji_1f33b = 0x7f0800e4;
        @DrawableRes
        public static final int emoji_1f33c = 0x7f0800e5;
        @DrawableRes
        public static final int emoji_1f33d = 0x7f0800e6;
        @DrawableRes
        public static final int emoji_1f33e = 0x7f0800e7;
        @DrawableRes
        public static final int emoji_1f33f = 0x7f0800e8;
        @DrawableRes
        public static final int emoji_1f340 = 0x7f0800e9;
        @DrawableRes
        public static final int emoji_1f341 = 0x7f0800ea;
        @DrawableRes
        public static final int emoji_1f342 = 0x7f0800eb;
        @DrawableRes
        public static final int emoji_1f343 = 0x7f0800ec;
        @DrawableRes
        public static final int emoji_1f344 = 0x7f0800ed;
        @DrawableRes
        public static final int emoji_1f345 = 0x7f0800ee;
        @DrawableRes
        public static final int emoji_1f346 = 0x7f0800ef;
        @DrawableRes
        public static final int emoji_1f347 = 0x7f0800f0;
        @DrawableRes
        public static final int emoji_1f348 = 0x7f0800f1;
        @DrawableRes
        public static final int emoji_1f349 = 0x7f0800f2;
        @DrawableRes
        public static final int emoji_1f34a = 0x7f0800f3;
        @DrawableRes
        public static final int emoji_1f34b = 0x7f0800f4;
        @DrawableRes
        public static final int emoji_1f34c = 0x7f0800f5;
        @DrawableRes
        public static final int emoji_1f34d = 0x7f0800f6;
        @DrawableRes
        public static final int emoji_1f34e = 0x7f0800f7;
        @DrawableRes
        public static final int emoji_1f34f = 0x7f0800f8;
        @DrawableRes
        public static final int emoji_1f350 = 0x7f0800f9;
        @DrawableRes
        public static final int emoji_1f351 = 0x7f0800fa;
        @DrawableRes
        public static final int emoji_1f352 = 0x7f0800fb;
        @DrawableRes
        public static final int emoji_1f353 = 0x7f0800fc;
        @DrawableRes
        public static final int emoji_1f354 = 0x7f0800fd;
        @DrawableRes
        public static final int emoji_1f355 = 0x7f0800fe;
        /**
         * The entry count crosses from 0x00ff to 0x0100 here. That is an ordinary carry within the
         * low four bits, and the package and type bytes stay 0x7f and 0x08.
         */
        @DrawableRes
        public static final int emoji_1f356 = 0x7f0800ff;
        /**
         * Continues one above 0x7f0800ff. Any code that stores these IDs in fewer than two bytes
         * of entry index would collide from this point on.
         */
        @DrawableRes
        public static final int emoji_1f357 = 0x7f080100;
        @DrawableRes
        public static final int emoji_1f358 = 0x7f080101;
        @DrawableRes
        public static final int emoji_1f359 = 0x7f080102;
        @DrawableRes
        public static final int emoji_1f35a = 0x7f080103;
        @DrawableRes
        public static final int emoji_1f35b = 0x7f080104;
        @DrawableRes
        public static final int emoji_1f35c = 0x7f080105;
        @DrawableRes
        public static final int emoji_1f35d = 0x7f080106;
        @DrawableRes
        public static final int emoji_1f35e = 0x7f080107;
        @DrawableRes
        public static final int emoji_1f35f = 0x7f080108;
        @DrawableRes
        public static final int emoji_1f360 = 0x7f080109;
        @DrawableRes
        public static final int emoji_1f361 = 0x7f08010a;
        @DrawableRes
        public static final int emoji_1f362 = 0x7f08010b;
        @DrawableRes
        public static final int emoji_1f363 = 0x7f08010c;
        @DrawableRes
        public static final int emoji_1f364 = 0x7f08010d;
        @DrawableRes
        public static final int emoji_1f365 = 0x7f08010e;
        @DrawableRes
        public static final int emoji_1f366 = 0x7f08010f;
        @DrawableRes
        public static final int emoji_1f367 = 0x7f080110;
        @DrawableRes
        public static final int emoji_1f368 = 0x7f080111;
        @DrawableRes
        public static final int emoji_1f369 = 0x7f080112;
        @DrawableRes
        public static final int emoji_1f36a = 0x7f080113;
        @DrawableRes
        public static final int emoji_1f36b = 0x7f080114;
        @DrawableRes
        public static final int emoji_1f36c = 0x7f080115;
        @DrawableRes
        public static final int emoji_1f36d = 0x7f080116;
        @DrawableRes
        public static final int emoji_1f36e = 0x7f080117;
        @DrawableRes
        public static final int emoji_1f36f = 0x7f080118;
        @DrawableRes
        public static final int emoji_1f370 = 0x7f080119;
        @DrawableRes
        public static final int emoji_1f371 = 0x7f08011a;
        @DrawableRes
        public static final int emoji_1f372 = 0x7f08011b;
        @DrawableRes
        public static final int emoji_1f373 = 0x7f08011c;
        @DrawableRes
        public static final int emoji_1f374 = 0x7f08011d;
        @DrawableRes
        public static final int emoji_1f375 = 0x7f08011e;
        @DrawableRes
        public static final int emoji_1f376 = 0x7f08011f;
        @DrawableRes
        public static final int emoji_1f377 = 0x7f080120;
        @DrawableRes
        public static final int emoji_1f378 = 0x7f080121;
        @DrawableRes
        public static final int emoji_1f379 = 0x7f080122;
        @DrawableRes
        public static final int emoji_1f37a = 0x7f080123;
        @DrawableRes
        public static final int emoji_1f37b = 0x7f080124;
        @DrawableRes
        public static final int emoji_1f37c = 0x7f080125;
        /**
         * The names jump from 1f37c to 1f380, yet the ID rises by only one, from 0x7f080125 to
         * 0x7f080126. A range check written in terms of name suffixes would therefore not match a
         * range check written in terms of IDs.
         */
        @DrawableRes
        public static final int emoji_1f380 = 0x7f080126;
        @DrawableRes
        public static final int emoji_1f381 = 0x7f080127;
        @DrawableRes
        public static final int emoji_1f382 = 0x7f080128;
        @DrawableRes
        public static final int emoji_1f383 = 0x7f080129;
        @DrawableRes
        public static final int emoji_1f384 = 0x7f08012a;
        @DrawableRes
        public static final int emoji_1f385 = 0x7f08012b;
        @DrawableRes
        public static final int emoji_1f386 = 0x7f08012c;
        @DrawableRes
        public static final int emoji_1f387 = 0x7f08012d;
        @DrawableRes
        public static final int emoji_1f388 = 0x7f08012e;
        @DrawableRes
        public static final int emoji_1f389 = 0x7f08012f;
        @DrawableRes
        public static final int emoji_1f38a = 0x7f080130;
        @DrawableRes
        public static final int emoji_1f38b = 0x7f080131;
        @DrawableRes
        public static final int emoji_1f38c = 0x7f080132;
        @DrawableRes
        public static final int emoji_1f38d = 0x7f080133;
        @DrawableRes
        public static final int emoji_1f38e = 0x7f080134;
        @DrawableRes
        public static final int emoji_1f38f = 0x7f080135;
        @DrawableRes
        public static final int emoji_1f390 = 0x7f080136;
        @DrawableRes
        public static final int emoji_1f391 = 0x7f080137;
        @DrawableRes
        public static final int emoji_1f392 = 0x7f080138;
        @DrawableRes
        public static final int emoji_1f393 = 0x7f080139;
        /**
         * The name suffix jumps by thirteen, from 1f393 to 1f3a0, while the ID still rises by one.
         * IDs depend only on sort position.
         */
        @DrawableRes
        public static final int emoji_1f3a0 = 0x7f08013a;
        @DrawableRes
        public static final int emoji_1f3a1 = 0x7f08013b;
        @DrawableRes
        public static final int emoji_1f3a2 = 0x7f08013c;
        @DrawableRes
        public static final int emoji_1f3a3 = 0x7f08013d;
        @DrawableRes
        public static final int emoji_1f3a4 = 0x7f08013e;
        @DrawableRes
        public static final int emoji_1f3a5 = 0x7f08013f;
        @DrawableRes
        public static final int emoji_1f3a6 = 0x7f080140;
        @DrawableRes
        public static final int emoji_1f3a7 = 0x7f080141;
        @DrawableRes
        public static final int emoji_1f3a8 = 0x7f080142;
        @DrawableRes
        public static final int emoji_1f3a9 = 0x7f080143;
        @DrawableRes
        public static final int emoji_1f3aa = 0x7f080144;
        @DrawableRes
        public static final int emoji_1f3ab = 0x7f080145;
        @DrawableRes
        public static final int emoji_1f3ac = 0x7f080146;
        @DrawableRes
        public static final int emoji_1f3ad = 0x7f080147;
        @DrawableRes
        public static final int emoji_1f3ae = 0x7f080148;
        @DrawableRes
        public static final int emoji_1f3af = 0x7f080149;
        @DrawableRes
        public static final int emoji_1f3b0 = 0x7f08014a;
        @DrawableRes
        public static final int emoji_1f3b1 = 0x7f08014b;
        @DrawableRes
        public static final int emoji_1f3b2 = 0x7f08014c;
        @DrawableRes
        public static final int emoji_1f3b3 = 0x7f08014d;
        @DrawableRes
        public static final int emoji_1f3b4 = 0x7f08014e;
        @DrawableRes
        public static final int emoji_1f3b5 = 0x7f08014f;
        @DrawableRes
        public static final int emoji_1f3b6 = 0x7f080150;
        @DrawableRes
        public static final int emoji_1f3b7 = 0x7f080151;
        @DrawableRes
        public static final int emoji_1f3b8 = 0x7f080152;
        @DrawableRes
        public static final int emoji_1f3b9 = 0x7f080153;
        @DrawableRes
        public static final int emoji_1f3ba = 0x7f080154;
        @DrawableRes
        public static final int emoji_1f3bb = 0x7f080155;
        @DrawableRes
        public static final int emoji_1f3bc = 0x7f080156;
        @DrawableRes
        public static final int emoji_1f3bd = 0x7f080157;
        @DrawableRes
        public static final int emoji_1f3be = 0x7f080158;
        @DrawableRes
        public static final int emoji_1f3bf = 0x7f080159;
        @DrawableRes
        public static final int emoji_1f3c0 = 0x7f08015a;
        @DrawableRes
        public static final int emoji_1f3c1 = 0x7f08015b;
        @DrawableRes
        public static final int emoji_1f3c2 = 0x7f08015c;
        @DrawableRes
        public static final int emoji_1f3c3 = 0x7f08015d;
        @DrawableRes
        public static final int emoji_1f3c4 = 0x7f08015e;
        /**
         * The suffix skips 1f3c5, and the ID rises by one, from 0x7f08015e to 0x7f08015f.
         */
        @DrawableRes
        public static final int emoji_1f3c6 = 0x7f08015f;
        @DrawableRes
        public static final int emoji_1f3c7 = 0x7f080160;
        @DrawableRes
        public static final int emoji_1f3c8 = 0x7f080161;
        @DrawableRes
        public static final int emoji_1f3c9 = 0x7f080162;
        @DrawableRes
        public static final int emoji_1f3ca = 0x7f080163;
        /**
         * The suffix jumps from 1f3ca to 1f3e0, and the ID continues at 0x7f080164.
         */
        @DrawableRes
        public static final int emoji_1f3e0 = 0x7f080164;
        @DrawableRes
        public static final int emoji_1f3e1 = 0x7f080165;
        @DrawableRes
        public static final int emoji_1f3e2 = 0x7f080166;
        @DrawableRes
        public static final int emoji_1f3e3 = 0x7f080167;
        @DrawableRes
        public static final int emoji_1f3e4 = 0x7f080168;
        @DrawableRes
        public static final int emoji_1f3e5 = 0x7f080169;
        @DrawableRes
        public static final int emoji_1f3e6 = 0x7f08016a;
        @DrawableRes
        public static final int emoji_1f3e7 = 0x7f08016b;
        @DrawableRes
        public static final int emoji_1f3e8 = 0x7f08016c;
        @DrawableRes
        public static final int emoji_1f3e9 = 0x7f08016d;
        @DrawableRes
        public static final int emoji_1f3ea = 0x7f08016e;
        @DrawableRes
        public static final int emoji_1f3eb = 0x7f08016f;
        @DrawableRes
        public static final int emoji_1f3ec = 0x7f080170;
        @DrawableRes
        public static final int emoji_1f3ed = 0x7f080171;
        @DrawableRes
        public static final int emoji_1f3ee = 0x7f080172;
        @DrawableRes
        public static final int emoji_1f3ef = 0x7f080173;
        @DrawableRes
        public static final int emoji_1f3f0 = 0x7f080174;
        /**
         * The suffix jumps from 1f3f0 to 1f400, and the ID continues at 0x7f080175.
         */
        @DrawableRes
        public static final int emoji_1f400 = 0x7f080175;
        @DrawableRes
        public static final int emoji_1f401 = 0x7f080176;
        @DrawableRes
        public static final int emoji_1f402 = 0x7f080177;
        @DrawableRes
        public static final int emoji_1f403 = 0x7f080178;
        @DrawableRes
        public static final int emoji_1f404 = 0x7f080179;
        @DrawableRes
        public static final int emoji_1f405 = 0x7f08017a;
        @DrawableRes
        public static final int emoji_1f406 = 0x7f08017b;
        @DrawableRes
        public static final int emoji_1f407 = 0x7f08017c;
        @DrawableRes
        public static final int emoji_1f408 = 0x7f08017d;
        @DrawableRes
        public static final int emoji_1f409 = 0x7f08017e;
        @DrawableRes
        public static final int emoji_1f40a = 0x7f08017f;
        @DrawableRes
        public static final int emoji_1f40b = 0x7f080180;
        @DrawableRes
        public static final int emoji_1f40c = 0x7f080181;
        @DrawableRes
        public static final int emoji_1f40d = 0x7f080182;
        @DrawableRes
        public static final int emoji_1f40e = 0x7f080183;
        @DrawableRes
        public static final int emoji_1f40f = 0x7f080184;
        @DrawableRes
        public static final int emoji_1f410 = 0x7f080185;
        @DrawableRes
        public static final int emoji_1f411 = 0x7f080186;
        @DrawableRes
        public static final int emoji_1f412 = 0x7f080187;
        @DrawableRes
        public static final int emoji_1f413 = 0x7f080188;
        @DrawableRes
        public static final int emoji_1f414 = 0x7f080189;
        @DrawableRes
        public static final int emoji_1f415 = 0x7f08018a;
        @DrawableRes
        public static final int emoji_1f416 = 0x7f08018b;
        @DrawableRes
        public static final int emoji_1f417 = 0x7f08018c;
        @DrawableRes
        public static final int emoji_1f418 = 0x7f08018d;
        @DrawableRes
        public static final int emoji_1f419 = 0x7f08018e;
        @DrawableRes
        public static final int emoji_1f41a = 0x7f08018f;
        @DrawableRes
        public static final int emoji_1f41b = 0x7f080190;
        @DrawableRes
        public static final int emoji_1f41c = 0x7f080191;
        @DrawableRes
        public static final int emoji_1f41d = 0x7f080192;
        @DrawableRes
        public static final int emoji_1f41e = 0x7f080193;
        @DrawableRes
        public static final int emoji_1f41f = 0x7f080194;
        @DrawableRes
        public static final int emoji_1f420 = 0x7f080195;
        @DrawableRes
        public static final int emoji_1f421 = 0x7f080196;
        @DrawableRes
        public static final int emoji_1f422 = 0x7f080197;
        @DrawableRes
        public static final int emoji_1f423 = 0x7f080198;
        @DrawableRes
        public static final int emoji_1f424 = 0x7f080199;
        @DrawableRes
        public static final int emoji_1f425 = 0x7f08019a;
        @DrawableRes
        public static final int emoji_1f426 = 0x7f08019b;
        @DrawableRes
        public static final int emoji_1f427 = 0x7f08019c;
        @DrawableRes
        public static final int emoji_1f428 = 0x7f08019d;
        @DrawableRes
        public static final int emoji_1f429 = 0x7f08019e;
        @DrawableRes
        public static final int emoji_1f42a = 0x7f08019f;
        @DrawableRes
        public static final int emoji_1f42b = 0x7f0801a0;
        @DrawableRes
        public static final int emoji_1f42c = 0x7f0801a1;
        @DrawableRes
        public static final int emoji_1f42d = 0x7f0801a2;
        @DrawableRes
        public static final int emoji_1f42e = 0x7f0801a3;
        @DrawableRes
        public static final int emoji_1f42f = 0x7f0801a4;
        @DrawableRes
        public static final int emoji_1f430 = 0x7f0801a5;
        @DrawableRes
        public static final int emoji_1f431 = 0x7f0801a6;
        @DrawableRes
        public static final int emoji_1f432 = 0x7f0801a7;
        @DrawableRes
        public static final int emoji_1f433 = 0x7f0801a8;
        @DrawableRes
        public static final int emoji_1f434 = 0x7f0801a9;
        @DrawableRes
        public static final int emoji_1f435 = 0x7f0801aa;
        @DrawableRes
        public static final int emoji_1f436 = 0x7f0801ab;
        @DrawableRes
        public static final int emoji_1f437 = 0x7f0801ac;
        @DrawableRes
        public static final int emoji_1f438 = 0x7f0801ad;
        @DrawableRes
        public static final int emoji_1f439 = 0x7f0801ae;
        @DrawableRes
        public static final int emoji_1f43a = 0x7f0801af;
        @DrawableRes
        public static final int emoji_1f43b = 0x7f0801b0;
        @DrawableRes
        public static final int emoji_1f43c = 0x7f0801b1;
        @DrawableRes
        public static final int emoji_1f43d = 0x7f0801b2;
        @DrawableRes
        public static final int emoji_1f43e = 0x7f0801b3;
        /**
         * The suffix skips 1f43f and 1f441 (see also the next field), and the IDs still advance by
         * one each time.
         */
        @DrawableRes
        public static final int emoji_1f440 = 0x7f0801b4;
        /**
         * The suffix skips 1f441, and the ID is 0x7f0801b5, one above the previous field.
         */
        @DrawableRes
        public static final int emoji_1f442 = 0x7f0801b5;
        @DrawableRes
        public static final int emoji_1f443 = 0x7f0801b6;
        @DrawableRes
        public static final int emoji_1f444 = 0x7f0801b7;
        @DrawableRes
        public static final int emoji_1f445 = 0x7f0801b8;
        @DrawableRes
        public static final int emoji_1f446 = 0x7f0801b9;
        @DrawableRes
        public static final int emoji_1f447 = 0x7f0801ba;
        @DrawableRes
        public static final int emoji_1f448 = 0x7f0801bb;
        @DrawableRes
        public static final int emoji_1f449 = 0x7f0801bc;
        @DrawableRes
        public static final int emoji_1f44a = 0x7f0801bd;
        @DrawableRes
        public static final int emoji_1f44b = 0x7f0801be;
        @DrawableRes
        public static final int emoji_1f44c = 0x7f0801bf;
        @DrawableRes
        public static final int emoji_1f44d = 0x7f0801c0;
        @DrawableRes
        public static final int emoji_1f44e = 0x7f0801c1;
        @DrawableRes
        public static final int emoji_1f44f = 0x7f0801c2;
        @DrawableRes
        public static final int emoji_1f450 = 0x7f0801c3;
        @DrawableRes
        public static final int emoji_1f451 = 0x7f0801c4;
        @DrawableRes
        public static final int emoji_1f452 = 0x7f0801c5;
        @DrawableRes
        public static final int emoji_1f453 = 0x7f0801c6;
        @DrawableRes
        public static final int emoji_1f454 = 0x7f0801c7;
        @DrawableRes
        public static final int emoji_1f455 = 0x7f0801c8;
        @DrawableRes
        public static final int emoji_1f456 = 0x7f0801c9;
        @DrawableRes
        public static final int emoji_1f457 = 0x7f0801ca;
        @DrawableRes
        public static final int emoji_1f458 = 0x7f0801cb;
        @DrawableRes
        public static final int emoji_1f459 = 0x7f0801cc;
        @DrawableRes
        public static final int emoji_1f45a = 0x7f0801cd;
        @DrawableRes
        public static final int emoji_1f45b = 0x7f0801ce;
        @DrawableRes
        public static final int emoji_1f45c = 0x7f0801cf;
        @DrawableRes
        public static final int emoji_1f45d = 0x7f0801d0;
        @DrawableRes
        public static final int emoji_1f45e = 0x7f0801d1;
        @DrawableRes
        public static final int emoji_1f45f = 0x7f0801d2;
        @DrawableRes
        public static final int emoji_1f460 = 0x7f0801d3;
        @DrawableRes
        public static final int emoji_1f461 = 0x7f0801d4;
        @DrawableRes
        public static final int emoji_1f462 = 0x7f0801d5;
        @DrawableRes
        public static final int emoji_1f463 = 0x7f0801d6;
        @DrawableRes
        public static final int emoji_1f464 = 0x7f0801d7;
        @DrawableRes
        public static final int emoji_1f465 = 0x7f0801d8;
        @DrawableRes
        public static final int emoji_1f466 = 0x7f0801d9;
        @DrawableRes
        public static final int emoji_1f467 = 0x7f0801da;
        @DrawableRes
        public static final int emoji_1f468 = 0x7f0801db;
        @DrawableRes
        public static final int emoji_1f469 = 0x7f0801dc;
        @DrawableRes
        public static final int emoji_1f46a = 0x7f0801dd;
        @DrawableRes
        public static final int emoji_1f46b = 0x7f0801de;
        @DrawableRes
        public static final int emoji_1f46c = 0x7f0801df;
        @DrawableRes
        public static final int emoji_1f46d = 0x7f0801e0;
        @DrawableRes
        public static final int emoji_1f46e = 0x7f0801e1;
        @DrawableRes
        public static final int emoji_1f46f = 0x7f0801e2;
        @DrawableRes
        public static final int emoji_1f470 = 0x7f0801e3;
        @DrawableRes
        public static final int emoji_1f471 = 0x7f0801e4;
        @DrawableRes
        public static final int emoji_1f472 = 0x7f0801e5;
        @DrawableRes
        public static final int emoji_1f473 = 0x7f0801e6;
        @DrawableRes
        public static final int emoji_1f474 = 0x7f0801e7;
        @DrawableRes
        public static final int emoji_1f475 = 0x7f0801e8;
        @DrawableRes
        public static final int emoji_1f476 = 0x7f0801e9;
        @DrawableRes
        public static final int emoji_1f477 = 0x7f0801ea;
        @DrawableRes
        public static final int emoji_1f478 = 0x7f0801eb;
        @DrawableRes
        public static final int emoji_1f479 = 0x7f0801ec;
        @DrawableRes
        public static final int emoji_1f47a = 0x7f0801ed;
        @DrawableRes
        public static final int emoji_1f47b = 0x7f0801ee;
        /**
         * This is the last entry shown, at 0x7f0801ef. From 0x00c8 to 0x01ef is 0x128, so there
         * are 0x128 + 1 = 297 contiguous IDs. Any table sized from these bounds must include both
         * endpoints.
         */
        @DrawableRes
        public static final int emoji_1f47c = 0x7f0801ef;
}
}

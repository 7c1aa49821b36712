package com.obdarex.qcall;
import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource ids as static final int constants. Java inlines these constant
 * expressions into every class that reads them, so a changed value only takes effect in callers
 * after they are recompiled. Because they are constants, they can also be used as switch case
 * labels, which non-final fields cannot.
 */
public final class R2 {
    public static final class drawable {
		/**
		 * Ids rise by exactly one per field in the order written, starting at 0x7f0801f0 here. The
		 * ids do not follow the hex suffix arithmetically. Never compute an id as base plus
		 * suffix; read the named field instead.
		 */
		@DrawableRes public static final int emoji_1f47d = 0x7f0801f0;
		@DrawableRes public static final int emoji_1f47e = 0x7f0801f1;
		@DrawableRes public static final int emoji_1f47f = 0x7f0801f2;
		@DrawableRes public static final int emoji_1f480 = 0x7f0801f3;
		@DrawableRes public static final int emoji_1f481 = 0x7f0801f4;
		@DrawableRes public static final int emoji_1f482 = 0x7f0801f5;
		@DrawableRes public static final int emoji_1f483 = 0x7f0801f6;
		@DrawableRes public static final int emoji_1f484 = 0x7f0801f7;
		@DrawableRes public static final int emoji_1f485 = 0x7f0801f8;
		@DrawableRes public static final int emoji_1f486 = 0x7f0801f9;
		@DrawableRes public static final int emoji_1f487 = 0x7f0801fa;
		@DrawableRes public static final int emoji_1f488 = 0x7f0801fb;
		@DrawableRes public static final int emoji_1f489 = 0x7f0801fc;
		@DrawableRes public static final int emoji_1f48a = 0x7f0801fd;
		@DrawableRes public static final int emoji_1f48b = 0x7f0801fe;
		@DrawableRes public static final int emoji_1f48c = 0x7f0801ff;
		@DrawableRes public static final int emoji_1f48d = 0x7f080200;
		@DrawableRes public static final int emoji_1f48e = 0x7f080201;
		@DrawableRes public static final int emoji_1f48f = 0x7f080202;
		@DrawableRes public static final int emoji_1f490 = 0x7f080203;
		@DrawableRes public static final int emoji_1f491 = 0x7f080204;
		@DrawableRes public static final int emoji_1f492 = 0x7f080205;
		@DrawableRes public static final int emoji_1f493 = 0x7f080206;
		@DrawableRes public static final int emoji_1f494 = 0x7f080207;
		@DrawableRes public static final int emoji_1f495 = 0x7f080208;
		@DrawableRes public static final int emoji_1f496 = 0x7f080209;
		@DrawableRes public static final int emoji_1f497 = 0x7f08020a;
		@DrawableRes public static final int emoji_1f498 = 0x7f08020b;
		@DrawableRes public static final int emoji_1f499 = 0x7f08020c;
		@DrawableRes public static final int emoji_1f49a = 0x7f08020d;
		@DrawableRes public static final int emoji_1f49b = 0x7f08020e;
		@DrawableRes public static final int emoji_1f49c = 0x7f08020f;
		@DrawableRes public static final int emoji_1f49d = 0x7f080210;
		@DrawableRes public static final int emoji_1f49e = 0x7f080211;
		@DrawableRes public static final int emoji_1f49f = 0x7f080212;
		@DrawableRes public static final int emoji_1f4a0 = 0x7f080213;
		@DrawableRes public static final int emoji_1f4a1 = 0x7f080214;
		@DrawableRes public static final int emoji_1f4a2 = 0x7f080215;
		@DrawableRes public static final int emoji_1f4a3 = 0x7f080216;
		@DrawableRes public static final int emoji_1f4a4 = 0x7f080217;
		@DrawableRes public static final int emoji_1f4a5 = 0x7f080218;
		@DrawableRes public static final int emoji_1f4a6 = 0x7f080219;
		@DrawableRes public static final int emoji_1f4a7 = 0x7f08021a;
		@DrawableRes public static final int emoji_1f4a8 = 0x7f08021b;
		@DrawableRes public static final int emoji_1f4a9 = 0x7f08021c;
		@DrawableRes public static final int emoji_1f4aa = 0x7f08021d;
		@DrawableRes public static final int emoji_1f4ab = 0x7f08021e;
		@DrawableRes public static final int emoji_1f4ac = 0x7f08021f;
		@DrawableRes public static final int emoji_1f4ad = 0x7f080220;
		@DrawableRes public static final int emoji_1f4ae = 0x7f080221;
		@DrawableRes public static final int emoji_1f4af = 0x7f080222;
		@DrawableRes public static final int emoji_1f4b0 = 0x7f080223;
		@DrawableRes public static final int emoji_1f4b1 = 0x7f080224;
		@DrawableRes public static final int emoji_1f4b2 = 0x7f080225;
		@DrawableRes public static final int emoji_1f4b3 = 0x7f080226;
		@DrawableRes public static final int emoji_1f4b4 = 0x7f080227;
		@DrawableRes public static final int emoji_1f4b5 = 0x7f080228;
		@DrawableRes public static final int emoji_1f4b6 = 0x7f080229;
		@DrawableRes public static final int emoji_1f4b7 = 0x7f08022a;
		@DrawableRes public static final int emoji_1f4b8 = 0x7f08022b;
		@DrawableRes public static final int emoji_1f4b9 = 0x7f08022c;
		@DrawableRes public static final int emoji_1f4ba = 0x7f08022d;
		@DrawableRes public static final int emoji_1f4bb = 0x7f08022e;
		@DrawableRes public static final int emoji_1f4bc = 0x7f08022f;
		@DrawableRes public static final int emoji_1f4bd = 0x7f080230;
		@DrawableRes public static final int emoji_1f4be = 0x7f080231;
		@DrawableRes public static final int emoji_1f4bf = 0x7f080232;
		@DrawableRes public static final int emoji_1f4c0 = 0x7f080233;
		@DrawableRes public static final int emoji_1f4c1 = 0x7f080234;
		@DrawableRes public static final int emoji_1f4c2 = 0x7f080235;
		@DrawableRes public static final int emoji_1f4c3 = 0x7f080236;
		@DrawableRes public static final int emoji_1f4c4 = 0x7f080237;
		@DrawableRes public static final int emoji_1f4c5 = 0x7f080238;
		@DrawableRes public static final int emoji_1f4c6 = 0x7f080239;
		@DrawableRes public static final int emoji_1f4c7 = 0x7f08023a;
		@DrawableRes public static final int emoji_1f4c8 = 0x7f08023b;
		@DrawableRes public static final int emoji_1f4c9 = 0x7f08023c;
		@DrawableRes public static final int emoji_1f4ca = 0x7f08023d;
		@DrawableRes public static final int emoji_1f4cb = 0x7f08023e;
		@DrawableRes public static final int emoji_1f4cc = 0x7f08023f;
		@DrawableRes public static final int emoji_1f4cd = 0x7f080240;
		@DrawableRes public static final int emoji_1f4ce = 0x7f080241;
		@DrawableRes public static final int emoji_1f4cf = 0x7f080242;
		@DrawableRes public static final int emoji_1f4d0 = 0x7f080243;
		@DrawableRes public static final int emoji_1f4d1 = 0x7f080244;
		@DrawableRes public static final int emoji_1f4d2 = 0x7f080245;
		@DrawableRes public static final int emoji_1f4d3 = 0x7f080246;
		@DrawableRes public static final int emoji_1f4d4 = 0x7f080247;
		@DrawableRes public static final int emoji_1f4d5 = 0x7f080248;
		@DrawableRes public static final int emoji_1f4d6 = 0x7f080249;
		@DrawableRes public static final int emoji_1f4d7 = 0x7f08024a;
		@DrawableRes public static final int emoji_1f4d8 = 0x7f08024b;
		@DrawableRes public static final int emoji_1f4d9 = 0x7f08024c;
		@DrawableRes public static final int emoji_1f4da = 0x7f08024d;
		@DrawableRes public static final int emoji_1f4db = 0x7f08024e;
		@DrawableRes public static final int emoji_1f4dc = 0x7f08024f;
		@DrawableRes public static final int emoji_1f4dd = 0x7f080250;
		@DrawableRes public static final int emoji_1f4de = 0x7f080251;
		@DrawableRes public static final int emoji_1f4df = 0x7f080252;
		@DrawableRes public static final int emoji_1f4e0 = 0x7f080253;
		@DrawableRes public static final int emoji_1f4e1 = 0x7f080254;
		@DrawableRes public static final int emoji_1f4e2 = 0x7f080255;
		@DrawableRes public static final int emoji_1f4e3 = 0x7f080256;
		@DrawableRes public static final int emoji_1f4e4 = 0x7f080257;
		@DrawableRes public static final int emoji_1f4e5 = 0x7f080258;
		@DrawableRes public static final int emoji_1f4e6 = 0x7f080259;
		@DrawableRes public static final int emoji_1f4e7 = 0x7f08025a;
		@DrawableRes public static final int emoji_1f4e8 = 0x7f08025b;
		@DrawableRes public static final int emoji_1f4e9 = 0x7f08025c;
		@DrawableRes public static final int emoji_1f4ea = 0x7f08025d;
		@DrawableRes public static final int emoji_1f4eb = 0x7f08025e;
		@DrawableRes public static final int emoji_1f4ec = 0x7f08025f;
		@DrawableRes public static final int emoji_1f4ed = 0x7f080260;
		@DrawableRes public static final int emoji_1f4ee = 0x7f080261;
		@DrawableRes public static final int emoji_1f4ef = 0x7f080262;
		@DrawableRes public static final int emoji_1f4f0 = 0x7f080263;
		@DrawableRes public static final int emoji_1f4f1 = 0x7f080264;
		@DrawableRes public static final int emoji_1f4f2 = 0x7f080265;
		@DrawableRes public static final int emoji_1f4f3 = 0x7f080266;
		@DrawableRes public static final int emoji_1f4f4 = 0x7f080267;
		@DrawableRes public static final int emoji_1f4f5 = 0x7f080268;
		@DrawableRes public static final int emoji_1f4f6 = 0x7f080269;
		/**
		 * The hex suffixes skip here while the ids stay consecutive. emoji_1f4f7 is 0x7f08026a,
		 * and the next field, emoji_1f4f9, is 0x7f08026b. A suffix offset of 2 therefore maps to
		 * an id offset of 1, and any suffix-based formula breaks at this point.
		 */
		@DrawableRes public static final int emoji_1f4f7 = 0x7f08026a;
		@DrawableRes public static final int emoji_1f4f9 = 0x7f08026b;
		@DrawableRes public static final int emoji_1f4fa = 0x7f08026c;
		@DrawableRes public static final int emoji_1f4fb = 0x7f08026d;
		/**
		 * A larger suffix gap follows: 1f4fc jumps to 1f500, yet the ids step from 0x7f08026e to
		 * 0x7f08026f. No field exists for the skipped suffixes. A reference to one of them will
		 * not compile, so callers must handle absent entries themselves.
		 */
		@DrawableRes public static final int emoji_1f4fc = 0x7f08026e;
		@DrawableRes public static final int emoji_1f500 = 0x7f08026f;
		@DrawableRes public static final int emoji_1f501 = 0x7f080270;
		@DrawableRes public static final int emoji_1f502 = 0x7f080271;
		@DrawableRes public static final int emoji_1f503 = 0x7f080272;
		@DrawableRes public static final int emoji_1f504 = 0x7f080273;
		@DrawableRes public static final int emoji_1f505 = 0x7f080274;
		@DrawableRes public static final int emoji_1f506 = 0x7f080275;
		@DrawableRes public static final int emoji_1f507 = 0x7f080276;
		@DrawableRes public static final int emoji_1f508 = 0x7f080277;
		@DrawableRes public static final int emoji_1f509 = 0x7f080278;
		@DrawableRes public static final int emoji_1f50a = 0x7f080279;
		@DrawableRes public static final int emoji_1f50b = 0x7f08027a;
		@DrawableRes public static final int emoji_1f50c = 0x7f08027b;
		@DrawableRes public static final int emoji_1f50d = 0x7f08027c;
		@DrawableRes public static final int emoji_1f50e = 0x7f08027d;
		@DrawableRes public static final int emoji_1f50f = 0x7f08027e;
		@DrawableRes public static final int emoji_1f510 = 0x7f08027f;
		@DrawableRes public static final int emoji_1f511 = 0x7f080280;
		@DrawableRes public static final int emoji_1f512 = 0x7f080281;
		@DrawableRes public static final int emoji_1f513 = 0x7f080282;
		@DrawableRes public static final int emoji_1f514 = 0x7f080283;
		@DrawableRes public static final int emoji_1f515 = 0x7f080284;
		@DrawableRes public static final int emoji_1f516 = 0x7f080285;
		@DrawableRes public static final int emoji_1f517 = 0x7f080286;
		@DrawableRes public static final int emoji_1f518 = 0x7f080287;
		@DrawableRes public static final int emoji_1f519 = 0x7f080288;
		@DrawableRes public static final int emoji_1f51a = 0x7f080289;
		@DrawableRes public static final int emoji_1f51b = 0x7f08028a;
		@DrawableRes public static final int emoji_1f51c = 0x7f08028b;
		@DrawableRes public static final int emoji_1f51d = 0x7f08028c;
		@DrawableRes public static final int emoji_1f51e = 0x7f08028d;
		@DrawableRes public static final int emoji_1f51f = 0x7f08028e;
		@DrawableRes public static final int emoji_1f520 = 0x7f08028f;
		@DrawableRes public static final int emoji_1f521 = 0x7f080290;
		@DrawableRes public static final int emoji_1f522 = 0x7f080291;
		@DrawableRes public static final int emoji_1f523 = 0x7f080292;
		@DrawableRes public static final int emoji_1f524 = 0x7f080293;
		@DrawableRes public static final int emoji_1f525 = 0x7f080294;
		@DrawableRes public static final int emoji_1f526 = 0x7f080295;
		@DrawableRes public static final int emoji_1f527 = 0x7f080296;
		@DrawableRes public static final int emoji_1f528 = 0x7f080297;
		@DrawableRes public static final int emoji_1f529 = 0x7f080298;
		@DrawableRes public static final int emoji_1f52a = 0x7f080299;
		@DrawableRes public static final int emoji_1f52b = 0x7f08029a;
		@DrawableRes public static final int emoji_1f52c = 0x7f08029b;
		@DrawableRes public static final int emoji_1f52d = 0x7f08029c;
		@DrawableRes public static final int emoji_1f52e = 0x7f08029d;
		@DrawableRes public static final int emoji_1f52f = 0x7f08029e;
		@DrawableRes public static final int emoji_1f530 = 0x7f08029f;
		@DrawableRes public static final int emoji_1f531 = 0x7f0802a0;
		@DrawableRes public static final int emoji_1f532 = 0x7f0802a1;
		@DrawableRes public static final int emoji_1f533 = 0x7f0802a2;
		@DrawableRes public static final int emoji_1f534 = 0x7f0802a3;
		@DrawableRes public static final int emoji_1f535 = 0x7f0802a4;
		@DrawableRes public static final int emoji_1f536 = 0x7f0802a5;
		@DrawableRes public static final int emoji_1f537 = 0x7f0802a6;
		@DrawableRes public static final int emoji_1f538 = 0x7f0802a7;
		@DrawableRes public static final int emoji_1f539 = 0x7f0802a8;
		@DrawableRes public static final int emoji_1f53a = 0x7f0802a9;
		@DrawableRes public static final int emoji_1f53b = 0x7f0802aa;
		@DrawableRes public static final int emoji_1f53c = 0x7f0802ab;
		/**
		 * The suffix jumps from 1f53d to 1f550 while the id goes from 0x7f0802ac to 0x7f0802ad.
		 * That skips 18 suffix values for a single id step.
		 */
		@DrawableRes public static final int emoji_1f53d = 0x7f0802ac;
		@DrawableRes public static final int emoji_1f550 = 0x7f0802ad;
		@DrawableRes public static final int emoji_1f551 = 0x7f0802ae;
		@DrawableRes public static final int emoji_1f552 = 0x7f0802af;
		@DrawableRes public static final int emoji_1f553 = 0x7f0802b0;
		@DrawableRes public static final int emoji_1f554 = 0x7f0802b1;
		@DrawableRes public static final int emoji_1f555 = 0x7f0802b2;
		@DrawableRes public static final int emoji_1f556 = 0x7f0802b3;
		@DrawableRes public static final int emoji_1f557 = 0x7f0802b4;
		@DrawableRes public static final int emoji_1f558 = 0x7f0802b5;
		@DrawableRes public static final int emoji_1f559 = 0x7f0802b6;
		@DrawableRes public static final int emoji_1f55a = 0x7f0802b7;
		@DrawableRes public static final int emoji_1f55b = 0x7f0802b8;
		@DrawableRes public static final int emoji_1f55c = 0x7f0802b9;
		@DrawableRes public static final int emoji_1f55d = 0x7f0802ba;
		@DrawableRes public static final int emoji_1f55e = 0x7f0802bb;
		@DrawableRes public static final int emoji_1f55f = 0x7f0802bc;
		@DrawableRes public static final int emoji_1f560 = 0x7f0802bd;
		@DrawableRes public static final int emoji_1f561 = 0x7f0802be;
		@DrawableRes public static final int emoji_1f562 = 0x7f0802bf;
		@DrawableRes public static final int emoji_1f563 = 0x7f0802c0;
		@DrawableRes public static final int emoji_1f564 = 0x7f0802c1;
		@DrawableRes public static final int emoji_1f565 = 0x7f0802c2;
		@DrawableRes public static final int emoji_1f566 = 0x7f0802c3;
		/**
		 * The suffix jumps from 1f567 to 1f5fb while the id advances by one, from 0x7f0802c4 to
		 * 0x7f0802c5. Code that iterates suffixes across this range must skip missing names rather
		 * than assume continuity.
		 */
		@DrawableRes public static final int emoji_1f567 = 0x7f0802c4;
		@DrawableRes public static final int emoji_1f5fb = 0x7f0802c5;
		@DrawableRes public static final int emoji_1f5fc = 0x7f0802c6;
		@DrawableRes public static final int emoji_1f5fd = 0x7f0802c7;
		@DrawableRes public static final int emoji_1f5fe = 0x7f0802c8;
		@DrawableRes public static final int emoji_1f5ff = 0x7f0802c9;
		@DrawableRes public static final int emoji_1f600 = 0x7f0802ca;
		@DrawableRes public static final int emoji_1f601 = 0x7f0802cb;
		@DrawableRes public static final int emoji_1f602 = 0x7f0802cc;
		@DrawableRes public static final int emoji_1f603 = 0x7f0802cd;
		@DrawableRes public static final int emoji_1f604 = 0x7f0802ce;
		@DrawableRes public static final int emoji_1f605 = 0x7f0802cf;
		@DrawableRes public static final int emoji_1f606 = 0x7f0802d0;
		@DrawableRes public static final int emoji_1f607 = 0x7f0802d1;
		@DrawableRes public static final int emoji_1f608 = 0x7f0802d2;
		@DrawableRes public static final int emoji_1f609 = 0x7f0802d3;
		@DrawableRes public static final int emoji_1f60a = 0x7f0802d4;
		@DrawableRes public static final int emoji_1f60b = 0x7f0802d5;
		@DrawableRes public static final int emoji_1f60c = 0x7f0802d6;
		@DrawableRes public static final int emoji_1f60d = 0x7f0802d7;
		@DrawableRes public static final int emoji_1f60e = 0x7f0802d8;
		@DrawableRes public static final int emoji_1f60f = 0x7f0802d9;
		@DrawableRes public static final int emoji_1f610 = 0x7f0802da;
		@DrawableRes public static final int emoji_1f611 = 0x7f0802db;
		@DrawableRes public static final int emoji_1f612 = 0x7f0802dc;
		@DrawableRes public static final int emoji_1f613 = 0x7f0802dd;
		@DrawableRes public static final int emoji_1f614 = 0x7f0802de;
		@DrawableRes public static final int emoji_1f615 = 0x7f0802df;
		@DrawableRes public static final int emoji_1f616 = 0x7f0802e0;
		@DrawableRes public static final int emoji_1f617 = 0x7f0802e1;
		@DrawableRes public static final int emoji_1f618 = 0x7f0802e2;
		@DrawableRes public static final int emoji_1f619 = 0x7f0802e3;
		@DrawableRes public static final int emoji_1f61a = 0x7f0802e4;
		@DrawableRes public static final int emoji_1f61b = 0x7f0802e5;
		@DrawableRes public static final int emoji_1f61c = 0x7f0802e6;
		@DrawableRes public static final int emoji_1f61d = 0x7f0802e7;
		@DrawableRes public static final int emoji_1f61e = 0x7f0802e8;
		@DrawableRes public static final int emoji_1f61f = 0x7f0802e9;
		@DrawableRes public static final int emoji_1f620 = 0x7f0802ea;
		@DrawableRes public static final int emoji_1f621 = 0x7f0802eb;
		@DrawableRes public static final int emoji_1f622 = 0x7f0802ec;
		@DrawableRes public static final int emoji_1f623 = 0x7f0802ed;
		@DrawableRes public static final int emoji_1f624 = 0x7f0802ee;
		@DrawableRes public static final int emoji_1f625 = 0x7f0802ef;
		@DrawableRes public static final int emoji_1f626 = 0x7f0802f0;
		@DrawableRes public static final int emoji_1f627 = 0x7f0802f1;
		@DrawableRes public static final int emoji_1f628 = 0x7f0802f2;
		@DrawableRes public static final int emoji_1f629 = 0x7f0802f3;
		@DrawableRes public static final int emoji_1f62a = 0x7f0802f4;
		@DrawableRes public static final int emoji_1f62b = 0x7f0802f5;
		@DrawableRes public static final int emoji_1f62c = 0x7f0802f6;
		@DrawableRes public static final int emoji_1f62d = 0x7f0802f7;
		@DrawableRes public static final int emoji_1f62e = 0x7f0802f8;
		@DrawableRes public static final int emoji_1f62f = 0x7f0802f9;
		@DrawableRes public static final int emoji_1f630 = 0x7f0802fa;
		@DrawableRes public static final int emoji_1f631 = 0x7f0802fb;
		@DrawableRes public static final int emoji_1f632 = 0x7f0802fc;
		@DrawableRes public static final int emoji_1f633 = 0x7f0802fd;
		@DrawableRes public static final int emoji_1f634 = 0x7f0802fe;
		@DrawableRes public static final int emoji_1f635 = 0x7f0802ff;
		@DrawableRes public static final int emoji_1f636 = 0x7f080300;
		@DrawableRes public static final int emoji_1f637 = 0x7f080301;
		@DrawableRes public static final int emoji_1f638 = 0x7f080302;
		@DrawableRes public static final int emoji_1f639 = 0x7f080303;
		@DrawableRes public static final int emoji_1f63a = 0x7f080304;
		@DrawableRes public static final int emoji_1f63b = 0x7f080305;
		@DrawableRes public static final int emoji_1f63c = 0x7f080306;
		@DrawableRes public static final int emoji_1f63d = 0x7f080307;
		@DrawableRes public static final int emoji_1f63e = 0x7f080308;
		@DrawableRes public static final int emoji_1f63f = 0x7f080309;
		/**
		 * The suffixes 1f641 through 1f644 have no field. emoji_1f640 is 0x7f08030a and
		 * emoji_1f645 is 0x7f08030b.
		 */
		@DrawableRes public static final int emoji_1f640 = 0x7f08030a;
		@DrawableRes public static final int emoji_1f645 = 0x7f08030b;
		@DrawableRes public static final int emoji_1f646 = 0x7f08030c;
		@DrawableRes public static final int emoji_1f647 = 0x7f08030d;
		@DrawableRes public static final int emoji_1f648 = 0x7f08030e;
		@DrawableRes public static final int emoji_1f649 = 0x7f08030f;
		@DrawableRes public static final int emoji_1f64a = 0x7f080310;
		@DrawableRes public static final int emoji_1f64b = 0x7f080311;
		@DrawableRes public static final int emoji_1f64c = 0x7f080312;
		@DrawableRes public static final int emoji_1f64d = 0x7f080313;
		@DrawableRes public static final int emoji_1f64e = 0x7f080314;
		/**
		 * The suffix jumps from 1f64f to 1f680 while the id goes from 0x7f080315 to 0x7f080316.
		 */
		@DrawableRes public static final int emoji_1f64f = 0x7f080315;
		/**
		 * This is the last field in the class, so 0x7f080316 is the highest id declared here. The
		 * full set spans 0x7f0801f0 to 0x7f080316 inclusive, which is 0x127 = 295 consecutive ids,
		 * one per field. Inserting an entry in the middle without shifting every later value would
		 * break that one-to-one, gap-free id sequence.
		 */
		@DrawableRes public static final int emoji_1f680 = 0x7f080316;
	}
}

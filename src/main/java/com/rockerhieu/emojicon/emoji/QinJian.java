/*
 * Defines one fixed table of Emojicon values built from Unicode code points. DATA holds 200
 * entries in three runs separated by blank lines: 67, then 27, then 106. The first run is the
 * consecutive range 0x1f600 to 0x1f640, with 0x1f47f placed after 0x1f608 and 0x263a after
 * 0x1f60a. Each entry is created by one of two Emojicon factories, chosen by the size of its
 * value. Nothing here builds, sorts or filters the table at runtime, so changing the set or its
 * order means editing the literal.
 */
package com.rockerhieu.emojicon.emoji;

/**
 * Has no instance state or methods. DATA is reached through the class itself, so creating a
 * QinJian adds nothing.
 */
public class QinJian {
	/**
	 * Values above 0xFFFF go through fromCodePoint, because they need a UTF-16 surrogate pair and
	 * cannot fit in a char. Values at or below 0xFFFF use fromChar, where the (char) cast loses
	 * nothing. For example, 0x1f600 becomes two UTF-16 units, while 0x263a fits in one. Some
	 * fromChar values, such as 0xe513, 0xe002 and 0xe31e, lie in the Private Use Area from 0xE000
	 * to 0xF8FF, so how they appear depends on the font. The array is built once at class
	 * initialization. final fixes the reference, but the elements can still be reassigned.
	 */
	public static final Emojicon[] DATA ={
		Emojicon.fromCodePoint(0x1f600),  Emojicon.fromCodePoint(0x1f601),  Emojicon.fromCodePoint(0x1f602),  Emojicon.fromCodePoint(0x1f603),  Emojicon.fromCodePoint(0x1f604),  Emojicon.fromCodePoint(0x1f605),  Emojicon.fromCodePoint(0x1f606),  Emojicon.fromCodePoint(0x1f607), 
		Emojicon.fromCodePoint(0x1f608),  Emojicon.fromCodePoint(0x1f47f),  Emojicon.fromCodePoint(0x1f609),  Emojicon.fromCodePoint(0x1f60a),  Emojicon.fromChar((char) 0x263a),   Emojicon.fromCodePoint(0x1f60b),  Emojicon.fromCodePoint(0x1f60c),  Emojicon.fromCodePoint(0x1f60d), 
		Emojicon.fromCodePoint(0x1f60e),  Emojicon.fromCodePoint(0x1f60f),  Emojicon.fromCodePoint(0x1f610),  Emojicon.fromCodePoint(0x1f611),  Emojicon.fromCodePoint(0x1f612),  Emojicon.fromCodePoint(0x1f613),  Emojicon.fromCodePoint(0x1f614),  Emojicon.fromCodePoint(0x1f615), 
		Emojicon.fromCodePoint(0x1f616),  Emojicon.fromCodePoint(0x1f617),  Emojicon.fromCodePoint(0x1f618),  Emojicon.fromCodePoint(0x1f619),  Emojicon.fromCodePoint(0x1f61a),  Emojicon.fromCodePoint(0x1f61b),  Emojicon.fromCodePoint(0x1f61c),  Emojicon.fromCodePoint(0x1f61d), 
		Emojicon.fromCodePoint(0x1f61e),  Emojicon.fromCodePoint(0x1f61f),  Emojicon.fromCodePoint(0x1f620),  Emojicon.fromCodePoint(0x1f621),  Emojicon.fromCodePoint(0x1f622),  Emojicon.fromCodePoint(0x1f623),  Emojicon.fromCodePoint(0x1f624),  Emojicon.fromCodePoint(0x1f625), 
		Emojicon.fromCodePoint(0x1f626),  Emojicon.fromCodePoint(0x1f627),  Emojicon.fromCodePoint(0x1f628),  Emojicon.fromCodePoint(0x1f629),  Emojicon.fromCodePoint(0x1f62a),  Emojicon.fromCodePoint(0x1f62b),  Emojicon.fromCodePoint(0x1f62c),  Emojicon.fromCodePoint(0x1f62d), 
		Emojicon.fromCodePoint(0x1f62e),  Emojicon.fromCodePoint(0x1f62f),  Emojicon.fromCodePoint(0x1f630),  Emojicon.fromCodePoint(0x1f631),  Emojicon.fromCodePoint(0x1f632),  Emojicon.fromCodePoint(0x1f633),  Emojicon.fromCodePoint(0x1f634),  Emojicon.fromCodePoint(0x1f635), 
		Emojicon.fromCodePoint(0x1f636),  Emojicon.fromCodePoint(0x1f637),  Emojicon.fromCodePoint(0x1f638),  Emojicon.fromCodePoint(0x1f639),  Emojicon.fromCodePoint(0x1f63a),  Emojicon.fromCodePoint(0x1f63b),  Emojicon.fromCodePoint(0x1f63c),  Emojicon.fromCodePoint(0x1f63d), 
		Emojicon.fromCodePoint(0x1f63e),  Emojicon.fromCodePoint(0x1f63f),  Emojicon.fromCodePoint(0x1f640),
		
		Emojicon.fromCodePoint(0x1f463),  Emojicon.fromCodePoint(0x1f46b),  Emojicon.fromCodePoint(0x1f46c),  Emojicon.fromCodePoint(0x1f46d),  Emojicon.fromCodePoint(0x1f46f),  Emojicon.fromCodePoint(0x1f47b),  Emojicon.fromCodePoint(0x1f479),  Emojicon.fromCodePoint(0x1f47a), 
		Emojicon.fromCodePoint(0x1f4a9),  Emojicon.fromCodePoint(0x1f481),  Emojicon.fromCodePoint(0x1f48f),  Emojicon.fromCodePoint(0x1f64c),  Emojicon.fromCodePoint(0x1f44f),  Emojicon.fromCodePoint(0x1f442),  Emojicon.fromCodePoint(0x1f440),  Emojicon.fromCodePoint(0x1f444), 
		Emojicon.fromCodePoint(0x1f48b),  Emojicon.fromCodePoint(0x1f485),  Emojicon.fromCodePoint(0x1f44b),  Emojicon.fromCodePoint(0x1f44d),  Emojicon.fromCodePoint(0x1f44e),  Emojicon.fromCodePoint(0x1f44c),  Emojicon.fromChar((char) 0x270c),   Emojicon.fromCodePoint(0x1f44a),  
		Emojicon.fromChar((char) 0x270a),   Emojicon.fromCodePoint(0x1f4aa),  Emojicon.fromCodePoint(0x1f64f),
		
		Emojicon.fromCodePoint(0x1f338),  Emojicon.fromCodePoint(0x1f340),  Emojicon.fromCodePoint(0x1f42d),  Emojicon.fromCodePoint(0x1f40e),  Emojicon.fromCodePoint(0x1f437),  Emojicon.fromCodePoint(0x1f412),  Emojicon.fromCodePoint(0x1f43e),  Emojicon.fromChar((char) 0x26a1), 
		Emojicon.fromCodePoint(0x1f525),  Emojicon.fromCodePoint(0x1f319),  Emojicon.fromChar((char) 0x2600),   Emojicon.fromCodePoint(0x1f4a6),  Emojicon.fromChar((char) 0x2614),   Emojicon.fromCodePoint(0x1f31d),  Emojicon.fromCodePoint(0x1f31e),  Emojicon.fromCodePoint(0x1f349), 
		Emojicon.fromCodePoint(0x1f34c),  Emojicon.fromCodePoint(0x1f354),  Emojicon.fromCodePoint(0x1f35c),  Emojicon.fromChar((char) 0x2615),   Emojicon.fromCodePoint(0x1f37b),  Emojicon.fromCodePoint(0x1f381),  Emojicon.fromCodePoint(0x1f382),  Emojicon.fromCodePoint(0x1f383), 
		Emojicon.fromCodePoint(0x1f388),  Emojicon.fromCodePoint(0x1f451),  Emojicon.fromCodePoint(0x1f48d),  Emojicon.fromChar((char) 0x2764),   Emojicon.fromCodePoint(0x1f494),  Emojicon.fromCodePoint(0x1f3c3),  Emojicon.fromCodePoint(0x1f6b6),  Emojicon.fromCodePoint(0x1f483),
		Emojicon.fromCodePoint(0x1f3ca),  Emojicon.fromCodePoint(0x1f3b9),  Emojicon.fromCodePoint(0x1f3b5),  Emojicon.fromCodePoint(0x1f3ad),  Emojicon.fromCodePoint(0x1f3b1),  Emojicon.fromCodePoint(0x1f004),  Emojicon.fromCodePoint(0x1f684),  Emojicon.fromCodePoint(0x1f681), 
		Emojicon.fromChar((char) 0x2708),   Emojicon.fromChar((char) 0xe513),   Emojicon.fromCodePoint(0x1f4b0),  Emojicon.fromCodePoint(0x1f484),  Emojicon.fromCodePoint(0x1f48a),  Emojicon.fromCodePoint(0x1f6ac),  Emojicon.fromCodePoint(0x1f4e2),  Emojicon.fromCodePoint(0x1f4a4), 
		Emojicon.fromCodePoint(0x1f51e),  Emojicon.fromChar((char) 0x26a0),    Emojicon.fromCodePoint(0x1f331),  Emojicon.fromCodePoint(0x1f33e),  Emojicon.fromCodePoint(0x1f344),  Emojicon.fromCodePoint(0x1f4a2),  Emojicon.fromCodePoint(0x1f4a3),  Emojicon.fromCodePoint(0x1f424), 
		Emojicon.fromCodePoint(0x1f425),  Emojicon.fromCodePoint(0x1f40d),  Emojicon.fromCodePoint(0x1f411),  Emojicon.fromCodePoint(0x1f42e),  Emojicon.fromCodePoint(0x1f42f),  Emojicon.fromCodePoint(0x1f430),  Emojicon.fromCodePoint(0x1f489),  Emojicon.fromCodePoint(0x1f6bd), 
		Emojicon.fromCodePoint(0x1f446),  Emojicon.fromCodePoint(0x1f447),  Emojicon.fromCodePoint(0x1f448),  Emojicon.fromCodePoint(0x1f449),  Emojicon.fromCodePoint(0x1f450),  Emojicon.fromCodePoint(0x1f46e),  Emojicon.fromCodePoint(0x1f474),  Emojicon.fromCodePoint(0x1f482),
		Emojicon.fromCodePoint(0x1f47d),  Emojicon.fromChar((char) 0xe517),     Emojicon.fromCodePoint(0x1f46a),  Emojicon.fromChar((char) 0xe002),     Emojicon.fromChar((char) 0xe001),     Emojicon.fromCodePoint(0x1f645),  Emojicon.fromCodePoint(0x1f646),  Emojicon.fromChar((char) 0xe31e),
		Emojicon.fromCodePoint(0x1f647),  Emojicon.fromCodePoint(0x1f648),  Emojicon.fromCodePoint(0x1f649),  Emojicon.fromCodePoint(0x1f64a),  Emojicon.fromChar((char) 0x274c),   Emojicon.fromChar((char) 0x2753),   Emojicon.fromChar((char) 0x2757),   Emojicon.fromChar((char) 0x2b55), 
		Emojicon.fromCodePoint(0x1f37c),  Emojicon.fromCodePoint(0x1f36d),  Emojicon.fromChar((char) 0xe044),     Emojicon.fromChar((char) 0xe52e),     Emojicon.fromCodePoint(0x1f40c),  Emojicon.fromChar((char) 0xe525),     Emojicon.fromCodePoint(0x1f4b8),  Emojicon.fromCodePoint(0x1f4a1),  
		Emojicon.fromCodePoint(0x1f302),  Emojicon.fromCodePoint(0x1f4b3),  Emojicon.fromChar((char) 0x26C4),   Emojicon.fromChar((char) 0x26f5),   Emojicon.fromCodePoint(0x1f4f7),  Emojicon.fromCodePoint(0x1f6c0),  Emojicon.fromCodePoint(0x1f3a3),  Emojicon.fromChar((char) 0x26F3),  
		Emojicon.fromCodePoint(0x1f38f),  Emojicon.fromCodePoint(0x1f6b4), 
		
	};
}

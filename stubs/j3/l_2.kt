// Shim: j3.l_2 is an androidx.core listener value (unidentified: its one caller only forwards it to a channel).
package j3

typealias l_2 = Any

// Shim: c0.I_2 is androidx.compose.material3.tokens.MotionSchemeKeyTokens, which the code's newer Material3 has and 1.3.1
// lacks; its keys pick a spec of the standard motion scheme in V.s4_2.E.
package c0

enum class I_2 { DefaultSpatial, FastSpatial, SlowSpatial, DefaultEffects, FastEffects, SlowEffects }

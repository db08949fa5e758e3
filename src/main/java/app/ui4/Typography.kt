/*
 * Typography is an immutable data class holding thirty text styles. There are five groups
 * (display, headline, title, body and label) of three sizes each, and every one of those fifteen
 * roles has an emphasized variant. Because it is a data class, equals, hashCode and copy cover all
 * thirty properties, so changing one style means copying with that property replaced.
 */
package app.ui4

import Y0.N_2

/**
 * Typography with a text style for each type scale role and its emphasized variant.
 */
data class Typography(
    // Display
    val displayLarge: N_2,
    val displayMedium: N_2,
    val displaySmall: N_2,
    
    // Headline
    val headlineLarge: N_2,
    val headlineMedium: N_2,
    val headlineSmall: N_2,
    
    // Title
    val titleLarge: N_2,
    val titleMedium: N_2,
    val titleSmall: N_2,
    
    // Body
    val bodyLarge: N_2,
    val bodyMedium: N_2,
    val bodySmall: N_2,
    
    // Label
    val labelLarge: N_2,
    val labelMedium: N_2,
    val labelSmall: N_2,
    
    // Emphasized variants
    val displayLargeEmphasized: N_2,
    val displayMediumEmphasized: N_2,
    val displaySmallEmphasized: N_2,
    val headlineLargeEmphasized: N_2,
    val headlineMediumEmphasized: N_2,
    val headlineSmallEmphasized: N_2,
    val titleLargeEmphasized: N_2,
    val titleMediumEmphasized: N_2,
    val titleSmallEmphasized: N_2,
    val bodyLargeEmphasized: N_2,
    val bodyMediumEmphasized: N_2,
    val bodySmallEmphasized: N_2,
    val labelLargeEmphasized: N_2,
    val labelMediumEmphasized: N_2,
    val labelSmallEmphasized: N_2
) {
    /**
     * Replaces the generated toString with one that writes every property as name=value, in the
     * order the properties are declared. Any property added to the constructor must also be added
     * here, or it will be missing from the output.
     */
    override fun toString(): String {
        return "Typography(displayLarge=$displayLarge, displayMedium=$displayMedium,displaySmall=$displaySmall, " +
            "headlineLarge=$headlineLarge, headlineMedium=$headlineMedium, headlineSmall=$headlineSmall, " +
            "titleLarge=$titleLarge, titleMedium=$titleMedium, titleSmall=$titleSmall, " +
            "bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall, " +
            "labelLarge=$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall, " +
            "displayLargeEmphasized=$displayLargeEmphasized, displayMediumEmphasized=$displayMediumEmphasized, " +
            "displaySmallEmphasized=$displaySmallEmphasized, headlineLargeEmphasized=$headlineLargeEmphasized, " +
            "headlineMediumEmphasized=$headlineMediumEmphasized, headlineSmallEmphasized=$headlineSmallEmphasized, " +
            "titleLargeEmphasized=$titleLargeEmphasized, titleMediumEmphasized=$titleMediumEmphasized, " +
            "titleSmallEmphasized=$titleSmallEmphasized, bodyLargeEmphasized=$bodyLargeEmphasized, " +
            "bodyMediumEmphasized=$bodyMediumEmphasized, bodySmallEmphasized=$bodySmallEmphasized, " +
            "labelLargeEmphasized=$labelLargeEmphasized, labelMediumEmphasized=$labelMediumEmphasized, " +
            "labelSmallEmphasized=$labelSmallEmphasized)"
    }
}

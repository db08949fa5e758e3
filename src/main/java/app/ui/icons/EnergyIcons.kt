package app.ui.icons

import app.R
import app.energy.CardTone

/** The icon of an energy level. No energy art ships with the app's resources: one placeholder stands for every level. */
fun energyIconRes(level: CardTone): Int = R.drawable.ic_unknown

package app.ui.resources

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.R

/** The drawable of a task symbol: the one named like the symbol, else the unknown-symbol art. */
@Composable
@SuppressLint("DiscouragedApi")
fun iconResId(name: String): Int {
    val context = LocalContext.current
    val id = context.resources.getIdentifier(name, "drawable", context.packageName)
    return if (id != 0) id else R.drawable.ic_unknown
}

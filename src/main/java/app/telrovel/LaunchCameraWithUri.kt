/*
 * TelroVelAction value that carries one image Uri for a camera launch.
 */
package app.telrovel

import android.net.Uri

data class LaunchCameraWithUri(val imageUri: Uri) : TelroVelAction

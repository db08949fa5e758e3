package network

import android.content.Context

/** Whether the device is online, for the parts that sync. */
class NetworkStatus(val context: Context)

// Shim: common.RequestParcel is Play services' AbstractSafeParcelable (the Blockstore requests).
package common

typealias RequestParcel = com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

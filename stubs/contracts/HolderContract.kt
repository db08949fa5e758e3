// Shim: contracts.HolderContract joins the library interfaces that the R8-merged holder implements for its
// kinds: Hilt's ComponentSupplier (the application component) and supabase-kt's SupabaseSerializer.
package contracts

interface HolderContract : dagger.hilt.android.internal.managers.ComponentSupplier, io.github.jan.supabase.SupabaseSerializer

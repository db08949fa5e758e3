// Stand-in for ConfigCat's ClientCacheState (not served here).
package i4

enum class e_2 { NO_FLAG_DATA, HAS_LOCAL_OVERRIDE_FLAG_DATA_ONLY, HAS_CACHED_FLAG_DATA_ONLY, HAS_UP_TO_DATE_FLAG_DATA }

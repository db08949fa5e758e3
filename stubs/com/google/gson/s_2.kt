// Shim: com.google.gson.s_2 is Gson's JsonSerializationContext, as the merged holder implements it (toJsonTree).
package com.google.gson

interface s_2

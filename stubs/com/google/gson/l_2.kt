// Shim: com.google.gson.l_2 is Gson's JsonDeserializationContext, as the merged holder implements it (fromJsonTree).
package com.google.gson

interface l_2

// Stand-in for the core runtime.
package com.genexus.android.core.base.utils

open class NameMap : LinkedHashMap<String, Any>()

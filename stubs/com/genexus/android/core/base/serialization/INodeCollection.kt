// Stand-in for the core runtime.
package com.genexus.android.core.base.serialization

typealias INodeCollection = org.json.JSONArray

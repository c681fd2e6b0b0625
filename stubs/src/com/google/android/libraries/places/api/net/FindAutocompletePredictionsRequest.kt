// Stand-in for the Google Places SDK's autocomplete request (see ../Places.kt): the query and its type filter.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.TypeFilter

class FindAutocompletePredictionsRequest(val query: String?, val typeFilter: TypeFilter?) {
    class Builder {
        private var query: String? = null
        private var typeFilter: TypeFilter? = null
        fun setQuery(query: String?) = apply { this.query = query }
        fun setTypeFilter(typeFilter: TypeFilter?) = apply { this.typeFilter = typeFilter }
        fun build() = FindAutocompletePredictionsRequest(query, typeFilter)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

package com.prirero.android.attendancescanner.metadata

import common.TrHelper

/** Names the metadata fields a capture asks for, from the event's metadata. */
class MetadataManager(private val textResolver: TrHelper) {

    /**
     * One param per configured key, named by the label the event's metadata document gives it;
     * a key the document does not name gets no name.
     */
    fun buildMetaDataLabelForProspect(
        params: List<Pair<String, Boolean>>,
        metadata: Map<String, Any>?,
        metadataDocument: String,
    ): List<MetadataParam> {
        val labels = metadata?.get(metadataDocument) as? Map<*, *>
        return params.map { (key, _) ->
            MetadataParam(key, (labels?.get(key) as? String)?.let(textResolver::translateStatic).orEmpty())
        }
    }
}

/*
 * Holds a document-list state whose four properties are fixed by their initializers: two empty
 * list wrappers, the ALL tab and a false ad flag.
 */
package app.analytics4

import app.optimized.EmptyTextElement
import app.ui2.DocumentTab

class DocumentState {
    val documentList = EmptyTextElement<AppDocumentItem>()
    val filteredPdfList = EmptyTextElement<AppDocumentItem>()
    val selectedTab = DocumentTab.ALL
    val canShowAd: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentState) return false
        // canShowAd is left out of equality but mixed into hashCode; because it is always false,
        // equal states still hash alike.
        return documentList == other.documentList &&
                filteredPdfList == other.filteredPdfList &&
                selectedTab == other.selectedTab
    }

    override fun hashCode(): Int {
        var result = documentList.hashCode()
        result = 31 * result + filteredPdfList.hashCode()
        result = 31 * result + selectedTab.hashCode()
        result = 31 * result + canShowAd.hashCode()
        return result
    }

    override fun toString(): String {
        return "UCStateGetAllDocuments(documentList=$documentList, filteredPdfList=$filteredPdfList, selectedTab=$selectedTab, canShowAd=$canShowAd)"
    }
}

package com.pspdfkit.jetpack.compose

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted
import com.pspdfkit.R
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.internal.ik
import com.pspdfkit.ui.PdfFragment
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import support.DocumentModel
import support.DocumentPageListener
import o.PdfFragmentBlockCreator

/**
 * Load a PDF document.
 *
 * @param uri URI of the PDF document to load.
 * @param modifier Modifier to be applied to the document view.
 */
@Composable
fun DocumentView(uri: Uri, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val configuration = PdfActivityConfiguration.Builder(context).build()
    // The saver lets the model, including its current page, survive recreation of the composition.
    // New keys start a fresh model.
    val document: DocumentModel = rememberSaveable(uri, configuration, saver = DocumentModel.saver) {
        DocumentModel(uri, configuration)
    }

    DocumentView(document, modifier)
}

/**
 * Listen to page changes and trigger the lambda with new page index included.
 *
 * @param model The listener to be triggered with the new page index when the page changes.
 */
internal fun PdfFragment.listenToDocument(model: (Int) -> Unit) {
    addDocumentListener(DocumentPageListener(model))
}

/**
 * Load a PDF document.
 *
 * @param model The model for controlling the document display and interaction.
 * @param modifier Modifier to be applied to the document view.
 */
@Composable
fun DocumentView(model: DocumentModel, modifier: Modifier = Modifier) {
    // A FragmentActivity is required because the fragment is committed through its
    // supportFragmentManager. Any other context throws.
    val activity = LocalContext.current as? FragmentActivity
    if (activity == null) {
        throw NonFragmentActivityException()
    }

    // Create the fragment that loads and displays the PDF.
    val primaryFragment = remember(model.documentUri, model.configuration) {
        val uris = arrayOf(model.documentUri)
        ik.a(activity, "context")
        ik.a(uris, "Can't create document with null or empty document URI(s).")
        val builder = PdfFragmentBlockCreator(activity, Arrays.asList(*uris))
        builder.withConfiguration(model.configuration).createFragment()
    }

    // We'll manually manage the fragment lifecycle.
    val fragmentManager = activity.supportFragmentManager
    val coroutineScope = rememberCoroutineScope()
    val viewId = R.id.pspdf__compose_fragment_container

    // Add a container view where we're going to actually show the fragment.
    AndroidView(
        factory = { FragmentContainerView(it).apply { id = viewId } },
        modifier = modifier,
        update = {
            // Called when the `model` changes to re-apply data.
            if (primaryFragment.lifecycle.currentState >= Lifecycle.State.CREATED) {
                primaryFragment.BuiltInFictitiousFunctionClassFactory(model.currentPage.value)
            }
        }
    )
    // This is keyed on the fragment, so it re-runs when a new fragment is built. The container's
    // current fragment is then replaced.
    LaunchedEffect(primaryFragment) {
        // Show the fragment in the container once we construct the `Composable`.
        fragmentManager.commit {
            replace(viewId, primaryFragment)
        }
        // We also listen for page changes and update the model to let the app know the page changed.
        primaryFragment.lifecycle.withStarted {
            val pdfFragment = primaryFragment.requirePdfFragment()
            pdfFragment.listenToDocument { pageIndex ->
                coroutineScope.launch(Dispatchers.IO) {
                    model.currentPage.value = pageIndex
                }
            }
        }
    }
}

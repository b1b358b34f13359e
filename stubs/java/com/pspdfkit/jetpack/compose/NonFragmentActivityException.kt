// Stand-in for the PDF SDK's Compose support, which no registry serves; thrown when DocumentView is
// composed in an activity that is not a FragmentActivity.
package com.pspdfkit.jetpack.compose

class NonFragmentActivityException : IllegalStateException("DocumentView needs to be shown in a FragmentActivity.")

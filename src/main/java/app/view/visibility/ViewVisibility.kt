/*
 * Shows the view when the flag is true; otherwise it is removed from layout entirely.
 */
package app.view.visibility

import android.view.View

internal fun setVisibilityGoneUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

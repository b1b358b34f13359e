package common

import app.DelayedUpdateReceiver

/** A delayed reload receiver that hands on the changed documents and the in-app notices one by one. */
abstract class DocumentReloadReceiver : DelayedUpdateReceiver() {
    abstract fun onDocumentChanged(document: HashMap<String, Any>)

    /** One in-app notice: its name and its data. */
    abstract fun onNotificationData(profile: String, data: HashMap<String, Any>)

    override fun onDocumentChanged(list: List<HashMap<String, Any>>) = list.forEach { onDocumentChanged(it) }

    override fun onNotificationData(data: Map<String, ArrayList<HashMap<String, Any>>>) =
        data.forEach { (name, notices) -> notices.forEach { onNotificationData(name, it) } }
}

/*
 * Payload for display notifications: NotificationContent picks this type when notification_type is
 * "display_notification". Jackson fills MessageData through the setters annotated with
 * @JsonProperty, binding a message, two app script descriptors and several string identifiers.
 * Callers read the result through the getters, while the setters exist for deserialization and
 * several of them are package-private.
 */
package com.prirero.android.services.gcm.content;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptInfo;

public class DisplayMessageContent extends NotificationContent<DisplayMessageContent.MessageData> {

    public static class MessageData extends NotificationData {

        MessageInfo message;

        AppScriptInfo notificationJsInfo;

        AppScriptInfo handleMessageJsInfo;

        /**
         * Filled from the key "notification_group_id", so the JSON name differs from the field
         * name.
         */
        private String notificationId;

        private String executionId;
        private String docId;
        private String type;
        private String ctx;

        public AppScriptInfo getNotificationJsInfo()
        {
            return notificationJsInfo;
        }

        @JsonProperty("notification_app_script")
        void setNotificationJsInfo(AppScriptInfo notificationJsInfo)
        {
            this.notificationJsInfo = notificationJsInfo;
        }

        @JsonProperty("notification_group_id")
        public void setNotificationId(String notificationId)
        {
            this.notificationId = notificationId;
        }

        public MessageInfo getMessage()
        {
            return message;
        }

        @JsonProperty("message")
        void setMessage(MessageInfo message)
        {
            this.message = message;
        }

        public AppScriptInfo getHandleMessageJsInfo() {
            return handleMessageJsInfo;
        }

        @JsonProperty("handle_message_app_script")
        void setHandleMessageJsInfo(AppScriptInfo handleMessageJsInfo)
        {
            this.handleMessageJsInfo = handleMessageJsInfo;
        }

        public String getNotificationId()
        {
            return notificationId;
        }

        /**
         * Leaves out executionId, docId, type and ctx, so log output built from it does not show
         * those values.
         */
        @Override
        public String toString()
        {
            return "MessageData{" +
                    "message=" + message +
                    ", notificationJsInfo=" + notificationJsInfo +
                    ", handleMessageJsInfo=" + handleMessageJsInfo +
                    ", notificationId='" + notificationId + '\'' +
                    '}';
        }

        public String getExecutionId()
        {
            return executionId;
        }

        @JsonProperty("execution_id")
        public void setExecutionId(String executionId)
        {
            this.executionId = executionId;
        }

        public String getDocId()
        {
            return docId;
        }

        @JsonProperty("doc_id")
        public void setDocId(String docId)
        {
            this.docId = docId;
        }

        public String getType()
        {
            return type;
        }

        @JsonProperty("type")
        public void setType(String type)
        {
            this.type = type;
        }

        /**
         * The "ctx" name sits on the getter, and Jackson links setCtx to the same property by its
         * name, so ctx is both read and written under that key.
         */
        @JsonProperty("ctx")
        public String getCtx()
        {
            return ctx;
        }

        public void setCtx(String ctx)
        {
            this.ctx = ctx;
        }
    }
}

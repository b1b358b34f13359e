package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptInfo;
import com.prirero.android.models.DataSource;
import com.prirero.android.models.ds.SourceLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A conversation screen: its app-script actions, and the details (members) of the conversation. */
public class MessageNavDoc extends RenderableNavDoc {
    private static final long serialVersionUID = -3012674913590231876L;

    @JsonProperty("actions")
    private Actions actions = new Actions();

    /** Recipients a new message starts with (participant documents), its prefilled text. */
    @JsonProperty("recipients")
    private List<Map<String, Object>> recipients;

    @JsonProperty("message")
    private String message;

    /** How a participant document renders as a recipient: its "pid", "token", "name", "sender", "search" templates. */
    @JsonProperty("mustache_templates")
    private Map<String, Object> mustacheTemplates = new HashMap<>();

    /** Whether the conversation offers video calls (its menu item and the join button of a running call). */
    @JsonProperty("enable_video_calls")
    private Boolean enableVideoCalls;

    public Boolean getEnableVideoCalls() {
        return enableVideoCalls;
    }

    /** The conversation's name, shown as the screen's title. */
    @JsonProperty("chat_name")
    private String chatName;

    public String getChatName() {
        return chatName;
    }

    /** Set by the details screen when the user renames the conversation. */
    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    private transient SourceLoader sourceLoader;

    /** Loads the conversation's messages from the doc's data source (one loader, so a reload reaches its flow); null without one. */
    public SourceLoader getSourceLoader() {
        if (sourceLoader == null && getDataSource() != null) {
            sourceLoader = SourceLoader.forDataSource(getDataSource(), id);
        }
        return sourceLoader;
    }

    public Actions getActions() {
        return actions;
    }

    public List<Map<String, Object>> getRecipients() {
        return recipients;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Object> getMustacheTemplates() {
        return mustacheTemplates;
    }

    /** Where the details screen loads the conversation's members from. */
    @JsonProperty("details")
    private Details details;

    /** The most members the conversation takes (null: 20, the details screen's default). */
    @JsonProperty("max_users")
    private Integer maxUsers;

    /** The members who may remove others from the conversation. */
    @JsonProperty("admin_pid_list")
    private List<String> adminPidList = new ArrayList<>();

    public Details getDetails() {
        return details;
    }

    public Integer getMaxUsers() {
        return maxUsers;
    }

    public List<String> getAdminPidList() {
        return adminPidList;
    }

    /** The conversation's details: their data source, which answers a ConversationDetails. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Details implements Serializable {
        private static final long serialVersionUID = 4071983562419021877L;

        @JsonProperty("data_source")
        private DataSource dataSource;

        private transient SourceLoader sourceLoader;

        /** Loads the details from the data source (one loader); null without one. */
        public SourceLoader getSourceLoader() {
            if (sourceLoader == null && dataSource != null) {
                sourceLoader = SourceLoader.forDataSource(dataSource);
            }
            return sourceLoader;
        }
    }

    /** The scripts the conversation runs: sending a message, marking one as read. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Actions implements Serializable {
        private static final long serialVersionUID = 5519127733402186520L;

        @JsonProperty("send_button")
        private AppScriptInfo sendButton = new AppScriptInfo();

        @JsonProperty("mark_message_as_read")
        private AppScriptInfo markMessageAsRead = new AppScriptInfo();

        /** Run once a new message is sent; without one the new-message screen closes. */
        @JsonProperty("on_message_sent")
        private AppScriptInfo onMessageSent;

        public AppScriptInfo getOnMessageSent() {
            return onMessageSent;
        }

        public AppScriptInfo getSendButton() {
            return sendButton;
        }

        public AppScriptInfo getMarkMessageAsRead() {
            return markMessageAsRead;
        }

        /** What the members of the conversation may do with each other; with a rename, the details screen is offered. */
        @JsonProperty("participant_interactions")
        private AppScriptInfo participantInteractions;

        @JsonProperty("rename_chat_room")
        private AppScriptInfo renameChatRoom;

        public AppScriptInfo getParticipantInteractions() {
            return participantInteractions;
        }

        public AppScriptInfo getRenameChatRoom() {
            return renameChatRoom;
        }
    }

    /** A conversation as the node lists it: its members. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConversationDetails implements Serializable {
        private static final long serialVersionUID = 2275164101385367611L;

        @JsonProperty("participants")
        private List<ParticipantDetails> participants = new ArrayList<>();

        public List<ParticipantDetails> getParticipants() {
            return participants;
        }
    }

    /** One member of a conversation. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ParticipantDetails implements Serializable {
        private static final long serialVersionUID = 8810377320254675197L;

        @JsonProperty("_id")
        private String id;

        @JsonProperty("full_name")
        private String fullName;

        @JsonProperty("description")
        private String description;

        @JsonProperty("image_url")
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }

        public String getDescription() {
            return description;
        }
    }
}

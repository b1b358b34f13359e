package com.prirero.android.services.gcm.content;

/** A message a push carries for the user: its title and body. */
public class MessageInfo {
    String title;
    String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "MessageInfo{title=" + title + ", body=" + body + '}';
    }
}

// Stand-in for Umeng Feedback (discontinued, not served): a conversation and its id.
package com.umeng.fb.model;

public class Conversation {

    private final String id;

    public Conversation(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

/*
 * Holds a named group of publications with a display scale. A nested wrapper is filled by Gson
 * from a response whose "data" field carries the groups and whose "meta" field carries an optional
 * message. The group and the message are Serializable so they can be passed whole, but the wrapper
 * itself is not.
 */
package com.solreto.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PublicationGroup implements Identifiable, Serializable {
    private int id;
    private String name;
    private ArrayList<Publication> publications;

    /**
     * Not set by the constructor; it starts at 1 and changes only through setScale.
     */
    private float scale = 1f;

    public PublicationGroup(int id, String name, ArrayList<Publication> publications) {
        this.id = id;
        this.name = name;
        this.publications = publications;
    }

    @Override
    public int getId() {
        return id;
    }


    public String getName() {
        return name;
    }



    public ArrayList<Publication> getPublications() {
        return publications;
    }


    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public static class Collection {
        @SerializedName("data")
        private ArrayList<PublicationGroup> groups;

        @SerializedName("meta")
        private Message message;

        public Message getMessage() {
            // A message with null or empty text counts as absent, so callers only need a null
            // check.
            if (message == null || message.getText() == null || message.getText().isEmpty()) {
                return null;
            }

            return message;
        }

        public ArrayList<PublicationGroup> getPublicationGroups() {
            return groups;
        }

        public static class Message implements Serializable {
            private String label;
            private String text;
            private String url;

            public String getLabel() {
                return label;
            }

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }

            public boolean hasAction() {
                // True only when both url and label are non-null and non-empty.
                return url != null && label != null && !url.isEmpty() && !label.isEmpty();
            }
        }
    }
}

/*
 * Holds labels, a description and an image list, and is Serializable so instances can go through
 * standard Java serialization.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SymptomBean implements Serializable {

    private LabelsBean labels;
    private String description;
    /**
     * images starts as an empty list and getImages returns it directly, so callers add images by
     * changing that list.
     */
    private List<String> images = new ArrayList<>();

    public SymptomBean(LabelsBean labels, String description) {
        this.labels = labels;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * LabelsBean must be Serializable because labels is a field here; otherwise writing a
     * SymptomBean would throw NotSerializableException.
     */
    public static class LabelsBean implements Serializable {
    }
}

package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;

/**
 * Row model for one dynamic tag: a name and the value that {{name}} in question texts stands for.
 */
public class DynamicTags extends BaseRXModel {

    public String key;
    public String value;

    public DynamicTags() {
    }

    public DynamicTags(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

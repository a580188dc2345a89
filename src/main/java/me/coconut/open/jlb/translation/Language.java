/*
 * Holds a language's code and display name with a list of named translation entries, matched by
 * name without regard to case. setKey updates every entry whose name matches; with no match, it
 * appends the given entry and recurses so that entry receives the value.
 */
package me.coconut.open.jlb.translation;

import java.util.ArrayList;
import java.util.List;

public class Language {

    String code;
    String name;
    List<TranslationCode> keys = new ArrayList<>();

    /**
     * Returns the first case-insensitive match, or null when no entry matches.
     */
    public TranslationCode getKey(String name) {
        for (TranslationCode code : this.keys) {
            if (code.getName().equalsIgnoreCase(name)) {
                return code;
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public void setKeys(List<TranslationCode> keys) {
        this.keys = keys;
    }

    public void setKey(TranslationCode key, String object) {
        boolean hit = false;
        for (TranslationCode code : this.keys) {
            if (code.getName().equalsIgnoreCase(key.getName())) {
                code.setObject(object);
                hit = true;
            }
        }
        // The recursive call then finds the just-added key by its own name and sets its value, so
        // the recursion stops after one level.
        if (!hit) {
            keys.add(key);
            this.setKey(key, object);
        }
    }

    public void addKey(TranslationCode key) {
        this.keys.add(key);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TranslationCode> getKeys() {
        return this.keys;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Language(String code, String name, List<TranslationCode> keys) {
        this.code = code;
        this.name = name;
        this.keys = keys;
    }

}

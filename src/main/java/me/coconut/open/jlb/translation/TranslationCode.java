/*
 * Pairs a translation key name with its text value. With the name-only constructor, the value
 * stays null until setObject is called.
 */
package me.coconut.open.jlb.translation;

public class TranslationCode {

    String name;
    String object;

    public TranslationCode(String name) {
        this.name = name;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getObject() {
        return this.object;
    }

    public TranslationCode(String name, String object) {
        this.object = object;
        this.name = name;
    }

}
